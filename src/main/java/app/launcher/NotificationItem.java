/*
 * Wraps one posted status-bar notification for the launcher's notification list. The constructor
 * reads the notification's extras, flags and category once and derives fixed fields: the category
 * enum, group-summary and clearable state, messaging status and a display rank from 0 to 3.
 * compareByRank orders items by rank, user, priority, category presence, post time and key, and
 * compareBySortKey puts group summaries and the app's sort key first; equals and hashCode go by
 * the notification key alone. The bind methods fill row and expanded-card views from a lazily
 * loaded content summary and from a view model that is built once and cached in an atomic
 * reference, growing or shrinking the conversation and chip containers to fit. The action methods
 * open the content intent or a settings screen, or cancel the notification through the current
 * NotificationListener, recording the first cancel reason and time on the item.
 */
package app.launcher;

import androidx.core.view.ViewGroupKt;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationCategory;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.text.FontManager;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Equality and hashCode use only the status-bar notification key, while compareTo delegates to
 * compareByRank, so sorted collections of items follow the rank order below.
 */
public final class NotificationItem implements NotificationData, Comparable {
    public static final AccessCheckerCompanion Companion = new AccessCheckerCompanion();
    /**
     * Categories that keep an item at rank 1 even when it would otherwise qualify for rank 2; they
     * do not affect messaging items, which get rank 3 first.
     */
    public static final Set quietCategories = SetsKt.setOf(new NotificationCategory[]{NotificationCategory.PROMO,
            NotificationCategory.SYSTEM, NotificationCategory.PROGRESS, NotificationCategory.ERROR,
            NotificationCategory.SERVICE});
    /**
     * Style class names accepted in the android.template extra; any other non-null template makes
     * the item's display rank 0.
     */
    public static final Set knownStyles = SetsKt.setOf(new String[]{"android.app.Notification$Style",
            "android.app.Notification$MessagingStyle", "android.app.Notification$BigTextStyle",
            "android.app.Notification$InboxStyle", "android.app.Notification$BigPictureStyle",
            "android.app.Notification$DecoratedCustomViewStyle"});
    /**
     * Maps each category's string form to its enum value, so the constructor can turn
     * Notification.category into an enum; a null or unknown string finds no entry and becomes
     * NONE.
     */
    public static final HashMap categoriesByName;
    /**
     * Set only by the first call to cancel, together with cancelTime; later cancels leave both
     * unchanged.
     */
    public Integer cancelReason;
    public Long cancelTime;
    public boolean cancelled;
    public Long lastUpdated;
    public final Context context;
    public final StatusBarNotification statusBarNotification;
    public final NotificationInfo notificationInfo;
    public final Collection extraCollection;
    /**
     * Chooses the cancel path: true sends dismissals to the listener's batcher, false cancels the
     * system notification directly; it also picks the reason code in openContent and dismiss.
     */
    public final boolean userInitiated;
    /**
     * Package name plus user handle; returned by getKey and used by both settings launchers.
     */
    public final PackageUser notificationKey;
    public final Notification notification;
    public final Bundle extras;
    public final String template;
    public final NotificationCategory category;
    /**
     * Cached hash of the notification key, used as hashCode and as a cheap first check before the
     * full key comparison in equals and isSameNotification.
     */
    public final int keyHash;
    public final boolean groupSummary;
    public final boolean clearable;
    /**
     * Loaded on first use through getContentInfo and shared by bindText, bindView, bindSubText and
     * toString.
     */
    public final Lazy contentInfo;
    /**
     * Empty until getViewModel first runs; holds the one view model that later calls return.
     */
    public final AtomicReference cachedViewModel;
    public final boolean messaging;
    public final boolean hasConversationTitle;
    public final Object replyState;
    /**
     * 0 to 3, set once in the constructor; compareByRank sorts higher values first.
     */
    public final int displayPriority;

