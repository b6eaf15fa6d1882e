/*
 * Adapts many unrelated two-argument callbacks into one BinaryFunction class: the tag given at
 * construction picks a branch of invoke, and the payload is the captured object that branch casts
 * and uses. Most branches handle a click-like call with a context or event plus a View. They
 * either run a step directly or start a coroutine on a scope taken from the payload or the first
 * argument, returning UnitValue.INSTANCE without waiting for it. Two branches serve text search
 * instead, returning the index and length of the first match or null. The tag and payload are
 * final, so an instance always takes the same branch, and a payload of the wrong type fails with a
 * ClassCastException when invoked.
 */
package b;

import app.launcher.ActivityHost;
import app.launcher.BinaryFunction;
import app.launcher.UnitValue;
import app.launcher.CollectionUtils;
import app.launcher.LaunchModeValues;
import app.launcher.ErrorReporter;
import app.launcher.EventTracker;
import app.launcher.Analytics;
import app.launcher.AnalyticsEvent;

import android.app.Activity;
import android.os.UserHandle;
import android.view.View;

import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.usage.survey.SurveyState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Pair;
import app.launcher.CoroutineBuilders;
import kotlin.coroutines.Continuation;

import app.launcher.ActionDispatcher;
import app.launcher.*;

public final class LambdaDispatcher implements BinaryFunction {
    /**
     * Selects the branch of invoke; values 0 to 16 have their own case and any other value runs
     * the default branch, which expects an AnimationTask payload.
     */
    public final int tag;
    /**
     * The captured object for the chosen branch, cast to that branch's expected type on every
     * call, so it must match the tag it was built with.
     */
    public final Object payload;

    public LambdaDispatcher(int tag, Object payload) {
        this.tag = tag;
        this.payload = payload;
    }

