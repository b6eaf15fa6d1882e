/*
 * Turns a keyframe and a progress fraction into an animated value, using one of three rules chosen
 * by type. Type 0 interpolates two required Integers, type 1 interpolates from the start Integer
 * toward a cached end, and any other type steps between two ObjectValue endpoints. An inherited
 * customEvaluator, when set, is consulted before the built-in rule.
 */
package app.launcher;

import android.graphics.PointF;

import java.util.List;

public final class IntKeyframeEvaluator extends KeyframeEvaluator {
    /**
     * Picks the branch in getValue: 0, 1, or any other value for ObjectValue keyframes.
     */
    public final int type;

    public IntKeyframeEvaluator(int type, List keyframes) {
        super(keyframes);
        this.type = (type);
    }

    @Override
    public final Object getValue(Keyframe keyframe, float initialProgress) {
        switch(this.type) {
            case 0: {
                return evaluateIntValue(keyframe, initialProgress);
            }
            case 1: {
                Integer startValue = (Integer)keyframe.startValue;
                Integer num;
                if (startValue == null) {
                    throw new IllegalStateException("Missing values for keyframe.");
                }
                Integer endValue = (Integer)keyframe.endValue;

                // 784923401 marks an int value that has not been cached yet
                if (endValue == null) {
                    if (keyframe.startIntValue == 784923401) {
                        keyframe.startIntValue = startValue;
                    }
                    // With no end value the target equals the start, so the fallback below returns
                    // the start at any progress.
                    num = Integer.valueOf(keyframe.startIntValue);
                } else {
                    if (keyframe.endIntValue == 784923401) {
                        keyframe.endIntValue = endValue;
                    }
                    num = Integer.valueOf(keyframe.endIntValue);
                }

                if (this.customEvaluator != null) {
                    Float startProgress = keyframe.startProgress;
                    Float effectiveEndProgress = keyframe.endProgress;
                    Integer value = (Integer)this.customEvaluator.evaluate(startProgress, effectiveEndProgress, startValue, num, initialProgress, getLinearProgress(), this.progress);
                    if (value != null) {
                        return value;
                    }
                }

                if (keyframe.startIntValue == 784923401) {
                    keyframe.startIntValue = startValue;
                }
                int start = Integer.valueOf(keyframe.startIntValue);
                PointF pointF = MathHelper.point;
                // Linear interpolation truncated toward zero and not clamped: start 10, target 20,
                // progress 0.25 gives 12.5, returned as 12.
                return Integer.valueOf((int) ((num - start) * initialProgress + start));
            }
            default: {
                ObjectValue startValue = (ObjectValue)keyframe.startValue;

                if (this.customEvaluator != null) {
                    float startProgress = keyframe.startProgress;
                    Float effectiveEndProgress = keyframe.endProgress;
                    // A missing end progress is passed as Float.MAX_VALUE, and a missing end value
                    // as the start.
                    float endProgress = effectiveEndProgress == null ? Float.MAX_VALUE : effectiveEndProgress;
                    Object value = this.customEvaluator.evaluate(
                            startProgress,
                            endProgress,
                            startValue,
                            keyframe.endValue == null ? startValue : (ObjectValue) keyframe.endValue,
                            initialProgress,
                            getInterpolatedProgress(),
                            this.progress
                    );
                    // The evaluator's answer is returned as is, even null; the step rule below
                    // runs only without an evaluator.
                    return (ObjectValue) value;
                }

                // Step rule: the end appears only at progress exactly 1, so 0.99 still returns the
                // start.
                return initialProgress == 1f && keyframe.endValue != null ? (ObjectValue) keyframe.endValue : startValue;
            }
        }
    }

    /**
     * Both endpoints are required, and the evaluator is offered the keyframe only when endProgress
     * is non-null.
     */
    public int evaluateIntValue(Keyframe keyframe, float f) {
        Object startValue = keyframe.startValue;
        Object objValue = startValue;
        if (startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        if (this.customEvaluator != null) {
            Object start = keyframe.startValue;
            Object end = keyframe.endValue;
            float startProgress = keyframe.startProgress;
            Float endProgress = keyframe.endProgress;
            if (endProgress != null) {
                Integer value = (Integer) this.customEvaluator.evaluate(startProgress, endProgress, (Integer) start, (Integer) end, f, getLinearProgress(), this.progress);
                if (value != null) {
                    return value;
                }
            }
        }

        // Progress is clamped to 0..1 first, so an overshoot such as 1.2 is evaluated as 1.
        return IntInterpolation.evaluate(MathHelper.clamp(f, 0f, 1f), (Integer) objValue, (Integer) keyframe.endValue);
    }
}
