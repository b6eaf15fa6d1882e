/*
 * Routes onboarding callbacks through one Function1 whose kind picks the action. Most kinds call
 * OnboardingManager.setOnboardingFlag with true and one power-of-two mask, then return TRUE. Kind
 * 0 posts the step for a flag to the manager's dialog handler, kind 17 fills a gesture-navigation
 * dialog sheet, and kind 18 calls setOnboardingFlag with false only when that flag's account or
 * link-email condition holds. The static helpers map small int codes to names, build strings with
 * StringBuilder, wire Koin definitions and bindings, and cast CollectorHost, DialogContext or
 * ItemDataSource to ReportSink or NoOpInitializer before delegating.
 */
package app.launcher;

import androidx.lifecycle.MutableLiveData;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.niagarald.LauncherApp;

import java.nio.ByteBuffer;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

import b.ContextKeys;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

/**
 * Handles onboarding callbacks; {@code kind} selects which one. The static helpers cast interface
 * arguments to the concrete types they expect; passing any other implementation throws
 * ClassCastException.
 */
public final class ActionDispatcher implements Function1 {
    /**
     * Selects the branch of invoke: 0 through 20 each have a case, and any other value falls to
     * the default, which uses mask 4096.
     */
    public final int kind;
    /**
     * Manager shared by all kinds; the branches use its flag setter, dialog handler, settings
     * store and item list factory.
     */
    public final OnboardingManager owner;

    public ActionDispatcher(OnboardingManager onboardingManager, int i) {
        this.kind = i;
        this.owner = onboardingManager;
    }

