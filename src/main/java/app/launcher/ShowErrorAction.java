/*
 * Bundles many unrelated deferred actions into one no-argument callable: the constructor stores a
 * kind number plus two objects, and invoke() switches on that number to decide what the two
 * objects are and what to do with them. Cases cover resolving default apps into a map, HTTP/2
 * stream and settings handling, loading launcher icons, JSON alternative-name indexing, small
 * message and descriptor builders, UI updates and wallpaper error reporting. Kinds 5 and 6
 * cooperate: kind 5 merges peer settings and schedules a new instance of kind 6 to notify the
 * listener. Any kind outside 0 to 18 falls through to the wallpaper error branch.
 */
package app.launcher;

import kotlinx.serialization.json.Json;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.util.exception.ServerConnectionException;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.json.internal.JsonException;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;

import kotlin.Lazy;

public final class ShowErrorAction implements Function0 {
    /**
     * Selects the branch in invoke(); it also fixes which types owner and argument are cast to, so
     * a mismatched pair fails with ClassCastException only when invoked.
     */
    public final int kind;
    /**
     * First operand, the receiver for most kinds; kind 10 ignores it and reads only argument.
     */
    public final Object owner;
    /**
     * Second operand; kinds 2, 9's counter aside, and 17's owner-only calls show some kinds need
     * just one of the two.
     */
    public final Object argument;

