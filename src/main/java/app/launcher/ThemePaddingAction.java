/*
 * Action, chosen by kind, that applies one float to different targets. Kinds 0 to 4 pass a scaled
 * copy of it, plus a small int, to a PrimitiveComposer. Kind 5 uses it as a horizontal shift for
 * two rects of a dial layout. Every other kind logs it and stores it in a theme's live state flow.
 * Each branch casts its argument unchecked, so callers must pass the type that kind expects.
 */
package app.launcher;

import android.graphics.RectF;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class ThemePaddingAction implements Function1 {
    public final int kind;
    public final float topPadding;

    public ThemePaddingAction(int kind, float topPadding) {
        this.kind = kind;
        this.topPadding = topPadding;
    }

    @Override
    public final Object invoke(Object obj) {
        PrimitiveComposer primitiveComposer;
        switch (this.kind) {
            case 0:
                primitiveComposer = (PrimitiveComposer) obj;
                // Kinds 0 to 4 differ only in factor and int: 0.2 with 3, 1 with 2, 0.25 with 2
                // (kinds 2 and 3 alike), and 0.11 with 1; a padding of 10 makes kind 0 pass 2.0.
                primitiveComposer.addPrimitiveIfAllowed(this.topPadding * 0.2f, 3, 0);
                return UnitValue.INSTANCE;
            case 1:
                primitiveComposer = (PrimitiveComposer) obj;
                primitiveComposer.addPrimitiveIfAllowed(this.topPadding, 2, 0);
                return UnitValue.INSTANCE;
            case 2:
                primitiveComposer = (PrimitiveComposer) obj;
                primitiveComposer.addPrimitiveIfAllowed(this.topPadding * 0.25f, 2, 0);
                return UnitValue.INSTANCE;
            case 3:
                primitiveComposer = (PrimitiveComposer) obj;
                primitiveComposer.addPrimitiveIfAllowed(this.topPadding * 0.25f, 2, 0);
                return UnitValue.INSTANCE;
            case 4:
                primitiveComposer = (PrimitiveComposer) obj;
                primitiveComposer.addPrimitiveIfAllowed(this.topPadding * 0.11f, 1, 0);
                return UnitValue.INSTANCE;
            case 5:
                AnimState animState = (AnimState) obj;
                AnimatedDotView dotView = animState.dotView;
                DialLayout state = dotView.state;
                // The padding is doubled and scaled by the view's width-to-height ratio: padding 5
                // on a 200 by 100 view gives 5*2*200/100 = 20.
                float endPaddingOffsetScaled = (this.topPadding * 2) * dotView.getWidth() / dotView.getHeight();
                RectF leftInner = state.thumbRect;
                RectF rightInner = state.trackRect;
                // A locked layout leaves both rects where they are.
                if (!state.locked) {
                    // Shift both rects horizontally, keeping their widths, within the free range
                    float arcAdjust = state.width - state.arcWidth;
                    // trackRect moves left by the offset and thumbRect right, each new left
                    // clamped to 0..width-arcWidth; with range 0..200 and offset 20, a track left
                    // of 10 becomes 0 and a thumb left of 190 becomes 200.
                    float leftAdjusted = RangesKt.coerceIn(rightInner.left - endPaddingOffsetScaled, 0.0f, arcAdjust);
                    float rightAdjusted = RangesKt.coerceIn(leftInner.left + endPaddingOffsetScaled, 0.0f, arcAdjust);
                    // Each right edge moves by the same amount as its left edge, keeping the
                    // width; right must be set before left because it reads the old left.
                    rightInner.right = leftAdjusted - rightInner.left + rightInner.right;
                    rightInner.left = leftAdjusted;
                    leftInner.right = rightAdjusted - leftInner.left + leftInner.right;
                    leftInner.left = rightAdjusted;
                }
                return UnitValue.INSTANCE;
            default:
                SizeKey themeState = (SizeKey) obj;
                CompositeLogger compositeLog = Log2.logger;
                StringBuilder sb = new StringBuilder();
                sb.append("Applying new top padding configuration to theme ");
                sb.append(themeState.themeName);
                sb.append(": ");
                sb.append(ThemeTopPaddingConfiguration.describe(this.topPadding));
                compositeLog.logVerbose(sb.toString());
                kotlinx.coroutines.flow.MutableStateFlow currentTheme = themeState.live.state;
                ThemeData data = (ThemeData) currentTheme.getValue();
                // copy keeps every other field of the current ThemeData and replaces only the last
                // argument with the new padding; setting the MutableStateFlow's value publishes it
                // to its collectors.
                currentTheme.setValue(data.copy(data.icon, data.font, data.customFontSize, data.theming, data.wallpaper, data.atAGlance, this.topPadding));
                return UnitValue.INSTANCE;
        }
    }
}