    /**
     * Cases 0 and 18 expect a Long flag, case 17 a DialogScope, every other case an Event; any
     * other argument type fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        // Each flag-setting kind passes a different single-bit mask, so no two kinds touch the
        // same bit. The Event argument is only cast, never read, so a wrong argument type fails
        // before the flag changes.
        switch (this.kind) {
            case 0:
                long longValue = ((Long) obj).longValue();
                OnboardingManager onboardingManager = this.owner;
                // getStepForFlag turns the flag value into a step, and the handler posts that step
                // together with the manager itself.
                onboardingManager.dialogHandler.post(onboardingManager.getStepForFlag(longValue), onboardingManager);
                return UnitValue.INSTANCE;
            case 1:
                Event it = (Event) obj;
                this.owner.setOnboardingFlag(true, 1L);
                return Boolean.TRUE;
            case 2:
                Event it2 = (Event) obj;
                this.owner.setOnboardingFlag(true, 1024L);
                return Boolean.TRUE;
            case 3:
                Event it3 = (Event) obj;
                this.owner.setOnboardingFlag(true, 2048L);
                return Boolean.TRUE;
            case 4:
                Event it4 = (Event) obj;
                this.owner.setOnboardingFlag(true, 8192L);
                return Boolean.TRUE;
            case 5:
                Event it5 = (Event) obj;
                this.owner.setOnboardingFlag(true, 16384L);
                return Boolean.TRUE;
            case 6:
                Event it6 = (Event) obj;
                this.owner.setOnboardingFlag(true, 8L);
                return Boolean.TRUE;
            case 7:
                Event it7 = (Event) obj;
                this.owner.setOnboardingFlag(true, 32768L);
                return Boolean.TRUE;
            case 8:
                Event it8 = (Event) obj;
                this.owner.setOnboardingFlag(true, 16L);
                return Boolean.TRUE;
            case 9:
                Event it9 = (Event) obj;
                // Log only when the flag was actually changed
                if (this.owner.setOnboardingFlag(true, 65536L)) {
                    // Only this kind logs; repeated calls log once, because setOnboardingFlag
                    // reports no change after the first.
                    AnalyticsLogger.log(AnalyticsEvent.Companion, "link_email_acknowledged");
                }
                return Boolean.TRUE;
            case 10:
                Event it10 = (Event) obj;
                this.owner.setOnboardingFlag(true, 131072L);
                return Boolean.TRUE;
            case 11:
                Event it11 = (Event) obj;
                this.owner.setOnboardingFlag(true, 524288L);
                return Boolean.TRUE;
            case 12:
                Event it12 = (Event) obj;
                this.owner.setOnboardingFlag(true, 128L);
                return Boolean.TRUE;
            case 13:
                Event it13 = (Event) obj;
                this.owner.setOnboardingFlag(true, 262144L);
                return Boolean.TRUE;
            case 14:
                Event it14 = (Event) obj;
                this.owner.setOnboardingFlag(true, 32L);
                return Boolean.TRUE;
            case 15:
                Event it15 = (Event) obj;
                this.owner.setOnboardingFlag(true, 1048576L);
                return Boolean.TRUE;
            case 16:
                Event it16 = (Event) obj;
                this.owner.setOnboardingFlag(true, 64L);
                return Boolean.TRUE;
            case 17:
                DialogScope host = (DialogScope) obj;
                // Strings are resolved through the sheet's own context, so the texts follow that
                // context's resources.
                Context context = host.context;
                DialogSheetUtils.setMessage(host, LauncherHelpers.setTextPair(context, R.string.dialog_gesture_navigation_title,
                        host, R.string.dialog_xiaomi_gesture_navigation_message), 6);
                DialogSheetUtils.addActionButton(host, context.getText(R.string.button_learn_more), null, false, false,
                        new DialogOptions(3, 4, null), 30);
                DialogSheetUtils.addButton(host, context.getText(R.string.button_dismiss), null, 6);
                // Dismissing the sheet runs ClickAction kind 11 on the same manager.
                host.setDismissAction(new ClickAction(this.owner, 11));
                return UnitValue.INSTANCE;
            case 18:
                long longValue2 = ((Long) obj).longValue();
                OnboardingManager onboardingManager2 = this.owner;
                // Flag 32768 is the bit kind 7 sets. It gets the false call only when the account
                // service from Koin has an account; with no account nothing happens and Unit is
                // still returned.
                Long l = 32768L;
                if (longValue2 == l.longValue()) {
                    // Only when an account is present
                    if (((AccountServiceImpl) ContextKeys.getKoinApplication()
                            .get(ClassRef.of(AccountService.class), null, null)).getAccount() != null) {
                        onboardingManager2.setOnboardingFlag(false, longValue2);
                    }
                } else {
                    Long l2 = 65536L;
                    if (longValue2 == l2.longValue()) {
                        // A setting that was never stored reads as false, so the tip condition
                        // then fails.
                        Boolean showTipValue = onboardingManager2.settingsStore.getBoolean("show_link_email_tip");
                        boolean showTip = showTipValue != null ? showTipValue.booleanValue() : false;
                        Link link = onboardingManager2.itemListFactory.getLink();
                        // Flag 65536, the bit kind 9 sets, gets the false call only when there is
                        // no link value (either the link or its value is null) and the tip setting
                        // is true.
                        if ((link != null ? link.value : null) == null && showTip) {
                            onboardingManager2.setOnboardingFlag(false, longValue2);
                        }
                    } else {
                        // Every other flag gets the false call with no condition.
                        onboardingManager2.setOnboardingFlag(false, longValue2);
                    }
                }
                return UnitValue.INSTANCE;
            case 19:
                Event it17 = (Event) obj;
                this.owner.setOnboardingFlag(true, 256L);
                return Boolean.TRUE;
            case 20:
                Event it18 = (Event) obj;
                this.owner.setOnboardingFlag(true, 512L);
                return Boolean.TRUE;
            default:
                Event it19 = (Event) obj;
                this.owner.setOnboardingFlag(true, 4096L);
                return Boolean.TRUE;
        }
    }

    /**
     * Appends the view, its adapter, layout manager and context after a space. The returned text
     * includes whatever the caller had already written into builder.
     */
    public static String appendViewId(RecyclerView recyclerView, StringBuilder builder) {
        // RecyclerView's own exception label, which the library keeps package-private
        builder.append(" ").append(recyclerView).append(", adapter:").append(recyclerView.getAdapter())
                .append(", layout:").append(recyclerView.getLayoutManager()).append(", context:")
                .append(recyclerView.getContext());
        return builder.toString();
    }

