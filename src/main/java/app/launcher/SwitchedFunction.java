/*
 * Runs one of 29 small callbacks chosen by the case number given at construction, each working on
 * the single object captured with it. invoke switches on id, casts captured and both arguments to
 * the types that case expects, and then acts. Most cases start a coroutine, launch an activity,
 * bind views or write a preference, and return Unit. Cases 3, 16, 20 and 28 instead return a built
 * entry, a Boolean launch result, a factory product or an int count. Any id outside 0 to 28 runs
 * the default branch.
 */
package app.launcher;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.themes.ArtistInformation;
import dralalio.launcher.theming.ColorPalette;
import dralalio.launcher.theming.WallpaperThemeManager;
import dralalio.launcher.ui.LoadingAnimationView;
import dralalio.launcher.ui.PermissionUsageActivity;
import dralalio.launcher.util.exception.ActivityLaunchFailedException;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * Pairs a fixed case number with one captured object, and the pair decides both the branch invoke
 * takes and the type captured must have.
 */
public final class SwitchedFunction implements Function2 {
	/**
	 * Set once in the constructor and never changed: 0 through 28 select a named case, and every
	 * other value runs the default branch.
	 */
	public final int id;
	/**
	 * Its runtime type must match the case picked by id, or the first cast in invoke throws
	 * ClassCastException.
	 */
	public final Object captured;

	public SwitchedFunction(int id, Object captured) {
		this.id = id;
		this.captured = captured;
	}

