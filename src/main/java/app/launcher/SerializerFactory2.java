/*
 * A single Function0 whose invoke builds one value chosen by the factoryId fixed at construction.
 * The values include kotlinx serializers for theme, analytics, usage-report and takeout models, a
 * whitespace regex and java.time offset formatters. Other cases return a boolean check of the
 * notification listener, or log an analytics event. Each invoke builds its value anew, except
 * where a shared INSTANCE or a constant is returned.
 */
package app.launcher;

import dralalio.launcher.backend.analytics.singular.model.SingularEventParameters;
import dralalio.launcher.backend.analytics.singular.model.SingularRequestContext;
import dralalio.launcher.backend.analytics.usage.model.UsageReport;
import dralalio.launcher.backend.takeout.model.TakeoutRequestErrorResponse;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.onboarding.flow_engine.variantbaking.persistence.StoredBakedVariants;
import dralalio.launcher.themes.ThemeDefinition;
import dralalio.launcher.themes.ThemeSettings;
import dralalio.launcher.theming.sharing.SharedTheme;

import java.time.format.DateTimeFormatterBuilder;

import java.lang.annotation.Annotation;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;
import dralalio.launcher.icon.IconShape;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class SerializerFactory2 implements Function0 {
   /**
    * Selects the case in invoke; ids above 28 and negative ids fall to the default branch's
    * formatter.
    */
   public final int factoryId;

   public SerializerFactory2(int factoryId) {
      this.factoryId = factoryId;
   }

   @Override
   public final Object invoke() {
      switch(this.factoryId) {
      case 0: {
         SharedTheme.IconPack.System.Companion companion = SharedTheme.IconPack.System.Companion;
         return ThemeSerializer.Companion.serializer();
      }
      case 1:
         // Marked enum serializer: the serial names "light" and "dark" map to TextColor constants
         // in declaration order, with no annotations on either.
         return EnumsKt.createMarkedEnumSerializer("dralalio.launcher.theming.sharing.SharedTheme.TextColor", TextColor.values(), new String[]{"light", "dark"}, new Annotation[][]{(Annotation[])null, (Annotation[])null});
      case 2: {
         // Decodes an obfuscated constant string.
         byte[] encryptedBytes = new byte[]{(byte)86, (byte)14, (byte)49, (byte)91, (byte)100, (byte)82, (byte)86, (byte)79, (byte)73, (byte)114, (byte)74, (byte)93, (byte)90, (byte)31, (byte)41, (byte)53};
         int key = 246;
         int index = 0;


         // Each byte is shifted by a running key, updated as key * 71 % 37 before each use, and
         // kept in byte range; the bytes are then read as UTF-8.
         for(int length = 16; index < length; ++index) {
            byte value = encryptedBytes[index];
            key = key * 71 % 37;
            encryptedBytes[index] = (byte)((value + key) % 256);
         }

         return new String(encryptedBytes, kotlin.text.Charsets.UTF_8);
      }
      case 3: {
         SingularEventParameters.Companion companion = SingularEventParameters.Companion;
         // Map with String keys and Int values.
         return new LinkedHashMapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE);
      }
      case 4: {
         SingularEventParameters.Companion companion = SingularEventParameters.Companion;
         StringSerializer serializer = StringSerializer.INSTANCE;
         // Map with String keys and String values; case 6 builds the same shape.
         return new LinkedHashMapSerializer(serializer, serializer);
      }
      case 5: {
         SingularRequestContext.Companion companion = SingularRequestContext.Companion;
         // IntSerializerFactory with id 1, the same value that case 18 returns.
         return new IntSerializerFactory(1);
      }
      case 6: {
         StoredBakedVariants.Companion companion = StoredBakedVariants.Companion;
         StringSerializer serializer = StringSerializer.INSTANCE;
         return new LinkedHashMapSerializer(serializer, serializer);
      }
      case 7:
         // Matches one or more whitespace characters.
         return Pattern.compile("\\s+");
      case 8:
         // Plain enum serializer under the takeout error serial name, using the ErrorCode
         // constants' own names.
         return new EnumSerializer("dralalio.launcher.backend.takeout.model.TakeoutRequestError", ErrorCode.values());
      case 9: {
         TakeoutRequestErrorResponse.Companion companion = TakeoutRequestErrorResponse.Companion;
         return ErrorCode.Companion.serializer();
      }
      case 10:
         // Has a side effect: every invoke logs the event again, then returns the unit value.
         AnalyticsLogger.logEvent(AnalyticsEvent.Companion, "terms_migration_clicked_links");
         return UnitValue.INSTANCE;
      case 11: {
         ThemeDefinition.Companion companion = ThemeDefinition.Companion;
         return ThemeDefinitionSerializer.Companion.serializer();
      }
      case 12: {
         ThemeSettings.Companion companion = ThemeSettings.Companion;
         return new EnumSerializer("dralalio.launcher.theming.HideFavoritesLabelsOverride", HideLabelsOverride.values());
      }
      case 13: {
         ThemeSettings.Companion companion = ThemeSettings.Companion;
         // Serial names "light" and "dark" map to TextThemeMode constants in declaration order.
         return EnumsKt.createMarkedEnumSerializer("dralalio.launcher.theming.TextThemeMode", TextThemeMode.values(), new String[]{"light", "dark"}, new Annotation[][]{(Annotation[])null, (Annotation[])null});
      }
      case 14: {
         ThemeSettings.Companion companion = ThemeSettings.Companion;
         return IconShape.Companion.serializer();
      }
      case 15: {
         // Builds a class descriptor by hand, named kotlinx.datetime.TimeBased, with one Long
         // element "nanoseconds", so the element count passed on is 1.
         SerialDescriptor[] descriptors = new SerialDescriptor[0];
         if (TextChecks.isBlank("kotlinx.datetime.TimeBased")) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
         }
         ClassDescriptorBuilder descriptorBuilder = new ClassDescriptorBuilder("kotlinx.datetime.TimeBased");
         descriptorBuilder.element("nanoseconds", LongSerializer.INSTANCE.getDescriptor());
         return new BuiltClassDescriptor("kotlinx.datetime.TimeBased", DescriptorKinds.CLASS, descriptorBuilder.elementNames.size(), CollectionUtils.toList(descriptors), descriptorBuilder);
      }
      case 16: {
         NotificationListener.Companion companion = NotificationListener.Companion;
         // True only when a current listener exists and its batcher is set; a null listener gives
         // false.
         NotificationListener listener = NotificationListener.current();
         boolean active;
         if (listener != null && listener.batcher != null) {
            active = true;
         } else {
            active = false;
         }

         return active;
      }
      case 17:
         return Boolean.TRUE;
      case 18: {
         UsageReport.Companion companion = UsageReport.Companion;
         return new IntSerializerFactory(1);
      }
      case 19: {
         UsageReport.Companion companion = UsageReport.Companion;
         // List serializer for feed entries; cases 20 to 23 do the same for launches,
         // notifications, activities and survey responses.
         return new ArrayListSerializer(UsageReport.FeedEntry.Companion.serializer());
      }
      case 20: {
         UsageReport.Companion companion = UsageReport.Companion;
         return new ArrayListSerializer(UsageReport.Launch.Companion.serializer());
      }
      case 21: {
         UsageReport.Companion companion = UsageReport.Companion;
         return new ArrayListSerializer(UsageReport.Notification.Companion.serializer());
      }
      case 22: {
         UsageReport.Companion companion = UsageReport.Companion;
         return new ArrayListSerializer(UsageReport.Activity.Companion.serializer());
      }
      case 23: {
         UsageReport.Companion companion = UsageReport.Companion;
         return new ArrayListSerializer(UsageReport.SurveyResponse.Companion.serializer());
      }
      case 24: {
         // Offset +HH:MM[:SS], "Z" for zero ("z" parses too).
         return OffsetFormats.iso();
      }
      case 25: {
         // Offset +HH[MM[SS]], "Z" for zero ("z" parses too).
         return OffsetFormats.isoBasic();
      }
      case 26: {
         // Offset +HHMM.
         return OffsetFormats.fourDigits();
      }
      case 27:
         // Offset id as java.time defines it, such as +01:00 or Z, matched case-insensitively.
         return (new DateTimeFormatterBuilder()).parseCaseInsensitive().appendOffsetId().toFormatter();
      case 28:
         // Hours are required, while minutes and seconds are optional and written without colons,
         // for example +0130; a zero offset is Z.
         return (new DateTimeFormatterBuilder()).parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter();
      default:
         // Fixed +HHMM, such as +0530, with +0000 for a zero offset; every unlisted factoryId also
         // gets this formatter.
         return (new DateTimeFormatterBuilder()).parseCaseInsensitive().appendOffset("+HHMM", "+0000").toFormatter();
      }
   }
}
