/*
 * Logs a named event and attaches a monetary value when the cached revenue map has an entry for
 * the current app user and that event. The map lives in a ResettableLazy that is loaded on first
 * getValue. The constructor registers the tracker with the settings store so clearCache can empty
 * the cached map. Each event goes to both the analytics logger and the session sender, either
 * plain or with its amount and currency.
 */
package dralalio.launcher.analytics;

import android.os.Bundle;

import app.launcher.AnalyticsEvent;
import app.launcher.AppUser;
import app.launcher.CacheResetListener;
import app.launcher.AnalyticsLogger;
import app.launcher.OnboardingVisibility;
import app.launcher.ResettableLazy;
import app.launcher.ServiceProvider;
import app.launcher.SettingsStore;
import app.launcher.SingularSessionSender;
import app.launcher.SourceProvider;
import app.launcher.TermsRepository;
import app.launcher.UninitializedValue;

import java.util.Map;

public final class RevenueTracker extends OnboardingVisibility implements CacheResetListener {
    public final SettingsStore lifecycle;
    public final SourceProvider regionProvider;
    public final SingularSessionSender analyticsLogger;
    public final ResettableLazy revenueMapHolder;
    public RevenueTracker(SettingsStore lifecycle, SourceProvider regionProvider, SingularSessionSender analyticsLogger) {
        super();
        this.lifecycle = lifecycle;
        this.regionProvider = regionProvider;
        this.analyticsLogger = analyticsLogger;
        // The holder computes the map on its first getValue call and keeps it until clearCache
        // resets it.
        revenueMapHolder = new ResettableLazy(new ServiceProvider(24, this));
        // Registering here lets the settings store call clearCache on this tracker.
        lifecycle.listeners.add(this);
    }
    @Override
    public final void clearCache() {
        ResettableLazy holder = revenueMapHolder;
        // drop the cached map so it is loaded again on next use
        synchronized(holder.lock) {
            // Storing the uninitialized sentinel under the holder's lock makes the next getValue
            // compute the map again, without racing a load in progress.
            Object lLock = UninitializedValue.INSTANCE;
            holder.cachedValue = lLock;
        }
    }
    public final void logRevenueEvent(String event) {
        // A null result means there is no revenue map, and the event is then logged without a
        // value.
        final KeyEventRevenueMap mkeyEventMap = (KeyEventRevenueMap) revenueMapHolder.getValue();
        Money money = null;
        if (mkeyEventMap != null) {
            AppUser appUser = ((TermsRepository)regionProvider).getAppUser();
            if (appUser != null ) {
                String appUserId = appUser.id;
                if (appUserId != null) {
                    // Two-level lookup: first by app user id, then by event name, with each level
                    // allowed to be absent.
                    final Map eventMap = (Map)mkeyEventMap.values.get(appUserId);
                    if (eventMap != null) {
                        money = (Money)eventMap.get(event);
                    }
                }
            }
        }
        // money is still null if the map, the user, the user id, the user's entry or the event
        // entry is missing.
        if ( money == null ) {
            AnalyticsLogger.logEvent(AnalyticsEvent.Companion, event);
            // The session sender gets the event name with the prefix "sng_", so "purchase" becomes
            // "sng_purchase", and no amount or currency.
            SingularSessionSender.sendEvent(analyticsLogger, "sng_".concat(event), null, null, 30);
        } else {
            final String currency = money.currency;
            final double amount = money.amount;
            final Bundle eventProps = new Bundle();
            // The bundle carries the price under the keys "value" and "currency" for the logger.
            eventProps.putDouble("value", amount);
            eventProps.putString("currency", currency);
            AnalyticsEvent.Companion.getClass();
            AnalyticsLogger.logEvent(event, eventProps);
            SingularSessionSender.sendEvent(analyticsLogger, "sng_".concat(event), amount, currency, 6);
        }
    }
}
