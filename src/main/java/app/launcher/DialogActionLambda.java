/*
 * Runs one of many small callbacks from a single class, chosen by the caseIndex given at
 * construction and applied to the captured object and the invoke argument. Most cases fill a
 * dialog scope with a title, messages, selectable rows and buttons. Others forward to stored
 * objects: an animation, a fragment transaction, a database query, a job cancellation, a listener
 * broadcast. Case 20 rebuilds cached app entries and shortcuts from the live activity list and
 * streams them to a result sink. Each instance is immutable after construction, so one object
 * always runs the same case.
 */
package app.launcher;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function0;
import androidx.room.RoomDatabase;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.os.UserHandle;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.secretcmd.SecretCommandException;
import dralalio.launcher.theming.BackgroundTintView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import dralalio.launcher.icon.IconShape;
import kotlinx.coroutines.Job;

// One class backs many small lambdas; caseIndex selects which body runs on the captured value.
public final class DialogActionLambda implements Function1 {

	/**
	 * Pairs a case number with the object that case casts and reads. The caller must pass an
	 * object of the type that case expects, or invoke throws ClassCastException.
	 */
	public DialogActionLambda(int index, Object instance) {
		caseIndex = index;
		captured = instance;
	}

	/**
	 * The argument's type also depends on the case. Cases that only have side effects return
	 * UnitValue.INSTANCE; the others return a computed value.
	 */
	@Override
	public Object invoke(Object arg) {
		switch (caseIndex) {
			case 0: {
				TopPaddingConfig config = (TopPaddingConfig) captured;
				ActionHandler dialog = (ActionHandler) arg;
				// Only a strictly positive padding enables the action, so zero or a negative value
				// leaves it disabled.
				boolean enableAction = config.paddingValue > 0;
				dialog.setEnabled(enableAction);
				return UnitValue.INSTANCE;
			}
			case 1: {
				IconPage page = (IconPage) captured;
				DialogScope dialog = (DialogScope) arg;
				Context context = dialog.context;
				dialog.headerShown = true;
				dialog.autoDismiss = true;
				dialog.setTitle(context.getText(R.string.anycons_explanation_dialog_title), null);
				VideoSource videoSource = VideoSource.invoke("https://videos.homescreen.example/anycons_preview.mpd");
				DialogSheetUtils.addVideoItem(dialog, videoSource, page.tag);
				DialogSheetUtils.addMessageItem(dialog, context.getText(R.string.anycons_description_short), false, 14);
				// Each selectable row is keyed by a fresh Object, so the three keys differ by
				// identity even though they hold no data.
				Object uniform_style = new Object();
				DialogSheetUtils.addSelectableItem(dialog, uniform_style, context.getText(R.string.anycons_description_dialog_item_uniform_style_title), context.getText(R.string.anycons_description_dialog_item_uniform_style_description), dialog.createButton(R.drawable.ic_ip_act_brush), null, false, 880);
				Object hassle_free = new Object();
				DialogSheetUtils.addSelectableItem(dialog, hassle_free, context.getText(R.string.anycons_description_dialog_item_hassle_free_title), context.getText(R.string.anycons_description_dialog_item_hassle_free_description), dialog.createButton(R.drawable.ic_ip_act_flash), null, false, 880);
				Object personal_touch = new Object();
				DialogSheetUtils.addSelectableItem(dialog, personal_touch, context.getText(R.string.anycons_description_dialog_item_personal_touch_title), context.getText(R.string.anycons_description_dialog_item_personal_touch_description), dialog.createButton(R.drawable.ic_ip_act_clean_up), null, false, 880);
				CharSequence button_learn_more = context.getText(R.string.button_learn_more);
				DialogSheetUtils.setTitleAndAction(dialog, button_learn_more, new DialogOptions(3, 1, null), 2);
				CharSequence button_go_back = context.getText(R.string.button_go_back);
				dialog.addNegativeButton(button_go_back, null);
				return UnitValue.INSTANCE;
			}
			case 2: {
				Collection<?> resetIcons = (Collection<?>) captured;
				DialogScope dialog = (DialogScope) arg;
				Context context = dialog.context;
				CharSequence reset_individual_icons_title = context.getText(R.string.reset_individual_icons_title);
				dialog.setTitle(reset_individual_icons_title, null);
				// The icon collection is joined into a single string through the dispatcher's
				// transform before being substituted into the message format.
				String reset_individual_icons_message = context.getString(R.string.reset_individual_icons_message, JoinHelpers.addStrings(resetIcons, 6, null, new DialogActionDispatcher(5)));
				DialogSheetUtils.addMessageItem(dialog, reset_individual_icons_message, false, 14);
				CharSequence reset_individual_icons_button_reset = context.getText(R.string.reset_individual_icons_button_reset);
				// The three checkbox rows are keyed by the RESET, KEEP and ENABLE_ICON_ASSISTANT
				// options, so the dialog reports the option itself rather than a row position.
				DialogSheetUtils.addCheckboxItem(dialog, IconAssistantOption.RESET, reset_individual_icons_button_reset, null, dialog.createButton(R.drawable.ic_ip_act_replay), null, null, false, false, null, null, 1012);
				CharSequence reset_individual_icons_button_keep = context.getText(R.string.reset_individual_icons_button_keep);
				DialogSheetUtils.addCheckboxItem(dialog, IconAssistantOption.KEEP, reset_individual_icons_button_keep, null, dialog.createButton(R.drawable.ic_ip_act_done), null, null, false, false, null, null, 1012);
				CharSequence reset_individual_icons_button_enable_icon_assistant = context.getText(R.string.reset_individual_icons_button_enable_icon_assistant);
				CharSequence icon_assistant_feature_auto_restore_summary = context.getText(R.string.icon_assistant_feature_auto_restore_summary);
				DialogSheetUtils.addCheckboxItem(dialog, IconAssistantOption.ENABLE_ICON_ASSISTANT, reset_individual_icons_button_enable_icon_assistant, icon_assistant_feature_auto_restore_summary, dialog.createButton(R.drawable.ic_ip_act_pen_tool), null, null, false, false, null, null, 1008);
				return UnitValue.INSTANCE;
			}
			case 3: {
				IconShapeManager shapeManager = (IconShapeManager) captured;
				DialogScope dialog = (DialogScope) arg;
				Context context = dialog.context;
				CharSequence icon_shape = context.getText(R.string.icon_shape);
				dialog.setTitle(icon_shape, null);
				// The notice appears only when a custom color is set; otherwise the dialog starts
				// directly with the shape rows.
				if (((ColorPreferencesImpl) shapeManager.iconState).getCustomColor() != null) {
					CharSequence icon_shape_notice = context.getText(R.string.icon_shape_notice);
					DialogSheetUtils.addMessageItem(dialog, icon_shape_notice, false, 14);
				}
				IconFactory iconLoader = new IconFactory(3);
				int logicalIndex = 0;
				Iterator<IconShape> shapes = IconShape.entries.iterator();
				while (shapes.hasNext()) {
					IconShape shape = shapes.next();
					// Post-increment gives the first shape index 0, the second 1, and so on. A
					// negative value can only appear after the counter wraps past
					// Integer.MAX_VALUE, and that case is rejected.
					int physicalIndex = logicalIndex++;
					if (physicalIndex < 0) {
						CollectionFactory.throwIndexOverflow();
						// Unreachable
						throw null;
					}
					int shape_image = 0;
					// Only CIRCLE, SQUIRCLE and ROUNDED_SQUARE map to a drawable. Any other entry
					// throws before its row is added.
					switch (shape) {
						case CIRCLE: {
							shape_image = R.drawable.ic_ip_act_circle;
							break;
						}
						case SQUIRCLE: {
							shape_image = R.drawable.ic_ip_act_squircle;
							break;
						}
						case ROUNDED_SQUARE: {
							shape_image = R.drawable.ic_ip_act_rounded_rectangle;
							break;
						}
						default: {
							throw new NoWhenBranchMatchedException();
						}
					}
					CharSequence defaultSummary = null;
					if (shape == IconShape.DEFAULT) {
						defaultSummary = context.getText(R.string.option_default);
					}
					Integer shape_key = shape.value;
					int shape_title = 0;
					switch (shape) {
						case CIRCLE: {
							shape_title = R.string.icon_shape_circle;
							break;
						}
						case SQUIRCLE: {
							shape_title = R.string.icon_shape_squircle;
							break;
						}
						case ROUNDED_SQUARE: {
							shape_title = R.string.icon_shape_rounded_square;
							break;
						}
						default: {
							throw new NoWhenBranchMatchedException();
						}
					}
					CharSequence shapeText = context.getText(shape_title);
					// Each row gets its own icon lambda built from the shared IconFactory, the
					// drawable and the row's index.
					DialogSheetUtils.addCheckboxItem(dialog, shape_key, shapeText, defaultSummary, new ShapeIconLambda(shape_image, iconLoader, physicalIndex, shape, null, 0), null, null, false, false, null, null, 1008);
				}
				IconHolderProvider preferenceManager = (IconHolderProvider) shapeManager.iconHolder;
				// The shape preselected in the dialog is the current value of the preference flow,
				// not a stored dialog state.
				IconShape shape = (IconShape) ((PreferencesRepository) preferenceManager).shapeFlow.getValue();
				dialog.setSelectedIndex(shape.value);
				PreferencesRepository preferences = (PreferencesRepository) preferenceManager;
				boolean canRotate = preferences.getShouldReshapeNonAdaptiveIcons2();
				CharSequence icon_shape_reshape_toggle_title = context.getText(R.string.icon_shape_reshape_toggle_title);
				CharSequence icon_shape_reshape_toggle_summary = context.getText(R.string.icon_shape_reshape_toggle_summary);
				// The reshape toggle is added after the shape rows, keyed by Integer.MIN_VALUE,
				// and starts in the current preference state.
				DialogSheetUtils.addOptionItem(dialog, Integer.MIN_VALUE, icon_shape_reshape_toggle_title, icon_shape_reshape_toggle_summary, null, null, canRotate, 440);
				// The callback is given the shape and toggle state read before the dialog opened,
				// so it can compare them with the user's final choice.
				dialog.callback = new IconShapeUpdater(shape, shapeManager, canRotate);
				dialog.cancelable = false;
				return UnitValue.INSTANCE;
			}
			case 4: {
				// The argument is ignored and the captured bounds are returned unchanged.
				return (ViewBounds) captured;
			}
			case 5: {
				Ref.IntRef cc = (Ref.IntRef) captured;
				Entry entry = (Entry) arg;
				// The shared counter advances on every call. Entries named "a" then "b" give "0:a"
				// then "1:b", and the next call starts at 2.
				return cc.element++ + ":" + entry.name;
			}
			case 6: {
				PanelState state = (PanelState) captured;
				FirstStartFragment fragment = (FirstStartFragment) arg;
				// The button fades out over 250 ms only when the panel is neither visible nor
				// animating. In every other state it fades in over 300 ms.
				if (!state.visible && !state.animating) {
					fragment.negativeButton.animate().alpha(0f)
							.setInterpolator(Interpolators.FADE_OUT)
							.setDuration(250);
				} else {
					fragment.negativeButton.animate().alpha(1f)
							.setInterpolator(Interpolators.FADE_IN)
							.setDuration(300);
				}
				return UnitValue.INSTANCE;
			}
			case 7: {
				DialogScope dialog = (DialogScope) captured;
				View it = (View) arg;
				Context context = dialog.context;
				// The opened link does not depend on the clicked view; only the dialog's context
				// is used.
				UrlOpener.openUrl(context, "https://help.homescreen.example/article/146-invite-terms");
				return UnitValue.INSTANCE;
			}
			case 8: {
				ItemScope wrapper = (ItemScope) captured;
				MatchedItem matched = (MatchedItem) arg;
				// The wrapper's context and index travel with the matched item into the request.
				return new SuggestionRequest(wrapper.context, matched.item, wrapper.index, 1);
			}
			case 9: {
				SearchRepository searchRepository = (SearchRepository) captured;
				ExtraSuggestion item = (ExtraSuggestion) arg;
				searchRepository.submit(item);
				return UnitValue.INSTANCE;
			}
			case 10: {
				FragmentHostManager fragmentManager = (FragmentHostManager) captured;
				LaunchEvent it = (LaunchEvent) arg;
				// Calling getClass forces a NullPointerException here if the manager is null,
				// before the transaction is built.
				fragmentManager.getClass();
				FragmentBatch transaction = new FragmentBatch(fragmentManager);
				transaction.add(R.id.fragment_container, new FirstStartFragment(), null, 1);
				// A transaction already marked for the back stack is rejected. Otherwise it is
				// enqueued without allowing state loss.
				if (transaction.cancelable) {
					throw new IllegalStateException("This transaction is already being added to the back stack");
				} else {
					transaction.commitAllowingStateLoss = false;
					transaction.manager.enqueueAction(transaction, false);
					return UnitValue.INSTANCE;
				}
			}
			case 11: {
				return ((IntegerConverter) captured).convert((Integer) arg);
			}
			case 12: {
				Job job = (Job) captured;
				Throwable it = (Throwable) arg;
				// Any throwable passed in cancels the captured job, with no cause attached.
				job.cancel(null);
				return UnitValue.INSTANCE;
			}
			case 13: {
				ProFeatureConfig config = (ProFeatureConfig) captured;
				DialogScope dialog = (DialogScope) arg;
				Context context = dialog.context;
				dialog.setTitle(context.getText(R.string.pro_feature_discovered));
				DialogSheetUtils.addCustomView(dialog, config.view, false, 6);
				// Clearing the negative action leaves the dialog with no separate cancel button.
				dialog.setNegativeAction(null);
				return UnitValue.INSTANCE;
			}
			case 14: {
				VerifyMethod parameter = (VerifyMethod) captured;
				DialogScope dialog = (DialogScope) arg;
				Context context = dialog.context;
				int titleRes;
				// The title depends on the concrete verification subtype. Any other subtype throws
				// instead of showing a dialog with no title.
				if (parameter instanceof VerifySignIn) {
					titleRes = R.string.verify_select_method_title_signin;
				} else if (parameter instanceof VerifyChange) {
					titleRes = R.string.verify_select_method_title_change;
				} else if (parameter instanceof VerifyAdd) {
					titleRes = R.string.verify_select_method_title_add;
				} else {
					throw new NoWhenBranchMatchedException();
				}
				String title = context.getString(titleRes);
				dialog.setTitle(title, null);
				String verify_method_google = context.getString(R.string.verify_method_google);
				// The two action rows are keyed by VerifyType values, so the selection handler
				// receives the chosen verification type.
				DialogSheetUtils.addActionItem(dialog, VerifyType.GOOGLE, verify_method_google, null, dialog.createButton(R.drawable.ic_ip_app_com_google_android_googlequicksearchbox), null, 500);
				String verify_method_email = context.getString(R.string.verify_method_email);
				DialogSheetUtils.addActionItem(dialog, VerifyType.EMAIL, verify_method_email, null, dialog.createButton(R.drawable.ic_ip_cat_email), null, 500);
				return UnitValue.INSTANCE;
			}
			case 15: {
				ListenerList list = (ListenerList) captured;
				Object value = arg;
				List<Listener> listeners = list.items;
				int listenerIndex = 0;
				int listenerCount;
				// The listener count is read once. Listeners added while the loop runs are not
				// called in this pass.
				for (listenerCount = listeners.size(); listenerIndex < listenerCount; listenerIndex += 1) {
					Listener listener = listeners.get(listenerIndex);
					listener.target.invoke(value, listener.payload);
				}
				return UnitValue.INSTANCE;
			}
			case 16: {
				PurchaseProvider provider = (PurchaseProvider) captured;
				List<String> list = (List<String>) arg;
				// The list argument is handed to a background task launched on the provider's
				// coroutine scope, so this call returns before the work runs.
				CoroutineBuilders.launch(provider.scope, null, 0, new BackgroundTask(provider, list, null, 22), 3);
				return UnitValue.INSTANCE;
			}
			case 17: {
				int it = (Integer) arg;
				String name = ((SerialDescriptor) captured).getElementName(it);
				SerialDescriptor elementDescriptor = ((SerialDescriptor) captured).getElementDescriptor(it);
				// Formats element it as "name: serialName". For example, an element named "id"
				// whose descriptor is named "kotlin.Int" gives "id: kotlin.Int".
				return name + ": " + elementDescriptor.getSerialName();
			}
			case 18: {
				EmailInputConfig config = (EmailInputConfig) captured;
				DialogScope dialog = (DialogScope) arg;
				Context context = dialog.context;
				// The prompt text is built from two string resources and the dialog, and that
				// result becomes the dialog message.
				CharSequence prompt_key = ResultMapper.setTextPair(context, R.string.account_please_enter_email, dialog, R.string.purchase_email_required);
				DialogSheetUtils.setMessage(dialog, prompt_key, 6);
				CharSequence button_continue = context.getText(R.string.button_continue);
				DialogSheetUtils.addButton(dialog, button_continue, null, false, false, new EmailSubmitAction(config), 30);
				return UnitValue.INSTANCE;
			}
			case 19: {
				AppContext context = (AppContext) captured;
				ValueHolder matched = (ValueHolder) arg;
				IconRef iconRef = (IconRef) matched.value;
				// The icon reference is unwrapped from the holder, and the shortcuts for it are
				// requested with the flag set to true.
				return ((ShortcutRepository) context).getShortcuts(iconRef, true);
			}
			case 20: {
				ProfileLoader loader = (ProfileLoader) captured;
				ResultSink items = (ResultSink) arg;
				Database database = loader.database;
				ItemCache cachedItems = loader.itemCache;
				// This value selects how each cached entry and shortcut is refreshed in the
				// switches below.
				int phase = loader.index;
				ProfileDao profileDao = database.getProfileDao();
				ScreenRepository manager = (ScreenRepository) loader.screens;
				Iterable<LauncherActivityInfo> componentSource = manager.getActivities();
				// The map is sized from the activity count, using 10 when the size is unknown, and
				// is never given a capacity below 16.
				int cachedCapacity = SetUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(componentSource, 10));
				if (cachedCapacity < 16) {
					cachedCapacity = 16;
				}
				Map<ActivityKey, LauncherActivityInfo> activityMap = new LinkedHashMap<>(cachedCapacity);
				for (LauncherActivityInfo info : componentSource) {
					// Live activities are keyed by component and user, so a cached entry is
					// refreshed only when a matching activity exists for the same user.
					ActivityKey key = new ActivityKey(info.getComponentName(), info.getUser());
					activityMap.put(key, info);
				}
				AppEntry[] cachedEntries = profileDao.getAll();
				IconHelper iconLoader = loader.helper;
				long currentTime = loader.timestamp;
				Context context = iconLoader.context;
				IconLoader2 iconRenderer = iconLoader.iconLoader;
				ItemCache cache = iconLoader.itemCache;
				IconPack pack = iconLoader.iconPack;
				WidgetStore storefront = iconLoader.widgetStore;
				IconResolver renderer = new IconResolver(context, iconRenderer, cache, pack, storefront, currentTime);
				for (int offset = 0, bound = cachedEntries.length; offset < bound; offset += 1) {
					AppEntry cached = cachedEntries[offset];
					String pkg = cached.packageName;
					String activityName = cached.className;
					Object userMapper = loader.userHandleSource;
					long serial = cached.user;
					// Cached rows store users as serial numbers, which must become handles before
					// they can match the activity keys.
					UserHandle userHandle = ((UserHandleWrapper) userMapper).toUserHandle(serial);
					LauncherActivityInfo activityInfo = activityMap.get(new ActivityKey(pkg, activityName, userHandle));
					if (activityInfo != null) {
						// Cached entries with no live activity skip this switch but are still
						// emitted unchanged below.
						switch (ResultMapper.decrementChecked(phase)) {
							case 0: {
								renderer.apply(activityInfo, cached);
								// A version code at or above the renderer's maximum is reset to
								// its minimum. With max 5 and min 1, a stored 7 becomes 1.
								if (cached.versionCode >= renderer.maxVersion) {
									cached.versionCode = renderer.minVersion;
								}
								break;
							}
							case 1: {
								// This mode clears the icon bytes to an empty array and keeps the
								// rest of the entry.
								cached.icon = new byte[0];
								break;
							}
							case 2: {
								String currentPackage = loader.sortKey;
								boolean isCurrent = MatchUtils.equalsChecked(currentPackage, cached.packageName);
								cached = renderer.resolve(activityInfo, isCurrent, cached, true);
								// resolve returns a new entry, so it is written back into the
								// array; otherwise the loop below would emit the stale object.
								cachedEntries[offset] = cached;
								break;
							}
							default: {
								throw new NoWhenBranchMatchedException();
							}
						}
					}
				}
				// Every cached entry is emitted in database order, whether or not it was
				// refreshed.
				for (AppEntry entry : cachedEntries) {
					items.accept(entry);
				}
				AppInfoRepository allInfos = profileDao.getAllInfos();
				List<ShortcutEntity> cachedShortcuts = (List<ShortcutEntity>) CollectionFactory.getOrEmpty(allInfos.items, true, false, new ShortcutFilter(allInfos, 2));
				ShortcutFactory shortcutFactory = loader.factory.getFactory();
				Map<ShortcutKey, ActivityInfo2> availableShortcutMap;
				// Live shortcut activities are gathered only when the feature flag is on and the
				// device has several users. Otherwise the map is empty, so no shortcut finds a
				// matching activity.
				if (FeatureFlags.enabled && manager.isMultiUser()) {
					List<UserHandle> profiles = ((UserHandleWrapper) manager.profiles).getUsers();
					List<ActivityInfo2> priorities;
					// With exactly one profile, that profile is queried directly. With none, the
					// loop below runs zero times and the list stays empty.
					if (profiles.size() == 1) {
						priorities = ScreenRepository.queryActivities(manager, manager.mode, null, (UserHandle) ListUtils.firstOrNull(profiles), null, 24);
					} else {
						priorities = new ArrayList<>();
						int index = 0;
						int count = profiles.size();
						while (index < count) {
							UserHandle currentUser = profiles.get(index);
							index += 1;
							List<ActivityInfo2> activities = ScreenRepository.queryActivities(manager, manager.mode, null, currentUser, null, 24);
							ListUtils.addAllTo(priorities, activities);
						}
					}
					int availableCapacity = SetUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(priorities, 10));
					if (availableCapacity < 16) {
						availableCapacity = 16;
					}
					Map<ShortcutKey, ActivityInfo2> map = new LinkedHashMap<>(availableCapacity);
					int index = 0;
					int count = priorities.size();
					while (index < count) {
						ActivityInfo2 activity = priorities.get(index);
						index += 1;
						String activityPackage = activity.packageName();
						long activitySerial = activity.userSerial();
						String activityClass = activity.className();
						ShortcutKey shortcutKey = new ShortcutKey(activitySerial, activityPackage, activityClass);
						// If two activities share a key, the later one replaces the earlier one in
						// the map.
						map.put(shortcutKey, activity);
					}
					availableShortcutMap = map;
				} else {
					availableShortcutMap = EmptyMaps.value;
				}
				for (ShortcutEntity shortcutEntity : cachedShortcuts) {
					String shortcutPackage = shortcutEntity.packageName;
					long shortcutSerial = shortcutEntity.user;
					String shortcutClass = shortcutEntity.className;
					ShortcutKey shortcutKey = new ShortcutKey(shortcutSerial, shortcutPackage, shortcutClass);
					ActivityInfo2 availableActivity = availableShortcutMap.get(shortcutKey);
					// A shortcut whose flags are zero counts as pinned. A pinned shortcut with no
					// live activity has its last-used time reset to 0.
					boolean isPinned = shortcutEntity.flags == 0;
					if (isPinned && availableActivity == null) {
						shortcutEntity.lastUsed = 0L;
					}
					switch (ResultMapper.decrementChecked(phase)) {
						case 0: {
							if (availableActivity != null) {
								// In this mode a matched activity is allowed only for a pinned
								// shortcut; any other combination throws IllegalArgumentException.
								if (!isPinned) {
									throw new IllegalArgumentException("Failed requirement.");
								}
								// Bit 0x80 of the mask sends the activity label to customLabel
								// instead of label.
								if ((shortcutEntity.flagsMask & 0b10000000) == 0b10000000) {
									String customLabel = availableActivity.label();
									shortcutEntity.customLabel = customLabel;
								} else {
									String activityLabel = availableActivity.label();
									shortcutEntity.label = activityLabel;
								}
								CharSequence className = availableActivity.description();
								String version = className != null ? className.toString() : null;
								// The description is stored only when it differs from the label,
								// so a description equal to the label is not duplicated.
								if (!Intrinsics.areEqual(availableActivity.label(), version)) {
									shortcutEntity.description = version;
								}
							}
							String label = shortcutEntity.label;
							ReadWriteStore readWriteStore = (ReadWriteStore) cachedItems;
							// Title and subtitle are both derived from the label, using encode and
							// decode of the item store.
							shortcutEntity.title = readWriteStore.encode(label);
							shortcutEntity.subtitle = readWriteStore.decode(label);
							items.acceptShortcut(shortcutEntity);
							break;
						}
						case 1: {
							shortcutEntity.extra = new byte[0];
							shortcutEntity.data = new byte[0];
							items.acceptShortcut(shortcutEntity);
							break;
						}
						default: {
							// A pinned shortcut with a live activity is replaced by a freshly
							// built entity after update copies state onto it. A pinned one without
							// an activity is emitted as it is.
							if (isPinned) {
								if (availableActivity != null) {
									ShortcutEntity replacement = ShortcutFactory.create(shortcutFactory, availableActivity, 8);
									shortcutFactory.update(shortcutEntity, replacement);
									shortcutEntity = replacement;
								}
							} else {
								String shortcutLabel = shortcutEntity.label;
								ReadWriteStore readWriteStore = (ReadWriteStore) cachedItems;
								shortcutEntity.title = readWriteStore.encode(shortcutLabel);
								shortcutEntity.subtitle = readWriteStore.decode(shortcutLabel);
								shortcutEntity.extra = new byte[0];
								shortcutEntity.data = new byte[0];
							}
							// Each shortcut is emitted exactly once, after whichever change its
							// mode applied.
							items.acceptShortcut(shortcutEntity);
							break;
						}
					}
				}
				if (loader.includeRecent) {
					// Recent shortcuts are converted to entries first, then labelled and emitted
					// in the same order.
					ArrayList recentShortcuts = ((ShortcutRepository) loader.source).getRecent();
					List<AppShortcutItem> priorities = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(recentShortcuts, 10));
					int index = 0;
					int count = recentShortcuts.size();
					while (index < count) {
						ShortcutSource currentUser = (ShortcutSource) recentShortcuts.get(index);
						index += 1;
						priorities.add(currentUser.getEntry());
					}
					index = 0;
					count = priorities.size();
					while (index < count) {
						AppShortcutItem item = priorities.get(index);
						index += 1;
						String label = item.label;
						ReadWriteStore readWriteStore = (ReadWriteStore) cachedItems;
						item.title = readWriteStore.encode(label);
						item.subtitle = readWriteStore.decode(label);
						items.acceptAppShortcut(item);
					}
				}
				if (loader.showPin) {
					// These fixed values are passed one by one, in this order, to the sink's
					// source function, and each result is dispatched.
					Iterator<Integer> iterator = CollectionFactory.listOf(1, 2, 3, 4, 6, 7, 16, 17, 30, 31, 32, 33, 25, 20, 24, 21, 90).iterator();
					while (iterator.hasNext()) {
						int priority = ((Number) iterator.next()).intValue();
						items.dispatch(items.source.invoke(priority));
					}
				}
				return UnitValue.INSTANCE;
			}
			case 21: {
				SettingsStore store = (SettingsStore) captured;
				Object changed = arg;
				boolean confirmed = (Boolean) changed;
				// Only a true value triggers the dispatch; false leaves the store untouched.
				if (confirmed) {
					LambdaDispatcher dispatcher = new LambdaDispatcher(18);
					store.dispatcher.dispatch(dispatcher);
				}
				return UnitValue.INSTANCE;
			}
			case 22: {
				DriverHolder parameter = (DriverHolder) captured;
				SqliteDriver result = (SqliteDriver) arg;
				// The driver passed in replaces whatever the holder held before.
				parameter.driver = result;
				return UnitValue.INSTANCE;
			}
			case 23: {
				RoomDatabase database = (RoomDatabase) captured;
				androidx.sqlite.db.SupportSQLiteQuery it = (androidx.sqlite.db.SupportSQLiteQuery) arg;
				// The query runs on the captured database, and its result is returned to the
				// caller.
				return database.query(it);
			}
			case 24: {
				Function0 parameter = (Function0) captured;
				SQLiteConnection description = (SQLiteConnection) arg;
				// The connection argument is ignored; the result comes entirely from the captured
				// supplier.
				return parameter.invoke();
			}
			case 25: {
				DialogActionLambda f = (DialogActionLambda) captured;
				ProtoWriter writer = (ProtoWriter) arg;
				ProtoBlock block = new ProtoBlock(writer);
				// The writer is wrapped in a block before being passed to the nested callback,
				// which therefore never sees the raw writer.
				f.invoke(block);
				return UnitValue.INSTANCE;
			}
			case 26: {
				// Binds the query's arguments (1 null, 2 long, 3 double, 4 text, 5 blob) to the statement.
				((androidx.room.RoomSQLiteQuery) captured).bindTo((androidx.sqlite.SQLiteStatement) arg);
				return UnitValue.INSTANCE;
			}
			case 27: {
				BackgroundTintView tintHelper = (BackgroundTintView) captured;
				NodeMode mode = (NodeMode) arg;
				// The new mode is forwarded straight to the tint view.
				tintHelper.setTintMode(mode);
				return UnitValue.INSTANCE;
			}
			case 28: {
				SecretCommandException e = (SecretCommandException) captured;
				DialogScope dialog = (DialogScope) arg;
				Context context = dialog.context;
				CharSequence error_unknown = context.getText(R.string.error_unknown);
				dialog.setTitle(error_unknown);
				String message = e.getMessage();
				String error_unknown2 = message;
				// An exception without a message falls back to the generic error text, so the
				// dialog body is never null.
				if (error_unknown2 == null) {
					error_unknown2 = context.getString(R.string.error_unknown);
				}
				DialogSheetUtils.setMessage(dialog, error_unknown2, 6);
				CharSequence button_okay = context.getText(R.string.button_okay);
				DialogSheetUtils.addButton(dialog, button_okay, null, false, false, null, 62);
				return UnitValue.INSTANCE;
			}
			default: {
				// Any caseIndex outside 0 to 28 lands here and builds a text input dialog that is
				// prefilled with a sample link and refreshed through the helper.
				SecretCommandHelper helper = (SecretCommandHelper) captured;
				DialogScope dialog = (DialogScope) arg;
				Context context = dialog.context;
				CharSequence dialog_app_link_title = context.getText(R.string.dialog_app_link_title);
				dialog.setTitle(dialog_app_link_title);
				DialogSheetUtils.addTextInput(dialog, null, null, "https://homescreen.example/app-link/test", 0, 0, null, null, new RefreshAction(8, helper), null, 1531);
				return UnitValue.INSTANCE;
			}
		}
	}

	/**
	 * Selects the branch in invoke and never changes after construction.
	 */
	public final int caseIndex;
	/**
	 * Holds the object the selected branch casts and works on. Its required type depends on
	 * caseIndex.
	 */
	public final Object captured;

	/**
	 * Always builds case 12, so invoking the result with a throwable cancels the job. The
	 * continuation argument is not stored.
	 */
	public DialogActionLambda(
			Job job,
			kotlin.coroutines.Continuation continuation
	) {
		caseIndex = 12;
		captured = job;
	}

}
