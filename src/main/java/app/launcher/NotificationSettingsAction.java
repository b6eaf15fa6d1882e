/*
 * A three-argument suspend lambda with two bodies, chosen by label. invoke makes a fresh copy with
 * the same owner, host and label, stores the first two arguments in subject and view, and runs
 * invokeSuspend at once with the unit value. Label 0 builds a notification-settings Intent that
 * depends on the SDK level and on the ChannelSource, then passes it to
 * CompatUtils.startActivityOrShowToast. Any other label updates the ThemeEditorFragment's
 * SettingsPanel for new color data and text theme, or replaces it.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class NotificationSettingsAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    /**
     * Under label 0 owner is a ScreenContext and host a ChannelSource; under other labels they are
     * a ThemeEditorFragment and the ViewGroup that holds the panel.
     */
    public final Object owner;
    public final Object host;

    // selects which of the two lambda bodies this instance runs
    public final int label;
    /**
     * Set only by invoke on the copy it creates. view holds a View under label 0 but a
     * TextThemeMode under other labels.
     */
    public Object subject;
    public Object view;

    public NotificationSettingsAction(Object owner, Object host, Continuation continuation, int label) {
        // The arity 3 passed up matches the three arguments that invoke takes.
        super(3, continuation);
        this.label = label;
        this.owner = owner;
        this.host = host;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (label) {
            case 0: {
                ArtistHost artist = (ArtistHost) arg1;
                View view = (View) arg2;
                Continuation continuation = (Continuation) arg3;
                // Because work runs on a new instance, the receiver's subject and view never
                // change, so one instance can be invoked many times.
                NotificationSettingsAction instance = new NotificationSettingsAction(
                        (ScreenContext) owner,
                        (ChannelSource) host,
                        continuation, 0);
                instance.subject = artist;
                instance.view = view;
                UnitValue unit = UnitValue.INSTANCE;
                instance.invokeSuspend(unit);
                return unit;
            }
            // Any label other than 0 lands here, so it acts as label 1.
            default: {
                ColorData colorData = (ColorData) arg1;
                TextThemeMode textTheme = (TextThemeMode) arg2;
                Continuation continuation = (Continuation) arg3;
                NotificationSettingsAction instance = new NotificationSettingsAction(
                        (ThemeEditorFragment) owner,
                        (ViewGroup) host,
                        continuation, 1);
                instance.subject = colorData;
                instance.view = textTheme;
                UnitValue unit = UnitValue.INSTANCE;
                instance.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0: {
                ArtistHost artist = (ArtistHost) subject;
                View view = (View) this.view;
                // Any failure carried in the resumed result is rethrown before the intent is
                // built.
                ResultChecks.throwOnFailure(result);

                String action;
                Intent intent;
                if (AppFlags.atLeastSdk26) {
                    // When isDefault is true on SDK 26 or newer, the channel screen opens with
                    // both the package and the channel id. Otherwise the app-level screen opens.
                    boolean isDefault = ((ChannelSource) host).isDefault();
                    action = isDefault ? Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS : Settings.ACTION_APP_NOTIFICATION_SETTINGS;
                    intent = new Intent(action);
                    if (isDefault) {
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, "dralalio.launcher")
                                .putExtra(Settings.EXTRA_CHANNEL_ID, "usage-breaker");
                    } else {
                        // The same key and value are sent as a direct extra and again inside the
                        // Bundle stored under the show-fragment-args extra.
                        String fragmentExtraKey = ":settings:fragment_args_key";
                        Bundle bundle = new Bundle();
                        String usageBreaker = "usage-breaker";
                        intent.putExtra(fragmentExtraKey, usageBreaker);
                        bundle.putString(fragmentExtraKey, usageBreaker);
                        intent.putExtra(":settings:show_fragment_args", bundle);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, "dralalio.launcher");
                    }
                } else {
                    // Below SDK 26 the plain string keys are used, and the uid comes from the
                    // artist's context.
                    String packageKey = "app_package";
                    String uidKey = "app_uid";
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS;
                    Context context = artist.context;
                    if (AppFlags.atLeastSdk26) {
                        throw new IllegalStateException("Check failed.".toString());
                    }

                    intent = new Intent(action)
                            .putExtra(packageKey, "dralalio.launcher")
                            .putExtra(uidKey, context.getApplicationInfo().uid);
                }
                // artist.context and view are passed along with the intent.
                CompatUtils.startActivityOrShowToast(intent, artist.context, view);
                return UnitValue.INSTANCE;
            }
            default: {
                ColorData colorData = (ColorData) subject;
                TextThemeMode textTheme = (TextThemeMode) view;
                ResultChecks.throwOnFailure(result);
                ThemeEditorFragment fragment = (ThemeEditorFragment) owner;
                ViewGroup background = (ViewGroup) host;
                SettingsPanel panel = fragment.getPresenter();
                TextThemeMode panelView;
                // The assignment to panelView runs only when panel is non-null, so the else branch
                // always reads a set value. The panel is rebuilt when none exists or when its text
                // theme differs from the new one.
                if (panel == null || (panelView = panel.panelView) != textTheme) {
                    background.removeAllViews();
                    // Captured before setPresenter replaces the panel, so the fade from alpha 0 to
                    // 1 over 300 ms plays only when the first panel is created, not when one is
                    // swapped.
                    boolean isNullPanel = panel == null;
                    SettingsPanel created = new SettingsPanel(colorData,
                            fragment.getViewModel(),
                            textTheme,
                            background,
                            fragment.viewLifecycleScope(),
                            fragment.getPreferences(),
                            fragment.getThemeChangeSource(),
                            (InfoCardsPresenter) fragment.settingsChangeSource.getValue(),
                            (AtAGlanceStyleController) fragment.fontState.getValue(),
                            (Account2) fragment.appStateFlow.getValue(),
                            (IconPackProvider) fragment.cropState.getValue(),
                            (SerialTypeMarker) fragment.fontSource.getValue());
                    fragment.setPresenter(created);
                    if (isNullPanel) {
                        View presenterView = created.displayedView;
                        presenterView.setAlpha(0.0f);
                        presenterView.animate().alpha(1.0f).setInterpolator(Interpolators.FADE_IN).setDuration(300);
                    }
                } else {
                    // If the text theme is unchanged, the existing panel is reused: its color data
                    // is replaced, its icon is re-tinted with the new palette's tint color, and it
                    // is refreshed.
                    panel.colorData = colorData;
                    panel.tintedIcon = ThemeUtils.getTintedIcon(
                            panel.root.getContext(),
                            panel.colorData.colorPalette.tintColor,
                            panelView);
                    panel.refresh();
                    // After the refresh, a LauncherSuspendLambda with label 16 runs in the panel's
                    // own scope.
                    CoroutineBuilders.launch(panel.scope, null, 0, new LauncherSuspendLambda(panel, null, 16), 3);
                }
                return UnitValue.INSTANCE;
            }
        }
    }

}
