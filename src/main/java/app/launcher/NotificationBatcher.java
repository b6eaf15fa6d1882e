/*
 * Holds back notifications from a chosen group of apps, and low-priority ones when silent batching
 * is on, by snoozing them for batchIntervalMillis and posting one summary notification of its own.
 * The constructor loads the preference flags, runs every notification the listener already holds
 * through onNotificationPosted, and registers for batch-group and preference changes; either kind
 * of change ends in reprocessAll, which feeds every held item back through onNotificationPosted.
 * That method decides with shouldBatch, and the summary timing comes from nextBatchTime, which is
 * anchored to a saved check time. summaryPosted, summarySilent, batchedKeys, dismissedEntries and
 * currentNotifications are shared across these paths and with the onboarding card hooks.
 */
package app.launcher;

import kotlin.collections.EmptyList;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.Build;
import android.os.UserHandle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationCategory;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.notification.batching.BatchedNotificationsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Lazy;

public final class NotificationBatcher implements BatchListener, SharedPreferences.OnSharedPreferenceChangeListener, SettingsListener, OnboardingContentProvider {

	public static final NotificationBatcherCompanion Companion = new NotificationBatcherCompanion();
	/**
	 * 86400000 ms is 24 hours and 21600000 ms is 6 hours, so a batched item is snoozed for one day
	 * under daily batching and six hours otherwise.
	 */
	public static final long batchIntervalMillis = AppFlags.dailyBatching ? 86400000L : 21600000L;

	/**
	 * shouldBatch rejects any notification whose category is in this set, whatever its app or
	 * priority.
	 */
	public static final Set excludedCategories = SetsKt.setOf(new NotificationCategory[]{
		NotificationCategory.ALARM,
		NotificationCategory.CALL,
		NotificationCategory.TRANSPORT,
		NotificationCategory.SYSTEM,
		NotificationCategory.STOPWATCH
	});
	/**
	 * Packages that are never batched; shouldBatch also rejects any package starting with
	 * "com.android" through a separate check.
	 */
	public static final Set excludedPackages = SetsKt.setOf(new String[]{"dralalio.launcher", "android", "com.samsung.android.app.smartcapture", "com.google.android.flipendo"});
	public final NotificationListener listener;
	public final SharedPreferences prefs;
	public final CoroutineScope scope;
	public final AppSettings2 batchStore;
	public final DispatchContext userProfiles;
	public final DateTimeFormatterKey timeFormatter;
	public final SaveSlotDao dataLoader;
	public final OnboardingQueue eventBus;
	public final CollectorHost settings;
	public final Context context;
	public final BatchJob batchJob;
	public final ChannelHolder channelHolder;
	/**
	 * Per-app keys of the items in the last summary; onNotificationPosted refreshes a visible
	 * summary only for a key not in this list, and updateSummary and cancelSummary clear it.
	 */
	public final ArrayList batchedKeys;
	/**
	 * Starts as an empty list and is replaced by the sorted regular list from splitNotifications;
	 * dismissBatched searches it for group siblings.
	 */
	public Object currentNotifications;
	public final AppGroup batchFilter;
	public Set batchedPackages;
	public boolean silentBatching;
	public boolean excludeConversations;
	/**
	 * Items removed through dismissBatched; if an equal item is posted again with the same when
	 * value, onNotificationPosted cancels it instead of batching it.
	 */
	public final ArrayList dismissedEntries;
	/**
	 * Set by postSummaryNotification and cleared by cancelSummary; summarySilent keeps the
	 * isNightly flag of the last post, and shouldHandle needs a posted, non-silent summary.
	 */
	public boolean summaryPosted;
	public boolean summarySilent;
	public BatchState batchState;
	/** The batched entries waiting for the summary, as linked nodes (an EntryQueue). */
	public final Object entries = new EntryQueue();

