/*
 * Runs one of several three-argument callbacks, with the branch picked by the integer kind fixed
 * at construction. Kinds 0 to 7 react to a style option being checked: they swap the style held in
 * a shared Ref.ObjectRef for a copy that changes one field, then refresh the option holder. Kinds
 * 0 to 5 then render feedback on the view and launch a follow-up coroutine, while kinds 6 and 7
 * rebuild an IconProvider instead. Kind 8 starts an account worker, kind 9 checks a typed email
 * address, and every other kind handles an icon-pick result. The four Object fields mean different
 * things for each kind, so the captured objects must match the casts in the chosen branch.
 */
package app.launcher;

import android.view.View;
import android.widget.EditText;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.theming.WallpaperThemeManager;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;

import kotlinx.serialization.SerializationException;

/** Three-argument callback whose behaviour is selected by {@code kind}. */
public final class OptionAction implements TriFunction {
   /**
    * Kinds 0 to 9 have their own case; any other value, including negatives, runs the default
    * icon-pick branch.
    */
   public final int kind;
   /**
    * For kinds 0 to 7 this is a Ref.ObjectRef holding the current style, for kinds 8 and 9 a
    * ListenerViewRef, and for the default branch a SheetController.
    */
   public final Object holder;
   public final Object target;
   public final Object extra;
   public final Object callback;

   /**
    * Fixes kind 9; the holder later receives the accepted address, or null when the address is
    * rejected.
    */
   public OptionAction(
         ListenerViewRef holder,
         SignInRequest target,
         String extra,
         EmailValidator callback) {
      this.kind = 9;
      this.holder = holder;
      this.target = target;
      this.extra = extra;
      this.callback = callback;
   }

   /**
    * Fixes kind 8. The arguments come in a different order from the fields, so the holder is
    * passed last.
    */
   public OptionAction(
         FlagHolder target, IconPage extra, HostState callback, ListenerViewRef holder) {
      this.kind = 8;
      this.target = target;
      this.extra = extra;
      this.callback = callback;
      this.holder = holder;
   }

   /**
    * A caller that picks a kind must supply objects whose runtime types match that branch's casts,
    * or invoke throws ClassCastException.
    */
   public OptionAction(
         Object target, Object holder, Object extra, Object callback, int kind) {
      this.kind = kind;
      this.target = target;
      this.holder = holder;
      this.extra = extra;
      this.callback = callback;
   }

