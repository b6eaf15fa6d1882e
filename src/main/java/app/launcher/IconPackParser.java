package app.launcher;

import android.content.Context;
import android.content.res.Resources;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.koin.java.KoinJavaComponent;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/** Reads an installed icon pack's XML files (drawable.xml, appfilter.xml) from its resources or assets. */
public final class IconPackParser {

    /** What loadAppFilter read: the drawable name for each component the filter lists. */
    public static final class AppFilter {
        public final Map<String, String> drawableNames;

        public AppFilter(Map<String, String> drawableNames) {
            this.drawableNames = drawableNames;
        }
    }

    private IconPackParser() {
    }

    private static Resources resources(Context context, IconPack pack) throws Exception {
        return context.getPackageManager().getResourcesForApplication(((IconPackRef) pack).packageName);
    }

    /** A parser over the pack's xml/name resource, else its assets' name.xml; null when it has neither. */
    public static XmlPullParser openXml(Context context, IconPack pack, String name) throws Exception {
        if (!(pack instanceof IconPackRef)) {
            return null;
        }
        String packageName = ((IconPackRef) pack).packageName;
        Resources res = resources(context, pack);
        int id = res.getIdentifier(name, "xml", packageName);
        if (id != 0) {
            return res.getXml(id);
        }
        InputStream in;
        try {
            in = res.getAssets().open(name + ".xml");
        } catch (java.io.IOException e) {
            return null;
        }
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(in, null);
        return parser;
    }

    public static XmlPullParser openXml(IconPack pack, String name) throws Exception {
        return openXml(KoinJavaComponent.get(Context.class), pack, name);
    }

    /** A category's title; a "@string/..." reference is read from the pack's strings. */
    public static String categoryTitle(IconPack pack, String title) throws Exception {
        if (title == null || !title.startsWith("@string/") || !(pack instanceof IconPackRef)) {
            return title;
        }
        Resources res = resources(KoinJavaComponent.get(Context.class), pack);
        int id = res.getIdentifier(title.substring(8), "string", ((IconPackRef) pack).packageName);
        return id != 0 ? res.getString(id) : title;
    }

    /** The pack's app filter: for each "item" the drawable it gives the component it names. */
    public static AppFilter loadAppFilter(Context context, IconPack pack, AppFilterOptions options) throws Exception {
        Map<String, String> names = new LinkedHashMap<>();
        XmlPullParser parser = openXml(context, pack, options.xmlName);
        if (parser != null) {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    String component = parser.getAttributeValue(null, "component");
                    String drawable = parser.getAttributeValue(null, "drawable");
                    if (component != null && drawable != null) {
                        names.put(component, drawable);
                    }
                }
            }
        }
        return new AppFilter(names);
    }
}