	public NotificationBatcher(
		NotificationListener listener,
		boolean dailyBatch,
		SharedPreferences prefs,
		CoroutineScope scope,
		AppSettings2 batchStore,
		DispatchContext userProfiles,
		DateTimeFormatterKey timeFormatter,
		SaveSlotDao dataLoader,
		OnboardingQueue eventBus,
		CollectorHost settings,
		Context context,
		BatchJob batchJob,
		ChannelHolder channelHolder) {
		this.listener = listener;
		this.prefs = prefs;
		this.scope = scope;
		this.batchStore = batchStore;
		this.userProfiles = userProfiles;
		this.timeFormatter = timeFormatter;
		this.dataLoader = dataLoader;
		this.eventBus = eventBus;
		this.settings = settings;
		this.context = context;
		this.batchJob = batchJob;
		this.channelHolder = channelHolder;
		this.batchedKeys = new ArrayList();
		this.currentNotifications = EmptyList.INSTANCE;

		// The fields and flags must be set before the snapshot loop below, because shouldBatch
		// reads batchedPackages, silentBatching and excludeConversations.
		this.batchFilter = ((AppSettings2) batchStore).batchGroup;
		this.batchedPackages = collectBatchedPackages();
		this.silentBatching = prefs.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false);
		this.excludeConversations = prefs.getBoolean("dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", true);
		this.dismissedEntries = new ArrayList();

		// Stores now as the anchor that nextBatchTime counts its six or seven hours from.
		if (dailyBatch) {
			saveLastCheckTime();
		}

		ArrayList snapshot = listener.holder.getAllItems();
		CoroutineBuilders.launch(
			scope,
			null,
			0,
			new BatchAction(this, null, 0),
			3);
		int size = snapshot.size();
		for (int i = 0; i < size; i++) {
			onNotificationPosted((NotificationItem) snapshot.get(i));
		}

