/*
 * Factory that builds one object chosen by the integer kind passed to the constructor. The objects
 * include a spring animation spec, a space-joined string of app version, SDK level and
 * manufacturer, a network client, kotlinx.serialization serializers for clock, pricing, theme and
 * debug types, an unbounded channel, two UI state objects, provider lists and an LRU cache. The
 * no-argument invoke does all the work, and the two-argument form ignores its arguments and
 * delegates to it. Kind 17 places new ProviderFactory(2) instances inside the definitions it
 * returns, so those definitions build network clients later.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import android.os.Build;
import android.util.LruCache;
import androidx.dynamicanimation.animation.SpringForce;

import dralalio.launcher.ataglance.ClockComponent;
import dralalio.launcher.ataglance.OverlapClockStyle$Serialized;
import dralalio.launcher.ataglance.clock.HorizontalClockAlignment;
import dralalio.launcher.backend.account.play.model.PlayPurchaseSignInRequest;
import dralalio.launcher.backend.purchase.stripe.model.PriceEntry;
import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewRequest;
import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewResponse;
import dralalio.launcher.backend.purchase.stripe.model.ProLicenseType;
import dralalio.launcher.backend.purchase.stripe.model.PurchaseOffer;
import dralalio.launcher.backend.purchase.stripe.model.PurchaseRequest;
import dralalio.launcher.play_store.ReferrerDetails;
import dralalio.launcher.secretcmd.SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData;
import dralalio.launcher.secretcmd.SecretCommandHelper$runCommandInternal$DebugUsageData;
import dralalio.launcher.themes.PredefinedThemesFont$Default;
import dralalio.launcher.themes.PredefinedThemesFont$Pro;
import dralalio.launcher.theming.sharing.SharedTheme;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;
import kotlin.collections.ArraysKt;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;

import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class ProviderFactory implements Function0, Function2 {
    /**
     * Selects the branch in invoke. Kinds 0 to 28 each have a case, and any other value, negatives
     * included, falls to the default ShapeSerializer branch.
     */
    public final int kind;

    public ProviderFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (this.kind) {
            case 0:
                // The spring settles at position 0. A damping ratio of 0.75 is below 1, so it
                // overshoots slightly before settling, and the stiffness is 200.
                SpringForce spring = new SpringForce(0.0f);
                spring.setDampingRatio(0.75f);
                spring.setStiffness(200.0f);
                obj = spring;
                break;
            case 1:
                String str;
                AppVersion version = new AppVersion();
                // Three slots, one for each prefixed token: app version, SDK level and
                // manufacturer.
                String[] strArr = new String[3];
                StringBuilder stringBuilder = new StringBuilder("NL/");
                stringBuilder.append(version);
                strArr[0] = stringBuilder.toString();
                stringBuilder = new StringBuilder("SDK/");
                stringBuilder.append(Build.VERSION.SDK_INT);
                strArr[1] = stringBuilder.toString();
                String str2 = Build.MANUFACTURER;
                // Build.MANUFACTURER may be null. In that case the third slot stays null instead
                // of getting an "MF/" token.
                if (str2 != null) {
                    stringBuilder = new StringBuilder("MF/");
                    stringBuilder.append(str2);
                    str = stringBuilder.toString();
                } else {
                    str = null;
                }
                strArr[2] = str;
                // The tokens are joined with single spaces and no prefix or postfix. The limit of
                // -1 means no truncation, so "..." is never appended. For example, SDK level 34
                // yields the middle token "SDK/34".
                obj = ArraysKt.joinToString(strArr, " ", "", "", -1, "...", null);
                break;
            case 2:
                // The network client is built by layering a wrapper over a newly built HTTP
                // client.
                obj = new CallFactoryNetworkClient(new HttpClientWrapper(new HttpClientBuilder()));
                break;
            case 3:
                OverlapClockStyle$Serialized.Companion companion = OverlapClockStyle$Serialized.Companion;
                // The serializer's name is the enum's fully qualified name, and its values come
                // from HorizontalClockAlignment.values().
                obj = new EnumSerializer("dralalio.launcher.ataglance.clock.HorizontalClockAlignment", HorizontalClockAlignment.values());
                break;
            case 4:
                companion = OverlapClockStyle$Serialized.Companion;
                obj = ClockComponent.Companion.serializer();
                break;
            case 5:
                companion = OverlapClockStyle$Serialized.Companion;
                // Kinds 4 and 5 both return the ClockComponent serializer.
                obj = ClockComponent.Companion.serializer();
                break;
            case 6:
                int i = Integer.MAX_VALUE;
                // A capacity of Integer.MAX_VALUE is what kotlinx.coroutines treats as an
                // unlimited buffer, so sends do not wait for space. The SUSPEND policy matters
                // only when a buffer is full.
                obj = ChannelKt.Channel(i, BufferOverflow.SUSPEND, null);
                break;
            case 7:
                PlayPurchaseSignInRequest.Companion companion2 = PlayPurchaseSignInRequest.Companion;
                obj = new IntSerializerFactory(1);
                break;
            case 8:
                // Serializer for a singleton, registered under the serial name "default". Decoding
                // yields the existing INSTANCE and never a new object.
                obj = new ObjectSerializer("default", PredefinedThemesFont$Default.INSTANCE, new Annotation[0]);
                break;
            case 9:
                // Same singleton pattern as kind 8, here under the serial name "neo".
                obj = new ObjectSerializer("neo", PredefinedThemesFont$Pro.INSTANCE, new Annotation[0]);
                break;
            case 10:
                PriceEntry.Companion priceEntryCompanion = PriceEntry.Companion;
                obj = new IntSerializerFactory(0);
                break;
            case 11:
                priceEntryCompanion = PriceEntry.Companion;
                obj = new IntSerializerFactory(2);
                break;
            case 12:
                dralalio.launcher.backend.purchase.stripe.model.PricingOverviewRequest.Companion companion3 = PricingOverviewRequest.Companion;
                obj = new IntSerializerFactory(3);
                break;
            case 13:
                companion3 = PricingOverviewRequest.Companion;
                obj = new IntSerializerFactory(1);
                break;
            case 14:
                dralalio.launcher.backend.purchase.stripe.model.PricingOverviewResponse.Companion companion4 = PricingOverviewResponse.Companion;
                // Map serializer with ProLicenseType keys and PurchaseOffer values. LinkedHashMap
                // keeps insertion order when decoding.
                obj = new LinkedHashMapSerializer(ProLicenseType.Companion.serializer(), PurchaseOffer.Companion.serializer());
                break;
            case 15:
                // Serial names pair with enum constants by position: the first constant encodes as
                // "lifetime" and the second as "yearly". The null entries mean no per-constant
                // annotations.
                obj = EnumsKt.createMarkedEnumSerializer("dralalio.launcher.backend.purchase.stripe.model.ProLicenseType", ProLicenseType.values(), new String[]{"lifetime", "yearly"}, new Annotation[][]{null, null});
                break;
            case 16:
                PurchaseRequest.Companion purchaseRequestCompanion = PurchaseRequest.Companion;
                obj = ProLicenseType.Companion.serializer();
                break;
            case 17:
                // The module providers are sorted by ProviderComparator(1) first, so their order
                // is fixed no matter what order the source list has.
                List providers = CollectionUtils.sortedWith((List) ServiceProviders.moduleProviders.getValue(), new ProviderComparator(1));
                List arrayList = new ArrayList();
                int size = providers.size();
                // One entry per sorted provider, and each pairs a network-client definition built
                // from kind 2 with the NetworkClient class reference. Example: three providers
                // produce three identical-shaped pairs.
                for (int i2 = 0; i2 < size; i2++) {
                    arrayList.add(new kotlin.Pair(new ProviderDefinition(new ProviderFactory(2), null, 6), ClassRef.of(NetworkClient.class)));
                }
                obj = arrayList;
                break;
            case 18:
                providers = CollectionUtils.sortedWith((List) ServiceProviders.pluginProviders.getValue(), new ProviderComparator(2));
                List arrayList2 = new ArrayList();
                if (providers.size() > 0) {
                    throw new ClassCastException();
                }
                obj = arrayList2;
                break;
            case 19:
                dralalio.launcher.play_store.ReferrerDetails.Companion companion5 = ReferrerDetails.Companion;
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // Map serializer with string keys and string values that reuses the one
                // StringSerializer instance for both.
                obj = new LinkedHashMapSerializer(stringSerializer, stringSerializer);
                break;
            case 20:
                dralalio.launcher.secretcmd.SecretCommandHelper$runCommandInternal$DebugUsageData.Companion companion6 = SecretCommandHelper$runCommandInternal$DebugUsageData.Companion;
                // Serializer for a list of DebugItemInfoUsageData elements.
                obj = new ArrayListSerializer(SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData.Companion.serializer());
                break;
            case 21:
                // Section state seeded with an IconSection whose label is "Secret commands".
                obj = new SectionState(new IconSection(0, "Secret commands", 0L, 0, 29));
                break;
            case 22:
                obj = new CommandState();
                break;
            case 23:
                Iterator iterator;
                try {
                    // Any failure while building the iterator is rethrown as a
                    // ServiceConfigurationError that keeps the original message and cause.
                    iterator = Arrays.asList(new ModuleProvider[]{new ModuleProvider()}).iterator();
                } catch (Throwable th) {
                    throw new ServiceConfigurationError(th.getMessage(), th);
                }
                // constrainOnce allows the sequence to be iterated only once, and toList consumes
                // it straight away into a new list. Here that list holds one ModuleProvider.
                obj = SequencesKt.toList(SequencesKt.constrainOnce(SequencesKt.asSequence(iterator)));
                break;
            case 24:
                try {
                    // An empty PluginProvider array, so this kind always returns an empty list.
                    iterator = Arrays.asList(new PluginProvider[0]).iterator();
                } catch (Throwable th2) {
                    throw new ServiceConfigurationError(th2.getMessage(), th2);
                }
                obj = SequencesKt.toList(SequencesKt.constrainOnce(SequencesKt.asSequence(iterator)));
                break;
            case 25:
                // Android's LruCache counts each entry as size 1 by default, so it holds at most
                // 64 entries and evicts the least recently used one.
                obj = new LruCache(64);
                break;
            case 26:
                dralalio.launcher.theming.sharing.SharedTheme.Companion companion7 = SharedTheme.Companion;
                obj = TextColor.Companion.serializer();
                break;
            case 27:
                SharedTheme.IconPack.External.Companion companion8 = SharedTheme.IconPack.External.Companion;
                // Kinds 27 and 28 both return the ThemeSerializer companion's serializer.
                obj = ThemeSerializer.Companion.serializer();
                break;
            case 28:
                SharedTheme.IconPack.Niagara.Companion companion9 = SharedTheme.IconPack.Niagara.Companion;
                obj = ThemeSerializer.Companion.serializer();
                break;
            default:
                // The fallback for every unlisted kind. The serial names "circle", "squircle" and
                // "rounded_square" map by position onto ThemeSerializer.values().
                obj = EnumsKt.createMarkedEnumSerializer("dralalio.launcher.theming.sharing.SharedTheme.IconPack.Shape", ThemeSerializer.values(), new String[]{"circle", "squircle", "rounded_square"}, new Annotation[][]{null, null, null});
                break;
        }
        return obj;
    }

    /** As a container definition (SurveyStepAction kind 4): the object of this kind. */
    @Override
    public final Object invoke(Object container, Object parameters) {
        // Both arguments are ignored, so the result depends only on kind.
        return invoke();
    }
}
