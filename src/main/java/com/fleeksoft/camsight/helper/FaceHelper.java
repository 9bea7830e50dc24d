/*
 * Maps a face-effect id string to the drawable resource shown for it, returning -1 for any id not
 * listed. getDefaultRes and getStyledRes are independent static lookups with no shared state, and
 * each is a plain switch on the exact id string. In the shown switches both methods list the same
 * ids and return the same drawable for each. An id added to one method therefore needs adding to
 * the other if the two are meant to agree.
 */
package com.fleeksoft.camsight.helper;

import android.support.annotation.DrawableRes;

import com.fleeksoft.camsight.R;

public class FaceHelper {

    /**
     * Returns the drawable for id by exact, case-sensitive string match, because a switch on a
     * String compares with equals after hashing; "Old" or "old " therefore fall through to -1.
     */
    @DrawableRes
    public static int getDefaultRes(String id) {

        // A null id makes this String switch throw NullPointerException rather than reach default,
        // so callers must pass a non-null id.
        switch (id) {

            // Ids ending in -stylist cover hair colour, hairstyle, glasses and beard options, and
            // each returns its own drawable; for example, "glasses-stylist" gives
            // face_glass_glass_defualt.
            case "black_hair-stylist":
                return R.drawable.face_haircolor_black_defualt;

            case "blond_hair-stylist":
                return R.drawable.face_haircolor_blond_defualt;

            case "red_hair-stylist":
                return R.drawable.face_haircolor_red_defualt;

            case "tinted_hair-stylist":
                return R.drawable.face_haircolor_tint_defualt;

            case "bangs_2-stylist":
                return R.drawable.face_hairstyle_bang_defualt;

            case "hitman-stylist":
                return R.drawable.face_hairstyle_hitman_defualt;

            case "long_hair-stylist":
                return R.drawable.face_hairstyle_long_defualt;

            case "wavy-stylist":
                return R.drawable.face_hairstyle_wavy_defualt;

            case "straight_hair-stylist":
                return R.drawable.face_hairstyle_straight_defualt;

            case "glasses-stylist":
                return R.drawable.face_glass_glass_defualt;

            case "sunglasses-stylist":
                return R.drawable.face_glass_sunglass_defualt;

            case "shaved-stylist":
                return R.drawable.face_beard_shaved_defualt;

            case "full_beard-stylist":
                return R.drawable.face_beard_fullbeard_defualt;

            case "mustache-stylist":
                return R.drawable.face_beard_mustache_defualt;

            case "goatee-stylist":
                return R.drawable.face_beard_goatee_defualt;

            case "grand_goatee-stylist":
                return R.drawable.face_beard_grand_goatee_defualt;

            case "hipster-stylist":
                return R.drawable.face_beard_hipster_defualt;

            case "lion-stylist":
                return R.drawable.face_beard_lion_defualt;

            case "petit_goatee-stylist":
                return R.drawable.face_beard_petit_goatee_defualt;

            // These ids carry no suffix and are matched whole, so "smile_2" resolves here while
            // "smile_2-stylist" would reach default.
            case "smile_2":
                return R.drawable.face_smile2_defualt;

            case "old":
                return R.drawable.face_old_defualt;

            case "young":
                return R.drawable.face_young_defualt;

            // Each -cropped id maps to its own drawable. "female_2-cropped" returns
            // face_female2_defualt, whose name drops the _cropped part that the other cropped
            // drawables keep.
            case "female-cropped":
                return R.drawable.face_female_cropped_defualt;

            case "female_2-cropped":
                return R.drawable.face_female2_defualt;

            case "heisenberg-cropped":
                return R.drawable.face_heisenberg_cropped_defualt;

            case "male-cropped":
                return R.drawable.face_male_cropped_defualt;

            case "makeup_2-cropped":
                return R.drawable.face_makeup_2_cropped_defualt;

            // Unlike its neighbours, this case returns face_smile_tight, a drawable name with no
            // _defualt ending.
            case "smile_tight":
                return R.drawable.face_smile_tight;

            // Every makeup_2-cropped variant below shares the plain makeup_2-cropped drawable, but
            // only the listed suffixes match. "makeup_2-cropped_layouts_4" yields
            // face_makeup_2_cropped_defualt, while "makeup_2-cropped_instant_2" returns -1.
            case "makeup_2-cropped_stylist_0":
                return R.drawable.face_makeup_2_cropped_defualt;

            case "makeup_2-cropped_stylist_1":
                return R.drawable.face_makeup_2_cropped_defualt;

            case "makeup_2-cropped_stylist_2":
                return R.drawable.face_makeup_2_cropped_defualt;

            case "makeup_2-cropped_stylist_3":
                return R.drawable.face_makeup_2_cropped_defualt;

            case "makeup_2-cropped_instant_1":
                return R.drawable.face_makeup_2_cropped_defualt;

            case "makeup_2-cropped_instant_3":
                return R.drawable.face_makeup_2_cropped_defualt;

            case "makeup_2-cropped_layouts_0":
                return R.drawable.face_makeup_2_cropped_defualt;

            case "makeup_2-cropped_layouts_1":
                return R.drawable.face_makeup_2_cropped_defualt;

            case "makeup_2-cropped_layouts_2":
                return R.drawable.face_makeup_2_cropped_defualt;

            case "makeup_2-cropped_layouts_3":
                return R.drawable.face_makeup_2_cropped_defualt;

            case "makeup_2-cropped_layouts_4":
                return R.drawable.face_makeup_2_cropped_defualt;

            // -1 is the not-found marker, so callers need to test for it before handing the value
            // to anything that expects a real drawable id.
            default:
                return -1;
        }
    }

