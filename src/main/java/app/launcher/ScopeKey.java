package app.launcher;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.koin.core.scope.Scope;

/**
 * A container definition for the components that SurveyStepAction kind 4 also binds under a second
 * type: builds the one its kind names from the container's collaborators.
 */
public final class ScopeKey implements Function2 {
    public final int kind;

    public ScopeKey(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object container, Object parameters) {
        Scope s = (Scope) container;
        switch (kind) {
            case 22:
                return new RepositoryHolder(SlotKey.get(s, ShortcutIndex.class), SlotKey.get(s, PurchaseSource.class), SlotKey.get(s, RepositoryTracker.class), SlotKey.get(s, ConstantsHolder.class), SlotKey.get(s, Context.class));
            case 23:
                return new SurveyFlowV();
            case 24:
                return new CoroutineOwner(SlotKey.get(s, CoroutineScope.class));
            case 25:
                return new SurveyFlowW();
            case 26:
                return new SurveyFlowZ();
            case 27:
                return new ErrorHandler(SlotKey.get(s, Context.class), SlotKey.get(s, CollectorHost.class), SlotKey.get(s, ShortcutIndex.class), SlotKey.get(s, Collector.class), SlotKey.get(s, SessionLock.class), SlotKey.get(s, Marker.class));
            case 28:
                return new SurveyFlowA();
            default:
                return new SurveyFlowH();
        }
    }
}
