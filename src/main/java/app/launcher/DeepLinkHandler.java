package app.launcher;

/** Handles the launcher's deep links. */
public class DeepLinkHandler {

    /** The icon pack's XML file of that name, as IconPackParser opens it. */
    public static org.xmlpull.v1.XmlPullParser openParser(IconPack pack, String name) throws Exception {
        return IconPackParser.openXml(pack, name);
    }
}