    static {
        // Builds the lookup once per class load; if two entries shared a string, the later entry
        // would replace the earlier one.
        HashMap map = new HashMap<>();
        List entries = NotificationCategory.getEntries();
        IndexedIterator iterator = new IndexedIterator(0, entries);
        while (iterator.hasNext()) {
            NotificationCategory category = (NotificationCategory) iterator.next();
            map.put(category.getAsString(), category);
        }
        categoriesByName = map;
    }

    public NotificationItem(Context context, StatusBarNotification sbn, NotificationInfo info, int mask) {
        // The item gets an empty extra collection, and userInitiated is true exactly when bit 0x10
        // of mask is clear: mask 0 gives true, mask 0x10 or 0x13 gives false.
        this(context, sbn, info, EmptyList.INSTANCE, (mask & 0x10) == 0);
    }

    public NotificationItem(Context context, StatusBarNotification statusBarNotification, NotificationInfo notificationInfo, Collection extraCollection, boolean userInitiated) {
        this.context = context;
        this.statusBarNotification = statusBarNotification;
        this.notificationInfo = notificationInfo;
        this.extraCollection = extraCollection;
        this.userInitiated = userInitiated;
        this.notificationKey = new PackageUser(statusBarNotification.getPackageName(), statusBarNotification.getUser());
        Notification notification = statusBarNotification.getNotification();
        this.notification = notification;
        Bundle bundle;
        try {
            bundle = notification.extras;
            // Reading a key forces the bundle to unparcel; fall back to an empty bundle if that fails.
            bundle.getInt("");
        } catch (IllegalArgumentException exc) {
            // Bundle.EMPTY lets every later extras lookup in this class run without null checks;
            // missing keys then read as null, false or absent.
            bundle = Bundle.EMPTY;
        }
        this.extras = bundle;
        // The notification style's class name, or null when the notification sets no style; it
        // drives both the rank and isMediaNotification.
        this.template = bundle.getString("android.template");
        String string = notification.category;
        NotificationCategory notificationCategory = (NotificationCategory) categoriesByName.get(string);
        // Null or unrecognised category strings fall back to NONE, so category is never null.
        this.category = notificationCategory == null ? NotificationCategory.NONE : notificationCategory;
        this.keyHash = statusBarNotification.getKey().hashCode();
        // Both a group key and flag bit 512 are required; a notification carrying the bit without
        // a group is not treated as a summary.
        this.groupSummary = notification.getGroup() != null && (notification.flags & 512) != 0;
        // Ongoing notifications cannot be dismissed (clearable is false) and never rise above rank
        // 1.
        boolean ongoing = (notification.flags & 2) != 0;
        this.clearable = !ongoing;
        this.contentInfo = LazyKt.lazy(new NotificationPartLoader(this, 0));
        this.cachedViewModel = new AtomicReference();
        // An item counts as messaging if it has a picture, uses the MESSAGE category, or uses the
        // MessagingStyle template; any one of the three is enough.
        boolean messagingStyle = notificationInfo.picture != null
                || this.category == NotificationCategory.MESSAGE
                || Intrinsics.areEqual(this.template, "android.app.Notification$MessagingStyle");
        this.messaging = messagingStyle;
        boolean groupConversation;
        // The feature flags pick the source: the isGroupConversation boolean when available,
        // otherwise whether a conversation title key exists at all; non-messaging items always get
        // false.
        if (messagingStyle) {
            if (FeatureFlags.groupConversation) {
                groupConversation = this.extras.getBoolean("android.isGroupConversation");
            } else if (FeatureFlags.conversationTitle) {
                groupConversation = this.extras.containsKey("android.conversationTitle");
            } else {
                groupConversation = false;
            }
        } else {
            groupConversation = false;
        }
        this.hasConversationTitle = groupConversation;
        this.replyState = LazyFactory.create(3, new NotificationPartLoader(this, 1));

        // 0: not shown, 1: default, 2: non-quiet category, 3: messaging
        int rank = 1;
        String str2 = this.template;
        // Example: template null, app neither disabled nor excluded, batching on, priority 0, not
        // ongoing, not messaging, category NONE gives rank 2; category PROMO keeps it at 1;
        // batching off or priority 1 keeps it at 1; an unknown template gives 0.
        if (str2 == null || knownStyles.contains(str2)) {
            NotificationInfo notificationInfo2 = this.notificationInfo;
            if (!notificationInfo2.disabled && !notificationInfo2.excluded) {
                if (notificationInfo2.batchingEnabled) {
                    boolean important = notificationInfo2.priority == 1;
                    if (!ongoing && !important) {
                        if (messagingStyle) {
                            rank = 3;
                        } else if (!quietCategories.contains(this.category)) {
                            rank = 2;
                        }
                    }
                }
            } else {
                rank = 0;
            }
        } else {
            rank = 0;
        }
        this.displayPriority = rank;
    }