   /**
    * Every branch returns UnitValue.INSTANCE except kind 9, which returns a Boolean saying whether
    * the address was accepted.
    */
   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      switch (this.kind) {
         case 0:
            AnyconsConfig.Material.Shade shade = (AnyconsConfig.Material.Shade) this.target;
            Ref.ObjectRef lv1 = (Ref.ObjectRef) this.holder;
            DialogScope scope = (DialogScope) this.extra;
            ActionCallbacks source = (ActionCallbacks) this.callback;
            OptionHolder target = (OptionHolder) p1;
            View target2 = (View) p2;
            boolean p32 = (boolean) p3;
            // The third argument is the checked state. Unchecking an option does nothing, so only
            // a selection commits a change.
            if (p32) {
               MaterialStyle st = (MaterialStyle) lv1.element;
               // Picking the shade that is already active skips the refresh, the feedback and the
               // coroutine.
               if (shade != st.materialShade) {
                  // The copy replaces only the shade; the thickness stays as it was. The new
                  // state is stored before refresh, so the
                  // holder redraws from the updated selection.
                  lv1.element = new MaterialStyle(shade, st.materialThickness);
                  target.refresh();
                  FeedbackRenderer renderer = scope.callbacks;
                  TaskRunner2 hover = new TaskRunner2(11);
                  ((ViewRenderer) renderer).render(1, hover).rerender(target2);
                  // The last ActionLambda argument differs for each of cases 0 to 5 (1, 2, 5, 6,
                  // 3, 4), so it does not follow the case number.
                  CoroutineBuilders.launch(target.scope, null, 0, new ActionLambda(source, target, null, 1), 3);
               }
            }

            return UnitValue.INSTANCE;
         case 1:
            AnyconsConfig.Material.Thickness src1 =
                  (AnyconsConfig.Material.Thickness) this.target;
            Ref.ObjectRef lv = (Ref.ObjectRef) this.holder;
            DialogScope configOut2 = (DialogScope) this.extra;
            ActionCallbacks source2 = (ActionCallbacks) this.callback;
            OptionHolder target3 = (OptionHolder) p1;
            View target4 = (View) p2;
            boolean p33 = (boolean) p3;
            if (p33) {
               MaterialStyle st = (MaterialStyle) lv.element;
               if (src1 != st.materialThickness) {
                  // Mirror of case 0 for the thickness; the shade stays as it was.
                  lv.element = new MaterialStyle(st.materialShade, src1);
                  target3.refresh();
                  FeedbackRenderer renderer2 = configOut2.callbacks;
                  ActionDispatcher3 hover2 = new ActionDispatcher3(6, src1);
                  ((ViewRenderer) renderer2).render(1, hover2).rerender(target4);
                  CoroutineBuilders.launch(target3.scope, null, 0, new ActionLambda(source2, target3, null, 2), 3);
               }
            }

            return UnitValue.INSTANCE;
         // Works like case 0, for the outline fill type, using OutlineStyle and keeping the
         // current outline thickness.
         case 2:
            AnyconsConfig.Outline.FillType src = (AnyconsConfig.Outline.FillType) this.target;
            Ref.ObjectRef lv4 = (Ref.ObjectRef) this.holder;
            DialogScope configOut7 = (DialogScope) this.extra;
            ActionCallbacks source7 = (ActionCallbacks) this.callback;
            OptionHolder target8 = (OptionHolder) p1;
            View target9 = (View) p2;
            boolean p36 = (boolean) p3;
            if (p36) {
               OutlineStyle st4 = (OutlineStyle) lv4.element;
               if (src != st4.outlineFillType) {
                  lv4.element = new OutlineStyle(src, st4.outlineThickness);
                  target8.refresh();
                  FeedbackRenderer renderer4 = configOut7.callbacks;
                  TaskRunner2 hover4 = new TaskRunner2(9);
                  ((ViewRenderer) renderer4).render(1, hover4).rerender(target9);
                  CoroutineBuilders.launch(target8.scope, null, 0, new ActionLambda(source7, target8, null, 5), 3);
               }
            }

            return UnitValue.INSTANCE;
         // Works like case 2 for the outline thickness. The fill type is carried over and the new
         // thickness becomes the second constructor argument.
         case 3:
            AnyconsConfig.Outline.Thickness src4 = (AnyconsConfig.Outline.Thickness) this.target;
            Ref.ObjectRef lv5 = (Ref.ObjectRef) this.holder;
            DialogScope configOut14 = (DialogScope) this.extra;
            ActionCallbacks source14 = (ActionCallbacks) this.callback;
            OptionHolder target15 = (OptionHolder) p1;
            View target16 = (View) p2;
            boolean p315 = (boolean) p3;
            if (p315) {
               OutlineStyle st5 = (OutlineStyle) lv5.element;
               if (src4 != st5.outlineThickness) {
                  lv5.element = new OutlineStyle(st5.outlineFillType, src4);
                  target15.refresh();
                  FeedbackRenderer renderer5 = configOut14.callbacks;
                  ActionDispatcher3 hover5 = new ActionDispatcher3(4, src4);
                  ((ViewRenderer) renderer5).render(1, hover5).rerender(target16);
                  CoroutineBuilders.launch(target15.scope, null, 0, new ActionLambda(source14, target15, null, 6), 3);
               }
            }

            return UnitValue.INSTANCE;
         // Sets the chroma colour palette. JellyfishIcon takes the thickness first, so the
         // existing thickness leads and the new palette follows.
         case 4:
            AnyconsConfig.OutlineChroma.ColorPalette src5 =
                  (AnyconsConfig.OutlineChroma.ColorPalette) this.target;
            Ref.ObjectRef lv2 = (Ref.ObjectRef) this.holder;
            DialogScope configOut3 = (DialogScope) this.extra;
            ActionCallbacks source3 = (ActionCallbacks) this.callback;
            OptionHolder target5 = (OptionHolder) p1;
            View target6 = (View) p2;
            boolean p34 = (boolean) p3;
            if (p34) {
               JellyfishIcon st2 = (JellyfishIcon) lv2.element;
               if (src5 != st2.outlineChromaColorPalette) {
                  lv2.element = new JellyfishIcon(st2.outlineChromaThickness, src5);
                  target5.refresh();
                  FeedbackRenderer renderer3 = configOut3.callbacks;
                  TaskRunner2 hover3 = new TaskRunner2(10);
                  ((ViewRenderer) renderer3).render(1, hover3).rerender(target6);
                  CoroutineBuilders.launch(target5.scope, null, 0, new ActionLambda(source3, target5, null, 3), 3);
               }
            }

            return UnitValue.INSTANCE;
         case 5:
            AnyconsConfig.OutlineChroma.Thickness src2 =
                  (AnyconsConfig.OutlineChroma.Thickness) this.target;
            Ref.ObjectRef lv3 = (Ref.ObjectRef) this.holder;
            DialogScope configOut5 = (DialogScope) this.extra;
            ActionCallbacks source5 = (ActionCallbacks) this.callback;
            OptionHolder target7 = (OptionHolder) p1;
            View target8x = (View) p2;
            boolean p35 = (boolean) p3;
            if (p35) {
               JellyfishIcon st3 = (JellyfishIcon) lv3.element;
               // The chroma style lists the thickness first and the palette (case 4) second, the
               // reverse of the Material and Outline pairs.
               if (src2 != st3.outlineChromaThickness) {
                  lv3.element = new JellyfishIcon(src2, st3.outlineChromaColorPalette);
                  target7.refresh();
                  FeedbackRenderer renderer7 = configOut5.callbacks;
                  ActionDispatcher3 hover7 = new ActionDispatcher3(5, src2);
                  ((ViewRenderer) renderer7).render(1, hover7).rerender(target8x);
                  CoroutineBuilders.launch(target7.scope, null, 0, new ActionLambda(source5, target7, null, 4), 3);
               }
            }

            return UnitValue.INSTANCE;
         // Sets the dots shape and keeps the palette. This branch does no feedback rendering and
         // launches no coroutine; it only rebuilds the preview provider held in the extra ref.
         case 6:
            AnyconsConfig.Dots.Shape src6 = (AnyconsConfig.Dots.Shape) this.target;
            Ref.ObjectRef lv6 = (Ref.ObjectRef) this.holder;
            ListenerViewRef lvRef2 = (ListenerViewRef) this.extra;
            PageSource pageSource = (PageSource) this.callback;
            OptionHolder target10 = (OptionHolder) p1;
            View target11 = (View) p2;
            boolean p37 = (boolean) p3;
            if (p37) {
               DotsStyle st6 = (DotsStyle) lv6.element;
               if (src6 != st6.shape) {
                  lv6.element = new DotsStyle(src6, st6.colorPalette);
                  target10.refresh();
                  // The provider is built from the newly stored style, so it always shows the
                  // value just picked.
                  AnyconsStyleOption option = (AnyconsStyleOption) lv6.element;
                  // The context is assigned inside the first call's argument. Java evaluates
                  // arguments left to right, so it is set before IconPalettes.forTheme reads it.
                  ItemSource context;
                  lvRef2.element =
                        new IconProvider(
                              option,
                              AnyconsIconsKt.getIconColors(AnyconsIconsKt.currentTheme(context = pageSource.getContext())),
                              IconPalettes.forTheme(context),
                              null,
                              0,
                              8);
               }
            }

            return UnitValue.INSTANCE;
         // Works like case 6 for the dots colour palette, keeping the current shape.
         case 7:
            AnyconsConfig.Dots.ColorPalette src3 =
                  (AnyconsConfig.Dots.ColorPalette) this.target;
            Ref.ObjectRef lv7 = (Ref.ObjectRef) this.holder;
            ListenerViewRef lvRef1 = (ListenerViewRef) this.extra;
            PageSource source6 = (PageSource) this.callback;
            OptionHolder target12 = (OptionHolder) p1;
            View target10x = (View) p2;
            boolean p36x = (boolean) p3;
            if (p36x) {
               DotsStyle st7 = (DotsStyle) lv7.element;
               if (src3 != st7.colorPalette) {
                  lv7.element = new DotsStyle(st7.shape, src3);
                  target12.refresh();
                  AnyconsStyleOption option = (AnyconsStyleOption) lv7.element;
                  ItemSource context;
                  lvRef1.element =
                        new IconProvider(
                              option,
                              AnyconsIconsKt.getIconColors(AnyconsIconsKt.currentTheme(context = source6.getContext())),
                              IconPalettes.forTheme(context),
                              null,
                              0,
                              8);
               }
            }

            return UnitValue.INSTANCE;
         case 8:
            FlagHolder flag = (FlagHolder) this.target;
            IconPage page = (IconPage) this.extra;
            HostState hostState = (HostState) this.callback;
            ListenerViewRef ref = (ListenerViewRef) this.holder;
            SheetHost sheetHost = (SheetHost) p1;
            DialogButton button = (DialogButton) p2;
            List entries = (List) p3;
            // A set flag is used up once: the call that finds it true only clears it and launches
            // nothing. The next call does the real work.
            if (flag.enabled) {
               flag.enabled = false;
            } else {
               // Only AccountEntry items are kept, in list order, so the first account in the list
               // wins.
               ArrayList matches = new ArrayList<>();

               for (Object candidate : entries) {
                  if (candidate instanceof AccountEntry) {
                     matches.add(candidate);
                  }
               }

               // An empty list, or one with no account, gives null, and the worker is still
               // launched with that null entry.
               AccountEntry entry =
                     (AccountEntry) CollectionUtils.firstOrNull(CollectionUtils.toList(matches));
               CoroutineBuilders.launch(
                     page.scope,
                     null,
                     0,
                     new SuspendWorker(page, hostState, ref, entry, sheetHost, null, 4),
                     3);
            }

            return UnitValue.INSTANCE;
         case 9:
            ListenerViewRef resultRef = (ListenerViewRef) this.holder;
            SignInRequest request = (SignInRequest) this.target;
            String currentAddress = (String) this.extra;
            EmailValidator validator = (EmailValidator) this.callback;
            ArtistHost dialog = (ArtistHost) p1;
            TextInputLayout layout = (TextInputLayout) p2;
            EditText editText = (EditText) p3;
            // String.valueOf turns a null text into the literal "null", which then fails the
            // same-address or validation check instead of throwing.
            String address = String.valueOf(editText.getText());
            if (kotlin.text.StringsKt.equals(address, currentAddress, true) || !validator.isValid(address)) {
               // When both checks fail, the same-address message wins, because it is tested first.
               int err = kotlin.text.StringsKt.equals(address, currentAddress, true)
                     ? R.string.account_error_same_address
                     : R.string.account_error_invalid_email_address;
               layout.setError(request.context.getString(err));
               // Clearing the address sends null to the result ref and makes the method return
               // false, so the caller knows to keep the dialog open.
               address = null;
            }

            // The ref is written on both paths, so a failed attempt wipes out any address accepted
            // earlier.
            resultRef.value = address;
            return address != null;
         // Handles the result of an icon picker for an item; store and scope come from the
         // controller passed as holder.
         default:
            BaseItem item = (BaseItem) this.target;
            SheetController controller = (SheetController) this.holder;
            LicenseStore store = controller.licenseStore;
            ControllerScope itemScope = controller.scope;
            String currentIconId = (String) this.extra;
            HostState iconHostState = (HostState) this.callback;
            SheetHostBase host = (SheetHostBase) p1;
            DialogButton dialogButton = (DialogButton) p2;
            PickResult result = (PickResult) p3;
            // The pending request is cleared before the result is checked, so a cancelled or
            // unrecognised result still ends it.
            host.pending = null;
            // Any other result type does nothing beyond clearing the pending request.
            if (result instanceof PickedResult) {
               PickedIcon icon = ((PickedResult) result).icon;
               // No icon means a reset to the default. The selection carries the package, and also
               // the activity class name when the item is an AppItem.
               if (icon == null) {
                  String className = item instanceof AppItem
                        ? ((AppItem) item).launchInfo.component.getClassName()
                        : null;
                  IconSelection selection =
                        new IconSelection(null, item.appKey.packageName, className);
                  CoroutineBuilders.launch(itemScope, null, 0,
                        new ApplyIconTask(controller, item, selection, null, 19), 3);
               } else {
                  String iconId = icon.getId();
                  AnyconsStyleOption config = null;
                  // Tries to read the icon id as an Anycons configuration. If that fails, config
                  // stays null and the icon is treated as a normal icon-pack entry.
                  try {
                     config = AnyconsConfigParser.parse(iconId);
                  } catch (SerializationException ignored) {
                     // The id is not an Anycons configuration.
                  }
                  // Only restricted Anycons configurations take this branch. Unrestricted ones
                  // fall through to the isRestricted check below, like pack icons.
                  if (config != null && config.restricted) {
                     // While the license is locked, a premium prompt is shown instead of applying
                     // the icon.
                     if (!((LicenseStoreImpl) store).getStatus().unlocked) {
                        CoroutineBuilders.launch(itemScope, null, 0,
                              new PremiumPromptTask(controller, null, 6), 3);
                     } else if (iconId.equals(currentIconId) && item instanceof AppItem) {
                        if (item.hasCustomIcon()) {
                           CoroutineBuilders.launch(itemScope, null, 0,
                                 new ItemRefreshTask(controller, item, null, 1), 3);
                        }
                     } else {
                        String className = item instanceof AppItem
                              ? ((AppItem) item).launchInfo.component.getClassName()
                              : null;
                        String packageName = item.appKey.packageName;
                        AnyconsIconSelection selection =
                              new AnyconsIconSelection(0, iconId, "", packageName, className);
                        CoroutineBuilders.launch(itemScope, null, 0,
                              new ApplyIconTask(controller, item, selection, null, 20), 3);
                     }
                  } else if (icon.isRestricted()
                        && !((LicenseStoreImpl) store).getStatus().unlocked) {
                     CoroutineBuilders.launch(itemScope, null, 0,
                           new RestrictedPromptTask(controller, null, 8), 3);
                  } else {
                     // Any other icon, including an unrestricted Anycons id, goes to the icon-pack
                     // apply task, which gets both the current and the new id and the sheet host.
                     CoroutineBuilders.launch(itemScope, null, 0,
                           new IconPackApplyTask(controller, iconHostState, item, currentIconId,
                                 iconId, host, null, 7), 3);
                  }
               }
            }

            return UnitValue.INSTANCE;
      }
   }
}
