/*
 * Builds, once per process, a set of named tables that map server codes to display labels from
 * string array resources, and answers lookups in both directions. The instance is created on the
 * first getInstance from the application's resources; the tables are filled in the constructor,
 * and this class changes none of them afterwards. The static fields are file names, folder names
 * and the density, read without the instance.
 */
package com.prinovik.api.request;

import android.content.res.Resources;
import android.os.Environment;

import com.prinovik.application.MyApplication;
import com.solvomex.network.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The codes the server uses for a user's and a date's options (gender, job, education, ...) with
 * the labels shown for them, and the names of the files and folders the app keeps.
 */
public class DictionaryConfig {

    /** Screen density, set when the app starts. */
    public static float floatValueStatic = 1.0f;

    /** Where downloaded voice clips, photos and camera shots are kept. */
    public static String messageFileDir = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/paopao/message/";

    public static final String headFileName = "head.jpg";
    public static final String tempCameraPhotoFileName = "temp_camera.jpg";
    public static final String tempCropPhotoFileName = "temp_crop.jpg";
    public static final String tempFilterPhotoFileName = "temp_filter.jpg";
    public static final String DYNAMIC_PHOTO_FILE = "dynamic.jpg";
    public static final String DYNAMIC_PHOTO_FILE_1 = "dynamic_1.jpg";
    public static final String DYNAMIC_PHOTO_FILE_2 = "dynamic_2.jpg";
    public static final String DYNAMIC_PHOTO_FILE_3 = "dynamic_3.jpg";

    /** The kinds of feed entries, as the server names them. */
    public static final String explainFolder = "explain";
    public static final String dateFolder = "date";
    public static final String headFolder = "head";
    public static final String photoFolder = "photo";

    private static DictionaryConfig instance;

    /**
     * Table name to its options, code first; LinkedHashMap keeps the options in resource order.
     */
    private final HashMap<String, LinkedHashMap<String, String>> tables = new HashMap<String, LinkedHashMap<String, String>>();

    /**
     * synchronized keeps two threads from building two instances; the first call reads resources
     * through MyApplication.getAppContext().
     */
    public static synchronized DictionaryConfig getInstance() {
        if (instance == null) {
            instance = new DictionaryConfig(MyApplication.getAppContext().getResources());
        }
        return instance;
    }

    /** "他" for a man (gender 1), "她" otherwise. */
    public static String getPronounByGender(Integer gender) {
        // A null gender falls to the second pronoun, as does 0 or any value but 1.
        return gender != null && gender == 1 ? "他" : "她";
    }

    private DictionaryConfig(Resources res) {
        // Entry 0 of near_sex is not used: code 0 takes entry 1 and code 1 takes entry 2, so the
        // array needs at least three entries or this throws ArrayIndexOutOfBoundsException.
        String[] sexes = res.getStringArray(R.array.near_sex);
        put("GENDER", new String[]{"0", "1"}, new String[]{sexes[1], sexes[2]});
        numbered("JOB", res.getStringArray(R.array.job));
        numbered("EDUCATION", res.getStringArray(R.array.education));
        numbered("SALARY", res.getStringArray(R.array.salary));
        numbered("CAR", res.getStringArray(R.array.car));
        numbered("MERRIAGE", res.getStringArray(R.array.marriage));
        numbered("MIYUE_TYPE", res.getStringArray(R.array.miyuetype));
        // These codes are the order values DateListTask sends as its order parameter.
        put("MIYUE_FILTER_ORDERS", new String[]{"distance", "gold", "date"},
                res.getStringArray(R.array.miyue_order_str));
        // The two MATE tables are bit-coded, so several modes can be combined in one value.
        bits("MATEHONGYAN", res.getStringArray(R.array.findhongyanfriendmode));
        bits("MATELANYAN", res.getStringArray(R.array.findlanyanfriendmode));
        // the job's icon, as a drawable id; "其他" has none
        int[] icons = {R.drawable.icon_pro_student_a, R.drawable.icon_pro_it_a, R.drawable.icon_pro_finance_a,
                R.drawable.icon_pro_teache_a, R.drawable.icon_pro_doctor_a, R.drawable.icon_pro_business_a,
                R.drawable.icon_pro_politic_a, R.drawable.icon_pro_artist_a, R.drawable.icon_pro_product_a};
        // Codes 1 to 9 line up with the first nine JOB codes; the ids are stored as decimal
        // strings, so a caller parses them back to ints, and a job code above 9 finds no icon and
        // gets null.
        String[] iconCodes = new String[icons.length];
        String[] iconIds = new String[icons.length];
        for (int i = 0; i < icons.length; i++) {
            iconCodes[i] = String.valueOf(i + 1);
            iconIds[i] = String.valueOf(icons[i]);
        }
        put("JOB_ICON", iconCodes, iconIds);
    }

    /** The label of the code in the table, or null when the table has no such code. */
    public String getOptionLabel(String table, String code) {
        // An unknown table gives null here, while getOptionTable gives an empty map.
        LinkedHashMap<String, String> options = tables.get(table);
        return options == null ? null : options.get(code);
    }

    /** The code of the label in the table, or null when the table has no such label. */
    public String getCode(String table, String label) {
        // A linear scan that returns the first code whose label matches; a null label matches
        // nothing and an unknown table scans an empty map, so both return null.
        for (Map.Entry<String, String> option : getOptionTable(table).entrySet()) {
            if (option.getValue().equals(label)) {
                return option.getKey();
            }
        }
        return null;
    }

    /** The table's codes and labels, in the order they are offered. */
    public LinkedHashMap<String, String> getOptionTable(String table) {
        LinkedHashMap<String, String> options = tables.get(table);
        // For a known table the stored map itself is returned, so a change to it changes later
        // lookups; an unknown table gets a fresh empty map on each call.
        return options == null ? new LinkedHashMap<String, String>() : options;
    }

    /** Options picked from a list are coded by their place in it: 1, 2, 3, ... */
    private void numbered(String table, String[] labels) {
        String[] codes = new String[labels.length];
        for (int i = 0; i < labels.length; i++) {
            // Index 0 gets code 1, so a three-label array yields the codes 1, 2 and 3.
            codes[i] = String.valueOf(i + 1);
        }
        put(table, codes, labels);
    }

    /** Options that may be picked together are coded as bits: 1, 2, 4, 8, ... */
    private void bits(String table, String[] labels) {
        String[] codes = new String[labels.length];
        for (int i = 0; i < labels.length; i++) {
            // Label i gets 1 << i: the fourth label is 8, and picking the first and third gives 1
            // + 4 = 5. Label 31 gives a negative code, and the shift wraps after that, so a 33rd
            // label would reuse code 1.
            codes[i] = String.valueOf(1 << i);
        }
        put(table, codes, labels);
    }

    private void put(String table, String[] codes, String[] labels) {
        LinkedHashMap<String, String> options = new LinkedHashMap<String, String>();
        // Stops at the shorter array: 3 codes with 4 labels keep 3 entries, and a repeated code
        // keeps only its last label.
        for (int i = 0; i < codes.length && i < labels.length; i++) {
            options.put(codes[i], labels[i]);
        }
        // A second put under the same table name replaces the earlier table.
        tables.put(table, options);
    }
}