    // Bits 2 and 4 of the mask keep the source item's info and collection instead of the given ones.
    public NotificationItem(NotificationItem source, NotificationInfo info, Collection collection, int mask) {
        // Copies always have userInitiated false, so cancelling a copy takes the direct listener
        // path.
        this(source.context, source.statusBarNotification,
                (mask & 2) != 0 ? source.notificationInfo : info,
                (mask & 4) != 0 ? source.extraCollection : collection,
                false);
    }

    /**
     * True for the MediaStyle template, the TRANSPORT category, a media session token in the
     * extras, or the custom-view flag; the feature flag only selects the typed or untyped
     * getParcelable overload.
     */
    public static boolean isMediaNotification(NotificationItem item) {
        String typeTag = item.template;
        Bundle itemExtras = item.extras;
        boolean media = Intrinsics.areEqual(typeTag, "android.app.Notification$MediaStyle")
                || item.category == NotificationCategory.TRANSPORT;
        if (!media) {
            if (FeatureFlags.tokenTypedParcel) {
                media = itemExtras.getParcelable("android.mediaSession", MediaSession.Token.class) != null;
            } else {
                media = itemExtras.getParcelable("android.mediaSession") != null;
            }
        }

        return media || itemExtras.getBoolean("android.contains.customView", false);
    }

    /**
     * Launches only when the item's user equals the dispatch context's user and the app name is
     * known; otherwise it returns false without starting anything. The context must be a
     * UserDispatchContext, or the cast throws.
     */
    public static boolean openNotificationSettings(NotificationItem item, DispatchContext dispatchContext, View view) {
        PackageUser key = item.notificationKey;
        if (Intrinsics.areEqual(key.user, ((UserDispatchContext) dispatchContext).user)) {
            String fragmentKey = item.notificationInfo.appName;
            if (fragmentKey != null) {
                String packageName = key.packageName;
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                Bundle bundle = new Bundle();
                // The app name goes in both as a direct extra and inside the fragment-args bundle,
                // under the same settings key.
                intent.putExtra(":settings:fragment_args_key", fragmentKey);
                bundle.putString(":settings:fragment_args_key", fragmentKey);
                intent.putExtra(":settings:show_fragment_args", bundle);
                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
                SettingsLauncher.startActivity(intent, item.context, view);
                return true;
            }
        }
        return false;
    }

    /**
     * Sort order: higher displayPriority first, then higher userId, then higher priority, then
     * items with a category before NONE, then newer when, then key ascending. Example: ranks 3 and
     * 2 give compare = 1, negated to -1, so the rank-3 item comes first.
     */
    public final int compareByRank(NotificationItem other) {
        int value;
        NotificationInfo otherInfo = other.notificationInfo;

        value = Intrinsics.compare(displayPriority, other.displayPriority);
        if (value != 0) {
            return -value;
        }

        value = Intrinsics.compare(notificationInfo.userId, otherInfo.userId);
        if (value != 0) {
            return -value;
        }

        value = Intrinsics.compare(notificationInfo.priority, otherInfo.priority);
        if (value != 0) {
            return -value;
        }

        NotificationCategory none = NotificationCategory.NONE;
        boolean current = category == none;
        // Not negated: false sorts before true, so an item with a real category comes before one
        // whose category is NONE.
        value = Boolean.compare(current, other.category == none);
        if (value != 0) {
            return value;
        }

        value = Intrinsics.compare(notification.when, other.notification.when);
        if (value != 0) {
            return -value;
        }

        String key1 = statusBarNotification.getKey();
        String key2 = other.statusBarNotification.getKey();
        // The key is the last tie-breaker, so two distinct notifications only compare equal when
        // every earlier field also matches.
        return key1.compareTo(key2);
    }

