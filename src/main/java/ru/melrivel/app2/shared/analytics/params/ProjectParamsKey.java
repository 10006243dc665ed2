/*
 * Collects fixed string constants used as analytics parameter keys, channel names and tab names,
 * which code reads statically without creating an object. The class keeps a single INSTANCE and a
 * private constructor, so no other code can create another one, and none of the constants depend
 * on that instance.
 */
package ru.melrivel.app2.shared.analytics.params;

import org.jetbrains.annotations.NotNull;

public final class ProjectParamsKey {

    @NotNull
    public static final String NAME = "name";

    @NotNull
    public static final String BRANCH_ID = "branch_id";
    @NotNull
    public static final String NUMBER = "number";
    @NotNull
    public static final String POSITION = "position";
    @NotNull
    public static final String COMMENT = "comment";
    @NotNull
    public static final String LIKE = "like";
    @NotNull
    public static final String COMPANY_ID = "company_id";
    /**
     * The value is the plural "schedule_ids", so a parameter written with SCHEDULE_ID appears
     * under that plural key.
     */
    @NotNull
    public static final String SCHEDULE_ID = "schedule_ids";

    @NotNull
    public static final String PROFESSION_NAME = "profession_name";
    @NotNull
    public static final String PROFESSION_ID = "profession_id";

    /**
     * The value is "raw_phone_num", not the constant's name in lower case.
     */
    @NotNull
    public static final String RAW_PHONE = "raw_phone_num";

    @NotNull
    public static final String PROS = "pros";
    @NotNull
    public static final String CONS = "cons";
    @NotNull
    public static final String AF_CHANNEL = "af_channel";
    @NotNull
    public static final String AF_MEDIA_TYPE = "af_media_type";
    @NotNull
    public static final String HONOR_ID = "honor_id";
    @NotNull
    public static final String AF_C_ID = "af_c_id";
    @NotNull
    public static final String STORY_NAME = "story_name";
    @NotNull
    public static final String FEATURE_TOGGLE = "feature_toggle";

    @NotNull
    public static final String CHANNEL_PUSH = "push";
    @NotNull
    public static final String CHANNEL_EMAIL = "email";


    @NotNull
    public static final String REGION_ID = "region_id";

    @NotNull
    public static final String LATITUDE = "latitude";
    @NotNull
    public static final String LONGITUDE = "longitude";

    @NotNull
    public static final String DISALLOW_RELOCATION = "disallow_relocation";

    /**
     * The tab names from here through CUSTOM_TAB end in a hyphenated "-tab" suffix, unlike
     * VERIFICATION_TAB and RELATIONS below, whose values are bare words.
     */
    @NotNull
    public static final String FEEDBACK_TAB = "feedback-tab";
    @NotNull
    public static final String BONUS_TAB = "bonus-tab";
    @NotNull
    public static final String CONTACTS_TAB = "contacts-tab";
    @NotNull
    public static final String PHOTO_TAB = "photo-tab";
    @NotNull
    public static final String SALARIES_TAB = "salaries-tab";
    @NotNull
    public static final String MORE_TAB = "more-tab";
    @NotNull
    public static final String CUSTOM_TAB = "custom-tab";
    @NotNull
    public static final String VERIFICATION_TAB = "verification";
    @NotNull
    public static final String RELATIONS = "relations";

    /**
     * The string fields are compile-time constants, so Java code reading them gets the strings
     * inlined and never touches INSTANCE.
     */
    @NotNull
    public static final ProjectParamsKey INSTANCE = new ProjectParamsKey();

    private ProjectParamsKey() {
    }
}