	@Override
	public final Object invoke(Object first, Object second) {
		switch (this.id) {
			case 0: {
				NotificationPageHost host = (NotificationPageHost) this.captured;
				Event event = (Event) first;
				View view = (View) second;
				// Starts a PageSourceLoadRequest built with this host and the number 6 on the
				// host's parent scope, and returns without waiting for it to finish.
				CoroutineBuilders.launch(host.parent, null, 0, new PageSourceLoadRequest(host, null, 6), 3);
				return Unit.INSTANCE;
			}
			case 1: {
				ListHost host = (ListHost) this.captured;
				Event event = (Event) first;
				View view = (View) second;
				// Works like case 0, but uses the host's selector scope and the number 7.
				CoroutineBuilders.launch(host.selector, null, 0, new PageSourceLoadRequest(host, null, 7), 3);
				return Unit.INSTANCE;
			}
			case 2: {
				IntentLaunchEntry entry = (IntentLaunchEntry) this.captured;
				Object details = first;
				View view = (View) second;
				Context context = entry.context;
				// The stored intent may be null, and then the user sees the generic error toast
				// instead of a launch.
				Intent intent = (Intent) entry.preferences.getValue();
				if (intent != null) {
					CompatUtils.startActivityOrShowToast(intent, context, view);
				} else {
					Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show();
				}

				return Unit.INSTANCE;
			}
			case 3: {
				PairingSource source = (PairingSource) this.captured;
				ItemKey key = (ItemKey) first;
				ItemValue value = (ItemValue) second;
				// The result is a new entry, not Unit: it holds the value, the key, the source's
				// current mode and a flag that is always true.
				return new FlaggedEntry(value, key, source.mode, true);
			}
			case 4: {
				ArtistInformation information = (ArtistInformation) this.captured;
				ArtistHost host = (ArtistHost) first;
				View view = (View) second;
				// All five child views are looked up here, before the coroutine starts, and are
				// handed to LoadingRevealCoroutine directly.
				AppCompatImageView profileImageView = (AppCompatImageView) view.findViewById(R.id.profile_image_view);
				AppCompatImageView signatureImageView = (AppCompatImageView) view.findViewById(R.id.signature_image_view);
				View containerToAnimate = view.findViewById(R.id.container_to_animate);
				LoadingAnimationView loadingView = (LoadingAnimationView) view.findViewById(R.id.loading_animation_view);
				View networkErrorView = view.findViewById(R.id.network_error_view);
				CoroutineBuilders.launch(host.dispatcher, null, 0, new LoadingRevealCoroutine(loadingView, networkErrorView, containerToAnimate, profileImageView, host, information, signatureImageView, null), 3);
				return Unit.INSTANCE;
			}
			case 5: {
				ThemePromptHandler handler = (ThemePromptHandler) this.captured;
				ArtistHost host = (ArtistHost) first;
				// Only a POSITIVE result sets the onboarding flag and notifies the listener with
				// the current prompt value. Any other result does nothing.
				if ((ThemeResult) second == ThemeResult.POSITIVE) {
					((OnboardingManager) handler.settings).setOnboardingFlag(true, 8L);
					PromptState state = handler.state;
					handler.listener(new PromptEvent(state.value));
				}

				return Unit.INSTANCE;
			}
			case 6: {
				CalendarPopup popup = (CalendarPopup) this.captured;
				View view = (View) first;
				EventInfo event = (EventInfo) second;
				CalendarProviderCompanion companion = CalendarProvider.Companion;
				// The time is appended as the last path segment, so a state of 1000 yields
				// CalendarContract.CONTENT_URI followed by /time/1000, which the VIEW intent
				// opens.
				long time = event.state;
				// The getClass call only forces a null check on the companion, and its result is
				// unused.
				companion.getClass();
				Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon();
				builder.appendPath("time");
				ContentUris.appendId(builder, time);
				Uri uri = builder.build();
				CompatUtils.startActivityOrShowToast((new Intent("android.intent.action.VIEW")).setData(uri), popup.context, view);
				// The popup is dismissed only after the launch call returns.
				popup.dismiss();
				return Unit.INSTANCE;
			}
			case 7: {
				ClickActionHost host = (ClickActionHost) this.captured;
				Event event = (Event) first;
				View view = (View) second;
				CoroutineBuilders.launch(host.scope, null, 0, new HostActionCoroutine(host, null, 1), 3);
				return Unit.INSTANCE;
			}
			case 8: {
				BatchItem item = (BatchItem) this.captured;
				Event event = (Event) first;
				View view = (View) second;
				// The item passes itself to its scope's onBatchChanged, so the scope is told which
				// batch changed.
				item.scope.onBatchChanged(item);
				return Unit.INSTANCE;
			}
			case 9: {
				StoreHost host = (StoreHost) this.captured;
				Event event = (Event) first;
				View view = (View) second;
				CoroutineBuilders.launch(host.store, null, 0, new PageSourceLoadRequest(host, null, 21), 3);
				return Unit.INSTANCE;
			}
			case 10: {
				FabThemer themer = (FabThemer) this.captured;
				ArtistHost host = (ArtistHost) first;
				ImageView fab = ((View) second).findViewById(R.id.large_fab);
				// The colours are read from the wallpaper palette once, at bind time. The icon is
				// tinted onAccentColor and the background accentColor, and a later palette change
				// does not reach this view through this call.
				ColorPalette palette = ((WallpaperThemeManager) themer.themeProvider).getThemeColorPalette();
				int iconColor = palette.onAccentColor;
				int backgroundColor = palette.accentColor;
				fab.getDrawable().setTint(iconColor);
				ViewCompat.setBackgroundTintList(fab, ColorStateList.valueOf(backgroundColor));
				return Unit.INSTANCE;
			}
			case 11: {
				RefreshHost host = (RefreshHost) this.captured;
				Event event = (Event) first;
				View view = (View) second;
				CoroutineBuilders.launch(host.scope, null, 0, new PageSourceLoadRequest(host, null, 28), 3);
				return Unit.INSTANCE;
			}
			case 12: {
				ToggleHost host = (ToggleHost) this.captured;
				Event event = (Event) first;
				View view = (View) second;
				CoroutineBuilders.launch(host.dispatcher, null, 0, new ToggleCoroutine(host, null, 1), 3);
				return Unit.INSTANCE;
			}
			case 13: {
				LockableItem item = (LockableItem) this.captured;
				ArtistHost host = (ArtistHost) first;
				View view = (View) second;
				AppCompatImageView iconView = (AppCompatImageView) view.findViewById(R.id.icon_image_view);
				TextView contentView = (TextView) view.findViewById(R.id.content_text_view);
				// The icon loads in a coroutine while the label is set right away, so the text can
				// appear before the icon.
				CoroutineBuilders.launch(host.dispatcher, null, 0, new ShortcutRowIconTask(item, view, iconView, null), 3);
				contentView.setText(item.label);
				return Unit.INSTANCE;
			}
			case 14: {
				ForegroundAction action = (ForegroundAction) this.captured;
				Object details = first;
				View view = (View) second;
				// Only an activity that is in the foreground can host the colour-mode task. With
				// none, the click is silently ignored.
				BaseActivity activity = ActivityTracker.instance.findForegroundActivity();
				if (activity != null) {
					CoroutineBuilders.launch(ActivityScopeProvider.scopeOf(activity), null, 0, new ColorModeChoiceTask(action, activity, null, 19), 3);
				}

				return Unit.INSTANCE;
			}
			case 15: {
				HomeFragment fragment = (HomeFragment) this.captured;
				Event event = (Event) first;
				View view = (View) second;
				// Both the in-memory flag and the stored preference are cleared before the
				// onboarding event is posted.
				fragment.showMostUsedTutorial = false;
				ActionDispatcher.putBooleanPref(fragment.preferences, "dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", false);
				fragment.eventBus.post(OnboardingStep.MOST_USED_EXPLANATION, fragment);
				return Unit.INSTANCE;
			}
			case 16: {
				WeatherWidget widget = (WeatherWidget) this.captured;
				View view = (View) first;
				WeatherItem item = (WeatherItem) second;
				WeatherAppLauncher launcher = (WeatherAppLauncher) widget.weatherLauncher;
				// As in case 6, getClass only forces a null check on the launcher.
				launcher.getClass();

				try {
					Intent intent = (new Intent("android.intent.action.MAIN")).setClassName("uk.co.openweather", "uk.co.openweather.MainActivity");
					intent.addCategory("android.intent.category.LAUNCHER");
					// Returns TRUE once the launch call completes. Only
					// ActivityLaunchFailedException turns into FALSE, and any other exception
					// propagates.
					CompatUtils.startActivityWithAnimation(intent, launcher.context, view);
					return Boolean.TRUE;
				} catch (ActivityLaunchFailedException e) {
					return Boolean.FALSE;
				}
			}
			case 17: {
				IconSizeSettings settings = (IconSizeSettings) this.captured;
				Object details = first;
				int percentage = ((Integer) second).intValue();
				ActivityTracker.instance.resumeHomeActivity();
				// The analytics event is logged at most once per settings object, guarded by
				// iconSizeChangeLogged, while the percentage is saved on every call.
				if (!settings.iconSizeChangeLogged) {
					AnalyticsLogger.logEvent(Analytics.Companion, "icon_size_changed");
					settings.iconSizeChangeLogged = true;
				}

				SharedPreferences.Editor editor = settings.preferences.edit();
				editor.putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", percentage);
				// apply updates the in-memory preferences at once and writes to disk in the
				// background.
				editor.apply();
				return Unit.INSTANCE;
			}
			case 18: {
				SettingsRow row = (SettingsRow) this.captured;
				Object details = first;
				View view = (View) second;
				((SettingsRowListener) row.listener).onRowClicked();
				return Unit.INSTANCE;
			}
			case 19: {
				FadeController controller = (FadeController) this.captured;
				ViewEvent event = (ViewEvent) first;
				View view = (View) second;
				((FadeControllerImpl) controller).fadeIn(view);
				return Unit.INSTANCE;
			}
			case 20: {
				CoroutineScopeWrapper wrapper = (CoroutineScopeWrapper) this.captured;
				Scope key = (Scope) first;
				ParametersHolder args = (ParametersHolder) second;
				// The scope and parameters are cast but ignored, so the product depends only on
				// the captured wrapper.
				return LazyFactory.create(wrapper);
			}
			case 21: {
				MediaSectionController controller = (MediaSectionController) this.captured;
				Event event = (Event) first;
				View view = (View) second;
				// Passes false to scheduleSectionUpdate and returns at once.
				controller.scheduleSectionUpdate(false);
				return Unit.INSTANCE;
			}
			case 22: {
				NewYearTipProvider provider = (NewYearTipProvider) this.captured;
				Event event = (Event) first;
				View view = (View) second;
				// This case does nothing but the null check that getClass forces on
				// eventsProvider.
				provider.eventsProvider.getClass();
				return Unit.INSTANCE;
			}
			case 23: {
				ShortcutIndex index = (ShortcutIndex) this.captured;
				ViewEvent event = (ViewEvent) first;
				View view = (View) second;
				((PinnedShortcutIndex) index).rebuild();
				return Unit.INSTANCE;
			}
			case 24: {
				NotificationBatcher batcher = (NotificationBatcher) this.captured;
				Event event = (Event) first;
				View view = (View) second;
				// The flush task posts the summary of the batch held back at click time.
				BatchAction task = new BatchAction(batcher, null, 3);
				CoroutineBuilders.launch(batcher.scope, null, 0, new BatchFlushBlock(task, batcher, null), 3);
				// The list of the batched notifications opens, as a tap on the summary opens it.
				CompatUtils.startActivityOrShowToast(new Intent(view.getContext(), dralalio.launcher.notification.batching.BatchedNotificationsActivity.class), view.getContext(), view);
				return Unit.INSTANCE;
			}
			case 25: {
				SettingsState card = (SettingsState) this.captured;
				ArtistHost host = (ArtistHost) first;
				ViewGroup contentWrapper = (ViewGroup) ((View) second).findViewById(R.id.content_wrapper);
				TextView headerView = (TextView) contentWrapper.findViewById(R.id.header_text_view);
				AppCompatTextView contentView = (AppCompatTextView) contentWrapper.findViewById(R.id.content_text_view);
				ImageView iconView = (ImageView) contentWrapper.findViewById(R.id.icon_image_view);
				View expandButton = contentWrapper.findViewById(R.id.expand_button_image);
				// The wrapper starts fully transparent, and the content text and expand button
				// start GONE, so nothing is visible until CardRevealCoroutine reveals it.
				contentWrapper.setAlpha(0.0F);
				contentView.setVisibility(View.GONE);
				expandButton.setVisibility(View.GONE);
				CoroutineBuilders.launch(host.dispatcher, null, 0, new CardRevealCoroutine(card, iconView, contentWrapper, host, headerView, contentView, expandButton, null), 3);
				return Unit.INSTANCE;
			}
			case 26: {
				Activity activity = (PermissionUsageActivity) this.captured;
				ArtistHost host = (ArtistHost) first;
				ThemeResult result = (ThemeResult) second;
				// requestCode is read but not used, and the activity finishes once the callback
				// runs, whatever the result is.
				int requestCode = PermissionUsageActivity.REQUEST_CODE;
				activity.finish();
				return Unit.INSTANCE;
			}
			case 27: {
				PurchaseOptionsAdapter adapter = (PurchaseOptionsAdapter) this.captured;
				View view = (View) first;
				PurchaseOption option = (PurchaseOption) second;
				PurchaseProActivity activity = adapter.activity;
				String productId = option.productId;
				// A null product id fails with IllegalArgumentException before the billing flow is
				// started.
				if (productId == null) {
					throw new IllegalArgumentException("Required value was null.");
				}

				BillingLauncher.launchPurchase(activity, productId);
				return Unit.INSTANCE;
			}
			case 28: {
				SafeCollector checker = (SafeCollector) this.captured;
				int count = ((Integer) first).intValue();
				CoroutineContext.Element element = (CoroutineContext.Element) second;
				// The same key is looked up in the collector's context, so each element is
				// compared with its counterpart there.
				CoroutineContext.Key key = element.getKey();
				CoroutineContext.Element collectElement = checker.collectContext.get(key);
				int result;
				if (key == Job.Key) {
					// The emitting job has to be a child of the collecting job.
					Job expectedParent = (Job) collectElement;
					Job current = (Job) element;

					Job emissionParent;
					Job next;
					// Walks up from the emitting job through ScopeCoroutine wrappers via
					// getParent. It stops at the expected parent or at the first job that is not a
					// ScopeCoroutine, and that job becomes emissionParent. If the chain runs out,
					// emissionParent stays null.
					for (emissionParent = null; current != null; current = next) {
						if (current != expectedParent && current instanceof ScopeCoroutine) {
							ScopeCoroutine coroutine = (ScopeCoroutine) current;
							Job link = coroutine;
							if (link != null) {
								next = link.getParent();
							} else {
								next = null;
							}
						} else {
							emissionParent = current;
							break;
						}
					}

					// Any other ancestor means the value was emitted from a different coroutine.
					// The thrown message names both jobs.
					if (emissionParent != expectedParent) {
						throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParent + ", expected child of " + expectedParent + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
					}

					// The Job counts only when the collect context has one: with expectedParent
					// null a count of 4 stays 4, and otherwise it becomes 5.
					result = count;
					if (expectedParent != null) {
						result = count + 1;
					}
				} else if (element != collectElement) {
					result = Integer.MIN_VALUE;
				} else {
					// A matching non-Job element adds one, so a count of 2 becomes 3.
					result = count + 1;
				}

				return result;
			}
			default: {
				// The captured object is the view that the item's action receives, and the first
				// argument is cast but unused.
				View target = (View) this.captured;
				View view = (View) first;
				Function1 action = ((WallpaperButtonCardItem) second).action;
				// A WallpaperButtonCardItem without an action makes the click a no-op.
				if (action != null) {
					action.invoke(target);
				}

				return Unit.INSTANCE;
			}
		}
	}
}