    /**
     * Convenience for tag 4, the branch whose payload is a Continuation that is handed on to the
     * background work it launches.
     */
    public LambdaDispatcher(Continuation continuation) {
        this(4, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every branch returns UnitValue.INSTANCE except 5 and 6, which return a Pair or
        // null, and 15, which returns whatever LauncherPrefs.onUserEntry returns.
        switch (tag) {
            case 0: {
                UnitValue unit;
                unit = UnitValue.INSTANCE;
                ClickChainState chain;
                chain = (ClickChainState) payload;
                ItemContext context;
                context = chain.context;
                HandlerList handlers;
                handlers = chain.handlers;
                View view;
                view = (View) p1;
                ChainClickHandler handler;
                handler = (ChainClickHandler) p2;
                ChainClickTarget target;
                target = handler.target;
                // A target that isn't multi gets a fresh copy of the clicked handler appended to
                // the list on each click; a multi target instead reuses or regroups its existing
                // handlers below.
                if (target.multi) {
                    // A grouped handler runs on its own, without being copied or added to the
                    // list.
                    if (handler.isGroup) {
                        handler.handle(context, view);
                    } else {
                        // Copy every handler of the same target that is grouped or is this handler itself
                        ArrayList<ChainClickHandler> matching;
                        matching = new ArrayList<>();
                        // Example: with handlers [A(target T, grouped), B(target T, not grouped),
                        // C(target U, grouped)] and B clicked, the loop keeps copies of A and B,
                        // while C is skipped for having another target.
                        for (int index = 0; index < handlers.size; index++) {
                            ChainItem item = (ChainItem) handlers.get(index);
                            ChainClickHandler copy;
                            if (!(item instanceof ChainClickHandler)
                                    || !Intrinsics.areEqual(((ChainClickHandler) item).target, target)
                                    || (!((ChainClickHandler) item).isGroup && !item.equals(handler))) {
                                copy = null;
                            } else {
                                copy = ((ChainClickHandler) item).copy();
                            }
                            if (copy != null) {
                                matching.add(copy);
                            }
                        }
                        // The list is dispatched before the copies are handled, so the handler
                        // list holds the new matching set before any copy reacts to the view.
                        handlers.dispatch(matching);
                        for (ChainClickHandler copy : matching) {
                            copy.handle(context, view);
                        }
                    }
                } else {
                    ChainClickHandler copy;
                    copy = handler.copy();
                    handlers.add(copy);
                    copy.handle(context, view);
                }
                // Reached from every branch above, so the sink receives the handler list after
                // each click whatever the target kind.
                chain.resultSink.accept(handlers);
                return unit;
            }
            case 1: {
                UnitValue unit;
                unit = UnitValue.INSTANCE;
                ScopedLoadTask task;
                task = (ScopedLoadTask) payload;
                ItemContext context;
                context = (ItemContext) p1;
                View view;
                view = (View) p2;
                // Starts the work on the task's own scope and returns at once; the context and
                // view are not passed into the coroutine.
                CoroutineBuilders.launch(task.scope, null, 0,
                        new LauncherSuspendLambda(task, null, 11), 3);
                return unit;
            }
            case 2: {
                UnitValue unit;
                unit = UnitValue.INSTANCE;
                LaunchSource source;
                source = (LaunchSource) payload;
                ScopeOwner x;
                x = (ViewSource) p1;
                View view;
                view = (View) p2;
                // The coroutine runs on the scope of the first argument rather than of the
                // payload, so it is tied to the view source that was clicked.
                CoroutineBuilders.launch(x.scope, null, 0,
                        new LauncherSuspendLambda(source, null, 13), 3);
                return unit;
            }
            case 3: {
                UnitValue unit;
                unit = UnitValue.INSTANCE;
                SignedFormatStructure structure;
                structure = (SignedFormatStructure) payload;
                boolean booleanValue;
                // Unboxing means a null p2 throws NullPointerException; the same holds for the
                // Integer start index in branches 5 and 6.
                booleanValue = (Boolean) p2;
                // Each field's value for key p1 becomes the exclusive-or of p2 and its current
                // value: passing true flips every sign, e.g. true to false, while passing false
                // leaves them as they were. A missing value counts as false, since only
                // Boolean.TRUE compares equal.
                for (FieldEntry entry : (Set<FieldEntry>) structure.signs) {
                    boolean booleanValue2;
                    booleanValue2 = Intrinsics.areEqual(entry.field.values.get(p1), Boolean.TRUE);
                    entry.field.setValue(p1, booleanValue != booleanValue2);
                }
                return unit;
            }
            case 4: {
                UnitValue unit;
                unit = UnitValue.INSTANCE;
                Continuation continuation;
                continuation = (Continuation) payload;
                ArtistHost host;
                host = (ArtistHost) p1;
                View view;
                view = (View) p2;
                CoroutineBuilders.launch(host.scope, null, 0,
                        new BackgroundWorkLambda(view, (Continuation) continuation, host, null), 3);
                return unit;
            }
            case 5: {
                // Finds the first of the strings occurring at or after the start index, as (index, length)
                List strings;
                strings = (List) payload;
                CharSequence text;
                text = (CharSequence) p1;
                int startIndex;
                startIndex = (Integer) p2;
                Pair match;
                search:
                {
                    // A single string is searched with a plain case-sensitive indexOf from the
                    // start index.
                    if (strings.size() == 1) {
                        String str = (String) CollectionUtils.first(strings);
                        int index = StringsKt.indexOf(text, str, startIndex, false);
                        if (index >= 0) {
                            match = new Pair(index, str);
                        } else {
                            match = null;
                        }
                    } else {
                        // A negative start is clamped to zero, then each position of the range
                        // from it is tried in turn; an empty range gives no match.
                        startIndex = startIndex < 0 ? 0 : startIndex;
                        IndexProgression indices = new IndexRange(startIndex, text.length(), 1);
                        boolean isString = text instanceof String;
                        int step = indices.step;
                        int last = indices.last;
                        if (isString) {
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                // At each position the strings are tried in list order and the
                                // first whose characters match there wins, so earlier positions
                                // beat later ones and, at one position, list order beats length.
                                // Example: text "abcab", strings ["ca", "b"], start 0: nothing
                                // matches at 0, "b" matches at 1, giving (1, "b").
                                while (true) {
                                    Iterator iterator = strings.iterator();
                                    Object candidate;
                                    String str;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        str = (String) candidate;
                                    } while (!str.regionMatches(0, (String) text, startIndex, str.length()));
                                    String found = (String) candidate;
                                    if (found != null) {
                                        match = new Pair(startIndex, found);
                                        break search;
                                    }
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                            while (true) {
                                Iterator iterator = strings.iterator();
                                Object candidate;
                                String str;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                    str = (String) candidate;
                                } while (!StringsKt.regionMatches(str, 0, text, startIndex, str.length(), false));
                                String found = (String) candidate;
                                if (found != null) {
                                    match = new Pair(startIndex, found);
                                    break search;
                                }
                                if (startIndex == last) {
                                    break;
                                }
                                startIndex += step;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                // The matched string is swapped for its length, so the example above returns (1,
                // 1); no match returns null.
                Pair result = null;
                if (match != null) {
                    result = new Pair(match.getFirst(), ((String) match.getSecond()).length());
                }
                return result;
            }
            case 6: {
                // Finds the first of the chars at or after the start index, as (index, length)
                char[] chars;
                chars = (char[]) payload;
                // Case-sensitive; the result length is always 1 because each candidate is a single
                // char, e.g. chars ['x', 'y'] in "axby" from 0 gives (1, 1).
                int index = StringsKt.indexOfAny((CharSequence) p1, chars, (Integer) p2, false);
                Pair result = null;
                if (index >= 0) {
                    result = new Pair(index, 1);
                }
                return result;
            }
            case 7: {
                ViewAction action;
                UnitValue unit;
                unit = UnitValue.INSTANCE;
                action = (ViewAction) payload;
                ItemContext context;
                context = (ItemContext) p1;
                View view;
                view = (View) p2;
                // Calls the action's renderer directly on the clicked view instead of launching a
                // coroutine.
                action.renderer.render(view);
                return unit;
            }
            case 8: {
                UnitValue unit;
                unit = UnitValue.INSTANCE;
                LaunchModeValues values;
                values = (LaunchModeValues) payload;
                ActivityHost host;
                // The terms migration sheet's item click (SwitchAction 9) passes its DialogScope.
                host = new ItemContext(((DialogScope) p1).context);
                View view;
                view = (View) p2;
                // Logs the privacy summary link built from the launch mode payload through the
                // context's logger, then records the click as an analytics event.
                Analytics.log(host.logger, DialogSheetUtils.privacySummaryUrl(values.payload));
                EventTracker.track(AnalyticsEvent.Companion, "terms_migration_clicked_pp_summary");
                return unit;
            }
            case 9: {
                UnitValue unit;
                unit = UnitValue.INSTANCE;
                ProgressTask task;
                task = (ProgressTask) payload;
                Event event;
                event = (Event) p1;
                View view;
                view = (View) p2;
                // Same launch pattern as branch 1, on the progress task's scope; the event and
                // view are not forwarded.
                CoroutineBuilders.launch(task.scope, null, 0, new LauncherSuspendLambda(task, null, 15), 3);
                return unit;
            }
            case 10: {
                UnitValue unit;
                unit = UnitValue.INSTANCE;
                PrefsTask task;
                task = (PrefsTask) payload;
                Event event;
                event = (Event) p1;
                View view;
                view = (View) p2;
                // Resolves state on the task's scope and hands the outcome to a PrefsCallback
                // bound to this task, instead of starting a coroutine here.
                ActionDispatcher.getResolvedState(task.scope, new PrefsCallback(task, 1));
                return unit;
            }
            case 11: {
                UnitValue unit;
                unit = UnitValue.INSTANCE;
                Activity activity;
                activity = (ThemesActivity) payload;
                ArtistHost host;
                host = (ArtistHost) p1;
                DialogButton button;
                button = (DialogButton) p2;
                ThemesActivityCompanion companion;
                companion = ThemesActivity.Companion;
                // Closes the themes screen when the dialog button is pressed; the host and button
                // only fill the call's arguments.
                activity.finish();
                return unit;
            }
            case 12: {
                UnitValue unit;
                unit = UnitValue.INSTANCE;
                UsageBreakerSurvey survey;
                survey = (UsageBreakerSurvey) payload;
                Event event;
                event = (Event) p1;
                View view;
                view = (View) p2;
                CoroutineBuilders.launch(survey.scope, null, 0, new LauncherSuspendLambda(survey, null, 24), 3);
                return unit;
            }
            case 13: {
                UnitValue unit;
                unit = UnitValue.INSTANCE;
                FlowSource source;
                source = (FlowSource) payload;
                Event event;
                event = (Event) p1;
                View view;
                view = (View) p2;
                // Unlike the other launches, this one passes the clicked view and event into the
                // coroutine along with the source.
                CoroutineBuilders.launch(source.scope, null, 0, new ThemeFlowLambda(source, view, event, null, 3), 3);
                return unit;
            }
            case 14: {
                SurveyState surveyState;
                Event event;
                surveyState = (SurveyState) payload;
                event = (Event) p1;
                View view;
                view = (View) p2;
                UnitValue unit;
                unit = UnitValue.INSTANCE;
                DimenCompat state;
                state = surveyState.state;
                // A survey is launched only while its state is ShowingSurvey; in any other state
                // an IllegalStateException is passed to the error handler instead of being thrown
                // here, and nothing is started.
                if (!(state instanceof ShowingSurvey)) {
                    ErrorHandler errorHandler = surveyState.errorHandler;
                    IllegalStateException e = new IllegalStateException("Cannot show survey, state is not ShowingSurvey");
                    errorHandler.reportError(null, e);
                } else {
                    // The state already checked above is passed in, so the coroutine works with
                    // the ShowingSurvey value seen at click time.
                    CoroutineBuilders.launch(surveyState.scope, null, 0, new ShowSurveyLambda(surveyState, state, null, 3), 3);
                }
                return unit;
            }
            case 15: {
                // Delegates straight to the prefs object and returns its result unchanged, unlike
                // the click branches that return the unit value.
                return LauncherPrefs.onUserEntry((LauncherPrefs) payload, (UserHandle) p1, (UserEntry) p2);
            }
            case 16: {
                UnitValue unit;
                unit = UnitValue.INSTANCE;
                TimerTask task;
                task = (TimerTask) payload;
                Event event;
                event = (Event) p1;
                View view;
                view = (View) p2;
                ((ViewRefresher) task.target).refresh();
                return unit;
            }
            // Catches every tag not listed above, not only the next value, so a wrong tag surfaces
            // as a ClassCastException on the payload.
            default:
                UnitValue unit;
                unit = UnitValue.INSTANCE;
                AnimationTask task;
                task = (AnimationTask) payload;
                Event event;
                event = (Event) p1;
                View view;
                view = (View) p2;
                // Launches the animation task's coroutine on its own scope and returns at once
                // without forwarding the event or view.
                CoroutineBuilders.launch(task.scope, null, 0, new LauncherSuspendLambda(task, null, 29), 3);
                return unit;
        }
    }
}
