package app.launcher;

import com.google.android.material.slider.Slider;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Moves a progress slider with the playing video; kind 1 takes each emitted position (ms) and
 * sets it as the slider's value, kept inside the slider's range (a Slider refuses values outside
 * it).
 */
public final class SliderProgressAction implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    public final Slider slider;
    public final int kind;

    public SliderProgressAction(Slider slider, Continuation continuation, int kind) {
        this.slider = slider;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value, Continuation<? super kotlin.Unit> continuation) {
        if (kind != 1) {
            throw new IllegalStateException("No slider action " + kind);
        }
        float position = ((Number) value).floatValue();
        float from = slider.getValueFrom();
        float to = slider.getValueTo();
        slider.setValue(Math.max(from, Math.min(to, position)));
        return kotlin.Unit.INSTANCE;
    }
}