    /**
     * Codes 1 and 3 give true and 2 and 4 give false; any other code reaches throw null, which
     * raises NullPointerException.
     */
    public static boolean isFlagSet(int flag) {
        if (flag == 1) {
            return true;
        }
        if (flag == 2) {
            return false;
        }
        if (flag == 3) {
            return true;
        }
        if (flag == 4) {
            return false;
        }
        throw null;
    }

    /**
     * Maps 1, 2 and 3 to the overflow names; any other code returns the literal text "null"
     * instead of throwing.
     */
    public static String getOverflowName(int mode) {
        if (mode == 1) {
            return "SUSPEND";
        }
        if (mode == 2) {
            return "DROP_OLDEST";
        }
        if (mode != 3) {
            return "null";
        }
        return "DROP_LATEST";
    }

    /** A text template begun with the two numbers: prefix + first + middle + second + suffix. */
    public static StringBuilder buildTemplate(int first, int second, String prefix, String middle, String suffix) {
        return new StringBuilder().append(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    /**
     * Maps 1 to ENABLED, 2 to READ_ONLY, 3 to WRITE_ONLY and 4 to DISABLED; other codes return the
     * text "null".
     */
    public static String getEnabledStateName(int state) {
        if (state == 1) {
            return "ENABLED";
        }
        if (state == 2) {
            return "READ_ONLY";
        }
        if (state != 3) {
            return state != 4 ? "null" : "DISABLED";
        }
        return "WRITE_ONLY";
    }

    /**
     * Codes 1 to 9 name the anchors in the order listed; anything else throws NullPointerException
     * through throw null.
     */
    public static String getAnchorName(int anchor) {
        switch (anchor) {
            case 1:
                return "NONE";
            case 2:
                return "LEFT";
            case 3:
                return "TOP";
            case 4:
                return "RIGHT";
            case 5:
                return "BOTTOM";
            case 6:
                return "BASELINE";
            case 7:
                return "CENTER";
            case 8:
                return "CENTER_X";
            case 9:
                return "CENTER_Y";
            default:
                throw null;
        }
    }

    public static void appendAll(StringBuilder builder, String str, String str2, String str3, String str4) {
        builder.append(str);
        builder.append(str2);
        builder.append(str3);
        builder.append(str4);
    }

    // Bits 1 and 4 of mask reset sheetIcon and contentType to null.
    public static boolean tryUpdateValue(CollectorHost collectorHost, SheetIcon sheetIcon, boolean requireUpdatable, CollectionType contentType, int mask) {
        if ((mask & 1) != 0) {
            sheetIcon = null;
        }
        if ((mask & 4) != 0) {
            contentType = null;
        }
        // The host must be a ReportSink, whose state LiveData holds the current SheetIcon.
        ReportSink sink = (ReportSink) collectorHost;
        MutableLiveData mutableStateValue = sink.state;
        SheetIcon invitationState = (SheetIcon) mutableStateValue.getValue();
        // Returns false when nothing is held, when a non-null icon differs from the held one, or
        // when a non-null type differs. For example, mask 5 clears both filters, so only the empty
        // check applies.
        if (invitationState == null) {
            return false;
        }
        if (sheetIcon != null && !sheetIcon.equals(invitationState)) {
            return false;
        }
        if (contentType != null && contentType != invitationState.type) {
            return false;
        }
        // When an updatable state is required and the held one is not updatable, this reports true
        // without consuming or republishing it.
        if (requireUpdatable && !invitationState.isUpdatable()) {
            return true;
        }
        // The consumed flag lets the listener notification and onConsumed run at most once per
        // state object, even across repeated calls.
        if (!invitationState.consumed) {
            invitationState.consumed = true;
            boolean hasListener = invitationState.hasListener;
            if (hasListener) {
                invitationState.notifyListener();
            }
            invitationState.onConsumed();
        }
        // A copy is published only if the LiveData still holds an equal state, so a value replaced
        // during the callbacks above is not overwritten. Observers receive a new instance rather
        // than the same object.
        if (Intrinsics.areEqual(mutableStateValue.getValue(), invitationState)) {
            mutableStateValue.setValue(invitationState.copy());
        }
        return true;
    }

    /**
     * Maps 1 to MEMORY_CACHE, 2 to MEMORY, 3 to DISK and 4 to NETWORK; other codes return the text
     * "null".
     */
    public static String getSourceName(int source) {
        if (source == 1) {
            return "MEMORY_CACHE";
        }
        if (source == 2) {
            return "MEMORY";
        }
        if (source != 3) {
            return source != 4 ? "null" : "NETWORK";
        }
        return "DISK";
    }

    /**
     * apply() commits to the in-memory preferences at once and writes to disk asynchronously,
     * reporting no success or failure.
     */
    public static void putBooleanPref(SharedPreferences preferences, String key, boolean value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    /**
     * Returns the code unchanged for 1 to 4 and throws NullPointerException for any other value.
     */
    public static int toLevel(int state) {
        if (state == 1) {
            return 1;
        }
        if (state == 2) {
            return 2;
        }
        if (state != 3) {
            if (state != 4) {
                throw null;
            }
            return 4;
        }
        return 3;
    }

    /**
     * key is put before key2, so if the two keys are equal the second value wins.
     */
    public static void putEntries(int value, HashMap map, String key, int value2, String key2) {
        map.put(key, Integer.valueOf(value));
        map.put(key2, Integer.valueOf(value2));
    }

    /**
     * Any key that is not a ClockTextPresenter must be a DateMarker, or the cast throws
     * ClassCastException. Only the date part of the time is formatted.
     */
    public static String formatDate(DateTimeFormatterKey formatterKey, LocalDateTime localDateTime) {
        // The clock's own texts give the day label in its week-day date format.
        if (formatterKey instanceof ClockTextPresenter) {
            return ((ClockTextPresenter) formatterKey).weekDayDateFormat.format(localDateTime.toLocalDate());
        }
        DateMarker dateMarker = (DateMarker) formatterKey;
        LocalDate localDate = localDateTime.toLocalDate();
        DateTimeFormatter dateTimeFormatter = dateMarker.dateFormatter;
        if (dateTimeFormatter == null) {
            dateTimeFormatter = null;
        }
        return dateTimeFormatter.format(localDate);
    }

    public static String appendLongAndString(StringBuilder builder, long endMs, String suffix) {
        builder.append(endMs);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Maps offset linearly: offset 10, factor 4, weight 0.5 and base 2 give (10 - 4) * 0.5 + 2 =
     * 5.
     */
    public static float scaleOffset(float offset, float factor, float weight, float base) {
        return ((offset - factor) * weight) + base;
    }

    /**
     * For example, formatPair(3, 7, "x", ":") returns "x3:7".
     */
    public static String formatPair(int first, int second, String prefix, String separator) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Passes null as the first argument to ReportSink.perform and returns whatever perform returns
     * for this continuation.
     */
    public static Object invokeAction(CollectorHost collectorHost, Function1 action, Continuation completion) {
        return ((ReportSink) collectorHost).perform(null, action, completion);
    }

    /**
     * getClass() dereferences the source, so a null argument fails here before anything is built.
     * The app is wrapped in a new FontCacheHolder, and that holder is what gets added.
     */
    public static void addSorted(ItemDataSource itemDataSource, AppInfo appInfo) {
        NoOpInitializer initializer = (NoOpInitializer) itemDataSource;
        initializer.getClass();
        FontCacheHolder resourceIndex = new FontCacheHolder(15, false);
        resourceIndex.data = appInfo;
        initializer.add(resourceIndex);
    }

    /**
     * The returned set is new and empty and has no link to the map.
     */
    public static LinkedHashSet putIntoMap(LinkedHashMap map, String key, androidx.room.util.TableInfo.Column value) {
        map.put(key, value);
        return new LinkedHashSet();
    }

    // Returns -1 when no length is stored.
    public static long getContentLength(androidx.media3.datasource.cache.ContentMetadata contentInfo) {
        // The stored bytes are read as one long from their first eight bytes, in ByteBuffer's
        // default big-endian order.
        byte[] bytes = contentInfo.get("exo_len", (byte[]) null);
        if (bytes != null) {
            return ByteBuffer.wrap(bytes).getLong();
        }
        return -1L;
    }

    /**
     * Wraps the module and factory in a KoinDefinition, has ContextKeys register it with the
     * action, and returns that same wrapper.
     */
    public static KoinDefinition createAndRegister(Module container, InstanceFactory binding, Function1 action) {
        KoinDefinition wrapper = new KoinDefinition(container, binding);
        ContextKeys.registerDefinition(wrapper, action);
        return wrapper;
    }

    /**
     * For example, buildKey(2, 5, "f", "-", ";") yields "f2-5;"; the parameter named prefix is
     * appended last.
     */
    public static StringBuilder buildKey(int level, int role, String field, String separator, String prefix) {
        StringBuilder sb = new StringBuilder(field);
        sb.append(level);
        sb.append(separator);
        sb.append(role);
        sb.append(prefix);
        return sb;
    }

    /**
     * Wraps the definition in a single-instance factory and indexes it under its primary type in
     * the module before returning it.
     */
    public static InstanceFactory createBinding(BeanDefinition binding2, Module table) {
        InstanceFactory instanceImpl = new SingleInstanceFactory(binding2);
        table.indexPrimaryType(instanceImpl);
        return instanceImpl;
    }

    /**
     * Logs tag followed directly by the number, with no separator.
     */
    public static void logStringInt(String tag, int enabledState) {
        StringBuilder sb = new StringBuilder(tag);
        sb.append(enabledState);
        ContextKeys.logInfo(sb.toString());
    }

    /**
     * Hands the icon to ReportSink.dispatch with null as the second argument.
     */
    public static void dispatchValue(CollectorHost collectorHost, SheetIcon sheetIcon) {
        ((ReportSink) collectorHost).dispatch(sheetIcon, null);
    }

    public static void addTo(ItemDataSource itemDataSource, DataItem item) {
        ((NoOpInitializer) itemDataSource).add(item);
    }

    public static String concatThree(String str, String str2, String str3) {
        StringBuilder builder = new StringBuilder(str);
        builder.append(str2);
        builder.append(str3);
        return builder.toString();
    }

    public static void logPair(String tag, String id) {
        StringBuilder sb = new StringBuilder(tag);
        sb.append(id);
        ContextKeys.logInfo(sb.toString());
    }

    /**
     * viewType must also be Ranked, or IllegalArgumentException is thrown. The result comes from
     * comparing the two ranks in their natural order.
     */
    public static int compareValues(Ranked ranked, ViewType viewType) {
        if (!(viewType instanceof Ranked)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return ranked.getRank().compareTo(((Ranked) viewType).getRank());
    }

    public static String concatWithBuilder(String str, StringBuilder builder) {
        StringBuilder builder2 = new StringBuilder(str);
        builder2.append(builder);
        return builder2.toString();
    }

    public static TitledMessageBuilder getResolvedState(CollectorHost collectorHost, Function1 action) {
        return ((ReportSink) collectorHost).resolve(null, action);
    }

    /** Shows the dialog that builder fills (it gets the sheet's DialogScope) on dialogContext's screen. */
    public static void dispatch(DialogContext dialogContext, Function1 builder) {
        ((ReportSink) dialogContext).post(builder);
    }

    public static String appendIntAndString(StringBuilder builder, int appId, String argString) {
        builder.append(appId);
        builder.append(argString);
        return builder.toString();
    }

    /**
     * Codes 1 and 2 give true and 3 and 4 give false; other codes throw NullPointerException.
     */
    public static boolean isEnabledFlag(int flag) {
        if (flag == 1) {
            return true;
        }
        if (flag == 2) {
            return true;
        }
        if (flag == 3) {
            return false;
        }
        if (flag == 4) {
            return false;
        }
        throw null;
    }

    /** The kinds of reminder that ask the user to choose what happens next. */
    public enum ReminderKind {
        DEFAULT_LAUNCHER_REMINDER
    }

    /** Where the survey that request names stands, as the vendor's survey service says (DiscoveryChannelSurvey.kt askSurvey). */
    public static Object loadState(CollectorHost repository, SurveyRequest request) {
        // Returns askSurvey's result unchanged for the survey id that request carries.
        return DiscoveryChannelSurveyKt.askSurvey(repository, request.surveyId);
    }
}
