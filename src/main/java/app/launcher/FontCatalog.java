package app.launcher;

import dralalio.launcher.R;

import java.util.ArrayList;

/**
 * Declared abstract and holding only a static field, so it cannot be instantiated directly and
 * serves only as a holder for the list.
 */
public abstract class FontCatalog
{
    public static final ArrayList fonts = CollectionUtils.plus(CollectionFactory.listOf(new FontEntry[]{
                new FontEntry("albert_sans", R.string.font_albert_sans_name, R.string.font_albert_sans_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("bebas_neue", R.string.font_bebas_neue_name, R.string.font_bebas_neue_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("big_shoulders", R.string.font_big_shoulders_name, R.string.font_big_shoulders_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("caveat", R.string.font_caveat_name, R.string.font_caveat_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("cherry_bomb_one", R.string.font_cherry_bomb_one_name, R.string.font_cherry_bomb_one_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("comforter_brush", R.string.font_comforter_brush_name, R.string.font_comforter_brush_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("freehand", R.string.font_freehand_name, R.string.font_freehand_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("fuzzy_bubbles", R.string.font_fuzzy_bubbles_name, R.string.font_fuzzy_bubbles_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("gaegu", R.string.font_gaegu_name, R.string.font_gaegu_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("gamja_flower", R.string.font_gamja_flower_name, R.string.font_gamja_flower_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("hi_melody", R.string.font_hi_melody_name, R.string.font_hi_melody_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("jacquard_24", R.string.font_jacquard_24_name, R.string.font_jacquard_24_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("kalam", R.string.font_kalam_name, R.string.font_kalam_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("knewave", R.string.font_knewave_name, R.string.font_knewave_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("leckerli_one", R.string.font_leckerli_one_name, R.string.font_leckerli_one_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("lexend", R.string.font_lexend_name, R.string.font_lexend_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("lilita_one", R.string.font_lilita_one_name, R.string.font_lilita_one_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("manjari", R.string.font_manjari_name, R.string.font_manjari_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("manrope", R.string.font_manrope_name, R.string.font_manrope_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("meddon", R.string.font_meddon_name, R.string.font_meddon_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("merienda", R.string.font_merienda_name, R.string.font_merienda_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("modak", R.string.font_modak_name, R.string.font_modak_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("mogra", R.string.font_mogra_name, R.string.font_mogra_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("molle", R.string.font_molle_name, R.string.font_molle_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("monoton", R.string.font_monoton_name, R.string.font_monoton_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("montserrat_alternates", R.string.font_montserrat_alternates_name, R.string.font_montserrat_alternates_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("montserrat", R.string.font_montserrat_name, R.string.font_montserrat_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("nothing_you_could_do", R.string.font_nothing_you_could_do_name, R.string.font_nothing_you_could_do_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("nunito", R.string.font_nunito_name, R.string.font_nunito_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("onest", R.string.font_onest_name, R.string.font_onest_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("oswald", R.string.font_oswald_name, R.string.font_oswald_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("pangolin", R.string.font_pangolin_name, R.string.font_pangolin_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("patrick_hand", R.string.font_patrick_hand_name, R.string.font_patrick_hand_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("pirata_one", R.string.font_pirata_one_name, R.string.font_pirata_one_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("poiret_one", R.string.font_poiret_one_name, R.string.font_poiret_one_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("press_start_2p", R.string.font_press_start_2p_name, R.string.font_press_start_2p_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("reenie_beanie", R.string.font_reenie_beanie_name, R.string.font_reenie_beanie_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("ribeye", R.string.font_ribeye_name, R.string.font_ribeye_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("righteous", R.string.font_righteous_name, R.string.font_righteous_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("rock_salt", R.string.font_rock_salt_name, null, R.string.license_apache_20),
                new FontEntry("rubik_glitch", R.string.font_rubik_glitch_name, R.string.font_rubik_glitch_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("sacramento", R.string.font_sacramento_name, R.string.font_sacramento_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("sedgwick_ave_display", R.string.font_sedgwick_ave_display_name, R.string.font_sedgwick_ave_display_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("slackside_one", R.string.font_slackside_one_name, R.string.font_slackside_one_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("sour_gummy", R.string.font_sour_gummy_name, R.string.font_sour_gummy_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("tektur", R.string.font_tektur_name, R.string.font_tektur_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("tsukimi_rounded", R.string.font_tsukimi_rounded_name, R.string.font_tsukimi_rounded_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("twinkle_star", R.string.font_twinkle_star_name, R.string.font_twinkle_star_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("unica_one", R.string.font_unica_one_name, R.string.font_unica_one_copyright, R.string.font_license_sil_open_font_license)
            }), CollectionFactory.listOf(
            new FontEntry[]{
                new FontEntry("work_sans", R.string.font_work_sans_name, R.string.font_work_sans_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("josefin_sans", R.string.font_josefin_sans_name, R.string.font_josefin_sans_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("kumbh_sans", R.string.font_kumbh_sans_name, R.string.font_kumbh_sans_copyright, R.string.font_license_sil_open_font_license),
                new FontEntry("nunito_sans", R.string.font_nunito_sans_name, R.string.font_nunito_sans_copyright, R.string.font_license_sil_open_font_license),
            }
    ));
}
