package app.launcher;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import dralalio.launcher.text.TextConfig;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Reveals the hybrid-versus-custom font comparison: the wrapper fades in, then its header. */
public final class HybridPreviewAnimation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextConfig textConfig;
    public final TextView headerView;
    public final PreviewPage page;
    public final ImageView iconView;
    public final ViewGroup contentWrapper;
    public final AppCompatTextView hybridView;
    public final AppCompatTextView customView;

    public HybridPreviewAnimation(TextConfig textConfig, TextView headerView, PreviewPage page, ImageView iconView, ViewGroup contentWrapper, AppCompatTextView hybridView, AppCompatTextView customView, Continuation continuation) {
        super(2, continuation);
        this.textConfig = textConfig;
        this.headerView = headerView;
        this.page = page;
        this.iconView = iconView;
        this.contentWrapper = contentWrapper;
        this.hybridView = hybridView;
        this.customView = customView;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HybridPreviewAnimation(this.textConfig, this.headerView, this.page, this.iconView, this.contentWrapper, this.hybridView, this.customView, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((HybridPreviewAnimation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.headerView.setAlpha(0.0f);
        this.contentWrapper.animate().alpha(1.0f).setInterpolator(Interpolators.FADE_IN).setDuration(300L).start();
        this.headerView.animate().alpha(1.0f).setInterpolator(Interpolators.FADE_IN).setStartDelay(150L).setDuration(300L).start();
        return Unit.INSTANCE;
    }
}