    /**
     * Follows the same lookup rules as getDefaultRes: an exact id match, -1 when nothing matches,
     * and a NullPointerException for a null id.
     */
    @DrawableRes
    public static int getStyledRes(String id) {
        switch (id) {
            case "black_hair-stylist":
                return R.drawable.face_haircolor_black_defualt;

            case "blond_hair-stylist":
                return R.drawable.face_haircolor_blond_defualt;

            case "red_hair-stylist":
                return R.drawable.face_haircolor_red_defualt;

            case "tinted_hair-stylist":
                return R.drawable.face_haircolor_tint_defualt;

            case "bangs_2-stylist":
                return R.drawable.face_hairstyle_bang_defualt;

            case "hitman-stylist":
                return R.drawable.face_hairstyle_hitman_defualt;

            case "long_hair-stylist":
                return R.drawable.face_hairstyle_long_defualt;

            case "wavy-stylist":
                return R.drawable.face_hairstyle_wavy_defualt;

            case "straight_hair-stylist":
                return R.drawable.face_hairstyle_straight_defualt;

            case "glasses-stylist":
                return R.drawable.face_glass_glass_defualt;

            case "sunglasses-stylist":
                return R.drawable.face_glass_sunglass_defualt;

            case "shaved-stylist":
                return R.drawable.face_beard_shaved_defualt;

            case "full_beard-stylist":
                return R.drawable.face_beard_fullbeard_defualt;

            case "mustache-stylist":
                return R.drawable.face_beard_mustache_defualt;

            case "goatee-stylist":
                return R.drawable.face_beard_goatee_defualt;

            case "grand_goatee-stylist":
                return R.drawable.face_beard_grand_goatee_defualt;

            case "hipster-stylist":
                return R.drawable.face_beard_hipster_defualt;

            case "lion-stylist":
                return R.drawable.face_beard_lion_defualt;

            case "petit_goatee-stylist":
                return R.drawable.face_beard_petit_goatee_defualt;

            case "smile_2":
                return R.drawable.face_smile2_defualt;

            case "old":
                return R.drawable.face_old_defualt;

            case "young":
                return R.drawable.face_young_defualt;

            case "female-cropped":
                return R.drawable.face_female_cropped_defualt;

            case "female_2-cropped":
                return R.drawable.face_female2_defualt;

            case "heisenberg-cropped":
                return R.drawable.face_heisenberg_cropped_defualt;

            case "male-cropped":
                return R.drawable.face_male_cropped_defualt;

            case "makeup_2-cropped":
                return R.drawable.face_makeup_2_cropped_defualt;

            case "smile_tight":
                return R.drawable.face_smile_tight;

            // The makeup_2-cropped variants again all map to the one makeup_2-cropped drawable,
            // matching getDefaultRes case for case.
            case "makeup_2-cropped_stylist_0":
                return R.drawable.face_makeup_2_cropped_defualt;

            case "makeup_2-cropped_stylist_1":
                return R.drawable.face_makeup_2_cropped_defualt;

            case "makeup_2-cropped_stylist_2":
                return R.drawable.face_makeup_2_cropped_defualt;

            case "makeup_2-cropped_stylist_3":
                return R.drawable.face_makeup_2_cropped_defualt;

            case "makeup_2-cropped_instant_1":
                return R.drawable.face_makeup_2_cropped_defualt;

            case "makeup_2-cropped_instant_3":
                return R.drawable.face_makeup_2_cropped_defualt;

            case "makeup_2-cropped_layouts_0":
                return R.drawable.face_makeup_2_cropped_defualt;

            case "makeup_2-cropped_layouts_1":
                return R.drawable.face_makeup_2_cropped_defualt;

            case "makeup_2-cropped_layouts_2":
                return R.drawable.face_makeup_2_cropped_defualt;

            case "makeup_2-cropped_layouts_3":
                return R.drawable.face_makeup_2_cropped_defualt;

            case "makeup_2-cropped_layouts_4":
                return R.drawable.face_makeup_2_cropped_defualt;
            // Returning -1 here keeps the not-found result identical to getDefaultRes, so one
            // check serves both methods.
            default:
                return -1;
        }
    }
}