    public ShowErrorAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        // Each branch returns a value, UnitValue.INSTANCE for kinds run only for their side
        // effects.
        switch (this.kind) {
            case 0: {
                ResolverHelper resolverHelper = (ResolverHelper) this.owner;
                Context context = (Context) this.argument;
                // Insertion order is kept, so callers iterating the map see the categories in the
                // order they are added below; each key is a distinct single-bit long.
                LinkedHashMap mapping = new LinkedHashMap<>();
                ResolverHelper.putEntry(mapping, 64L, resolverHelper.resolveActivities(new Intent("android.intent.action.VIEW").setData(Uri.parse("http://example.org/"))));
                ResolverHelper.putEntry(mapping, 512L, resolverHelper.resolveActivities(ResolverHelper.qualifiedIntent("android.intent.category.APP_GALLERY")));
                ResolverHelper.putEntry(mapping, 256L, resolverHelper.resolveActivities(new Intent("android.media.action.IMAGE_CAPTURE")));
                ResolverHelper.putEntry(mapping, 4096L, resolverHelper.resolveActivities(ResolverHelper.qualifiedIntent("android.intent.category.APP_MESSAGING")));
                ResolverHelper.putEntry(mapping, 32768L, resolverHelper.resolveActivities(new Intent("android.intent.action.SHOW_ALARMS")));
                ResolverHelper.putEntry(mapping, 8192L, resolverHelper.resolveActivities(ResolverHelper.qualifiedIntent("android.intent.category.APP_EMAIL")));
                ResolverHelper.putEntry(mapping, 1024L, resolverHelper.resolveActivities(new Intent("android.intent.action.DIAL")));
                ResolverHelper.putEntry(mapping, 16384L, resolverHelper.resolveActivities(ResolverHelper.qualifiedIntent("android.intent.category.APP_CALENDAR")));
                ResolverHelper.putEntry(mapping, 16L, resolverHelper.resolveActivities(ResolverHelper.qualifiedIntent("android.intent.category.APP_MUSIC")));
                ResolverHelper.putEntry(mapping, 524288L, resolverHelper.resolveActivities(ResolverHelper.qualifiedIntent("android.intent.category.APP_MAPS")));
                ResolverHelper.putEntry(mapping, 2097152L, resolverHelper.resolveActivities(ResolverHelper.qualifiedIntent("android.intent.category.APP_MARKET")));
                ResolverHelper.putEntry(mapping, 2048L, resolverHelper.resolveActivities(ResolverHelper.qualifiedIntent("android.intent.category.APP_CONTACTS")));
                ResolverHelper.putEntry(mapping, 1048576L, resolverHelper.resolveActivities(new Intent("com.google.android.gms.actions.CREATE_NOTE")));
                ResolverHelper.putEntry(mapping, 262144L, resolverHelper.resolveActivities(new Intent("android.intent.action.SET_WALLPAPER")));
                // Icon-pack launcher actions come from a string array resource; each becomes a
                // bare action intent whose resolved activities are pooled into one list under a
                // single key.
                Iterable launcherActions = Arrays.asList(context.getResources().getStringArray(R.array.icon_pack_launchers));
                ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(launcherActions, 10));
                for (String action : (Iterable<String>) launcherActions) {
                    arrayList.add(new Intent(action));
                }
                ArrayList arrayList2 = new ArrayList<>();
                for (Object obj2 : arrayList) {
                    Intent launcherIntent = (Intent) obj2;
                    CollectionUtils.addAll(arrayList2, resolverHelper.resolveActivities(launcherIntent));
                }
                ResolverHelper.putEntry(mapping, 131072L, arrayList2);
                // Input methods are services, so they are queried as services and only their
                // package names are kept; entries without serviceInfo or package name are dropped.
                Intent intent = new Intent(new Intent("android.view.InputMethod"));
                Iterable inputMethods = PackageQueries.queryServices(resolverHelper.context, intent);
                ArrayList list = new ArrayList<>();
                for (ResolveInfo resolveInfo : (Iterable<ResolveInfo>) inputMethods) {
                    ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                    String packageName = serviceInfo != null ? serviceInfo.packageName : null;
                    if (packageName != null) {
                        list.add(packageName);
                    }
                }
                ResolverHelper.putEntry(mapping, 8388608L, list);
                // Settings activities are resolved once and reused: stored under their own key,
                // then removed from the home-activity list.
                ArrayList settingsList = resolverHelper.resolveActivities(new Intent("android.settings.SETTINGS"));
                ResolverHelper.putEntry(mapping, 4194304L, settingsList);
                // Home entries that also appear among settings activities are subtracted, so a
                // settings app registering for the home category is not listed as a home app.
                ResolverHelper.putEntry(mapping, 65536L, CollectionUtils.minus(resolverHelper.resolveActivities(ResolverHelper.qualifiedIntent("android.intent.category.HOME")), CollectionUtils.toSet(settingsList)));
                return mapping;
            }
            case 1: {
                ProvidedBinding pairOwner = (ProvidedBinding) this.owner;
                kotlin.reflect.KClass injector = (kotlin.reflect.KClass) this.argument;
                // Wraps the binding and its class into a one-element immutable list of pairs.
                return Collections.singletonList(new Pair(pairOwner, injector));
            }
            case 2:
                // The enum's descriptor, built once with an element per constant.
                return ((EnumSerializer) this.owner).getDescriptor();
            case 3: {
                Account2 accountHandle = (Account2) this.owner;
                Listener listener = (Listener) this.argument;
                ((Account2) accountHandle).listeners.add(listener);
                return UnitValue.INSTANCE;
            }
            case 4: {
                Connection connection = (Connection) this.owner;
                Stream stream = (Stream) this.argument;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // Hands the new stream to the connection's listener; an IOException from it is
                    // logged and turned into a stream failure instead of propagating.
                    connection.listener.onStream(stream);
                } catch (IOException e) {
                    android.util.Log.i("Http2Connection", "Http2Connection.Listener failure for " + connection.argument, e);
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // If reporting the failure also throws, that second IOException is dropped
                        // and the action still returns normally.
                        stream.reportFailure(2, e);
                    } catch (IOException e3) {
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                ConnectionOwner connectionOwner = (ConnectionOwner) this.owner;
                Settings settings = (Settings) this.argument;
                // Holds the merged settings so the nested kind 6 task, which runs later on the
                // task runner, reads the same object stored as peerSettings.
                ValueRef mergedRef = new ValueRef();
                Connection connection = connectionOwner.owner;
                Stream[] streamsToUpdate = null;
                long delta;
                // The writer lock is taken before the connection lock and held through
                // applySettings, so no other frame can be written between updating peerSettings
                // and acknowledging them.
                synchronized (connection.writer) {
                    synchronized (connection) {
                        Settings oldSettings = connection.peerSettings;
                        Settings mergedSettings = new Settings();
                        // Copies the current peer values first, then lets each id set in the new
                        // settings overwrite; for example old bits 0b101 and new bits 0b010 give
                        // merged bits 0b111, with id 1 taken from the new settings.
                        for (int i = 0; i < 10; i++) {
                            if ((oldSettings.bits & (1 << i)) != 0) {
                                mergedSettings.set(i, oldSettings.values[i]);
                            }
                        }
                        for (int i = 0; i < 10; i++) {
                            if ((settings.bits & (1 << i)) != 0) {
                                mergedSettings.set(i, settings.values[i]);
                            }
                        }
                        mergedRef.value = mergedSettings;
                        // Difference of the size() results of merged and old settings, applied to
                        // every open stream's window below.
                        delta = (long) mergedSettings.size() - oldSettings.size();
                        // Streams are snapshotted into an array under the connection lock so the
                        // window update later can run without it.
                        if (delta != 0L && !connection.streams.isEmpty()) {
                            streamsToUpdate = (Stream[]) connection.streams.values().toArray(new Stream[0]);
                        }
                        connection.peerSettings = (Settings) mergedRef.value;
                        // Listener notification is queued as kind 6 rather than called here,
                        // keeping listener code out of both locks.
                        NamedTaskRunner.execute(connection.paletteCache, connection.argument + " onSettings", new ShowErrorAction(6, connection, mergedRef));
                    }
                    try {
                        connection.writer.applySettings((Settings) mergedRef.value);
                    } catch (IOException e) {
                        // A failure writing the settings acknowledgement fails the whole
                        // connection with code 2 for both error arguments.
                        connection.failConnection(2, 2, e);
                    }
                }
                if (streamsToUpdate != null) {
                    // Each stream is locked on its own; waiters are woken only when the window
                    // grew, since a shrink cannot let a blocked writer proceed.
                    for (Stream stream : streamsToUpdate) {
                        synchronized (stream) {
                            stream.windowSize += delta;
                            if (delta > 0L) {
                                stream.notifyAll();
                            }
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                Connection connection2 = (Connection) this.owner;
                ValueRef mergedRef = (ValueRef) this.argument;
                // Runs on the task runner queued by kind 5 and passes the merged settings to the
                // listener.
                connection2.listener.onSettings((Settings) mergedRef.value);
                return UnitValue.INSTANCE;
            }
            case 7: {
                LauncherActivityInfo launcherActivityInfo = (LauncherActivityInfo) this.owner;
                int density = ((IconCreator) this.argument).density;
                Object icon = null;
                try {
                    // Loads the activity icon at the creator's density; on a security,
                    // missing-resource or index error the result stays null, so callers must
                    // handle a null icon.
                    icon = launcherActivityInfo.getIcon(density);
                } catch (SecurityException e2) {
                } catch (Resources.NotFoundException e4) {
                } catch (IndexOutOfBoundsException e5) {
                }
                return icon;
            }
            case 8: {
                SerialDescriptor serialDescriptor = (SerialDescriptor) this.owner;
                Json client = (Json) this.argument;
                Map linkedHashMap = new LinkedHashMap<>();
                kotlinx.serialization.json.JsonConfiguration jsonSettings = client.getConfiguration();
                // The JSON configuration and naming-strategy lookups are read here but their
                // results are not used by this branch.
                kotlinx.serialization.json.internal.JsonNamesMapKt.namingStrategy(serialDescriptor, client);
                int elementsCount = serialDescriptor.getElementsCount();
                for (int i = 0; i < elementsCount; i++) {
                    Iterable annotations = serialDescriptor.getElementAnnotations(i);
                    ArrayList arrayList3 = new ArrayList<>();
                    for (Object annotation : annotations) {
                        if (annotation instanceof kotlinx.serialization.json.JsonNames) {
                            arrayList3.add(annotation);
                        }
                    }
                    // Only a single JsonNames annotation per element is used; with none the
                    // element adds no alternative names.
                    kotlinx.serialization.json.JsonNames alternativeNames = (kotlinx.serialization.json.JsonNames) CollectionUtils.singleOrNull(arrayList3);
                    if (alternativeNames != null) {
                        String[] names = alternativeNames.names();
                        if (names != null) {
                            for (String str : names) {
                                // Picks the wording for the error message by whether the
                                // descriptor is an enum.
                                String str2 = Intrinsics.areEqual(serialDescriptor.getKind(), SerialKind.ENUM.INSTANCE) ? "enum value" : "property";
                                // Alternative names must be unique across all elements: if element
                                // 0 lists "a","b" and element 1 lists "b", the second "b" throws,
                                // naming both elements.
                                if (linkedHashMap.containsKey(str)) {
                                    throw new JsonException("The suggested name '" + str + "' for " + str2 + ' ' + serialDescriptor.getElementName(i) + " is already one of the names for " + str2 + ' ' + serialDescriptor.getElementName(((Number) SetUtils.getValue(linkedHashMap, str)).intValue()) + " in " + serialDescriptor);
                                }
                                linkedHashMap.put(str, Integer.valueOf(i));
                            }
                        }
                    }
                }
                // An empty result is replaced by the shared empty map.
                return linkedHashMap.isEmpty() ? kotlin.collections.MapsKt.emptyMap() : linkedHashMap;
            }
            case 9:
                // Builds a parse error message from how many digits were counted and the target's
                // own description.
                return "Only found " + ((Ref.IntRef) this.owner).element + " digits in a row, but need to parse " + ((ParseTarget) this.argument).describe();
            case 10:
                return ((ObjectSerializer) this.argument).getDescriptor();
            case 11: {
                // Searches the text from index 0 and returns the first match, or null when there
                // is none.
                kotlin.text.Regex patternHolder = (kotlin.text.Regex) this.owner;
                CharSequence charSequence = (CharSequence) this.argument;
                return patternHolder.find(charSequence, 0);
            }
            case 12: {
                FloatingActionButton floatingActionButton = (FloatingActionButton) this.owner;
                EventDispatcher dispatcher = (EventDispatcher) this.argument;
                // The icon is set before tinting so the tint from the current theme colors applies
                // to the new drawable.
                floatingActionButton.setImageDrawable(dispatcher.icon);
                dispatcher.applyTint(floatingActionButton, ((dralalio.launcher.theming.ThemeColors) dispatcher.theme).getCurrent());
                return UnitValue.INSTANCE;
            }
            case 13: {
                String serialName = (String) this.owner;
                kotlinx.serialization.SealedClassSerializer serializer = (kotlinx.serialization.SealedClassSerializer) this.argument;
                // The sealed serializer builds this descriptor itself (kind SEALED, elements "type"
                // and "value"), under its own serial name.
                return serializer.getDescriptor();
            }
            case 14:
                ((Function1) this.owner).invoke((ActionRequest) this.argument);
                return UnitValue.INSTANCE;
            case 15:
                ((ThemeRepository3) this.owner).repository.update((HostState) this.argument);
                return UnitValue.INSTANCE;
            case 16: {
                List indices = (List) this.owner;
                // A non-null index list is returned unchanged; otherwise it is computed from the
                // holder's text.
                ResourceIndexHolder holder = (ResourceIndexHolder) this.argument;
                if (indices == null) {
                    String text = holder.text;
                    indices = new ArrayList<>();
                    int i3 = 0;
                    int markerCount = 0;
                    // Records the positions of marker characters (code point 23) as they would be once the markers are removed
                    while (i3 < text.length()) {
                        // Walks by code point, so a surrogate pair advances two chars and is never
                        // mistaken for a marker.
                        int codePoint = Character.codePointAt(text, i3);
                        if (codePoint == 23) {
                            indices.add(Integer.valueOf(i3 - markerCount));
                            markerCount++;
                        }
                        i3 += Character.charCount(codePoint);
                    }
                }
                return indices;
            }
            case 17:
                ((SharedPreferences) this.owner).unregisterOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener) this.argument);
                return UnitValue.INSTANCE;
            case 18: {
                View view = (View) this.owner;
                ThemeEditorFragment fragment = (ThemeEditorFragment) this.argument;
                // Defers the follow-up work by 250 ms on the view's message queue, so it runs only
                // while the view can still post.
                view.postDelayed(new NotifyTask(10, view, fragment), 250L);
                return UnitValue.INSTANCE;
            }
            default: {
                // Reached for every kind not handled above, not only one specific value.
                WallpaperCollectionActivity wallpaperCollectionActivity = (WallpaperCollectionActivity) this.owner;
                ServerConnectionException serverConnectionException = (ServerConnectionException) this.argument;
                int requestCode = WallpaperCollectionActivity.REQUEST_CODE;
                ((ErrorCallback) (ErrorHandler) ((Lazy) wallpaperCollectionActivity.loadLazy).getValue()).reportError(null, serverConnectionException);
                // After reporting, wallpaper loading is launched again in the activity's coroutine
                // scope.
                CoroutineBuilders.launch(ActivityScopeProvider.getScope(wallpaperCollectionActivity), null, 0, new WallpaperLoadingContinuation(wallpaperCollectionActivity, null, 2), 3);
                return UnitValue.INSTANCE;
            }
        }
    }
}
