package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.ContextThemeWrapper;

import dralalio.launcher.R;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Collects the title, buttons and flags for one bottom sheet; each entry added to buttons records
 * its position in the list at the moment it was added.
 */
public final class DialogScope extends ArtistHost implements ActionContext {
    public final SheetHost host;
    public final FeedbackRenderer callbacks;
    public CharSequence title;
    public CharSequence contentDescription;
    public boolean expandable;
    public String tag;
    public final ArrayList buttons;
    /** The rows, under the name the settings sheets' builders use. */
    public final ArrayList items;
    public SheetIcon icon;
    public boolean showPrimary;
    public boolean showCancel;
    public boolean showNegative;
    public int idCounter;
    public boolean dismissed;
    public boolean cancelable;
    /** What the sheet runs with its result: a plain or a suspending function of the scope and result. */
    public Object callback;
    public boolean conditional;
    public int selectedIndex;
    public Object onDismiss;
    public boolean autoDismiss;
    public int contentLayout;
    public Object contentBinder;
    /** The task a loading sheet runs (startLoading). */
    public Object loadingTask;
    /** Whether loadingTask closes the sheet when it ends (configure). */
    public boolean dismissAfterTask;

    public DialogScope(SheetHost sheetHost, ContextThemeWrapper contextThemeWrapper, FeedbackRenderer renderer) {
        super(contextThemeWrapper);
        this.host = sheetHost;
        this.callbacks = renderer;
        this.buttons = new ArrayList();
        this.items = this.buttons;
        // Primary, cancel and negative actions all start visible; callers turn off the ones they
        // don't want.
        this.showPrimary = true;
        this.showCancel = true;
        this.showNegative = true;
        this.autoDismiss = true;
        this.renderer = renderer;
    }

    public final void addPositiveButton(CharSequence keepEnabledText, CharSequence descriptionText, Function2 action) {
        addPositiveButton(keepEnabledText, descriptionText, (Object) action);
    }

    /** The same with any sheet action: a plain or suspending function of the scope. */
    public final void addPositiveButton(CharSequence keepEnabledText, CharSequence descriptionText, Object action) {
        // The two texts are joined into a single button label.
        CharSequence joinedTitle = TextCombiner.join(keepEnabledText, descriptionText);
        ArrayList list = this.buttons;
        // The current size becomes the new item's index, so indexes stay equal to list positions
        // as long as items are only appended.
        list.add(new SheetButton(joinedTitle, list.size(), R.layout.dialog_sheet_button_primary, ThemeResult.POSITIVE, action));
    }

    public final void addNegativeButton(CharSequence cancelText, Function2 action) {
        addNegativeButton(cancelText, (Object) action);
    }

    public final void addNegativeButton(CharSequence cancelText, Object action) {
        ArrayList list = this.buttons;
        list.add(new SheetButton(cancelText, list.size(), R.layout.dialog_sheet_button_secondary, ThemeResult.NEGATIVE, action));
    }

    public final void addEnableButtons(boolean hasFlag, Object toneType, Object callback) {
        ToggleAction enableAsNotice = new ToggleAction(hasFlag, callback, toneType, null, 0);
        int labelRes = hasFlag ? R.string.button_keep_enabled : R.string.button_enable;
        Context ctx = this.context;
        // The positive action carries mode 0 and the negative action mode 1 on the same callback;
        // the labels reflect whether the flag is already on.
        addDialogButton(ctx.getText(labelRes), true, enableAsNotice);
        ToggleAction disableAsNotice = new ToggleAction(hasFlag, callback, toneType, null, 1);
        int n = hasFlag ? R.string.button_disable : R.string.button_keep_disabled;
        addNegativeButton(ctx.getText(n), disableAsNotice);
    }

    /**
     * The enable buttons of a feature that comes with the licence (delegate): with it granted the
     * regular enable/disable pair, else the licence's offer and only the disable button
     * (addConditionalButton).
     */
    public final void addEnableButtons(ProfileSource delegate, AppDrawer offer, boolean hasFlag, Condition toneType, Object callback) {
        addConditionalButton(delegate, offer, hasFlag, toneType, callback);
    }

    public final LauncherIconLambda createButton(int buttonType) {
        // Post-increment, so the first id is 0 and each call gets a new one.
        int n = this.idCounter++;
        return new LauncherIconLambda(buttonType, n);
    }

