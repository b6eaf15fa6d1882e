/*
 * Builds the launcher's fixed list of predefined themes in one static initializer. Each theme is a
 * ThemeDefinition that combines an id, a wallpaper, a "#RRGGBB" colour string, an icon pack id, a
 * glance style id, a wrapped RemoteFont and optional ThemeSettings. Icon pack ids are built by
 * LauncherHelpers from an AnyconsStyle and its option values, so two themes with the same style
 * and options get equal ids. Many option, shape, mode, artist and glance-style values are created
 * once and shared by several themes. The definitions are gathered into five groups, and these are
 * joined into the single themes list in a fixed order.
 */
package dralalio.launcher.themes;

import app.launcher.CollectionFactory;
import app.launcher.DefaultsHolder;
import dralalio.launcher.icon.IconShape;
import app.launcher.LauncherHelpers;
import app.launcher.RemoteFontWrapper;
import app.launcher.TextThemeMode;
import app.launcher.ThemeIdHolder;

import dralalio.launcher.ataglance.ClockStyleHolderA;
import dralalio.launcher.ataglance.ClockStyleHolderB;
import dralalio.launcher.ataglance.ClockStyleHolderC;
import dralalio.launcher.ataglance.ClockStyleHolderD;
import dralalio.launcher.ataglance.ClockStyleHolderE;
import dralalio.launcher.ataglance.ClockStyleHolderF;
import dralalio.launcher.ataglance.DayOfWeekStyle$Serialized;
import dralalio.launcher.ataglance.MinimalistTextStyle$Serialized;
import dralalio.launcher.ataglance.OverlapClockStyle$Serialized;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;
import dralalio.launcher.text.RemoteFont;

import java.util.Collections;
import java.util.List;

/**
 * Holds only static data. All 34 definitions are built in the static block when the class is first
 * initialised, so the first read of themes pays the cost of building every theme.
 */
public abstract class PredefinedThemes {
    /**
     * Assigned once, at the end of the static block, from CollectionFactory.build. It holds 34
     * entries: 3 + 3 + 10 + 8 + 10 from the five groups.
     */
    public static final List themes;

