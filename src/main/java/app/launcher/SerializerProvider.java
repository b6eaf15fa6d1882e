/*
 * Hands out one of a fixed set of values, chosen by the integer given at construction:
 * serializers, a descriptor, reflected SQLite methods, an HTTP client, date and time formats or a
 * unit value. Both get() and invoke() run the same switch afresh on each call. Cases that build
 * objects therefore return a new one every time, and the reflection cases repeat their lookup.
 * Nothing is cached, and no instance state changes after construction.
 */
package app.launcher;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import dralalio.launcher.analytics.KeyEventRevenueMap;
import dralalio.launcher.analytics.Money;
import dralalio.launcher.ataglance.HorizontalClockStyle$Serialized;
import dralalio.launcher.ataglance.MinimalistTextStyle$Serialized;
import dralalio.launcher.backend.account.model.google.GoogleAuthAttachAccountRequest;
import dralalio.launcher.backend.account.model.google.GoogleAuthSigninRequest;
import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.WeatherCondition;
import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.theming.sharing.IconPackSurrogate;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import dralalio.launcher.icon.IconShape;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.NothingSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.Lazy;

/**
 * Each instance yields one value chosen by i; values of i outside 0 to 28 fall through to
 * NothingSerializer.INSTANCE.
 */
public final class SerializerProvider implements Function0 {

    /**
     * Case selector, fixed at construction, so an instance always yields the same kind of value.
     */
    public final int i;

    public SerializerProvider(int i) {
        this.i = i;
    }

    /**
     * The argument is ignored; 14 makes invoke() return the unit value, as case 0 does.
     */
    public SerializerProvider(UnitMarker marker) {
        i = 14;
    }

    /** The value this provider yields, as a Provider's get() hands it out. */
    public final Object get() {
        return invoke();
    }