    public final void setTitle(CharSequence text, String breadcrumb) {
        // A title can be set only once per scope; a second call throws instead of overwriting it.
        if (this.title != null) {
            throw new IllegalArgumentException("Title already set");
        }
        this.title = text;
        // With no breadcrumb, the title text doubles as the content description.
        this.contentDescription = breadcrumb != null ? breadcrumb : text;
    }

    public final void setTitle(CharSequence text) {
        setTitle(text, null);
    }

    /** Runs when the sheet closes; with autoDismiss off it is the only way the sheet closes. */
    public final void setOnDismiss(Object action) {
        this.onDismiss = action;
    }

    /** The layout shown above the buttons, and what binds it once inflated. */
    public final void setContent(int layoutRes, Object binder) {
        this.contentLayout = layoutRes;
        this.contentBinder = binder;
    }

    /** The message; with a url, a "learn more" link to it follows (without one there is no link to open). */
    public final void setMessage(CharSequence text, String url) {
        if (url == null) DialogSheetUtils.addMessageItem(this, text, false, 10);
        else addLearnMoreLink(text, url);
    }

    public final void addLearnMoreLink(CharSequence titleText, String url) {
        final SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(titleText).append(' ');

        final Context ctx = this.context;
        Drawable icon = ctx.getDrawable(R.drawable.ic_unthemed_launch);
        IconSpan iconSpan = new IconSpan(icon, 1.2F, true);

        // Both offsets point just past "title ", where the placeholder goes. For a 5-char title
        // they are both 6.
        final int iconInsertAt = ssb.length();
        final int startIndex = ssb.length();
        CharSequence linkText = ctx.getText(R.string.button_learn_more);

        // "?" is a placeholder that the icon span draws over, followed by a narrow no-break space
        ssb.append("?").append('\u202f').append(linkText);

        LinkTask task = new LinkTask(8, ctx, url);
        LinkSpan linkSpan = new LinkSpan(task);

        // The +2 skips the placeholder and the narrow no-break space, so only the link text is
        // clickable. With startIndex 6 and "Learn more", the span covers 8 to 18.
        ssb.setSpan(linkSpan, startIndex + 2, startIndex + 2 + linkText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The icon span covers exactly the one placeholder character.
        ssb.setSpan(iconSpan, iconInsertAt, iconInsertAt + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        DialogSheetUtils.addMessageItem(this, ssb, false, 10);
    }

    public final void addCustomView(int layoutRes, Payload attrsPayload) {
        ArrayList list = this.buttons;
        list.add(new CustomViewItem(layoutRes, attrsPayload, list.size()));
    }

    public final void addDivider() {
        ArrayList list = this.buttons;
        list.add(new DividerButton(list.size()));
    }

    /**
     * Swaps each enabled checkbox whose match value equals toneType for its replacement. Disabled
     * or non-matching items stay as they are.
     */
    public final void replaceMatchingButtons(Object toneType) {
        final ArrayList list = this.buttons;
        final int size = list.size();
        int index = 0;

        for (int i = 0; i < size; i++) {
            Object item = list.get(i);
            int currentIndex = index;
            index++;
            // Guards against the running index wrapping past Integer.MAX_VALUE.
            if (currentIndex < 0) {
                CollectionFactory.throwIndexOverflow();
            }

            SheetItem sheetItem = (SheetItem) item;
            if (!(sheetItem instanceof CheckboxItem)) {
                continue;
            }

            CheckboxItem checkboxItem = (CheckboxItem) sheetItem;
            if (!Intrinsics.areEqual(checkboxItem.matchValue, toneType)) {
                continue;
            }

            if (checkboxItem.disabled) {
                continue;
            }

            // set keeps the list size the same, so the size cached before the loop stays valid.
            list.set(currentIndex, checkboxItem.replacement());
        }
    }

    public final void addConditionalButton(ProfileSource delegate, final AppDrawer appDrawerController, final boolean hasFlag, final Condition toneType2, final Object callback) {
        // Marked conditional before branching, so both paths leave the flag set.
        this.conditional = true;
        // When the flags are enabled, this shows the regular enable/disable pair and nothing else.
        if (((CalendarSettings) delegate).getFlags().enabled) {
            this.addEnableButtons(hasFlag, toneType2, callback);
            return;
        }

        DialogSheetUtils.showSelectionItem(this, appDrawerController, 6);

        // This path gets mode 2 and only a negative button, after the selection item.
        final ToggleAction enableAction = new ToggleAction(hasFlag, callback, toneType2, null, 2);
        final int labelRes = hasFlag ? R.string.button_disable : R.string.button_keep_disabled;
        this.addNegativeButton(this.context.getText(labelRes), enableAction);
    }

    /** The sheet shows this layout as its content; binder fills it once it is inflated. */
    public final void setContentView(int layout, Object binder) {
        this.contentLayout = layout;
        this.contentBinder = binder;
    }

    public final void setOnDismissListener(Object listener) {
        this.onDismiss = listener;
    }

    public final void setDismissListener(Object listener) {
        setOnDismissListener(listener);
    }

    /** Hides the primary, cancel and negative buttons. */
    public final void hideButtons() {
        this.showPrimary = false;
        this.showCancel = false;
        this.showNegative = false;
    }

    /** Who the sheet reports to. */
    public static final class Params {
        public Object owner;
    }

    public final Params params = new Params();
    public boolean cancelOnTouchOutside;
    public Object onCancel;

    /** Whether back and a touch outside close the sheet; onCancel runs when it is cancelled. */
    public final void setCancelable(boolean cancelable, boolean onTouchOutside, Object onCancel) {
        this.cancelable = cancelable;
        this.cancelOnTouchOutside = onTouchOutside;
        this.onCancel = onCancel;
    }

    /** setCancelable under the name the rename sheet uses: onCancel runs when the sheet is cancelled. */
    public final void setCancelBehavior(boolean cancelable, boolean onTouchOutside, Object onCancel) {
        setCancelable(cancelable, onTouchOutside, onCancel);
    }

    /** Dialogs opened on this scope's host, the last one on top. */
    public final ArrayList<Object> stack = new ArrayList<>();

    public final void push(Function0 dialog) {
        Object opened = dialog.invoke();
        stack.add(opened);
        // A sheet dialog fills a scope of its own, which is then shown on the same host.
        if (opened instanceof SheetDialog) {
            DialogScope scope = new DialogScope(host, context, callbacks);
            ((SheetDialog) opened).build(scope);
            scope.show();
        }
    }

    /** The look of the tiles, one for checkbox tiles and one for the others. */
    public static final class TileStyles {
        public final ItemStyle checkboxStyle = new ItemStyle(true);
        public final ItemStyle defaultStyle = new ItemStyle(false);
    }

    /** How the sheet is laid out and kept. */
    public static final class LayoutState {
        public boolean wrapContent;
        public boolean retainOnDismiss;
    }

    public final TileStyles tileStyles = new TileStyles();
    public final LayoutState options = new LayoutState();
    public final LayoutState scope = options;
    public final Object renderer;
    public boolean expanded;
    public boolean compact;
    public boolean enableSelection;
    public boolean buttonsGapless;
    public boolean hasTextInput;
    public boolean hasToggle;
    public boolean titled;
    public boolean headerShown;
    public boolean headerVisible;
    public boolean shown;
    public boolean negativeItem = true;
    public Object positiveButton;
    public CharSequence subtitle;
    public boolean titleCentered;
    public boolean titleDivider;
    public Object titleAction;
    public boolean titleVisible = true;
    public CharSequence message;
    public boolean messagePadded;
    public boolean messageCentered;
    public CharSequence headerTitle;
    public CharSequence headerDescription;
    public Object headerAction;
    public Object bottomItem;
    public String dialogTag;
    public String analyticsTag;
    public SheetIcon pendingValue;
    public Object selectedItem;
    public float displayScale = 1f;
    /** The content view once the sheet is shown, and the dialog showing it. */
    public android.view.View customView;
    public android.app.Dialog dialog;

    public final ContextThemeWrapper getThemedContext() {
        return context;
    }

    /** A primary or secondary button; action runs with this scope when it is pressed. */
    public final void addDialogButton(CharSequence text, boolean primary, Object action) {
        buttons.add(new SheetButton(text, buttons.size(),
                primary ? R.layout.dialog_sheet_button_primary : R.layout.dialog_sheet_button_secondary,
                primary ? ThemeResult.POSITIVE : ThemeResult.NEGATIVE, action));
    }

    public final void setNegativeButton(CharSequence text, Object action) {
        addDialogButton(text, false, action);
    }

    /** With no text, the sheet has no negative button. */
    public final void setNegativeText(CharSequence text) {
        showNegative = text != null;
        if (text != null) setNegativeButton(text, null);
    }

    public final void setNegativeAction(Object action) {
        showNegative = action != null;
    }

    public final void setNeutralAction(Object action) {
        setNegativeAction(action);
    }

    public final void setCallback(Object action) {
        this.callback = action;
        setNegativeAction(action);
    }

    public final void setTitleText(CharSequence text, String breadcrumb) {
        setTitle(text, breadcrumb);
    }

    /** The line under the sheet's title (a theme report names its theme there, above the report). */
    public final void setSummary(CharSequence text) {
        subtitle = text;
    }

    public final void addDescription(CharSequence text, String url) {
        if (url == null) DialogSheetUtils.addMessageItem(this, text, false, 10);
        else addLearnMoreLink(text, url);
    }

    public final void setLinkedMessage(CharSequence text, String url) {
        addLearnMoreLink(text, url);
    }

    public final void setMessageLink(CharSequence text, String url) {
        addLearnMoreLink(text, url);
    }

    public final void setHelpLink(CharSequence text, String url) {
        addLearnMoreLink(text, url);
    }

    public final void setContentLayout(int layout, Object binder) {
        setContent(layout, binder);
    }

    /** The gesture sheet's dismiss action (ClickAction 11) reads the closing button as the DialogButton of its ThemeResult. */
    public final void setDismissAction(Object action) {
        onDismiss = (Function2<Object, Object, Object>) (scope, result) -> { DialogSheetRenderer.perform((DialogScope) scope, action,
                result instanceof ThemeResult ? DialogButton.valueOf(((ThemeResult) result).name()) : result); return kotlin.Unit.INSTANCE; };
    }

    public final void setOnClose(Object action) {
        onDismiss = action;
    }

    public final void setListener(Object action) {
        onDismiss = action;
    }

    public final void setOnCancel(Object action) {
        onCancel = action;
    }

    public final void setCancelCallback(Object action) {
        onCancel = action;
    }

    public final void setCancelAction(Object action) {
        onCancel = action;
    }

    public final void setSelectedIndex(int index) {
        selectedIndex = index;
        // the tile of this id (the icon shape sheet's current shape) is shown ticked
        selectedItem = index;
    }

    public final void selectItem(Object item) {
        selectedItem = item;
    }

    public final void setDisplayScale(float scale) {
        displayScale = scale;
    }

    /** A drawable of the app by its id, as dialog tiles take their icons. */
    public final IconRef icon(int drawableRes) {
        return new IconRef(drawableRes, null);
    }

    public final IconRef loadIcon(int drawableRes) {
        return icon(drawableRes);
    }

    /** The same drawable icon, under the name SwitchAction's dialogs use. */
    public final IconRef addCustomView(int drawableRes) {
        return icon(drawableRes);
    }

    /** The tile at the top of the sheet: its texts and the action run when it is tapped. */
    public final void setHeader(CharSequence title, CharSequence description, Object action) {
        headerTitle = title;
        headerDescription = description;
        headerAction = action;
    }

    /**
     * A picture at the top of the sheet (DebugMenuAction's usage-id pattern): loader, a suspend
     * function of the sheet's Context, makes it (a Bitmap or Drawable) off the main thread; the
     * renderer shows it when it is ready. padded: drawn in the padded image layout. The first flag
     * is kept as headerImageRounded (no caller passes true; the renderer
     * does not read it).
     */
    public Object headerImageLoader;
    public boolean headerImageRounded;
    public boolean headerImagePadded;

    public final void setHeader(boolean rounded, boolean padded, Object loader) {
        headerImageRounded = rounded;
        headerImagePadded = padded;
        headerImageLoader = loader;
    }

    /**
     * Starts block, a suspending function of (ActionScope, View) such as DebugMenuAction's icon
     * export, on the main thread at once. Its scope is this sheet: the activity under the sheet's
     * context, and dismissing closes the sheet; the view is that activity's content view (null
     * when the context has no activity). The outcome is not awaited here; a failure is logged.
     */
    public final void launch(Object block) {
        final android.app.Activity activity = activityOf(context);
        final DialogScope sheet = this;
        ActionScope scope = new ActionScope() {
            @Override
            public android.app.Activity getActivity() {
                return activity;
            }

            @Override
            public void dismiss() {
                sheet.dismiss();
            }
        };
        android.view.View view = activity == null ? null : activity.findViewById(android.R.id.content);
        kotlin.coroutines.Continuation completion = new kotlin.coroutines.Continuation() {
            @Override
            public kotlin.coroutines.CoroutineContext getContext() {
                return kotlinx.coroutines.Dispatchers.getMain();
            }

            @Override
            public void resumeWith(Object result) {
                // A failed block is logged; nothing else waits for it.
                if (result instanceof kotlin.Result.Failure) {
                    ErrorLogger.logException(((kotlin.Result.Failure) result).exception);
                }
            }
        };
        ((kotlin.jvm.functions.Function3) block).invoke(scope, view, completion);
    }

    private static android.app.Activity activityOf(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof android.app.Activity) {
                return (android.app.Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public final void addItem(boolean dismissOnClick, boolean padded, Object item) {
        buttons.add(item);
    }

    public final void addLayout(int layout, Object binder) {
        buttons.add(new LayoutItem(layout, binder, buttons.size()));
    }

    public final void addDivider(Object drawer, boolean padded) {
        addDivider();
    }

    public final void setBottomItem(Object item) {
        bottomItem = item;
    }

    /** The enable and disable pair of a feature toggle; callback gets the chosen state. */
    public final void addToggle(boolean enabled, Object icon, Object callback) {
        hasToggle = true;
        addDialogButton(context.getText(enabled ? R.string.button_keep_enabled : R.string.button_enable), true,
                new ToggleAction(enabled, callback, icon, null, 0));
        addNegativeButton(context.getText(enabled ? R.string.button_disable : R.string.button_keep_disabled),
                new ToggleAction(enabled, callback, icon, null, 1));
    }

    /**
     * The switch of a feature that is on when enabled: its enable buttons, which give callback the
     * chosen state (payload rides with them, as addEnableButtons' does).
     */
    public final void setSwitch(boolean enabled, Object payload, Object callback) {
        addEnableButtons(enabled, payload, callback);
    }

    /**
     * A switch that turns the sheet's feature on or off: onChanged gets the scope and the new
     * state; tapping the switch's text runs onClick (the feature's settings).
     */
    public final void addMasterSwitch(CharSequence title, CharSequence summary, boolean enabled, Callback onChanged, Callback onClick) {
        DialogSheetUtils.addCheckboxItem(this, "master_switch", title, summary, null, onClick,
                (kotlin.jvm.functions.Function1<Object, Object>) checked -> onChanged.invoke(this, checked),
                enabled, false, null, null, 0);
    }

    /** Builds the sheet's views and shows them; the shown dialog is kept in dialog. */
    public final void show() {
        shown = true;
        dialog = DialogSheetRenderer.render(this);
    }

    public final void showIn(ScreenHost screenHost) {
        show();
    }

    public final void dismiss() {
        dismissed = true;
        if (dialog != null) dialog.dismiss();
    }

    /** The icon shown above the title, when showHeaderIcon is set. */
    public int iconRes;
    public boolean showHeaderIcon;

    public final void setHeaderTitle(CharSequence text, String breadcrumb) {
        setTitle(text, breadcrumb);
    }

    public final void setCancelButton(CharSequence text, Object action) {
        setNegativeButton(text, action);
    }

    /** The sheet's title, as setTitle (the usage breaker survey's invitation heads its sheet so). */
    public final void setMessage(CharSequence text) {
        setTitle(text, null);
    }

    /**
     * Sets the sheet up to run task (a loading sheet's work): autoDismiss makes the task close the
     * sheet when it ends (dismissAfterTask; the buttons close it as before), cancelable lets the
     * user close it before. The task starts with the sheet's scope at once.
     */
    public final void configure(boolean autoDismiss, boolean cancelable, Object task) {
        this.dismissAfterTask = autoDismiss;
        this.cancelable = cancelable;
        this.loadingTask = task;
        DialogSheetRenderer.perform(this, task, null);
    }

    /** Starts task (a sheet action: a sign-in, a redeem) with this sheet at once, as configure does. */
    public final void runAsync(Object task) {
        this.loadingTask = task;
        DialogSheetRenderer.perform(this, task, null);
    }

    /** The sheet's content: layoutRes, bound by binder once it is inflated. */
    public final void setCustomLayout(int layoutRes, Object binder) {
        setContent(layoutRes, binder);
    }

    /** The progress indicator the sheet shows while its task runs. */
    public ProgressState progress;

    public final void setProgress(ProgressState progress) {
        this.progress = progress;
        progress.setVisible(true);
    }
}