		((AppSettings2) batchStore).addListener(this);
		this.prefs.registerOnSharedPreferenceChangeListener(this);
	}

	/**
	 * Matches only id 0 from this launcher's package for the current user, the same id that
	 * cancelSummary cancels; a mismatch in any of the three returns false.
	 */
	public static boolean isOwnNotification(StatusBarNotification notification) {
		if (notification.getId() != 0) return false;
		String currentPackage = "dralalio.launcher";
		if (!Intrinsics.areEqual(notification.getPackageName(), currentPackage)) return false;
		UserHandle myUserHandle = android.os.Process.myUserHandle();
		return Intrinsics.areEqual(notification.getUser(), myUserHandle);
	}

	/**
	 * Reads each active notification's stored record with a blocking database query keyed by post
	 * time, key hash, package and user serial number, and splits the items into regular ones and
	 * replacements. Own summaries are skipped, and an SQLException is logged and handled as if
	 * there were no record.
	 */
	public final NotificationSplit splitNotifications() {
		StatusBarNotification[] notifications = listener.getActiveNotifications();
		if (notifications.length == 0) {
			return new NotificationSplit(EmptyList.INSTANCE, EmptyList.INSTANCE);
		}

		ArrayList regular = new ArrayList(notifications.length);
		ArrayList replacements = new ArrayList();
		for (StatusBarNotification notification : notifications) {
			if (isOwnNotification(notification)) continue;

			NotificationWithChannel x;
			try {
				SaveSlotDao saveSlotDao = this.dataLoader;
				String packageName = notification.getPackageName();
				DispatchContext dispatchContext = this.userProfiles;
				UserHandle user = notification.getUser();
				x = (NotificationWithChannel) CollectionFactory.performBlocking(saveSlotDao.database, true, true, new NotificationLoader(notification.getPostTime(), notification.getKey().hashCode(), packageName, ((UserHandleWrapper) dispatchContext).getSerialNumber(user), saveSlotDao));
			} catch (SQLException e) {
				DimenCompat.log(e);
				x = null;
			}

			Integer flags = x != null ? x.notification.flags : null;

			NotificationInfo info;
			if (x != null) {
				ProfileItem channel = x.channel;
				NotificationEntry notification2 = x.notification;
				info = new NotificationInfo(true, false, false, channel.accountName, channel.token, channel.secondaryLabel, (notification2.flagsBits & 0x40) == 64, notification2.silent, EmptyList.INSTANCE, EmptyList.INSTANCE, notification2.category, null);
			} else {
				// Without a stored record the info is built from the live notification and an
				// empty Ranking.
				info = new NotificationInfo(notification, new NotificationListenerService.Ranking());
			}

			NotificationItem ui = new NotificationItem(this.context, notification, info, 8);

			// flags is null whenever x is null, so isShown can only be true with a record present,
			// and the dereference of x below cannot reach a null.
			boolean isShown = flags instanceof Integer && flags.intValue() == -3
				|| flags instanceof Integer && flags.intValue() == -2
				|| flags instanceof Integer && flags.intValue() == -1;
			boolean isReplacement;
			if (isShown) {
				// A replacement is a stored item with flags -1, -2 or -3 whose stored time equals
				// the live notification's when value; any other item counts as regular.
				if (x.notification.time == notification.getNotification().when) {
					isReplacement = true;
				} else {
					isReplacement = false;
				}
			} else {
				isReplacement = false;
			}

			if (isReplacement) {
				replacements.add(ui);
			} else {
				regular.add(ui);
			}
		}

		// Only the sorted regular list is kept as currentNotifications; replacements are returned
		// but not stored.
		java.util.Collections.sort(regular);
		this.currentNotifications = regular;
		return new NotificationSplit(regular, replacements);
	}

	public final void snoozeByKey(String key) {
		// A 1 ms snooze; dismissBatched uses it under daily batching.
		listener.snoozeNotification(key, 1L);
	}

	@Override
	public final void onBatchChanged(AppGroup group, List added, List removed, List changed, List unchanged, boolean wasCleared, boolean isClearCall) {
		// Changes to other groups and clear calls are ignored; otherwise the package set is
		// rebuilt and every held item is checked again.
		if (!group.equals(this.batchFilter) || isClearCall) return;
		this.batchedPackages = collectBatchedPackages();
		reprocessAll();
	}

	@Override
	public final void onPackagesChanged(Set added, Set removed, Set current) {}

	@Override
	public final boolean shouldHandle(OnboardingStep step) {
		// Only the batch-arrived step is accepted; any other step throws.
		if (step != OnboardingStep.NOTIFICATION_BATCH_ARRIVED)
			throw new IllegalArgumentException("Failed requirement.");

		return this.summaryPosted && !this.summarySilent;
	}

	/**
	 * An empty list still clears batchedKeys but posts nothing. Example: labels Mail, Chat, Mail,
	 * News, Maps become distinct Mail, Chat, News, Maps and then "Mail, Chat, News, …". The
	 * caller's isNightly is passed as arrivalOnly, so this is always the non-nightly summary, with
	 * auto-cancel only when isNightly is true.
	 */
	public final void updateSummary(List items, boolean isNightly) {
		this.batchedKeys.clear();
		if (items.isEmpty()) return;

		Iterator iterator = items.iterator();
		while (iterator.hasNext()) {
			NotificationItem ui = (NotificationItem) iterator.next();
			this.batchedKeys.add(ui.notificationKey);
		}

		ArrayList packages = new ArrayList();
		iterator = items.iterator();
		while (iterator.hasNext()) {
			NotificationItem ui = (NotificationItem) iterator.next();
			String packageName = ui.getContentInfo().appLabel;
			if (packageName != null) packages.add(packageName);
		}

		// At most 3 app names (each app once) are joined into the summary text, each cut by a
		// truncator with a limit of 29.
		NameTruncator nameTruncator = new NameTruncator(29);
		postSummaryNotification(kotlin.collections.CollectionsKt.joinToString(CollectionUtils.distinct(packages), ", ", "", "", 3, "\u2026", nameTruncator), false, isNightly);
	}

	/**
	 * One PackageUser per app in the batch group, using the current process user when the app has
	 * none; converting to a set merges duplicates.
	 */
	public final Set collectBatchedPackages() {
		Iterable batchFilter = this.batchFilter;
		Collection result = new ArrayList(CollectionUtils.collectionSizeOrDefault(batchFilter, 10));
		Iterator iter = ((Iterable) batchFilter).iterator();
		while (iter.hasNext()) {
			App appInfo = (App) iter.next();
			result.add(new PackageUser(appInfo.componentKey.getPackageName(), appInfo.user != null ? appInfo.user : android.os.Process.myUserHandle()));
		}
		return CollectionUtils.toSet(result);
	}

	/**
	 * The cancel reason is -1 for nightly and -2 otherwise. The item goes into dismissedEntries so
	 * that a repost can be detected, a matching summary item in batchState is dropped, and the
	 * batch view model is given a delayed refresh.
	 */
	public final void dismissBatched(NotificationItem ui, boolean isNightly) {
		Notification statusBarNotification = ui.notification;

		listener.cancelWithReason(isNightly ? -1 : -2, ui);
		this.dismissedEntries.add(ui);

		if (AppFlags.dailyBatching) {
			snoozeByKey(ui.statusBarNotification.getKey());
		}

		BatchState state = this.batchState;
		if (state != null) {
			SummaryState summaryState = state.summary;
			NotificationItem summaryItem = summaryState != null ? summaryState.holder.item : null;
			if (ui.equals(summaryItem)) {
				state.summary = null;
			}

			BatchViewModel batchJob = state.job;
			if (batchJob != null) {
				CoroutineBuilders.launch(
					batchJob.scope,
					null,
					0,
					new DelayedSurveyAction(batchJob, null, 2),
					3);
			}
		}

		// For a non-nightly dismissal of a grouped non-summary item, only the first other item in
		// currentNotifications with the same key and group is examined. If that item is the group
		// summary, it is dismissed as well. The recursion stops because a group summary skips this
		// branch.
		if (!isNightly && statusBarNotification.getGroup() != null && !ui.groupSummary) {
			PackageUser packageUser = ui.notificationKey;
			String group = statusBarNotification.getGroup();

			ArrayList x = new ArrayList();
			for (Object obj : (Iterable) this.currentNotifications) {
				NotificationItem candidate = (NotificationItem) obj;
				if (Intrinsics.areEqual(candidate.notificationKey, packageUser) &&
					!candidate.equals(ui) &&
					Intrinsics.areEqual(candidate.notification.getGroup(), group)) {
					x.add(obj);
				}
			}

			NotificationItem survivor = (NotificationItem) CollectionUtils.firstOrNull(x);
			if (!(survivor != null && survivor.groupSummary)) {
				survivor = null;
			}

			if (survivor != null) {
				dismissBatched(survivor, false);
			}
		}
	}

	/**
	 * Cancels id 0 with no tag, then relaunches the onboarding event so the card sees that
	 * shouldHandle is now false.
	 */
	public final void cancelSummary() {
		((LauncherNotifications) ((Lazy) this.channelHolder.lazyHolder).getValue()).manager.cancel(null, 0);
		this.summaryPosted = false;
		this.eventBus.launchEvent(OnboardingStep.NOTIFICATION_BATCH_ARRIVED, this);
		this.batchedKeys.clear();
	}

	@Override
	public final Event createSummaryNotification(OnboardingStep step, OnboardingScreenContext context) {
		if (step != OnboardingStep.NOTIFICATION_BATCH_ARRIVED)
			throw new IllegalArgumentException("Failed requirement.");

		OnboardingCardFactory tmpl = (OnboardingCardFactory) context.cardFactory;
		return OnboardingCardFactory.create(
			tmpl,
			context,
			R.string.notification_summary_arrived,
			null,
			R.string.button_show,
			R.drawable.ic_ip_act_inbox,
			null,
			new SwitchedFunction(24, this),
			212);
	}

	/**
	 * Both listeners are unregistered every time this is called, enabled or not, so afterwards no
	 * group or preference change reaches this object.
	 */
	public final void onBatchingToggled(boolean enabled) {
		if (enabled && AppFlags.dailyBatching) {
			cancelSummary();
			BatchAction ti = new BatchAction(this, null, 2);
			CoroutineBuilders.launch(
				this.scope,
				null,
				0,
				ti,
				3);
		}

		((AppSettings2) this.batchStore).removeListener(this);
		this.prefs.unregisterOnSharedPreferenceChangeListener(this);
	}

	/**
	 * Feeds every held item through onNotificationPosted again so changed filters take effect;
	 * under daily batching a BatchAction variant 1 follows.
	 */
	public final void reprocessAll() {
		ArrayList snapshot = this.listener.holder.getAllItems();
		int size = snapshot.size();
		for (int i = 0; i < size; i++) {
			onNotificationPosted((NotificationItem) snapshot.get(i));
		}
		if (AppFlags.dailyBatching) {
			BatchAction ti = new BatchAction(this, null, 1);
			CoroutineBuilders.launch(
				this.scope,
				null,
				0,
				ti,
				3);
		}
	}

	/**
	 * Checks run cheapest first, and any single exclusion returns false.
	 */
	public final boolean shouldBatch(NotificationData data) {
		if (data.isMessaging() && this.excludeConversations) return false;
		if (!data.isClearable()) return false;
		if (data.isShown()) return false;

		String pkg = data.getPackageName();
		if (DefaultValues.startsWith(pkg, "com.android", false)) return false;
		if (this.excludedPackages.contains(pkg)) return false;
		if (this.excludedCategories.contains(data.getCategory())) return false;

		// Silent batching takes priority ≤ 2 non-messaging items from any app; everything else
		// needs its app and user in batchedPackages. Example: a priority 2 item from an app
		// outside the group is batched only while silentBatching is true.
		return this.silentBatching && data.getPriority() <= 2 && !data.isMessaging()
			|| this.batchedPackages.contains(data.getKey(this.userProfiles));
	}

	public final void saveLastCheckTime() {
		long now = System.currentTimeMillis();
		android.content.SharedPreferences.Editor editor = this.prefs.edit();
		editor.putLong("dralalio.launcher.key.LAST_NOTIFICATION_BATCH_CHECK_TIME", now);
		// apply writes the preference asynchronously.
		editor.apply();
	}

	/**
	 * The channel is created on API 26 and later with importance 3 (IMPORTANCE_DEFAULT) and no
	 * badge. A nightly summary shows the arrival time in its title and no tap action. Otherwise
	 * the notification is ongoing, stamped with the next batch time, and opens
	 * BatchedNotificationsActivity in a fresh task when tapped.
	 */
	public final void postSummaryNotification(String summaryText, boolean isNightly, boolean arrivalOnly) {
		Context context = this.context;
		String string = context.getString(R.string.notification_summary);
		LauncherNotifications host = (LauncherNotifications) ((Lazy) this.channelHolder.lazyHolder).getValue();
		if (Build.VERSION.SDK_INT >= 26) {
			NotificationChannel channel = new NotificationChannel("batch_reminder", string, 3);
			channel.setShowBadge(false);
			host.manager.createNotificationChannel(channel);
		}

		NotificationCompatBuilder builder = new NotificationCompatBuilder(context, "batch_reminder");

		if (isNightly) {
			builder.notification.icon = R.drawable.ic_clock_niagara_river;
			// nextArrivalText returns null once the batch time has passed, which leaves the title
			// empty.
			CharSequence text = this.nextArrivalText();
			builder.contentTitle = NotificationCompatBuilder.textOf(text);
			builder.ongoing = false;
		} else {
			builder.notification.icon = R.drawable.ic_inbox_niagara_river;
			builder.contentTitle = NotificationCompatBuilder.textOf(context.getText(R.string.notification_summary_arrived));
			long arrivalTime = this.nextBatchTime(System.currentTimeMillis());
			builder.notification.when = arrivalTime;
			builder.ongoing = true;

			Intent intent = new Intent(context, BatchedNotificationsActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			int flags = AppFlags.immutablePendingIntents ? PendingIntent.FLAG_IMMUTABLE : 0;
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);
			builder.contentIntent = pendingIntent;
		}

		// Auto-cancel is set for nightly summaries and for arrival-only ones, so tapping them
		// removes them.
		if (isNightly || arrivalOnly) {
			builder.autoCancel = true;
		}

		builder.contentText = NotificationCompatBuilder.textOf(summaryText);
		builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
		builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
		builder.priority = Notification.PRIORITY_HIGH;
		builder.category = "reminder";
		builder.silent = false;
		builder.channelId = "batch_reminder";
		builder.visibility = Notification.VISIBILITY_PRIVATE;
		builder.color = ColorCompat.getColor(context, R.color.niagara_river);

		Notification built = builder.build();
		this.channelHolder.post(NotificationSlot.NOTIFICATION_SUMMARY, built);

		// The state is updated only after a successful post; relaunching the onboarding event lets
		// the card recheck shouldHandle.
		this.summaryPosted = true;
		this.summarySilent = isNightly;
		this.eventBus.launchEvent(OnboardingStep.NOTIFICATION_BATCH_ARRIVED, this);
	}

	/**
	 * The result is anchored to the saved check time, not to now; when no time is saved, now is
	 * used and stored.
	 */
	public final long nextBatchTime(long now) {
		long savedTime = this.prefs.getLong("dralalio.launcher.key.LAST_NOTIFICATION_BATCH_CHECK_TIME", now);
		if (savedTime == now) {
			this.saveLastCheckTime();
		}

		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(savedTime);
		// Calendar fields 12, 11, 13 and 14 are MINUTE, HOUR_OF_DAY, SECOND and MILLISECOND.
		// Adding 6 hours, or 7 from minute 30 on, then truncating to the hour gives the whole hour
		// nearest to base plus six hours. Example: 09:40 gives 16:00 and 09:10 gives 15:00.
		boolean afterThirty = cal.get(12) >= 30;
		int hoursToAdd = afterThirty ? 7 : 6;
		cal.add(11, hoursToAdd);
		cal.set(12, 0);
		cal.set(13, 0);
		cal.set(14, 0);
		return cal.getTimeInMillis();
	}

	public final String nextArrivalText() {
		long now = System.currentTimeMillis();
		long arrivalTime = this.nextBatchTime(now);
		// The anchor does not advance by itself, so a passed time yields null instead of a time in
		// the past.
		if (now > arrivalTime) {
			return null;
		}
		Object formattedTime = ((TimeFormatter) this.timeFormatter).formatTime(arrivalTime);
		return this.context.getString(R.string.notification_summary_arrives_at, formattedTime);
	}

	@Override
	public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// Only these two keys are handled; each one reloads its flag and reprocesses all items,
		// and other keys are ignored.
		if (Intrinsics.areEqual(key, "dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS")) {
			this.silentBatching = prefs.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false);
			reprocessAll();
		} else if (Intrinsics.areEqual(key, "dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH")) {
			this.excludeConversations = prefs.getBoolean("dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", true);
			reprocessAll();
		}
	}

	/**
	 * Returns true only when the item was cancelled as a repost or was batched.
	 */
	public final boolean onNotificationPosted(NotificationItem ui) {
		StatusBarNotification statusBarNotification = ui.statusBarNotification;

		// The launcher's own summary is snoozed until the batch time. Once that time is due, a
		// non-silent summary is left in place, while a silent one is replaced through
		// cancelSummary and a BatchAction variant 3.
		if (isOwnNotification(statusBarNotification)) {
			long now = System.currentTimeMillis();
			long arrivalTime = this.nextBatchTime(now);
			if (arrivalTime > now) {
				this.listener.snoozeNotification(statusBarNotification.getKey(), arrivalTime - now);
				return false;
			}
			if (!this.summarySilent) return false;

			this.cancelSummary();
			CoroutineBuilders.launch(
				this.scope,
				null,
				0,
				new BatchAction(this, null, 3),
				3);
			return false;
		}

		NotificationItem dismissed = null;
		if (!this.dismissedEntries.isEmpty()) {
			Iterator iter = this.dismissedEntries.iterator();
			while (iter.hasNext()) {
				Object obj = iter.next();
				NotificationItem candidate = (NotificationItem) obj;
				if (Intrinsics.areEqual(candidate, ui)) {
					dismissed = candidate;
					break;
				}
				dismissed = null;
			}
		}

		// The repost entry is removed even when its when value differs, and in that case the item
		// goes on to the normal batching checks.
		if (dismissed != null) {
			this.dismissedEntries.remove(dismissed);
			if (dismissed.notification.when == ui.notification.when) {
				this.listener.cancelNotification(dismissed.statusBarNotification.getKey());
				return true;
			}
		}

		if (!shouldBatch(ui)) {
			return false;
		}

		try {
			// The snooze comes first, and the item is then cancelled with reason -4.
			this.listener.snoozeNotification(statusBarNotification.getKey(), batchIntervalMillis);
			this.listener.cancelWithReason(-4, ui);

			// A visible summary is refreshed only for an app and user not yet listed; otherwise a
			// nightly summary with no text is posted.
			if (this.summaryPosted && !this.summarySilent) {
				if (!this.batchedKeys.contains(ui.notificationKey)) {
					CoroutineBuilders.launch(
						this.scope,
						null,
						0,
						new BatchAction(this, null, 3),
						3);
				}
			} else {
				this.postSummaryNotification(null, true, false);
			}
		} catch (Exception e) {
			DimenCompat.log(e);
			return false;
		}

		// After a successful batch, any open batch view model gets a delayed refresh.
		BatchState batchState = this.batchState;
		if (batchState != null) {
			BatchViewModel batchJob = batchState.job;
			if (batchJob != null) {
				CoroutineBuilders.launch(
					batchJob.scope,
					null,
					0,
					new DelayedSurveyAction(batchJob, null, 1),
					3);
			}
		}
		return true;
	}
}
