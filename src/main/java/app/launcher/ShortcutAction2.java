/*
 * Represents a built-in launcher action as a list item identified by an action id. The constructor
 * derives the label and icon from that id through the companion and ties the item to either the
 * search app's package or the internal item-info package. When the item is performed, it captures
 * a host snapshot, dispatches on the id to a controller call, an intent, a coroutine task or a
 * popup, and then reports the action to the controller. Only the media player action (id 24) loads
 * content, and that load may suspend.
 */
package app.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.util.SwitchCaseException;
import dralalio.launcher.util.exception.ActivityLaunchFailedException;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Lazy;

public final class ShortcutAction2 extends BaseItem {
    /**
     * Shared helper that turns an action id into the label and icon resource the constructor
     * passes to the base item.
     */
    public static final ActionCompanion Companion = new ActionCompanion();

    /**
     * Selects the behaviour in both perform and loadContent; an id that perform does not handle
     * makes it throw SwitchCaseException.
     */
    public final int actionId;
    public final boolean settingsAction;
    public final boolean notMediaPlayer;

    public ShortcutAction2(int actionId, ItemEnvironment environment) {
        // Id 24 passes true to the base flag after the action id. Id 6 is tied to the search app's
        // package for the current profile user, and every other id uses the internal item-info
        // package.
        super(environment, 0, Companion.getLabel(environment.context, actionId), Companion.getIconRes(actionId), null, new ItemCategory(2), actionId, actionId == 24, actionId == 6 ? new PackageUser("com.google.android.googlequicksearchbox", ((UserProfile) environment.profile).user) : new PackageUser("dralalio.launcher.item_info", ((UserProfile) environment.profile).user), 18);
        this.actionId = actionId;
        // False only for id 24, the action that opens the item menu and is the only one with
        // content to load.
        this.notMediaPlayer = actionId != 24;
        this.settingsAction = actionId == 21;
    }

    @Override
    public boolean isNotMediaPlayer() {
        return this.notMediaPlayer;
    }

    @Override
    public boolean isSettingsAction() {
        return this.settingsAction;
    }

    @Override
    public final void perform(SelectionState selectionState, View view, ViewType viewType, Bundle bundle) {
        LauncherController controller = (LauncherController) selectionState;
        Context context = controller.context;
        CoroutineScope taskScope = controller.scope;
        Lazy lazyHolder = controller.hostState;
        // Taken before dispatch, so the final report sees the host state as it was, even when id 1
        // activates the host.
        HostSnapshot value = ((HostState) lazyHolder.getValue()).snapshot();
        int i = this.actionId;
        // Dispatch on the action id
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 6) {
                            if (i != 7) {
                                if (i == 16) {
                                    controller.setProfileState(Boolean.TRUE, Subscription.WORK);
                                } else if (i != 17) {
                                    if (i != 20) {
                                        if (i == 21) {
                                            SettingsActivity.Companion.start(context, view);
                                        } else if (i == 24) {
                                            // The item menu needs an anchor view; without one,
                                            // only an error toast is shown.
                                            if (view != null) {
                                                controller.itemMenu.show(this, controller, viewType, view);
                                            } else {
                                                Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show();
                                            }
                                        } else if (i == 25) {
                                            SessionManager sessionManager = (SessionManager) controller.sessionManager;
                                            CoroutineBuilders.launch(sessionManager.scope, null, 0, new SessionViewTask(sessionManager, view, null, 1), 3);
                                        } else if (i != 90) {
                                            switch (i) {
                                                case 30:
                                                    controller.setProfileState(Boolean.FALSE, Subscription.PRIVATE_SPACE);
                                                    break;
                                                case 31:
                                                    controller.setProfileState(Boolean.TRUE, Subscription.PRIVATE_SPACE);
                                                    break;
                                                case 32:
                                                    CoroutineBuilders.launch(taskScope, null, 0, new LauncherActionTask(controller, null, 1), 3);
                                                    break;
                                                case 33:
                                                    // When the feature is unsupported, id 33 does
                                                    // nothing beyond the final report.
                                                    if (FeatureFlags.isSupported) {
                                                        ((ScreenRepository) controller.screenRepository).open(null);
                                                    }
                                                    break;
                                                default:
                                                    // An unknown id throws here, before
                                                    // onActionPerformed, so nothing is reported for it.
                                                    throw new SwitchCaseException(i);
                                            }
                                        }
                                    } else {
                                        ((RewardGiftHandler) controller.rewardGiftHandler).obtain(2, true).popup.show(view);
                                    }
                                } else {
                                    controller.setProfileState(Boolean.FALSE, Subscription.WORK);
                                }
                            } else {
                                CoroutineBuilders.launch(taskScope, null, 0, new LauncherActionTask(controller, null, 0), 3);
                            }
                        } else {
                            // Id 6 opens the search activity by explicit component rather than
                            // through a resolved intent.
                            ComponentName componentName = new ComponentName("com.google.android.googlequicksearchbox", "com.google.android.googlequicksearchbox.SearchActivity");
                            Intent component = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER").setComponent(componentName);
                            try {
                                if (false) {
                                    throw (ActivityLaunchFailedException) null;
                                }
                                CompatUtils.startActivityWithAnimation(component, context, view);
                            } catch (ActivityLaunchFailedException unused) {
                                // Fall back to the store page of the app
                                Intent intent = new Intent("android.intent.action.VIEW");
                                // The market details URI carries the package as its id, and the
                                // referrer extra names this launcher's package as an android-app
                                // URI.
                                intent.setData(new Uri.Builder().scheme("market").authority("details").appendQueryParameter("id", "com.google.android.googlequicksearchbox").build());
                                intent.putExtra("android.intent.extra.REFERRER", new Uri.Builder().scheme("android-app").authority(context.getPackageName()).build());
                                CompatUtils.startActivityOrShowToast(intent, context, view);
                            }
                        }
                    } else {
                        // Id 4 sends the text assist action only to the search app's package;
                        // startActivityOrShowToast reports a failure to start it as a toast.
                        CompatUtils.startActivityOrShowToast(new Intent("com.google.android.googlequicksearchbox.TEXT_ASSIST").setPackage("com.google.android.googlequicksearchbox"), context, view);
                    }
                } else {
                    // Id 3 sends a voice command intent with no package, so any app that handles
                    // that action may receive it.
                    CompatUtils.startActivityOrShowToast(new Intent("android.intent.action.VOICE_COMMAND"), context, view);
                }
            } else {
                ((InfoCardsPresenter) controller.infoCardsPresenter.getValue()).loadCalendarEvents();
            }
        } else {
            ((HostState) lazyHolder.getValue()).activate();
        }
        // Runs after every handled id, including id 90, using the snapshot taken before dispatch.
        controller.onActionPerformed(value, this, viewType);
    }

    @Override
    public final Object loadContent(PreferenceStore preferenceStore, kotlin.coroutines.Continuation callback) {
        // Only the media player action has content; every other id returns null at once without
        // suspending.
        if (this.actionId != 24) {
            return null;
        }
        // 1209600000 ms = 14 days
        Object result = HashUtil.scheduleWithOptions(preferenceStore, 1209600000L, new Integer(8), null, callback, 4);
        // Schedules with the 14-day window and the value 8. A suspension marker is returned
        // unchanged so the caller resumes through callback, and any other result must be an
        // AppGroup or the cast below throws.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return (AppGroup) result;
    }
}
