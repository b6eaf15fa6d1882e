package app.launcher;

import android.content.Context;
import android.media.AudioManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Suspend lambdas that work on a controller; mode selects which body runs.
public final class ControllerTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final Object target;
    public final Object extra;

    public ControllerTask(Object target, Continuation continuation, int mode) {
        this(target, null, continuation, mode);
    }

    public ControllerTask(Object target, Object extra, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ControllerTask(this.target, this.extra, completion, this.mode);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ControllerTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        switch (this.mode) {
            case 0:
                // The voting card's catalog loses the apps voted for, once the votes are read.
                ((AnyconVotingController) this.target).dropVoted();
                return Unit.INSTANCE;
            case 23: {
                // The player controller's audio manager is looked up off the main thread.
                MediaPlaybackController controller = (MediaPlaybackController) this.target;
                controller.audioManager = (AudioManager) ((Context) this.extra).getSystemService(Context.AUDIO_SERVICE);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("No task " + this.mode);
        }
    }
}
