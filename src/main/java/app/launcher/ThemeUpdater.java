/*
 * Coroutine body with two modes chosen by label, each built by its own constructor. In mode 0 the
 * argument given to create becomes state as a ColorData, and invokeSuspend tints the wallpaper
 * crop view, two buttons, a loading animation, a chip, a floating toolbar and a list of further
 * buttons from its palette. In mode 1 the constructor stores a CoordinateFormatter in state. In
 * that mode invokeSuspend parses two EditTexts and marks whichever fails on its TextInputLayout.
 * Only when both parse does it store a CoordinatePair and ask the host to refresh. invoke always
 * builds a fresh instance through create before running it.
 */
package app.launcher;

import android.content.res.ColorStateList;
import androidx.core.graphics.ColorUtils;
import common.ViewExtensionsKt;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.EditText;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.theming.ColorPalette;
import dralalio.launcher.theming.editor.WallpaperCropView;
import dralalio.launcher.ui.LoadingAnimationView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingtoolbar.FloatingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Ref;

public final class ThemeUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    // 0: tints the wallpaper editor controls, 1: validates the entered coordinates
    public final int label;
    /**
     * Mode 0 receives its ColorData here from create; mode 1 sets its CoordinateFormatter in the
     * constructor and create never replaces it.
     */
    public Object state;
    /**
     * The remaining fields are shared by both modes with different types, so every read casts
     * according to label; in mode 1 target is the NumberFormat, extra the ArtistHost and items the
     * ListenerViewRef that receives the result.
     */
    public final Object target;
    public final TextView firstView;
    public final TextView secondView;
    public final View thirdView;
    public final Object extra;
    public final ViewGroup group;
    public final Object items;

    /**
     * Mode 0 constructor; state stays unset until create supplies the palette data.
     */
    public ThemeUpdater(final WallpaperCropView wallpaperCropView, final MaterialButton materialButton, final MaterialButton materialButton2, final LoadingAnimationView loadingAnimationView, final Chip chip, final FloatingToolbarLayout floatingToolbarLayout, final List list, final Continuation continuation) {
        super(2, continuation);
        this.label = 0;
        this.target = wallpaperCropView;
        this.firstView = materialButton;
        this.secondView = materialButton2;
        this.thirdView = loadingAnimationView;
        this.extra = chip;
        this.group = floatingToolbarLayout;
        this.items = list;
    }

    /**
     * Mode 1 constructor; thirdView and group are the error holders for the first and second
     * input.
     */
    public ThemeUpdater(final CoordinateFormatter coordinateFormatter, final NumberFormat numberFormat, final EditText firstView, final EditText secondView, final TextInputLayout thirdView, final ArtistHost extra, final TextInputLayout group, final ListenerViewRef items, final Continuation continuation) {
        super(2, continuation);
        this.label = 1;
        this.state = coordinateFormatter;
        this.target = numberFormat;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.extra = extra;
        this.group = group;
        this.items = items;
    }

    @Override
    public final Continuation create(Object p1, Continuation p0) {
        // The default branch serves mode 1 and ignores p1, since its state is fixed at
        // construction; mode 0 stores p1 as the ColorData that invokeSuspend reads.
        switch(this.label) {
            default: {
                return new ThemeUpdater((CoordinateFormatter)state, (NumberFormat)target, (EditText)firstView, (EditText)secondView, (TextInputLayout)thirdView, (ArtistHost)extra, (TextInputLayout)group, (ListenerViewRef)items, p0);
            }
            case 0: {
                ThemeUpdater function = new ThemeUpdater((WallpaperCropView)target, (MaterialButton)firstView, (MaterialButton)secondView, (LoadingAnimationView)thirdView, (Chip)extra, (FloatingToolbarLayout)group, (List)items, p0);
                function.state = p1;
                return function;
            }
        }
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch(this.label) {
            default: {
                // Each call runs on a new instance from create, so mode 0 picks up the new p0 as
                // state; Unit is the resume value.
                return ((ThemeUpdater)create(p0, (Continuation) p1)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 0: {
                return ((ThemeUpdater)create(p0, (Continuation) p1)).invokeSuspend(UnitValue.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        final int label;
        final UnitValue instance;
        final Object items;
        final ViewGroup group;
        final View thirdView;
        final TextView secondView;
        final TextView firstView;
        final Object target;
        final Object extra;
        // Fields are copied to locals once so that each branch casts the same values to its own
        // mode's types.
        instance = UnitValue.INSTANCE;
        label = this.label;
        items = this.items;
        group = this.group;
        thirdView = this.thirdView;
        secondView = this.secondView;
        firstView = this.firstView;
        target = this.target;
        extra = this.extra;
        switch (label) {
            default:
                final ArtistHost host = (ArtistHost)extra;
                ResultChecks.throwOnFailure(obj);
                final CoordinateFormatter coordinateFormatter = (CoordinateFormatter)this.state;
                final NumberFormat numberFormat = (NumberFormat)target;
                final String string = ActivityScopeProvider.textOf((EditText) firstView);
                // Both inputs are parsed before either error is set, so when both are invalid both
                // layouts show an error in one pass; a null result counts as invalid.
                final Float coordinate = CoordinateFormatter.parseCoordinate(coordinateFormatter, numberFormat, string);
                final Float coordinate2 = CoordinateFormatter.parseCoordinate(coordinateFormatter, numberFormat, ActivityScopeProvider.textOf((EditText)secondView));
                if (coordinate == null) {
                    ((TextInputLayout)thirdView).setError((CharSequence)(host.context.getString(R.string.enter_coordinates_error)));
                }
                if (coordinate2 == null) {
                    ((TextInputLayout)group).setError((CharSequence)(host.context.getString(R.string.enter_coordinates_error)));
                }
                // The result is published only when both values exist, and the pair is written to
                // the shared ref before refresh runs so the refresh sees it.
                if (coordinate != null && coordinate2 != null) {
                    ((ListenerViewRef) items).element = new CoordinatePair(coordinate, coordinate2);
                    host.refresh();
                }
                return instance;
            case 0:
                final ColorData colorData = (ColorData)state;
                ResultChecks.throwOnFailure(obj);
                ((WallpaperCropView)target).setWallpaperBaseColor(colorData.colorPalette.wallpaperBaseColor);
                final ColorPalette colorPalette = colorData.colorPalette;
                // Accent colour drives icons, strokes and text, while surface colour drives
                // backgrounds, and every control below uses this same pair.
                final ColorStateList valueOf = ColorStateList.valueOf(colorPalette.accentColor);
                final ColorStateList valueOf2 = ColorStateList.valueOf(colorPalette.surfaceColor);
                final int accentColor = colorPalette.accentColor;
                final float n = 255.0f;
                // State sets are matched in order and the empty set matches anything, so it must
                // stay last as the default. Alphas truncate: 0.1*255=25.5 gives 25 when pressed,
                // 0.17*255=43.35 gives 43 when focused, 0.4*255 gives 102 when hovered, and
                // 0.16*255=40.8 gives 40 otherwise.
                final ColorStateList colorStateList = new ColorStateList(new int[][] { new int[] { android.R.attr.state_pressed }, new int[] { android.R.attr.state_focused }, new int[] { android.R.attr.state_hovered }, new int[0] }, new int[] { ColorUtils.setAlphaComponent(accentColor, (int)(0.1f * n)), ColorUtils.setAlphaComponent(accentColor, (int)(0.17f * n)), ColorUtils.setAlphaComponent(accentColor, (int)(0.4f * n)), ColorUtils.setAlphaComponent(accentColor, (int)(n * 0.16f)) });
                final MaterialButton materialButton = (MaterialButton)firstView;
                materialButton.setBackgroundTintList(valueOf2);
                materialButton.setIconTint(valueOf);
                materialButton.setRippleColor(colorStateList);
                // Only these two buttons fade to full opacity, over 300 ms; the buttons in the
                // list get the same tints but no animation.
                final ViewPropertyAnimator duration = materialButton.animate().alpha(1.0f).setInterpolator(Interpolators.EMPHASIZED).setDuration(300L);
                final MaterialButton materialButton2 = (MaterialButton)secondView;
                materialButton2.setBackgroundTintList(valueOf2);
                materialButton2.setIconTint(valueOf);
                materialButton2.setRippleColor(colorStateList);
                materialButton2.animate().alpha(1.0f).setInterpolator(Interpolators.EMPHASIZED).setDuration(300L);
                ViewExtensionsKt.applyColorFilter((LoadingAnimationView)thirdView, accentColor, "**");
                final Chip chip = (Chip)extra;
                // withAlpha replaces the alpha, so the chip background is the surface colour at
                // 196 of 255, about 77 percent opaque.
                chip.setChipBackgroundColor(valueOf2.withAlpha(196));
                chip.setChipStrokeColor(valueOf);
                chip.setChipIconTint(valueOf);
                chip.setTextColor(valueOf);
                ((FloatingToolbarLayout)group).setBackgroundTintList(valueOf2);
                // In this mode items must be an Iterable of MaterialButton; an element of any
                // other type fails the cast.
                final Iterator iterator = ((Iterable)items).iterator();
                while (iterator.hasNext()) {
                    final MaterialButton materialButton3 = (MaterialButton)iterator.next();
                    materialButton3.setBackgroundTintList(valueOf2);
                    materialButton3.setIconTint(valueOf);
                    materialButton3.setRippleColor(colorStateList);
                }
                return instance;
        }
    }
}
