package app.launcher;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dralalio.launcher.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The arcade game's closing dialog on the home screen: the score message (a new high score, or
 * the standing one, with the widget stack note below a low score). A new high score gets the
 * confirming feedback.
 */
public final class HighScoreTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean newHighScore;
    public final AnimState state;
    public final int score;
    public final String message;

    public HighScoreTask(boolean newHighScore, AnimState state, int score, String message, Continuation continuation) {
        super(2, continuation);
        this.newHighScore = newHighScore;
        this.state = state;
        this.score = score;
        this.message = message;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HighScoreTask(this.newHighScore, this.state, this.score, this.message, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((HighScoreTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.state.home == null || this.state.home.isFinishing()) {
            return Unit.INSTANCE;
        }
        if (this.newHighScore && this.state.renderer instanceof ViewRenderer) {
            ((ViewRenderer) this.state.renderer).invoke(this.state.home.getWindow().getDecorView(), true);
        }
        new MaterialAlertDialogBuilder(this.state.home)
                .setMessage(this.message)
                .setPositiveButton(R.string.button_okay, null)
                .show();
        return Unit.INSTANCE;
    }
}
