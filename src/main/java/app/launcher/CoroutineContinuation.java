package app.launcher;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineContinuation extends ContinuationImpl {
    public String tag;
    public RequestCallback callback;
    public List items;
    public final AnyconVotingRepository owner;
    public Object result;
    public int state;

    public CoroutineContinuation(AnyconVotingRepository anyconVotingRepository, Continuation continuation) {
        super(continuation);
        this.owner = anyconVotingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.submitVotes(null, this);
    }
}
