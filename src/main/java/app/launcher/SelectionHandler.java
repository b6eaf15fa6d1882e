/*
 * Resolves a sheet dialog's confirmed selections to one item and acts on its type. One entry is
 * used as is; two entries must contain exactly one that differs from the current selection, and
 * that one is used. Applying an item dismisses the sheet and launches a LauncherCoroutine on the
 * context scope unless it equals the current selection; other kinds report actions to the dialog
 * context, resolve state through ContextRestorer or show settings.
 */
package app.launcher;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import dralalio.launcher.text.FontContext;
import dralalio.launcher.text.FontManager;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionHandler implements SelectionFunction {
  public SelectionHandler(FontContext context, SelectionItem selected, File file, List items, ItemListener listener, ItemCallback pref) {
    this.context = context;
    this.selected = selected;
    this.file = file;
    this.items = items;
    this.listener = listener;
    this.pref = pref;
  }

  @Override
  public final Object invoke(Object host, Object button, Object selections) {
    SheetIcon sh = (SheetHost) host;
    DialogButton dialogButton = (DialogButton) button;
    List c = (List) selections;

    SelectionItem sel;
    int n = c.size();

    // Any count other than one or two, including an empty list, throws IllegalStateException.
    switch (n) {
      case 1:
        sel = (SelectionItem) CollectionUtils.single(c);
        break;

      // Example with current item A: [A, B] yields B; [B, C] throws IllegalArgumentException; [A,
      // A] throws NoSuchElementException.
      case 2: {
        // Exactly one of the two entries has to differ from the current selection.
        Iterator iterator = c.iterator();
        Object match = null;
        boolean found = false;
        while (iterator.hasNext()) {
          Object candidate = iterator.next();
          if (!Intrinsics.areEqual((SelectionItem) candidate, selected)) {
            if (found) {
              throw new IllegalArgumentException("Collection contains more than one matching element.");
            }
            match = candidate;
            found = true;
          }
        }
        if (!found) {
          throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        sel = (SelectionItem) match;
        break;
      }

      default:
        throw new IllegalStateException(("Invalid number of selections: " + c.size()).toString());
    }

    // Font-mode items are checked before every other type; mode 3 restores state with code 0 and
    // reloads the context rather than applying the item.
    if (sel instanceof FontModeSelection) {
      int mode = ((FontModeSelection) sel).mode;

      switch (mode) {
        case 3:
          ActionDispatcher.getResolvedState(context.dialogContext, new ContextRestorer(context, 0));
          context.reload();
          return UnitValue.INSTANCE;

        default:
          // Dismissal happens before the equality check, so picking the current mode still closes
          // the sheet but launches nothing.
          ApplicableSelection target = (ApplicableSelection) sel;
          sh.dismiss();
          if (selected.equals(target)) return UnitValue.INSTANCE;

          CoroutineBuilders.launch(context.scope, null, 0,
              new LauncherCoroutine(target, context, null, 16), 3);
          return UnitValue.INSTANCE;
      }
    }

    if (sel instanceof ItemCallback) {
      // Unlike the other apply paths, an ItemCallback equal to the current selection leaves the
      // sheet open.
      if (!sel.equals(selected)) {
        ApplicableSelection target = (ApplicableSelection) sel;
        sh.dismiss();
        if (selected.equals(target)) return UnitValue.INSTANCE;

        CoroutineBuilders.launch(context.scope, null, 0,
            new LauncherCoroutine(target, context, null, 16), 3);
        return UnitValue.INSTANCE;
      }

      return UnitValue.INSTANCE;
    } else if (sel instanceof RetrySelection) {
      // Retry hands the sheet and pref to a suspend lambda instead of dismissing the sheet here.
      CoroutineBuilders.launch(context.scope, null, 0,
          new SelectionSuspendLambda(context, sh, pref, null, 20), 3);
      return UnitValue.INSTANCE;
    } else if (sel instanceof ResetSelection) {
      // Reset, clear and font-mode 3 differ only in the code 1, 2 or 0 given to ContextRestorer.
      ActionDispatcher.getResolvedState(context.dialogContext, new ContextRestorer(context, 1));
      return UnitValue.INSTANCE;
    } else if (sel instanceof DirectSelection) {
      ApplicableSelection target = (ApplicableSelection) sel;
      sh.dismiss();
      if (selected.equals(target)) return UnitValue.INSTANCE;

      CoroutineBuilders.launch(context.scope, null, 0,
          new LauncherCoroutine(target, context, null, 16), 3);
      return UnitValue.INSTANCE;
    } else if (sel instanceof FileSelection) {
      // Progress is enabled only when a file was supplied.
      boolean enableProgress = file != null;

      DialogAction action = new DialogAction(enableProgress, context, items);
      ((ReportSink2) context.dialogContext).report(action);
      return UnitValue.INSTANCE;
    } else if (sel instanceof ClearSelection) {
      ActionDispatcher.getResolvedState(context.dialogContext, new ContextRestorer(context, 2));
      return UnitValue.INSTANCE;
    } else if (sel instanceof ScaleSelection) {
      // The current main font scale is read now and carried by the action.
      float sc = ((FontManager) context.fontManager).getMainFontScale();

      FontScaleAction scaleAction = new FontScaleAction(sc, context);
      ((ReportSink2) context.dialogContext).report(scaleAction);
      return UnitValue.INSTANCE;
    } else if (sel instanceof SettingsSelection) {
      // Settings only shows the listener's host; the sheet stays as it is.
      listener.host.show();
      return UnitValue.INSTANCE;
    } else {
      // Thrown for a selection type none of the branches above recognize.
      throw new NoWhenBranchMatchedException();
    }
  }

  public final FontContext context;
  public final File file;
  public final ItemCallback pref;
  public final List items;
  public final ItemListener listener;
  public final SelectionItem selected;
}
