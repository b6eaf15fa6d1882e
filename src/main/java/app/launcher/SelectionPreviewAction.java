package app.launcher;

import android.view.View;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

/**
 * The icon loader of one option tile of an Anycons customize sheet (IconPackSetupAction 0-2,
 * ThemeMapping 0): the preview icon of the sheet's current style (the box's element) with this
 * tile's value put in. Kinds: 1 Dots shape, 2 Dots palette, 3 Material shade, 4 Material
 * thickness, 5 Outline Chroma palette, 6 Outline Chroma thickness, 7 Outline fill type, 8 Outline
 * thickness. It is invoked with the sheet and the tile's
 * image view and gives the drawable (PageSource.buildIcon).
 */
public final class SelectionPreviewAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final PageSource source;
    public final Ref.ObjectRef selection;
    public final Object value;
    public final int kind;
    public Object view;
    public int label;

    public SelectionPreviewAction(PageSource source, Ref.ObjectRef selection, Object value, Continuation continuation, int kind) {
        super(3, continuation);
        this.source = source;
        this.selection = selection;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object host, Object view, Object completion) {
        SelectionPreviewAction action = new SelectionPreviewAction(this.source, this.selection, this.value, (Continuation) completion, this.kind);
        action.view = view;
        return action.invokeSuspend(UnitValue.INSTANCE);
    }

    /** The current style with this tile's value in place of the one it stands for. */
    private AnyconsStyleOption option() {
        Object current = this.selection.element;
        switch (this.kind) {
            case 1:
                return new DotsStyle((AnyconsConfig.Dots.Shape) this.value, ((DotsStyle) current).colorPalette);
            case 2:
                return new DotsStyle(((DotsStyle) current).shape, (AnyconsConfig.Dots.ColorPalette) this.value);
            case 3:
                return new MaterialStyle((AnyconsConfig.Material.Shade) this.value, ((MaterialStyle) current).materialThickness);
            case 4:
                return new MaterialStyle(((MaterialStyle) current).materialShade, (AnyconsConfig.Material.Thickness) this.value);
            case 5:
                return new JellyfishIcon(((JellyfishIcon) current).outlineChromaThickness, (AnyconsConfig.OutlineChroma.ColorPalette) this.value);
            case 6:
                return new JellyfishIcon((AnyconsConfig.OutlineChroma.Thickness) this.value, ((JellyfishIcon) current).outlineChromaColorPalette);
            case 7:
                return new OutlineStyle((AnyconsConfig.Outline.FillType) this.value, ((OutlineStyle) current).outlineThickness);
            default:
                return new OutlineStyle(((OutlineStyle) current).outlineFillType, (AnyconsConfig.Outline.Thickness) this.value);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                this.label = 1;
                Object icon = this.source.buildIcon(((View) this.view).getContext(), option(), this);
                if (icon == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return icon;
                }
                return icon;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
