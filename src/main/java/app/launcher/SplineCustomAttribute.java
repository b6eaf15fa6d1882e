/*
 * Drives a cycling animation of a custom view attribute. setup fits a curve over keyframe
 * positions, where each point holds the keyframe's interpolated values plus a period and an offset
 * from the matching secondary entry. applyAnimation evaluates that curve, advances a phase from
 * elapsed time and period, shapes it with the wave and writes value times wave plus offset to the
 * view. setup must run before applyAnimation, and keyframes and secondaryValues must line up by
 * index.
 */
package app.launcher;

import android.util.SparseArray;
import android.view.View;

import java.lang.reflect.Array;

public final class SplineCustomAttribute extends CycleSplineBase {
    public String attributeName;
    public SparseArray keyframes;
    public SparseArray secondaryValues;
    public float[] values;

    @Override // app.launcher.CycleSplineBase
    public final void setPoint(float value, float period, float offset, int position, int shape) {
        throw new RuntimeException("Wrong call for custom attribute");
    }

    @Override // app.launcher.CycleSplineBase
    public final void setup(int curveType) {
        SparseArray attributes = this.keyframes;
        int count = attributes.size();
        // The value count comes from the first keyframe, so at least one keyframe is required.
        int dimensions = ((CustomAttribute)attributes.valueAt(0)).interpolatedValueCount();
        double[] times = new double[count];
        // Two extra slots hold the period and offset; outputValues keeps only the attribute
        // values.
        this.values = new float[dimensions + 2];
        this.outputValues = new float[dimensions];
        int[] shape = new int[]{count, dimensions + 2};
        double[][] points = (double[][])Array.newInstance(Double.TYPE, shape);

        for(int index = 0; index < count; ++index) {
            int key = attributes.keyAt(index);
            CustomAttribute attribute = (CustomAttribute)attributes.valueAt(index);
            float[] wave = (float[])this.secondaryValues.valueAt(index);
            // Keys are scaled to curve time, so key 50 becomes 0.5.
            times[index] = (double)key * 0.01;
            attribute.copyInterpolatedValues(this.values);
            int valueIndex = 0;

            while(true) {
                float[] current = this.values;
                if(valueIndex >= current.length) {
                    break;
                }

                points[index][valueIndex] = (double)current[valueIndex];
                ++valueIndex;
            }

            // The last two columns are overwritten with the wave period and offset from the
            // secondary entry.
            points[index][dimensions] = (double)wave[0];
            points[index][dimensions + 1] = (double)wave[1];
        }

        this.curveFit = MediaTypeParser.create(curveType, times, points);
    }

    @Override // app.launcher.CycleSplineBase
    public final boolean applyAnimation(float position, long time, View view, MultiRoleHolder cache) {
        this.curveFit.evaluate(position, this.values);
        float[] current = this.values;
        float period = current[current.length - 2];
        float offset = current[current.length - 1];
        long elapsed = time - this.lastTime;
        // On the first call the phase starts from the cached attribute value, or from 0 if none.
        if(Float.isNaN(this.lastCycle)) {
            this.lastCycle = cache.readFloat(view, this.attributeName);
            if(Float.isNaN(this.lastCycle)) {
                this.lastCycle = 0.0F;
            }
        }

        // Elapsed nanoseconds times 1e-9 times period gives cycles advanced; for example,
        // 250000000 ns at period 2 from phase 0.6 gives 1.1, kept as 0.1 by the modulo.
        float cycle = this.lastCycle = (float)(((double)elapsed * 1.0E-9 * (double)period + (double)this.lastCycle) % 1.0);
        this.lastTime = time;
        float wave = this.waveAt(cycle);
        this.continueAnimation = false;

        for(int index = 0; index < this.outputValues.length; ++index) {
            float value = this.values[index];
            // The animation keeps going if any value is non-zero or, below, if the period is
            // non-zero.
            this.continueAnimation |= value != 0.0F;
            this.outputValues[index] = value * wave + offset;
        }

        CustomAttributeApplier.applyInterpolated((CustomAttribute)this.keyframes.valueAt(0), view, this.outputValues);
        if(period != 0.0F) {
            this.continueAnimation = true;
        }

        return this.continueAnimation;
    }
}
