/*
 * Builds a dialog's theme color page and its grid of swatches. setupThemeColorPage sets the title
 * and collects two lists. One holds the auto color, wallpaper colors and Material You accents; the
 * other holds a gray and eight fixed hues. It makes sure the current color is present, then hands
 * everything to ColorGridBinder through setContentLayout. populateGrid inflates one swatch per
 * option, lines the swatches up with a Flow and wires their click handlers. createSwatch draws
 * each swatch as a ring when it is selected and as a circle otherwise.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import dralalio.launcher.R;
import dralalio.launcher.theming.WallpaperColorPalette;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.Ref;

public final class ThemeColorGrid {

    public final Context context;
    public final CollectorHost host;

    public ThemeColorGrid(Context context, CollectorHost host) {
        this.context = context;
        this.host = host;
    }

    /**
     * A nonzero itemColor is drawn as itself, and zero falls back to color. The ring test compares
     * itemColor, not the drawn color, so an itemColor of 0 is ringed only when
     * selectedColor.element is also 0.
     */
    public static final Drawable createSwatch(int color, Ref.IntRef selectedColor, int itemColor) {
        if (itemColor != 0) {
            color = itemColor;
        }
        if (itemColor == selectedColor.element) {
            return new RingDrawable(color);
        } else {
            return new CircleDrawable(color);
        }
    }

    /**
     * Swatches are made in the order of flow, and i puts each generated id in the matching slot of
     * viewIds, so the Flow lays them out in that order. Every click listener gets the same map,
     * view list and selected-color holder.
     */
    public static final void populateGrid(ColorSelectionHost gridContainer,
            LinkedHashMap colorKeyToViewIdMap, ArrayList flowContainedViewIds, int currentColor,
            Ref.IntRef previewView, IconItem previewCircle, ConstraintLayout colorItems, ArrayList flow) {
        Flow gridFlow = (Flow) colorItems.findViewById(R.id.grid_flow);
        int[] viewIds = new int[flow.size()];
        int i = 0;
        for (Object item : flow) {
            int next = i + 1;
            // Guards against the running index overflowing past Integer.MAX_VALUE.
            if (i < 0) {
                CollectionFactory.throwIndexOverflow();
                throw null;
            }
            ColorOption colorItem = (ColorOption) item;
            int colorItemId = colorItem.color;
            String colorKey = colorItem.label;
            View swatchView = LayoutInflater.from(colorItems.getContext())
                    .inflate(R.layout.theme_color_grid_item, colorItems, false);
            // Every swatch comes from the same layout, so each gets a fresh id that the Flow can
            // reference.
            int viewId = View.generateViewId();
            swatchView.setId(viewId);
            viewIds[i] = viewId;
            ImageView imageView = (ImageView) swatchView.findViewById(R.id.color_image_view);
            imageView.setContentDescription(colorKey);
            imageView.setImageDrawable(createSwatch(currentColor, previewView, colorItemId));
            // Keyed by color value, so two options with the same color leave only the later
            // ImageView in the map.
            colorKeyToViewIdMap.put(colorItemId, imageView);
            colorItems.addView(swatchView);
            swatchView.setOnClickListener(new ColorSwatchClickListener(gridContainer, colorItemId,
                    flowContainedViewIds, previewView, colorKeyToViewIdMap, currentColor, previewCircle));
            flowContainedViewIds.add(swatchView);
            i = next;
        }
        gridFlow.setReferencedIds(viewIds);
    }

    /**
     * The auto option is always added first; wallpaper and accent colors equal to autoColor are
     * left out so it is not listed twice.
     */
    public static void setupThemeColorPage(WallpaperColorPalette walPaletteRef, ThemeColorGrid captured,
            int currentColor, IconItem colorView, DialogScope previewView) {
        Context context = previewView.context;
        CharSequence text = context.getText(R.string.pref_theme_color);
        previewView.setTitle(text, null);
        previewView.dismissed = true;
        int autoColor = WallpaperThemeSupportKt.defaultThemeColor(context, walPaletteRef);
        ArrayList colorItems = new ArrayList();
        int primaryColor = walPaletteRef.primaryColor;
        Integer secondaryColor = walPaletteRef.secondaryColor;
        Integer tertiaryColor = walPaletteRef.tertiaryColor;
        colorItems.add(new ColorOption(captured.context.getString(R.string.pref_theme_color_auto), autoColor));
        if (primaryColor != autoColor) {
            colorItems.add(new ColorOption("Wallpaper color 1", primaryColor));
        }
        if (secondaryColor != null && secondaryColor.intValue() != autoColor) {
            colorItems.add(new ColorOption("Wallpaper color 2", secondaryColor.intValue()));
        }
        if (tertiaryColor != null && tertiaryColor.intValue() != autoColor) {
            colorItems.add(new ColorOption("Wallpaper color 3", tertiaryColor.intValue()));
        }
        if (AppFlags.supportsDynamicColors) {
            Context context2 = captured.context;
            // Accents are listed in the order accent1, accent3, accent2 under labels 1 to 3.
            int color = context2.getResources().getColor(android.R.color.system_accent1_500, null);
            int color2 = context2.getResources().getColor(android.R.color.system_accent2_500, null);
            int color3 = context2.getResources().getColor(android.R.color.system_accent3_500, null);
            if (color != autoColor) {
                colorItems.add(new ColorOption("Material You color 1", color));
            }
            if (color3 != autoColor) {
                colorItems.add(new ColorOption("Material You color 2", color3));
            }
            if (color2 != autoColor) {
                // Skip the second accent when its hue is too close to the first accent's hue.
                double hueDifference = ThemeColors.toLch(color).hue - ThemeColors.toLch(color2).hue;
                double min = Math.min(360.0d - Math.abs(hueDifference), Math.abs(hueDifference));
                // The wrapped hue gap is scaled to 0 to 1 over 180 degrees, and a value of at most
                // 0.063 (about 11.3 degrees) counts as too close. Hues 100 and 108 give 8/180 =
                // 0.044 and are skipped; hues 10 and 355 wrap to 15/180 = 0.083 and are kept.
                if (!(min / (((double) 360) / 2) <= 0.063d)) {
                    colorItems.add(new ColorOption("Material You color 3", color2));
                }
            }
        }
        ArrayList flowContainedViewIds = new ArrayList();
        // Chroma 0 gives a neutral gray.
        int grayColor = new LchColor(0.83d, 0.0d, 0.0d).toArgb();
        flowContainedViewIds.add(new ColorOption("Gray", grayColor));
        NamedHue[] hues = {new NamedHue(29.0d, "Red"), new NamedHue(63.0d, "Orange"), new NamedHue(102.0d, "Yellow"), new NamedHue(131.0d, "Green"), new NamedHue(181.0d, "Turquoise"), new NamedHue(240.0d, "Blue"), new NamedHue(273.0d, "Indigo"), new NamedHue(321.0d, "Purple")};
        // Reused for every hue, since colorToHSV overwrites all three components on each pass.
        float[] hsv = new float[3];
        for (NamedHue namedHue : hues) {
            double hue = namedHue.hue;
            String name = namedHue.name;
            // Fix saturation and brightness in HSV, then put the original hue back.
            int value = new LchColor(0.6d, 0.1d, hue).toArgb();
            android.graphics.Color.colorToHSV(value, hsv);
            hsv[1] = 0.75f;
            hsv[2] = 0.64f;
            flowContainedViewIds.add(new ColorOption(name, LchColor.copyWithDefaults(ThemeColors.toLch(android.graphics.Color.HSVToColor(hsv)), 0.0d, 0.0d, hue, 3).toArgb()));
        }
        Ref.IntRef counter = new Ref.IntRef();
        // A currentColor of 0 selects autoColor.
        counter.element = currentColor == 0 ? autoColor : currentColor;
        // Keep the current color selectable when none of the listed options matches it.
        boolean found = false;
        for (Object item : colorItems) {
            if (((ColorOption) item).color == counter.element) {
                found = true;
                break;
            }
        }
        if (!found) {
            for (Object item : flowContainedViewIds) {
                if (((ColorOption) item).color == counter.element) {
                    found = true;
                    break;
                }
            }
        }
        if (!found) {
            // Added to colorItems rather than the fixed palette, so it ends the first list after
            // the wallpaper and accent options.
            colorItems.add(new ColorOption("Previous wallpaper color", counter.element));
        }
        LinkedHashMap colorKeyToViewIdMap = new LinkedHashMap();
        ArrayList viewIds = new ArrayList();
        // The binder receives both option lists, the still-empty map and view list, autoColor and
        // the selected-color holder; setContentLayout pairs it with the grid layout.
        ColorGridBinder liveSwatchAction = new ColorGridBinder(colorItems, flowContainedViewIds, colorKeyToViewIdMap, viewIds, autoColor, counter, colorView);
        previewView.setContentLayout(R.layout.content_view_theme_color_grid, liveSwatchAction);
    }
}