    @Override
    public final Object invoke() {
        // Read up front because cases 0 and 14 both return it.
        UnitValue unit = UnitValue.INSTANCE;
        // Stays null when a reflective lookup fails or finds nothing, so cases 1 and 2 return null
        // instead of throwing.
        Method method = null;
        switch (i) {
            case 0:
                return unit;
            case 1:
                // Hidden SQLiteDatabase.getThreadSession(), or null when it is not accessible
                try {
                    // getDeclaredMethod treats a null parameter-type array as no parameters, so
                    // this finds the no-argument overload. Any Throwable from the lookup or from
                    // setAccessible is swallowed, leaving method null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", (Class<?>[]) null);
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable e) {
                }
                return method;
            case 2:
                // beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) on the session class
                try {
                    // The thread-session method comes from a lazily held value. Its return type is
                    // taken as the session class that declares beginTransaction. A null at either
                    // check, or any exception, ends with null.
                    Method threadSession = (Method) ((Lazy) SqliteSessionReflection.threadSessionMethod).getValue();
                    if (threadSession != null) {
                        Class<?> returnType = threadSession.getReturnType();
                        if (returnType != null) {
                            // All four parameter types must match exactly; any mismatch throws
                            // NoSuchMethodException, which is caught below.
                            method = returnType.getDeclaredMethod("beginTransaction", int.class,
                                    SQLiteTransactionListener.class, int.class, CancellationSignal.class);
                        }
                    }
                } catch (Throwable e) {
                }
                return method;
            case 3:
                return new ShortCacheFactory();
            case 4: {
                GoogleAuthAttachAccountRequest.Companion companion = GoogleAuthAttachAccountRequest.Companion;
                // Cases 4 and 5 each return a new SerializerSupplier built with 1. Reading the
                // companion first initialises its class if that has not happened yet.
                return new SerializerSupplier(1);
            }
            case 5: {
                GoogleAuthSigninRequest.Companion companion = GoogleAuthSigninRequest.Companion;
                return new SerializerSupplier(1);
            }
            case 6: {
                HorizontalClockStyle$Serialized.Companion companion = HorizontalClockStyle$Serialized.Companion;
                // Cases 6 and 7 return the same StyleProperty serializer after touching the
                // HorizontalClockStyle companion.
                return dralalio.launcher.ataglance.StyleProperty.Companion.serializer();
            }
            case 7: {
                HorizontalClockStyle$Serialized.Companion companion = HorizontalClockStyle$Serialized.Companion;
                return dralalio.launcher.ataglance.StyleProperty.Companion.serializer();
            }
            case 8: {
                HourlyWeatherDataPoint.Companion companion = HourlyWeatherDataPoint.Companion;
                // Wraps the WeatherCondition serializer so that it reads and writes a list of
                // conditions.
                return new ArrayListSerializer(WeatherCondition.Companion.serializer());
            }
            case 9:
                // A new three-element list is built on every call.
                return CollectionsKt.listOf(new String[]{"dralalio.launcher", "rk.android.app.shortcutmaker", "rk.android.app.themedicons"});
            case 10: {
                IconPackSurrogate.Companion companion = IconPackSurrogate.Companion;
                return ThemeSerializer.Companion.serializer();
            }
            case 11:
                // Serial names match the enum constants by position: values()[0] is written as
                // circle, [1] as squircle and [2] as rounded_square. The arrays must keep the
                // constants' length and order. A null entry means that constant has no extra
                // annotations.
                return EnumsKt.createMarkedEnumSerializer("dralalio.launcher.icon.IconShape", IconShape.values(), new String[]{"circle", "squircle", "rounded_square"}, new Annotation[][]{null, null, null});
            case 12: {
                FormattedValueCompanion companion = FormattedValue.Companion;
                return FormattedValueFormats.INSTANCE.defaultFormat;
            }
            case 13:
                // The cast throws ClassCastException if the holder's current value is not a
                // HolderValue.
                return (HolderValue) TimedHolder.INSTANCE.getValue();
            case 14:
                return unit;
            case 15:
                // Cases 15 to 17 hand out the library's shared Int, String and Long serializers.
                return IntSerializer.INSTANCE;
            case 16:
                return StringSerializer.INSTANCE;
            case 17:
                return LongSerializer.INSTANCE;
            case 18:
                return ApplicationSearchCategory.Companion.serializer();
            case 19:
                return ApplicationSearchCategoryReport.Companion.serializer();
            case 20: {
                KeyEventRevenueMap.Companion companion = KeyEventRevenueMap.Companion;
                // A nested map type: string keys, each mapping to a string-keyed map of Money
                // values.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, new LinkedHashMapSerializer(StringSerializer.INSTANCE, Money.$serializer.INSTANCE));
            }
            case 21: {
                LauncherCompanion companion = LauncherApplication.Companion;
                HttpClientBuilder httpClientBuilders = new HttpClientBuilder();
                // Both timeouts are looked up by kind in TimeoutConfig at call time.
                httpClientBuilders.connectTimeout = TimeoutConfig.millisFor(TimeoutKind.CONNECT);
                httpClientBuilders.readTimeout = TimeoutConfig.millisFor(TimeoutKind.READ);
                LazyHolderState lazyHolder = LazyHolder.INSTANCE;
                // The interceptor built with 2 is added to the builder before HttpClientImpl is
                // built from it.
                RetryInterceptor httpClient = new RetryInterceptor(2);
                httpClientBuilders.networkInterceptors.add(httpClient);
                return new HttpClientImpl(httpClientBuilders);
            }
            case 22: {
                LauncherCompanion companion = LauncherApplication.Companion;
                // The image loader's cache strategy (LauncherApplication hands it to ProvidedBinding,
                // which keeps it unread: every image is read fresh).
                return new PreferenceStore();
            }
            case 23: {
                // Pieces are added in call order, so the format is the date, '-', the time, '-',
                // and then the end part; changing the order of the calls changes the format.
                DateFormatBuilder dateFormatBuilders = new DateFormatBuilder(new PolymorphicBuilder(1), 0);
                dateFormatBuilders.appendDate();
                StringHelpers.appendChar(dateFormatBuilders, '-');
                dateFormatBuilders.appendTime();
                StringHelpers.appendChar(dateFormatBuilders, '-');
                dateFormatBuilders.appendEnd();
                return new YearMonthAdapter(LauncherHelpers.wrapResult(dateFormatBuilders), 1);
            }
            case 24: {
                // Same pieces as case 23 but with no separators between them.
                DateFormatBuilder dateFormatBuilders = new DateFormatBuilder(new PolymorphicBuilder(1), 0);
                dateFormatBuilders.appendDate();
                dateFormatBuilders.appendTime();
                dateFormatBuilders.appendEnd();
                return new YearMonthAdapter(LauncherHelpers.wrapResult(dateFormatBuilders), 1);
            }
            case 25: {
                PatternBuilder patternBuilders = new PatternBuilder(new PolymorphicBuilder(1));
                // Hour and minute components are each wrapped in a ReferenceSerializer, with a ':'
                // literal between them; the actions are added after the minute.
                HourSerializer integerComponent = new HourSerializer();

                patternBuilders.addSerializer(new ReferenceSerializer(integerComponent));
                StringHelpers.appendChar(patternBuilders, ':');

                MinuteSerializer integerComponents = new MinuteSerializer();

                patternBuilders.addSerializer(new ReferenceSerializer(integerComponents));
                StringHelpers.addActions(patternBuilders, new BuilderAction[]{new Action(26)}, new Action(27));
                return new PatternFormatter(LauncherHelpers.wrapResult(patternBuilders));
            }
            case 26: {
                MinimalistTextStyle$Serialized.Companion companion = MinimalistTextStyle$Serialized.Companion;
                // Cases 26 and 27 return the same StyleProperty serializer after touching the
                // MinimalistTextStyle companion.
                return dralalio.launcher.ataglance.StyleProperty.Companion.serializer();
            }
            case 27: {
                MinimalistTextStyle$Serialized.Companion companion = MinimalistTextStyle$Serialized.Companion;
                return dralalio.launcher.ataglance.StyleProperty.Companion.serializer();
            }
            case 28: {
                // Descriptor of kotlinx.datetime.MonthBased with a single "months" element
                SerialDescriptor[] descriptors = new SerialDescriptor[0];
                // Applies the library's rule against blank serial names; this literal is not
                // blank, so nothing is thrown.
                if (StringChecks.isBlank("kotlinx.datetime.MonthBased")) {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }
                ClassDescriptorBuilder builder = new ClassDescriptorBuilder("kotlinx.datetime.MonthBased");
                // The element count passed below is read from the builder's names, so it is 1
                // after this call.
                builder.element("months", IntDescriptor.INSTANCE);
                return new BuiltClassDescriptor("kotlinx.datetime.MonthBased",
                        DescriptorKinds.CLASS, builder.elementNames.size(),
                        CollectionUtils.toList(descriptors), builder);
            }
            default:
                return NothingSerializer.INSTANCE;
        }
    }
}