    static {
        // Each icon pack id starts with "~nld." and is completed from the style and its options
        PredefinedThemeWallpaper wallpaper = new PredefinedThemeWallpaper("abstract", "plasma");
        // shade, thickness and style are shared by later Material themes. way_home, lilypad_river,
        // polar_bear and bioluminescent_coast reuse both shade and thickness. eucalyptus, vines
        // and blue_smoke pair shade with THIN, and shore pairs DARK with thickness. Changing a
        // value here changes the icon pack id of every theme that shares it.
        AnyconsConfig.Material.Shade shade = AnyconsConfig.Material.Shade.VIVID;
        AnyconsConfig.Material.Thickness thickness = AnyconsConfig.Material.Thickness.BOLD;
        AnyconsStyle style = AnyconsStyle.MATERIAL;
        // Both appendStyle and joinTo receive this list, so the element order (shade, then
        // thickness) is the order the options are handed over in.
        List list = CollectionFactory.listOf(shade, thickness);
        StringBuilder builder = LauncherHelpers.newBuilder("~nld.");
        // appendStyle writes into builder and returns a boolean. joinTo runs only when that result
        // is false. The same three steps repeat for every theme except night_plane and
        // shooting_star, which use the Stellar style.
        if (!LauncherHelpers.appendStyle(style, builder, list)) {
            // The call's effect lands in builder, and the next line reads builder into s.
            // Whichever branch ran, s is taken only after it has finished.
            LauncherHelpers.joinTo(list, builder, ".", ".", 56);
        }
        // This is plasma's finished icon pack id. Every later theme starts a new builder instead
        // of reusing this one, because a StringBuilder would still hold this text and the next id
        // would be appended to it.
        String s = builder.toString();
        // Only the slot's id string goes into the definition, not the style object. The same slot
        // id can therefore be reused by several themes.
        String glanceStyle1 = ClockStyleHolderE.colorSlot.id;
        // defaultFont takes only a family name. Other themes call new RemoteFont(name, n) with an
        // explicit second value instead.
        RemoteFont font = RemoteFontWrapper.defaultFont("righteous");
        // circle is reused by carbon, shore, vines, wall_cat, night_frog, lilypad_river,
        // shooting_star and polar_bear.
        IconShape circle = IconShape.CIRCLE;
        // ThemeSettings takes a float, an optional TextThemeMode, an int, an optional IconShape
        // and a second int. Here the mode is null and the shape is circle.
        ThemeSettings settings = new ThemeSettings(1.1F, null, 0, circle, 14);
        Object companion = ThemeDefinition.Companion;
        RemoteFontWrapper fontWrapper = new RemoteFontWrapper(font);
        // The arguments are id, wallpaper, colour string, icon pack id, glance style id, font
        // wrapper, settings and a final value. The first three themes pass true as the final
        // value. After them, every theme with non-null settings passes 128 and every theme with
        // null settings passes 192.
        ThemeDefinition definition = new ThemeDefinition("plasma", wallpaper, "#7C6DB5", s, glanceStyle1, fontWrapper,
                settings, true);
        // The theme id is not derived from the wallpaper name. Here way-home becomes way_home, and
        // others differ outright: black-dunes is dune, cosy-couch is cozy_skyline, solid-white is
        // white. Renaming one does not rename the other.
        PredefinedThemeWallpaper wallpaper1 = new PredefinedThemeWallpaper("lofi", "way-home");
        // This is a fresh list with the same shade and thickness as plasma, so way_home ends up
        // with an icon pack id equal to plasma's.
        List list1 = CollectionFactory.listOf(shade, thickness);
        StringBuilder builder1 = LauncherHelpers.newBuilder("~nld.");
        if (!LauncherHelpers.appendStyle(style, builder1, list1)) {
            LauncherHelpers.joinTo(list1, builder1, ".", ".", 56);
        }
        String s1 = builder1.toString();
        String glanceStyle2 = ClockStyleHolderB.colorSlot.id;
        // The pair tsukimi-rounded with 7 is also built separately for cozy_skyline,
        // mediterranean_village, lilypad_river and polar_bear. Each theme gets its own RemoteFont
        // instance.
        RemoteFont font1 = new RemoteFont("tsukimi-rounded", 7);
        IconShape squircle = IconShape.SQUIRCLE;
        // way_home passes 0.0F as the first value and squircle as the shape. squircle is shared
        // with night_plane, mediterranean_village, dark_forest_road, golden_nova, eucalyptus and
        // bioluminescent_coast.
        ThemeSettings settings1 = new ThemeSettings(0.0F, null, 0, squircle, 15);
        RemoteFontWrapper fontWrapper1 = new RemoteFontWrapper(font1);
        ThemeDefinition definition1 = new ThemeDefinition("way_home", wallpaper1, "#EE5D46", s1,
                glanceStyle2, fontWrapper1, settings1, true);
        // These wallpapers come from the companion's createHidden with a name and an artist,
        // rather than a category and a name. poppies passes null for the artist, while the later
        // groups pass WallpaperArtists entries.
        PredefinedThemeWallpaper wallpaper2 = PredefinedThemeWallpaper.Companion.createHidden("poppies", null);
        // type, thickness1 and style1 are reused by carbon, so carbon's icon pack id equals
        // poppies'. white keeps thickness1 and style1 but switches to FILL.
        AnyconsConfig.Outline.FillType type = AnyconsConfig.Outline.FillType.NO_FILL;
        AnyconsConfig.Outline.Thickness thickness1 = AnyconsConfig.Outline.Thickness.THIN;
        AnyconsStyle style1 = AnyconsStyle.OUTLINE;
        List list2 = CollectionFactory.listOf(type, thickness1);
        StringBuilder builder2 = LauncherHelpers.newBuilder("~nld.");
        if (!LauncherHelpers.appendStyle(style1, builder2, list2)) {
            LauncherHelpers.joinTo(list2, builder2, ".", ".", 56);
        }
        String s2 = builder2.toString();
        String glanceStyle3 = DefaultsHolder.glanceSlot.id;
        RemoteFont font2 = RemoteFontWrapper.defaultFont("sour-gummy");
        // dark is the only TextThemeMode used here. It is passed by poppies, eucalyptus, white,
        // vines, blue_smoke and wall_cat, while every other ThemeSettings gets null.
        TextThemeMode dark = TextThemeMode.DARK;
        // poppies gives a mode but a null shape. The ThemeSettings constructor accepts null in
        // either position.
        ThemeSettings settings2 = new ThemeSettings(0.92F, dark, 0, null, 26);
        RemoteFontWrapper fontWrapper2 = new RemoteFontWrapper(font2);
        // The first group is plasma, way_home and poppies in that order. poppies is constructed
        // inline inside the array, so it has no named local.
        List list3 = CollectionFactory.listOf(new ThemeDefinition[]{definition, definition1,
                new ThemeDefinition("poppies", wallpaper2, "#FDDEDC", s2, glanceStyle3, fontWrapper2, settings2, true)});
        // carbon's option list is rebuilt from the same poppies values, so its icon pack id is the
        // same string.
        PredefinedThemeWallpaper wallpaper3 = new PredefinedThemeWallpaper("gradient", "carbon");
        List list4 = CollectionFactory.listOf(type, thickness1);
        StringBuilder builder3 = LauncherHelpers.newBuilder("~nld.");
        if (!LauncherHelpers.appendStyle(style1, builder3, list4)) {
            LauncherHelpers.joinTo(list4, builder3, ".", ".", 56);
        }
        String s3 = builder3.toString();
        String glanceStyle4 = ClockStyleHolderD.idSlot.id;
        RemoteFont font3 = RemoteFontWrapper.defaultFont("lexend");
        RemoteFontWrapper fontWrapper3 = new RemoteFontWrapper(font3);
        ThemeSettings settings3 = new ThemeSettings(0.0F, null, 0, circle, 15);
        // carbon is the first definition whose final argument is 128 instead of true.
        ThemeDefinition definition2 = new ThemeDefinition("carbon", wallpaper3, "#bbbbbb", s3, glanceStyle4,
                fontWrapper3, settings3, 128);
        PredefinedThemeWallpaper wallpaper4 = new PredefinedThemeWallpaper("abstract", "black-dunes");
        // palette is reused by mountain_path, which pairs it with DIAMOND instead of DOT, so the
        // two Dots themes differ only in shape.
        AnyconsConfig.Dots.ColorPalette palette = AnyconsConfig.Dots.ColorPalette.THEME_COLORS;
        AnyconsStyle style2 = AnyconsStyle.DOTS;
        // For Dots the shape comes first and the palette second. The option order follows each
        // list as written, not a rule shared across styles.
        List list5 = CollectionFactory.listOf(AnyconsConfig.Dots.Shape.DOT, palette);
        StringBuilder builder4 = LauncherHelpers.newBuilder("~nld.");
        if (!LauncherHelpers.appendStyle(style2, builder4, list5)) {
            LauncherHelpers.joinTo(list5, builder4, ".", ".", 56);
        }
        String s4 = builder4.toString();
        String glanceStyle5 = DefaultsHolder.colorSlot.id;
        RemoteFont font4 = RemoteFontWrapper.defaultFont("montserrat");
        RemoteFontWrapper fontWrapper4 = new RemoteFontWrapper(font4);
        // dune gives neither a mode nor a shape.
        ThemeSettings settings4 = new ThemeSettings(1.1F, null, 0, null, 30);
        ThemeDefinition definition3 = new ThemeDefinition("dune", wallpaper4, "#C5C5C5", s4, glanceStyle5,
                fontWrapper4, settings4, 128);
        PredefinedThemeWallpaper wallpaper5 = new PredefinedThemeWallpaper("lofi", "cosy-couch");
        // style3 (Sticker) is reused by moody_sunset with THEME_COLORS and by purple_clouds and
        // red_mountain with CORAL. cozy_skyline alone uses APP_COLORS.
        AnyconsConfig.Sticker.ColorPalette palette1 = AnyconsConfig.Sticker.ColorPalette.APP_COLORS;
        AnyconsStyle style3 = AnyconsStyle.STICKER;
        // Sticker themes carry a single option, so a one-element list from
        // Collections.singletonList is passed in place of listOf.
        List list6 = Collections.singletonList(palette1);
        StringBuilder builder5 = LauncherHelpers.newBuilder("~nld.");
        if (!LauncherHelpers.appendStyle(style3, builder5, list6)) {
            LauncherHelpers.joinTo(list6, builder5, ".", ".", 56);
        }
        String s5 = builder5.toString();
        String glanceStyle6 = ClockStyleHolderB.wallpaperSlot.id;
        RemoteFont font5 = new RemoteFont("tsukimi-rounded", 7);
        RemoteFontWrapper fontWrapper5 = new RemoteFontWrapper(font5);
        // The second group is carbon, dune and cozy_skyline. cozy_skyline passes null settings,
        // and with them 192 as the final value.
        List list7 = CollectionFactory.listOf(new ThemeDefinition[]{definition2, definition3,
                new ThemeDefinition("cozy_skyline", wallpaper5, "#00A1A0", s5, glanceStyle6, fontWrapper5, null, 192)});
        // eucalyptus opens the group that the existing comment places after list26, even though it
        // is built here, before that group.
        PredefinedThemeWallpaper wallpaper6 = PredefinedThemeWallpaper.Companion.createHidden("eucalyptus", null);
        // thickness2 is reused by vines and blue_smoke, both with the VIVID shade, so those three
        // Material themes share one icon pack id.
        AnyconsConfig.Material.Thickness thickness2 = AnyconsConfig.Material.Thickness.THIN;
        List list8 = CollectionFactory.listOf(shade, thickness2);
        StringBuilder builder6 = LauncherHelpers.newBuilder("~nld.");
        if (!LauncherHelpers.appendStyle(style, builder6, list8)) {
            LauncherHelpers.joinTo(list8, builder6, ".", ".", 56);
        }
        String s6 = builder6.toString();
        String glanceStyle7 = ClockStyleHolderF.settingsSlot.id;
        // eucalyptus is the only tsukimi-rounded font built with 6 instead of 7.
        RemoteFont font6 = new RemoteFont("tsukimi-rounded", 6);
        RemoteFontWrapper fontWrapper6 = new RemoteFontWrapper(font6);
        ThemeSettings settings5 = new ThemeSettings(0.0F, dark, 0, squircle, 11);
        ThemeDefinition definition4 = new ThemeDefinition("eucalyptus", wallpaper6, "#CACB9B", s6,
                glanceStyle7, fontWrapper6, settings5, 128);
        PredefinedThemeWallpaper wallpaper7 = PredefinedThemeWallpaper.Companion.createHidden("moody-sunset", null);
        // moody_sunset uses the same Sticker style as cozy_skyline with a different palette, so
        // the two ids differ.
        List list9 = Collections.singletonList(AnyconsConfig.Sticker.ColorPalette.THEME_COLORS);
        StringBuilder builder7 = LauncherHelpers.newBuilder("~nld.");
        if (!LauncherHelpers.appendStyle(style3, builder7, list9)) {
            LauncherHelpers.joinTo(list9, builder7, ".", ".", 56);
        }
        String s7 = builder7.toString();
        String glanceStyle8 = ClockStyleHolderE.glanceSlot.id;
        RemoteFont font7 = RemoteFontWrapper.defaultFont("merienda");
        RemoteFontWrapper fontWrapper7 = new RemoteFontWrapper(font7);
        ThemeSettings settings6 = new ThemeSettings(1.2F, null, 0, null, 30);
        ThemeDefinition definition5 = new ThemeDefinition("moody_sunset", wallpaper7, "#FBBB1F", s7,
                glanceStyle8, fontWrapper7, settings6, 128);
        PredefinedThemeWallpaper wallpaper8 = PredefinedThemeWallpaper.Companion.createHidden("shore", null);
        // shore differs from plasma only in using the DARK shade in place of VIVID.
        List list10 = CollectionFactory.listOf(AnyconsConfig.Material.Shade.DARK, thickness);
        StringBuilder builder8 = LauncherHelpers.newBuilder("~nld.");
        if (!LauncherHelpers.appendStyle(style, builder8, list10)) {
            LauncherHelpers.joinTo(list10, builder8, ".", ".", 56);
        }
        String s8 = builder8.toString();
        String glanceStyle9 = DefaultsHolder.fontSlot.id;
        RemoteFont font8 = RemoteFontWrapper.defaultFont("kalam");
        RemoteFontWrapper fontWrapper8 = new RemoteFontWrapper(font8);
        ThemeSettings settings7 = new ThemeSettings(0.0F, null, 0, circle, 15);
        ThemeDefinition definition6 = new ThemeDefinition("shore", wallpaper8, "#1E99C7", s8, glanceStyle9,
                fontWrapper8, settings7, 128);
        PredefinedThemeWallpaper wallpaper9 = new PredefinedThemeWallpaper("abstract", "solid-white");
        // white keeps the THIN outline thickness of poppies and carbon but uses FILL, which yields
        // a different id from theirs.
        List list11 = CollectionFactory.listOf(AnyconsConfig.Outline.FillType.FILL, thickness1);
        StringBuilder builder9 = LauncherHelpers.newBuilder("~nld.");
        if (!LauncherHelpers.appendStyle(style1, builder9, list11)) {
            LauncherHelpers.joinTo(list11, builder9, ".", ".", 56);
        }
        String s9 = builder9.toString();
        String glanceStyle10 = ClockStyleHolderD.glanceSlot.id;
        RemoteFont font9 = new RemoteFont("manrope", 3);
        RemoteFontWrapper fontWrapper9 = new RemoteFontWrapper(font9);
        ThemeSettings settings8 = new ThemeSettings(0.0F, dark, 0, null, 27);
        ThemeDefinition definition7 = new ThemeDefinition("white", wallpaper9, "#FFFFFF", s9, glanceStyle10,
                fontWrapper9, settings8, 128);
        PredefinedThemeWallpaper wallpaper10 = new PredefinedThemeWallpaper("plants", "turtle-vine");
        List list12 = CollectionFactory.listOf(shade, thickness2);
        StringBuilder builder10 = LauncherHelpers.newBuilder("~nld.");
        if (!LauncherHelpers.appendStyle(style, builder10, list12)) {
            LauncherHelpers.joinTo(list12, builder10, ".", ".", 56);
        }
        String s10 = builder10.toString();
        String glanceStyle11 = ClockStyleHolderF.colorSlot.id;
        RemoteFont font10 = RemoteFontWrapper.defaultFont("montserrat");
        RemoteFontWrapper fontWrapper10 = new RemoteFontWrapper(font10);
        // Only vines (80) and blue_smoke (90) pass a nonzero third ThemeSettings argument. Every
        // other ThemeSettings here passes 0.
        ThemeSettings settings9 = new ThemeSettings(0.0F, dark, 80, circle, 3);
        ThemeDefinition definition8 = new ThemeDefinition("vines", wallpaper10, "#73962D", s10,
                glanceStyle11, fontWrapper10, settings9, 128);
        PredefinedThemeWallpaper wallpaper11 = new PredefinedThemeWallpaper("abstract", "blue-smoke");
        List list13 = CollectionFactory.listOf(shade, thickness2);
        StringBuilder builder11 = LauncherHelpers.newBuilder("~nld.");
        if (!LauncherHelpers.appendStyle(style, builder11, list13)) {
            LauncherHelpers.joinTo(list13, builder11, ".", ".", 56);
        }
        String s11 = builder11.toString();
        String glanceStyle12 = ClockStyleHolderC.colorSlot.id;
        RemoteFont font11 = RemoteFontWrapper.defaultFont("nunito");
        RemoteFontWrapper fontWrapper11 = new RemoteFontWrapper(font11);
        // roundedSquare is used only by blue_smoke and night_sailboat.
        IconShape roundedSquare = IconShape.ROUNDED_SQUARE;
        ThemeSettings settings10 = new ThemeSettings(1.2F, dark, 90, roundedSquare, 2);
        ThemeDefinition definition9 = new ThemeDefinition("blue_smoke", wallpaper11, "#2967C8", s11,
                glanceStyle12, fontWrapper11, settings10, 128);
        PredefinedThemeWallpaper wallpaper12 = new PredefinedThemeWallpaper("anime", "cedars");
        // palette2 is shared by forest, white_clouds, orange_moon and dusk_waterfall. All four
        // pair it with style4, so they get equal icon pack ids.
        AnyconsConfig.Watercolor.ColorPalette palette2 = AnyconsConfig.Watercolor.ColorPalette.THEME_COLORS;
        AnyconsStyle style4 = AnyconsStyle.WATERCOLOR;
        List list14 = Collections.singletonList(palette2);
        StringBuilder builder12 = LauncherHelpers.newBuilder("~nld.");
        if (!LauncherHelpers.appendStyle(style4, builder12, list14)) {
            LauncherHelpers.joinTo(list14, builder12, ".", ".", 56);
        }
        String s12 = builder12.toString();
        String glanceStyle13 = DefaultsHolder.settingsSlot.id;
        RemoteFont font12 = RemoteFontWrapper.defaultFont("fuzzy-bubbles");
        RemoteFontWrapper fontWrapper12 = new RemoteFontWrapper(font12);
        // forest passes null settings and 192.
        ThemeDefinition definition10 = new ThemeDefinition("forest", wallpaper12, "#7F854C", s12,
                glanceStyle13, fontWrapper12, null, 192);
        PredefinedThemeWallpaper wallpaper13 = new PredefinedThemeWallpaper("anime", "mist");
        // This reuses the Dots palette from dune with the DIAMOND shape.
        List list15 = CollectionFactory.listOf(AnyconsConfig.Dots.Shape.DIAMOND, palette);
        StringBuilder builder13 = LauncherHelpers.newBuilder("~nld.");
        if (!LauncherHelpers.appendStyle(style2, builder13, list15)) {
            LauncherHelpers.joinTo(list15, builder13, ".", ".", 56);
        }
        String s13 = builder13.toString();
        String glanceStyle14 = DefaultsHolder.freeSlot.id;
        RemoteFont font13 = RemoteFontWrapper.defaultFont("nothing-you-could-do");
        RemoteFontWrapper fontWrapper13 = new RemoteFontWrapper(font13);
        // This group holds eight themes, in order from eucalyptus to mountain_path. It is added
        // after list26.
        List list16 = CollectionFactory.listOf(new ThemeDefinition[]{definition4, definition5,
                definition6, definition7, definition8, definition9, definition10,
                new ThemeDefinition("mountain_path", wallpaper13, "#922921", s13, glanceStyle14, fontWrapper13, null,
                192)});
        // nightPlaneArtist is passed for night_plane, blue_mountains, purple_clouds,
        // purple_lightning, orange_moon, night_sailboat, golden_nova, shooting_star, eclipse and
        // bioluminescent_coast. It is kept in a local for that reason.
        ArtistInformation nightPlaneArtist = WallpaperArtists.nightPlane;
        PredefinedThemeWallpaper wallpaper14 = PredefinedThemeWallpaper.Companion
                .createHidden("night-plane", nightPlaneArtist);
        AnyconsStyle style5 = AnyconsStyle.Stellar;
        // Stellar has no option list, so its id is the prefix joined directly with getSerialized,
        // skipping appendStyle and joinTo. shooting_star builds the same string the same way.
        String s14 = "~nld." + style5.getSerialized();
        String glanceStyle16 = ClockStyleHolderB.sunSlot.id;
        RemoteFont font14 = new RemoteFont("manrope", 6);
        RemoteFontWrapper fontWrapper14 = new RemoteFontWrapper(font14);
        ThemeSettings settings11 = new ThemeSettings(0.0F, null, 0, squircle, 15);
        ThemeDefinition definition11 = new ThemeDefinition("night_plane", wallpaper14, "#C2C2C2", s14,
                glanceStyle16, fontWrapper14, settings11, 128);
        // wallCatArtist is shared by wall_cat, lilypad_river and polar_bear.
        ArtistInformation wallCatArtist = WallpaperArtists.wallCat;
        PredefinedThemeWallpaper wallpaper15 = PredefinedThemeWallpaper.Companion
                .createHidden("wall-cat", wallCatArtist);
        // palette3 and style6 are shared by wall_cat, mediterranean_village, night_frog and
        // dark_forest_road. All four get the same Bright icon pack id.
        AnyconsConfig.Bright.ColorPalette palette3 = AnyconsConfig.Bright.ColorPalette.THEME_COLORS;
        AnyconsStyle style6 = AnyconsStyle.BRIGHT;
        List list17 = Collections.singletonList(palette3);
        StringBuilder builder14 = LauncherHelpers.newBuilder("~nld.");
        if (!LauncherHelpers.appendStyle(style6, builder14, list17)) {
            LauncherHelpers.joinTo(list17, builder14, ".", ".", 56);
        }
        String s15 = builder14.toString();
        // This is kept in a typed local because orange_moon reads the same id from it later.
        DayOfWeekStyle$Serialized dayOfWeekStyle = ClockStyleHolderC.idSlot;
        String glanceStyle18 = dayOfWeekStyle.id;
        RemoteFont font15 = RemoteFontWrapper.defaultFont("pangolin");
        RemoteFontWrapper fontWrapper15 = new RemoteFontWrapper(font15);
        ThemeSettings settings12 = new ThemeSettings(0.0F, dark, 0, circle, 11);
        ThemeDefinition definition12 = new ThemeDefinition("wall_cat", wallpaper15, "#95CEEC", s15,
                glanceStyle18, fontWrapper15, settings12, 128);
        PredefinedThemeWallpaper wallpaper16 = PredefinedThemeWallpaper.Companion
                .createHidden("blue-mountains", nightPlaneArtist);
        // thickness3 and palette4 serve blue_mountains and eclipse. purple_lightning and
        // blue_summit keep palette4 but use thickness4. For OutlineChroma the thickness comes
        // before the palette in the list.
        AnyconsConfig.OutlineChroma.Thickness thickness3 = AnyconsConfig.OutlineChroma.Thickness.BOLD;
        AnyconsConfig.OutlineChroma.ColorPalette palette4 = AnyconsConfig.OutlineChroma.ColorPalette.THEME_COLORS;
        AnyconsStyle style7 = AnyconsStyle.OUTLINE_CHROMA;
        List list18 = CollectionFactory.listOf(thickness3, palette4);
        StringBuilder builder15 = LauncherHelpers.newBuilder("~nld.");
        if (!LauncherHelpers.appendStyle(style7, builder15, list18)) {
            LauncherHelpers.joinTo(list18, builder15, ".", ".", 56);
        }
        String s16 = builder15.toString();
        // serialized is held in a local so eclipse can reuse the same glance style id.
        MinimalistTextStyle$Serialized serialized = ClockStyleHolderD.wallpaperSlot;
        String glanceStyle19 = serialized.id;
        RemoteFont font16 = RemoteFontWrapper.defaultFont("lexend");
        RemoteFontWrapper fontWrapper16 = new RemoteFontWrapper(font16);
        ThemeSettings settings13 = new ThemeSettings(1.4F, null, 0, null, 30);
        ThemeDefinition definition13 = new ThemeDefinition("blue_mountains", wallpaper16, "#E8A25F", s16,
                glanceStyle19, fontWrapper16, settings13, 128);
        PredefinedThemeWallpaper wallpaper17 = PredefinedThemeWallpaper.Companion
                .createHidden("purple-clouds", nightPlaneArtist);
        // palette5 is shared by purple_clouds and red_mountain, which therefore get equal Sticker
        // ids.
        AnyconsConfig.Sticker.ColorPalette palette5 = AnyconsConfig.Sticker.ColorPalette.CORAL;
        List list19 = Collections.singletonList(palette5);
        StringBuilder builder16 = LauncherHelpers.newBuilder("~nld.");
        if (!LauncherHelpers.appendStyle(style3, builder16, list19)) {
            LauncherHelpers.joinTo(list19, builder16, ".", ".", 56);
        }
        String s17 = builder16.toString();
        String glanceStyle20 = ClockStyleHolderF.glanceSlot.id;
        RemoteFont font17 = new RemoteFont("manrope", 7);
        RemoteFontWrapper fontWrapper17 = new RemoteFontWrapper(font17);
        ThemeDefinition definition14 = new ThemeDefinition("purple_clouds", wallpaper17, "#AD71D9", s17,
                glanceStyle20, fontWrapper17, null, 192);
        // information is the coastal village artist. It is also passed for blue_summit and
        // dusk_waterfall.
        ArtistInformation information = WallpaperArtists.coastalVillage;
        PredefinedThemeWallpaper wallpaper18 = PredefinedThemeWallpaper.Companion
                .createHidden("coastal-village", information);
        List list20 = Collections.singletonList(palette3);
        StringBuilder builder17 = LauncherHelpers.newBuilder("~nld.");
        if (!LauncherHelpers.appendStyle(style6, builder17, list20)) {
            LauncherHelpers.joinTo(list20, builder17, ".", ".", 56);
        }
        String s18 = builder17.toString();
        String glanceStyle21 = ClockStyleHolderB.moonSlot.id;
        RemoteFont font18 = new RemoteFont("tsukimi-rounded", 7);
        RemoteFontWrapper fontWrapper18 = new RemoteFontWrapper(font18);
        ThemeSettings settings14 = new ThemeSettings(0.0F, null, 0, squircle, 15);
        ThemeDefinition definition15 = new ThemeDefinition("mediterranean_village", wallpaper18, "#EBC85C", s18,
                glanceStyle21, fontWrapper18, settings14, 128);
        PredefinedThemeWallpaper wallpaper19 = PredefinedThemeWallpaper.Companion
                .createHidden("night-frog", WallpaperArtists.nightFrog);
        List list21 = Collections.singletonList(palette3);
        StringBuilder builder18 = LauncherHelpers.newBuilder("~nld.");
        if (!LauncherHelpers.appendStyle(style6, builder18, list21)) {
            LauncherHelpers.joinTo(list21, builder18, ".", ".", 56);
        }
        String s19 = builder18.toString();
        String glanceStyle22 = ClockStyleHolderB.frogSlot.id;
        RemoteFont font19 = new RemoteFont("gaegu", 7);
        RemoteFontWrapper fontWrapper19 = new RemoteFontWrapper(font19);
        ThemeSettings settings15 = new ThemeSettings(0.0F, null, 0, circle, 15);
        ThemeDefinition definition16 = new ThemeDefinition("night_frog", wallpaper19, "#C9E26C", s19,
                glanceStyle22, fontWrapper19, settings15, 128);
        PredefinedThemeWallpaper wallpaper20 = PredefinedThemeWallpaper.Companion
                .createHidden("red-mountain", WallpaperArtists.redMountain);
        List list22 = Collections.singletonList(palette5);
        StringBuilder builder19 = LauncherHelpers.newBuilder("~nld.");
        if (!LauncherHelpers.appendStyle(style3, builder19, list22)) {
            LauncherHelpers.joinTo(list22, builder19, ".", ".", 56);
        }
        String s20 = builder19.toString();
        String glanceStyle23 = ClockStyleHolderC.configSlot.id;
        RemoteFont font20 = new RemoteFont("gaegu", 7);
        RemoteFontWrapper fontWrapper20 = new RemoteFontWrapper(font20);
        ThemeDefinition definition17 = new ThemeDefinition("red_mountain", wallpaper20, "#AC404C", s20,
                glanceStyle23, fontWrapper20, null, 192);
        // whiteCloudsArtist is shared by white_clouds and dark_forest_road.
        ArtistInformation whiteCloudsArtist = WallpaperArtists.whiteClouds;
        PredefinedThemeWallpaper wallpaper21 = PredefinedThemeWallpaper.Companion
                .createHidden("white-clouds", whiteCloudsArtist);
        List list23 = Collections.singletonList(palette2);
        StringBuilder builder20 = LauncherHelpers.newBuilder("~nld.");
        if (!LauncherHelpers.appendStyle(style4, builder20, list23)) {
            LauncherHelpers.joinTo(list23, builder20, ".", ".", 56);
        }
        String s21 = builder20.toString();
        String glanceStyle24 = ClockStyleHolderB.cloudSlot.id;
        RemoteFont font21 = new RemoteFont("sour-gummy", 5);
        RemoteFontWrapper fontWrapper21 = new RemoteFontWrapper(font21);
        ThemeDefinition definition18 = new ThemeDefinition("white_clouds", wallpaper21, "#5FB2E9", s21,
                glanceStyle24, fontWrapper21, null, 192);
        PredefinedThemeWallpaper wallpaper22 = PredefinedThemeWallpaper.Companion
                .createHidden("dark-forest-road", whiteCloudsArtist);
        List list24 = Collections.singletonList(palette3);
        StringBuilder builder21 = LauncherHelpers.newBuilder("~nld.");
        if (!LauncherHelpers.appendStyle(style6, builder21, list24)) {
            LauncherHelpers.joinTo(list24, builder21, ".", ".", 56);
        }
        String s22 = builder21.toString();
        String glanceStyle25 = ClockStyleHolderF.wallpaperSlot.id;
        RemoteFont font22 = new RemoteFont("manrope", 5);
        RemoteFontWrapper fontWrapper22 = new RemoteFontWrapper(font22);
        ThemeSettings settings16 = new ThemeSettings(0.0F, null, 0, squircle, 15);
        ThemeDefinition definition19 = new ThemeDefinition("dark_forest_road", wallpaper22, "#E75A3B", s22,
                glanceStyle25, fontWrapper22, settings16, 128);
        PredefinedThemeWallpaper wallpaper23 = PredefinedThemeWallpaper.Companion
                .createHidden("lilypad-river", wallCatArtist);
        List list25 = CollectionFactory.listOf(shade, thickness);
        StringBuilder builder22 = LauncherHelpers.newBuilder("~nld.");
        if (!LauncherHelpers.appendStyle(style, builder22, list25)) {
            LauncherHelpers.joinTo(list25, builder22, ".", ".", 56);
        }
        String s23 = builder22.toString();
        // overlapClockStyle supplies the glance id for lilypad_river, polar_bear and
        // bioluminescent_coast.
        OverlapClockStyle$Serialized overlapClockStyle = ClockStyleHolderB.glanceSlot;
        String glanceStyle26 = overlapClockStyle.id;
        RemoteFont font23 = new RemoteFont("tsukimi-rounded", 7);
        RemoteFontWrapper fontWrapper23 = new RemoteFontWrapper(font23);
        ThemeSettings settings17 = new ThemeSettings(0.0F, null, 0, circle, 15);
        // This group runs from night_plane to lilypad_river, ten entries, with lilypad_river built
        // inline last.
        List list26 = CollectionFactory.listOf(new ThemeDefinition[]{definition11, definition12,
                definition13, definition14, definition15, definition16, definition17, definition18, definition19,
                new ThemeDefinition("lilypad_river", wallpaper23, "#CD9FAD", s23, glanceStyle26, fontWrapper23,
                settings17, 128)});
        PredefinedThemeWallpaper wallpaper24 = PredefinedThemeWallpaper.Companion
                .createHidden("purple-lightning", nightPlaneArtist);
        AnyconsConfig.OutlineChroma.Thickness thickness4 = AnyconsConfig.OutlineChroma.Thickness.THIN;
        List list27 = CollectionFactory.listOf(thickness4, palette4);
        StringBuilder builder23 = LauncherHelpers.newBuilder("~nld.");
        if (!LauncherHelpers.appendStyle(style7, builder23, list27)) {
            LauncherHelpers.joinTo(list27, builder23, ".", ".", 56);
        }
        String s24 = builder23.toString();
        String glanceStyle27 = ClockStyleHolderF.freeSlot.id;
        RemoteFont font24 = RemoteFontWrapper.defaultFont("montserrat");
        RemoteFontWrapper fontWrapper24 = new RemoteFontWrapper(font24);
        ThemeSettings settings18 = new ThemeSettings(1.5F, null, 0, null, 30);
        ThemeDefinition definition20 = new ThemeDefinition("purple_lightning", wallpaper24, "#C776D4", s24,
                glanceStyle27, fontWrapper24, settings18, 128);
        PredefinedThemeWallpaper wallpaper25 = PredefinedThemeWallpaper.Companion
                .createHidden("orange-moon", nightPlaneArtist);
        List list28 = Collections.singletonList(palette2);
        StringBuilder builder24 = LauncherHelpers.newBuilder("~nld.");
        if (!LauncherHelpers.appendStyle(style4, builder24, list28)) {
            LauncherHelpers.joinTo(list28, builder24, ".", ".", 56);
        }
        String s25 = builder24.toString();
        // orange_moon takes the same day-of-week glance id as wall_cat.
        String glanceStyle28 = dayOfWeekStyle.id;
        RemoteFont font25 = new RemoteFont("sour-gummy", 4);
        RemoteFontWrapper fontWrapper25 = new RemoteFontWrapper(font25);
        ThemeSettings settings19 = new ThemeSettings(1.25F, null, 0, null, 30);
        ThemeDefinition definition21 = new ThemeDefinition("orange_moon", wallpaper25, "#093B6D", s25,
                glanceStyle28, fontWrapper25, settings19, 128);
        PredefinedThemeWallpaper wallpaper26 = PredefinedThemeWallpaper.Companion
                .createHidden("night-sailboat", nightPlaneArtist);
        // Marble is used by night_sailboat with WHITE and by golden_nova with THEME_COLORS, so
        // their ids differ.
        AnyconsConfig.Marble.ColorPalette palette6 = AnyconsConfig.Marble.ColorPalette.WHITE;
        AnyconsStyle style8 = AnyconsStyle.MARBLE;
        List list29 = Collections.singletonList(palette6);
        StringBuilder builder25 = LauncherHelpers.newBuilder("~nld.");
        if (!LauncherHelpers.appendStyle(style8, builder25, list29)) {
            LauncherHelpers.joinTo(list29, builder25, ".", ".", 56);
        }
        String s26 = builder25.toString();
        String glanceStyle29 = ClockStyleHolderA.idSlot.id;
        RemoteFont font26 = new RemoteFont("righteous", 4);
        RemoteFontWrapper fontWrapper26 = new RemoteFontWrapper(font26);
        ThemeSettings settings20 = new ThemeSettings(1.45F, null, 0, roundedSquare, 14);
        ThemeDefinition definition22 = new ThemeDefinition("night_sailboat", wallpaper26, "#C2C2C2", s26,
                glanceStyle29, fontWrapper26, settings20, 128);
        PredefinedThemeWallpaper wallpaper27 = PredefinedThemeWallpaper.Companion
                .createHidden("golden-nova", nightPlaneArtist);
        List list30 = Collections.singletonList(AnyconsConfig.Marble.ColorPalette.THEME_COLORS);
        StringBuilder builder26 = LauncherHelpers.newBuilder("~nld.");
        if (!LauncherHelpers.appendStyle(style8, builder26, list30)) {
            LauncherHelpers.joinTo(list30, builder26, ".", ".", 56);
        }
        String s27 = builder26.toString();
        String glanceStyle30 = ClockStyleHolderD.configSlot.id;
        RemoteFont font27 = new RemoteFont("onest", 3);
        RemoteFontWrapper fontWrapper27 = new RemoteFontWrapper(font27);
        ThemeSettings settings21 = new ThemeSettings(0.8F, null, 0, squircle, 14);
        ThemeDefinition definition23 = new ThemeDefinition("golden_nova", wallpaper27, "#B48705", s27,
                glanceStyle30, fontWrapper27, settings21, 128);
        PredefinedThemeWallpaper wallpaper28 = PredefinedThemeWallpaper.Companion
                .createHidden("shooting-star", nightPlaneArtist);
        String s28 = "~nld." + style5.getSerialized();
        // shooting_star is the only theme whose glance id comes from ThemeIdHolder.
        String glanceStyle31 = ThemeIdHolder.idSlot.id;
        RemoteFont font28 = new RemoteFont("montserrat-alternates", 5);
        RemoteFontWrapper fontWrapper28 = new RemoteFontWrapper(font28);
        ThemeSettings settings22 = new ThemeSettings(1.2F, null, 0, circle, 14);
        ThemeDefinition definition24 = new ThemeDefinition("shooting_star", wallpaper28, "#A999F2", s28,
                glanceStyle31, fontWrapper28, settings22, 128);
        PredefinedThemeWallpaper wallpaper29 = PredefinedThemeWallpaper.Companion
                .createHidden("blue-summit", information);
        List list31 = CollectionFactory.listOf(thickness4, palette4);
        StringBuilder builder27 = LauncherHelpers.newBuilder("~nld.");
        if (!LauncherHelpers.appendStyle(style7, builder27, list31)) {
            LauncherHelpers.joinTo(list31, builder27, ".", ".", 56);
        }
        String s29 = builder27.toString();
        String glanceStyle32 = ClockStyleHolderE.freeSlot.id;
        RemoteFont font29 = RemoteFontWrapper.defaultFont("montserrat");
        RemoteFontWrapper fontWrapper29 = new RemoteFontWrapper(font29);
        ThemeSettings settings23 = new ThemeSettings(1.25F, null, 0, null, 30);
        ThemeDefinition definition25 = new ThemeDefinition("blue_summit", wallpaper29, "#71AAF1", s29,
                glanceStyle32, fontWrapper29, settings23, 128);
        PredefinedThemeWallpaper wallpaper30 = PredefinedThemeWallpaper.Companion
                .createHidden("polar-bear", wallCatArtist);
        List list32 = CollectionFactory.listOf(shade, thickness);
        StringBuilder builder28 = LauncherHelpers.newBuilder("~nld.");
        if (!LauncherHelpers.appendStyle(style, builder28, list32)) {
            LauncherHelpers.joinTo(list32, builder28, ".", ".", 56);
        }
        String s30 = builder28.toString();
        String glanceStyle33 = overlapClockStyle.id;
        RemoteFont font30 = new RemoteFont("tsukimi-rounded", 7);
        RemoteFontWrapper fontWrapper30 = new RemoteFontWrapper(font30);
        ThemeSettings settings24 = new ThemeSettings(0.0F, null, 0, circle, 15);
        ThemeDefinition definition26 = new ThemeDefinition("polar_bear", wallpaper30, "#EAD87F", s30,
                glanceStyle33, fontWrapper30, settings24, 128);
        PredefinedThemeWallpaper wallpaper31 = PredefinedThemeWallpaper.Companion
                .createHidden("dusk-waterfall", information);
        List list33 = Collections.singletonList(palette2);
        StringBuilder builder29 = LauncherHelpers.newBuilder("~nld.");
        if (!LauncherHelpers.appendStyle(style4, builder29, list33)) {
            LauncherHelpers.joinTo(list33, builder29, ".", ".", 56);
        }
        String s31 = builder29.toString();
        String glanceStyle34 = ClockStyleHolderE.settingsSlot.id;
        RemoteFont font31 = new RemoteFont("fuzzy-bubbles", 7);
        RemoteFontWrapper fontWrapper31 = new RemoteFontWrapper(font31);
        ThemeSettings settings25 = new ThemeSettings(1.2F, null, 0, null, 30);
        ThemeDefinition definition27 = new ThemeDefinition("dusk_waterfall", wallpaper31, "#C03729", s31,
                glanceStyle34, fontWrapper31, settings25, 128);
        PredefinedThemeWallpaper wallpaper32 = PredefinedThemeWallpaper.Companion
                .createHidden("eclipse", nightPlaneArtist);
        List list34 = CollectionFactory.listOf(thickness3, palette4);
        StringBuilder builder30 = LauncherHelpers.newBuilder("~nld.");
        if (!LauncherHelpers.appendStyle(style7, builder30, list34)) {
            LauncherHelpers.joinTo(list34, builder30, ".", ".", 56);
        }
        String s32 = builder30.toString();
        String glanceStyle35 = serialized.id;
        RemoteFont font32 = new RemoteFont("onest", 4);
        RemoteFontWrapper fontWrapper32 = new RemoteFontWrapper(font32);
        ThemeSettings settings26 = new ThemeSettings(0.8F, null, 0, null, 30);
        ThemeDefinition definition28 = new ThemeDefinition("eclipse", wallpaper32, "#E8B674", s32,
                glanceStyle35, fontWrapper32, settings26, 128);
        PredefinedThemeWallpaper wallpaper33 = PredefinedThemeWallpaper.Companion
                .createHidden("bioluminescent-coast", nightPlaneArtist);
        List list35 = CollectionFactory.listOf(shade, thickness);
        StringBuilder builder31 = LauncherHelpers.newBuilder("~nld.");
        if (!LauncherHelpers.appendStyle(style, builder31, list35)) {
            LauncherHelpers.joinTo(list35, builder31, ".", ".", 56);
        }
        String s33 = builder31.toString();
        String glanceStyle36 = overlapClockStyle.id;
        RemoteFont font33 = RemoteFontWrapper.defaultFont("fuzzy-bubbles");
        RemoteFontWrapper fontWrapper33 = new RemoteFontWrapper(font33);
        ThemeSettings settings27 = new ThemeSettings(1.05F, null, 0, squircle, 14);
        // This group runs from purple_lightning to bioluminescent_coast. It is added last.
        List list36 = CollectionFactory.listOf(new ThemeDefinition[]{definition20, definition21, definition22,
                definition23, definition24, definition25, definition26, definition27, definition28,
                new ThemeDefinition("bioluminescent_coast", wallpaper33, "#A1C9FF", s33, glanceStyle36, fontWrapper33,
                settings27, 128)});
        // The addAll order below fixes the order of themes: list3, then list7, then list26, then
        // list16, and list36 last. That means the group of themes built later in this block comes before the
        // eucalyptus group. Reordering these calls reorders the themes.
        List themeList = CollectionFactory.newList();
        themeList.addAll(list3);
        themeList.addAll(list7);
        themeList.addAll(list26);
        themeList.addAll(list16);
        themeList.addAll(list36);
        // build produces the published value from the local themeList. With group sizes 3, 3, 10,
        // 8 and 10, the 0-based positions are: eucalyptus at 16, purple_lightning at 24 and
        // bioluminescent_coast at 33.
        themes = CollectionFactory.build(themeList);
    }
}
