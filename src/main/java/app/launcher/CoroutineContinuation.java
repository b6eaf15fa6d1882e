/*
 * Resumes AnyconVotingRepository.submitVotes after a suspension by storing the delivered value and
 * calling submitVotes again with this same continuation; the other public fields are left for
 * submitVotes to fill.
 */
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
        // Sets the sign bit of state on each resumption while keeping its lower bits.
        this.state |= Integer.MIN_VALUE;
        try {
        return this.owner.submitVotes(null, this);
        } catch (dralalio.launcher.util.exception.HttpException e) {
            // submitVotes declares HttpException for Java callers; a frame passes it on unchecked.
            throw sneakyThrow(e);
        }
    }

    /**
     * Erasure makes the cast unchecked, so a checked exception leaves without being declared; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
