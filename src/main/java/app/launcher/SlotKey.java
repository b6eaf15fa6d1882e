package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.icon.IconShape;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.koin.core.scope.Scope;

/**
 * A container definition: builds the one component its kind names, taking every collaborator from
 * the container (SurveyStepAction kind 4 registers one SlotKey per component).
 */
public final class SlotKey implements Function2 {
    public final int kind;

    public SlotKey(int kind) {
        this.kind = kind;
    }

    /** The container's component of the given type. */
    static <T> T get(Scope scope, Class<T> type) {
        return scope.get(ClassRef.of(type), null, null);
    }

    @Override
    public final Object invoke(Object container, Object parameters) {
        Scope s = (Scope) container;
        switch (kind) {
            case 0:
                return new PreferencesMarker();
            case 1:
                return new SurveyFlowJ();
            case 2:
                return new ItemsLoader(get(s, CoroutineScope.class));
            case 3:
                return new SurveyFlowP();
            case 4:
                return new SurveyFlowR();
            case 5:
                return new SurveyFlowS();
            case 6:
                return new SurveyFlowF();
            case 7:
                return new SurveyFlowG();
            case 9:
                return new DialogFlowA();
            case 10:
                return new UsageBreakerSurvey(get(s, CoroutineScope.class), get(s, SharedPreferences.class), get(s, SettingsStore.class), get(s, Tracker.class), get(s, CollectorHost.class), get(s, FlowStore.class), get(s, SurveyConfig.class), get(s, PreferenceStore.class), get(s, OnboardingQueue.class), get(s, TipPromptFactory.class));
            case 11:
                return new SurveyFlowI();
            case 12:
                return new SurveyFlowK();
            case 13:
                return new WidgetStyle();
            case 14:
                return new SurveyFlowL();
            case 15:
                return new SurveyFlowM();
            case 16:
                return new UpdateTipManager(get(s, AppInfoRepository.class), get(s, OnboardingQueue.class), get(s, Context.class), get(s, CoroutineScope.class), get(s, ResourceProvider.class), get(s, SharedPreferences.class));
            case 17:
                return new SurveyFlowO();
            case 18:
                return new PageSource(get(s, DialogContext.class), get(s, ItemSource.class), get(s, AppContext.class), get(s, PreferenceStore.class), get(s, AppDrawer.class), get(s, ProfileSource.class), get(s, ActivityInfoHolder.class), get(s, IconPackProvider.class), get(s, IconShapeManager.class), get(s, IconCache.class));
            case 19:
                // The home host's state, made for the application context with no parent yet.
                return new HostState(new HostConfig(get(s, Context.class)), null, get(s, SessionState.class), 0);
            case 20:
                return new SurveyFlowT();
            case 21:
                return new WidgetFlowA();
            case 22:
                return new SurveyFlowU();
            case 23:
                return new SurveyFlowX();
            case 24:
                return new SleepSurveyChecker(get(s, SharedPreferences.class), get(s, CollectorHost.class));
            case 25:
                return new DiscoveryChannelSurvey(get(s, CollectorHost.class), get(s, SharedPreferences.class), get(s, AnalyticsLogger.class), get(s, DelayedTargetUpdater.class));
            case 26:
                return new SurveyFlowY();
            case 27:
                // The screen's builder and card factory are set by whoever shows a screen in it.
                return new OnboardingScreenContext(get(s, Context.class), null, null);
            case 28:
                return new SurveyFlowAa();
            default:
                return new SurveyFlowAb();
        }
    }
}