    @Override
    public final boolean isClearable() {
        return clearable;
    }

    /**
     * Fills a compact row. The title is shown only when non-empty and the caller asks for it.
     * contentText must be non-null, since its length is read directly.
     */
    public final void bindText(AppInfo appInfo, NotificationViewHolder views, boolean needsTitle) {
        NotificationSummary summary = getContentInfo();
        CharSequence title = summary.contentTitle;
        CharSequence text = summary.contentText;

        // Sets the time label and its separator before the other fields.
        bindSubText(views);

        views.appNameView.setText(appInfo.label);
        boolean showTitle = title != null && title.length() != 0 && needsTitle;
        boolean showText = text.length() > 0;

        TextView title1 = views.titleView;
        title1.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        if (showTitle) {
            title1.setText(title);
        }

        TextView view = views.textView;
        view.setVisibility(showText ? View.VISIBLE : View.GONE);
        if (showText) {
            // Messaging items show up to 3 lines of text and others 1; setMaxLines is called only
            // when the value changes, which avoids redundant layout requests on rebinds.
            int maxLines = messaging ? 3 : 1;
            if (view.getMaxLines() != maxLines) {
                view.setMaxLines(maxLines);
            }
            view.setText(text);
        }
    }

    /**
     * Stricter than equals: besides the key it needs the same post time and an equal
     * NotificationInfo, so an update posted under the same key is not the same notification here.
     */
    public final boolean isSameNotification(NotificationItem other) {
        if (this != other) {
            String otherKey = other.statusBarNotification.getKey();
            StatusBarNotification sbn = statusBarNotification;
            boolean differentKey = keyHash != other.keyHash || !sbn.getKey().equals(otherKey);
            if (differentKey
                    || sbn.getPostTime() != other.statusBarNotification.getPostTime()
                    || !Intrinsics.areEqual(notificationInfo, other.notificationInfo)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final PackageUser getKey(DispatchContext dispatchContext) {
        return notificationKey;
    }

    /**
     * Collapsed mode takes title and text from the content summary and hides the large icon,
     * conversations and chips. Expanded mode takes them from the view model and reconciles the
     * conversation and chip containers with the data.
     */
    public final void bindView(
            IconPackProvider iconPackProvider,
            SerialTypeMarker fontManager,
            ItemState itemState,
            NotificationViewModel viewModel,
            ExpandedViews notificationViews,
            boolean wantReplyChips,
            boolean expanded,
            boolean hasReplyOrActions) {
        CharSequence title;
        CharSequence content;

        ViewGroup chipBox = notificationViews.chipGroup;
        ImageView iconImg = notificationViews.iconView;
        if (expanded) {
            title = viewModel.title;
        } else {
            title = getContentInfo().contentTitle;
        }
        boolean titleNotEmpty = title != null && title.length() != 0;
        TextView appNameView = notificationViews.appNameView;
        // The title is written into appNameView in this layout, and it is hidden when empty.
        appNameView.setVisibility(titleNotEmpty ? View.VISIBLE : View.GONE);
        if (titleNotEmpty) {
            appNameView.setText(title);
        }

        bindSubText(notificationViews);

        Drawable icon = viewModel.icon;
        Drawable bigPicture = expanded ? viewModel.largeIcon : null;
        if (expanded) {
            content = viewModel.text;
        } else {
            content = getContentInfo().contentText;
        }
        boolean bigPictureNotNull = bigPicture != null;
        TextView contentTitleView = notificationViews.textView;
        TextView messageView = notificationViews.titleView;

        iconImg.setVisibility(View.VISIBLE);
        iconImg.setImageDrawable(icon);
        // Expanded text goes to textView and must be non-null; collapsed text goes to titleView
        // and may be null. The view not in use is hidden.
        if (expanded) {
            messageView.setVisibility(View.GONE);
            boolean textNotEmpty = content.length() > 0;
            contentTitleView.setVisibility(textNotEmpty ? View.VISIBLE : View.GONE);
            if (textNotEmpty) {
                contentTitleView.setText(content);
            }
        } else {
            boolean contentNotEmpty = content != null && content.length() != 0;
            messageView.setVisibility(contentNotEmpty ? View.VISIBLE : View.GONE);
            if (contentNotEmpty) {
                messageView.setText(content);
            }
            contentTitleView.setVisibility(View.GONE);
        }
        ImageView bigPictureView = notificationViews.largeIconView;
        bigPictureView.setVisibility(bigPictureNotNull ? View.VISIBLE : View.GONE);
        if (bigPictureNotNull) {
            bigPictureView.setImageDrawable(bigPicture);
            bigPictureView.setContentDescription(viewModel.largeIconDescription);
        }

        List conversations = viewModel.conversations;
        int numConversations = conversations.size();
        ViewGroup conversationContainer = notificationViews.conversationContainer;
        // Collapsed cards and empty conversation lists clear the container, so stale rows from an
        // earlier bind do not remain.
        if (!expanded || numConversations == 0) {
            if (conversationContainer.getChildCount() > 0) {
                conversationContainer.removeAllViews();
            }
        } else {
            // Example: 3 conversations and 1 child give delta 2, so two rows are inflated; 1
            // conversation and 4 children give removeViews(1, 3), leaving only the first row.
            int delta = numConversations - conversationContainer.getChildCount();
            if (delta != 0) {
                if (delta > 0) {
                    int j = 0;
                    do {
                        View child = ActivityScopeProvider.inflate(conversationContainer, R.layout.popup_tile_notification_conversation_item);
                        // The holder stored as the tag is read back in the binding loop below, so
                        // every child in this container must be inflated here.
                        child.setTag(new ConversationViewHolder(iconPackProvider, child));
                        conversationContainer.addView(child);
                    } while (++j < delta);
                } else {
                    conversationContainer.removeViews(numConversations, -delta);
                }
            }
            for (int j = 0; j < numConversations; ++j) {
                ConversationEntry entry = (ConversationEntry) conversations.get(j);
                ConversationViewHolder holder = (ConversationViewHolder) ViewGroupKt.get(conversationContainer, j).getTag();
                holder.avatarView.setImageDrawable(entry.avatar);
                CharSequence sender = entry.sender;
                boolean senderVisible = sender != null && sender.length() != 0;
                TextView senderView = holder.senderView;
                senderView.setVisibility(senderVisible ? View.VISIBLE : View.GONE);
                if (senderVisible) {
                    senderView.setText(sender);
                }
                CharSequence messageText = entry.text;
                boolean messageVisible = messageText != null && messageText.length() != 0;
                TextView messageTextView = holder.textView;
                messageTextView.setVisibility(messageVisible ? View.VISIBLE : View.GONE);
                if (messageVisible) {
                    messageTextView.setText(messageText);
                }
            }
        }
        // With nothing to show, chips are removed and binding ends here.
        if (!expanded || !hasReplyOrActions) {
            if (chipBox.getChildCount() > 0) {
                chipBox.removeAllViews();
            }
            return;
        }

        ArrayList replyActions = viewModel.replyChips;
        ReplyInfo replyInfo = viewModel.replyInfo;
        // The first reply action is replaced by the reply choices when those are wanted
        int replyActionsIndex = replyInfo != null && wantReplyChips ? 1 : 0;
        View rootView = notificationViews.rootView;
        Context context = rootView.getContext();
        // Example: 3 reply chips, replyInfo present and wantReplyChips true give index 1 and 2
        // action chips; with 2 choices, 4 chips are needed. Positions 0-1 then show actions 1-2,
        // and positions 2-3 show the choices.
        int numReplyActions = replyActions.size() - replyActionsIndex;
        List replyChoices = replyInfo != null ? replyInfo.choices : null;
        int requiredChipCount = (replyChoices != null ? replyChoices.size() : 0) + numReplyActions;
        int chipDelta = requiredChipCount - chipBox.getChildCount();
        if (chipDelta != 0) {
            if (chipDelta > 0) {
                for (int j = 0; j < chipDelta; ++j) {
                    // New chips take the typeface of the current font set; fontManager must be a
                    // FontManager for this cast.
                    Chip chip = new Chip(context, null);
                    FontRef ref = ((FontManager) fontManager).currentFontSet;
                    if (ref == null) {
                        ref = null;
                    }
                    chip.setTypeface(ref.textStyle.typeface);
                    chipBox.addView(chip);
                }
            } else {
                // Extra chips are removed from the end, keeping the first requiredChipCount chips
                // for rebinding.
                chipBox.removeViews(requiredChipCount, -chipDelta);
            }
        }
        int childCount = chipBox.getChildCount();
        // Chips are reused in place, so every property is reset on each bind: action chips get an
        // icon and no stroke, choice chips get a stroke and no icon. The tag holds the bound
        // action or choice text.
        for (int k = 0; k < childCount; ++k) {
            if (k < numReplyActions) {
                ReplyAction replyAction = (ReplyAction) replyActions.get(k + replyActionsIndex);
                Chip chip = (Chip) ViewGroupKt.get(chipBox, k);
                chip.setText(replyAction.label);
                chip.setTag(replyAction);
                chip.setChipIcon(replyAction.icon);
                chip.setChipStrokeWidth(0f);
                chip.setOnClickListener(new ClickListener(this, itemState, viewModel, replyAction, 0));
            } else {
                float strokeWidth = DimenCompat.getDimension(
                        context,
                        R.dimen.notification_reply_chip_stroke_width);
                CharSequence replyChoice = (CharSequence) replyChoices.get(k - numReplyActions);
                Chip chip = (Chip) ViewGroupKt.get(chipBox, k);
                chip.setText(replyChoice);
                chip.setTag(replyChoice);
                chip.setChipIcon(null);
                chip.setChipStrokeWidth(strokeWidth);
                chip.setOnClickListener(new ReplyChipClickListener(itemState, replyInfo, chip, 1));
            }
        }
    }

    /**
     * Opens the system's notification settings of the item's app (the per-app screen) and reports
     * that it opened. The icon loader is not needed for it.
     */
    public static boolean openAppSettings(NotificationItem item, IconLoader2 iconLoader, View view) {
        // Unlike openNotificationSettings, it makes no user check and passes only the package, so
        // it always launches and returns true.
        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("android.provider.extra.APP_PACKAGE", item.notificationKey.packageName);
        SettingsLauncher.startActivity(intent, item.context, view);
        return true;
    }

    /** bindView for a notification row's holder: binds the holder's notification views. */
    public final void bindView(IconPackProvider iconPackProvider, SerialTypeMarker fontManager, ItemState itemState,
            NotificationViewModel viewModel, NotificationCardHolder holder, boolean wantReplyChips, boolean expanded,
            boolean hasReplyOrActions) {
        bindView(iconPackProvider, fontManager, itemState, viewModel, holder.views, wantReplyChips, expanded, hasReplyOrActions);
    }

    public final Drawable getLargeIcon() {
        // Returns null when the feature flag is off or the notification has no large icon;
        // otherwise the icon is loaded into a drawable on the calling thread.
        if (FeatureFlags.largeIconSupported) {
            Icon largeIcon = notification.getLargeIcon();
            if (largeIcon != null) {
                return largeIcon.loadDrawable(context);
            }
        }
        return null;
    }

    @Override
    public final String getAppName() {
        // A null app name becomes an empty string, so callers never get null.
        String s = notificationInfo.appName;
        if (s == null) {
            s = "";
        }
        return s;
    }

    @Override
    public final boolean hasPicture() {
        return notificationInfo.picture != null;
    }

    @Override
    public final NotificationCategory getCategory() {
        return category;
    }

    /**
     * Only the counts of actions and extra actions are compared, not their contents.
     */
    public final boolean hasSameActions(NotificationItem other) {
        NotificationInfo n1 = notificationInfo;
        NotificationInfo other1 = other.notificationInfo;
        if (n1.actions.size() == other1.actions.size()) {
            if (n1.extraActions.size() == other1.extraActions.size()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isShown() {
        return displayPriority == 0;
    }

    public final boolean openContent(ItemState scope, View view, boolean showError) {
        Notification n = notification;
        // The content intent is preferred, and the full-screen intent is used only when there is
        // none.
        PendingIntent pendingIntent = n.contentIntent != null ? n.contentIntent : n.fullScreenIntent;

        if (pendingIntent != null && IntentLauncher.launch(context, view, pendingIntent, null)) {
            // After a successful launch, flag bit 16 makes the item cancel itself, with a reason
            // code that depends on userInitiated.
            if ((n.flags & 16) != 0) {
                cancel(scope, userInitiated ? -3 : -6);
            }
            return true;
        }
        // A missing intent or a failed launch returns false, showing a toast only when showError
        // is set.
        if (showError) {
            Toast.makeText(context, R.string.error_app_not_available, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    @Override
    public final int getPriority() {
        return notificationInfo.priority;
    }

    public final NotificationViewModel getViewModel() {
        AtomicReference atomic = cachedViewModel;
        // Fast path: a model that is already stored is returned without rebuilding.
        NotificationViewModel viewModel1 = (NotificationViewModel) atomic.get();
        if (viewModel1 != null) {
            return viewModel1;
        }

        ViewModelFactory factory = new ViewModelFactory();
        NotificationInfo info = notificationInfo;
        Collection collection = extraCollection;
        NotificationViewModel viewModel2 = factory.create(this, notification, extras, template, context, info, collection);
        // The model is built without a lock, so two threads can each build one; compareAndSet
        // stores the first to arrive, and the loop stops once any value is stored.
        while (!atomic.compareAndSet(null, viewModel2)) {
            if (atomic.get() != null) {
                break;
            }
        }

        return viewModel2;
    }

    public final boolean dismiss(ItemState scope) {
        // Only non-ongoing items can be dismissed; ongoing ones return false without recording a
        // cancel reason.
        if (clearable) {
            boolean b = userInitiated;
            return cancel(scope, !b ? -5 : -2);
        }
        return false;
    }

    @Override
    public final CharSequence getTitle() {
        return notificationInfo.title;
    }

    @Override
    public final int compareTo(Object other) {
        return compareByRank((NotificationItem) other);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationItem)) {
            return false;
        }
        NotificationItem item = (NotificationItem) other;
        String key = item.statusBarNotification.getKey();
        int otherHashCode = item.keyHash;
        // The cached hash rejects most mismatches before the string comparison.
        if (keyHash != otherHashCode) {
            return false;
        }
        return statusBarNotification.getKey().equals(key);
    }

    @Override
    public final int getUserId() {
        return notificationInfo.userId;
    }

    public final boolean cancel(ItemState scope, int reason) {
        // Only the first reason and time are kept, so a later cancel cannot overwrite why the item
        // first went away.
        if (cancelReason == null) {
            cancelReason = reason;
            cancelTime = System.currentTimeMillis();
        }

        ((NotificationScope) scope).getClass();
        NotificationListener.Companion.getClass();
        NotificationListener plugin = NotificationListener.current();
        // With no active listener the error is logged and false is returned, but the cancel reason
        // set above stays recorded.
        if (plugin == null) {
            Throwable throwable = new IllegalStateException("Listener is null");
            DimenCompat.logError(throwable);
            return false;
        }

        // User-initiated items are handed to the batcher, if one exists, instead of cancelling the
        // system notification.
        if (userInitiated) {
            NotificationBatcher batcher = plugin.batcher;
            if (batcher != null) {
                batcher.dismissBatched(this, false);
            }
        } else {
            try {
                // For a grouped notification that is not the summary, the item found by the
                // listener is cancelled before this item's own key.
                if (!this.groupSummary && notification.getGroup() != null) {
                    NotificationItem n = plugin.findItem(this);
                    if (n != null) {
                        plugin.cancelNotification(n.statusBarNotification.getKey());
                    }
                }
                plugin.cancelNotification(statusBarNotification.getKey());
            } catch (final Exception exc) {
                plugin.reportCancelFailure(this, null);
                DimenCompat.logError(exc);
            }
        }
        return true;
    }

    /**
     * Group summaries come first, then items with a sort key before those without, then sort keys
     * in ascending string order; equal keys or two missing keys fall back to compareByRank.
     * Example: keys "a" and "b" give -1, so "a" sorts first.
     */
    public final int compareBySortKey(NotificationItem other) {
        int querySortKeyComparison = 0;
        int sameGroupStatus = Boolean.compare(groupSummary, other.groupSummary);
        if (sameGroupStatus != 0) {
            // Negated so that a summary (true) sorts before a non-summary (false).
            querySortKeyComparison = -sameGroupStatus;
        } else {
            String key = notification.getSortKey();
            String otherKey = other.notification.getSortKey();

            if (key != null) {
                if (otherKey == null) {
                    querySortKeyComparison = -1;
                } else {
                    int i = key.compareTo(otherKey);
                    if (i != 0) {
                        querySortKeyComparison = i;
                    } else {
                        querySortKeyComparison = compareByRank(other);
                    }
                }
            } else if (otherKey != null) {
                querySortKeyComparison = 1;
            } else {
                querySortKeyComparison = compareByRank(other);
            }

        }
        return querySortKeyComparison;
    }

    @Override
    public final int hashCode() {
        return keyHash;
    }

    @Override
    public final boolean isMessaging() {
        return messaging;
    }

    @Override
    public final boolean isGroupSummary() {
        return groupSummary;
    }

    @Override
    public final String getPackageName() {
        return notificationKey.packageName;
    }

    public final void bindSubText(NotificationViewHolder views) {
        TimeLabel timeLabel = getContentInfo().timeLabel;
        // The time label may be missing; the separator and time view share one visibility, so both
        // hide when there is no text.
        CharSequence text = timeLabel != null ? timeLabel.getText() : null;
        boolean hasText = text != null && text.length() != 0;
        views.separator.setVisibility(hasText ? View.VISIBLE : View.GONE);

        TextView secondaryView = views.timeView;
        secondaryView.setVisibility(hasText ? View.VISIBLE : View.GONE);
        if (hasText) {
            secondaryView.setText(text);
        }
    }

    @Override
    public final String toString() {
        StringBuilder configBuilder = new StringBuilder("Ln(pn=")
                .append(notificationKey.packageName)
                .append(", cc=").append(getContentInfo())
                .append(", ci=");

        PendingIntent raw1 = notification.contentIntent;
        // Each pending intent is described only when present; a missing one is appended as "null".
        String contentDescription = raw1 != null ? SystemCompat.describePendingIntent(raw1) : null;
        PendingIntent raw2 = notification.fullScreenIntent;
        return configBuilder.append(contentDescription)
                .append(", fci=")
                .append(raw2 != null ? SystemCompat.describePendingIntent(raw2) : null)
                .append(")")
                .toString();
    }

    public final NotificationSummary getContentInfo() {
        // Runs NotificationPartLoader on the first call through Kotlin's lazy, which by default
        // synchronises initialisation, then returns the same summary every time.
        return (NotificationSummary) contentInfo.getValue();
    }
}
