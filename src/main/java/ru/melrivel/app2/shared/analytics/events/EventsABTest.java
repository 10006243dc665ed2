/*
 * Holds a fixed catalogue of analytics event names as public compile-time String constants, plus
 * one eagerly created shared instance; there are no methods and no mutable state. Most values
 * follow a three-part SCREEN_ACTION_TARGET shape, where underscores separate the parts and hyphens
 * join words inside a part. The action is SHOW, CLICK or SUCCESS. Each field name is usually the
 * value with hyphens turned into underscores, so the field name cannot be turned back into the
 * value by itself. Because the constants are inlined into callers at compile time, changing a
 * value only takes effect in code that is recompiled.
 */
package ru.melrivel.app2.shared.analytics.events;

import org.jetbrains.annotations.NotNull;

/**
 * Final, so it cannot be subclassed. Every field is static, so a caller can read a name through
 * the class without an object, as in EventsABTest.LOGIN_FORM_SHOW_PAGE.
 */
public final class EventsABTest {
    /**
     * Built once when the class is initialized. Reading one of the String constants below does not
     * need this object and does not by itself trigger class initialization, since the language
     * treats each of them as a constant variable.
     */
    @NotNull
    public static final EventsABTest INSTANCE = new EventsABTest();
    /**
     * The SHOW_PAGE action ends many of the names that follow. For example,
     * "ONBOARDING-GEO_SHOW_PAGE" splits on underscores into the screen ONBOARDING-GEO, the action
     * SHOW and the target PAGE.
     */
    @NotNull
    public static final String RECOMMENDATION_LIST_SHOW_PAGE = "RECOMMENDATION-LIST_SHOW_PAGE";
    @NotNull
    public static final String ONBOARDING_VACANCY_TYPE_SHOW_PAGE = "ONBOARDING-VACANCY-TYPE_SHOW_PAGE";
    /**
     * A hyphen can also sit inside the target part. Here "FIND-JOB" is one target, and the field
     * name flattens it to FIND_JOB.
     */
    @NotNull
    public static final String ONBOARDING_VACANCY_TYPE_CLICK_FIND_JOB =
            "ONBOARDING-VACANCY-TYPE_CLICK_FIND-JOB";
    @NotNull
    public static final String ONBOARDING_POSITION_SHOW_PAGE = "ONBOARDING-POSITION_SHOW_PAGE";
    @NotNull
    public static final String ONBOARDING_POSITION_CLICK_SUBMIT =
            "ONBOARDING-POSITION_CLICK_SUBMIT";
    @NotNull
    public static final String ONBOARDING_GEO_SHOW_PAGE = "ONBOARDING-GEO_SHOW_PAGE";
    @NotNull
    public static final String ONBOARDING_CITY_SHOW_PAGE = "ONBOARDING-CITY_SHOW_PAGE";

    /**
     * The screen part APP has no hyphens, so these three values are spelled exactly like their
     * field names.
     */
    @NotNull
    public static final String APP_FIRST_OPEN = "APP_FIRST_OPEN";
    @NotNull
    public static final String APP_SUCCESS_OPEN = "APP_SUCCESS_OPEN";
    @NotNull
    public static final String APP_SUCCESS_RESPONSE = "APP_SUCCESS_RESPONSE";
    /**
     * The form screens that follow mostly share a set of events: CLICK_FORM, CLICK_SUBMIT,
     * SHOW_ERRORS, SHOW_PAGE and one or more SUCCESS events. Within a group they are listed in
     * alphabetical order, not in the order a user meets them.
     */
    @NotNull
    public static final String CHANGE_PASSWORD_FORM_CLICK_FORM =
            "CHANGE-PASSWORD-FORM_CLICK_FORM";
    @NotNull
    public static final String CHANGE_PASSWORD_FORM_CLICK_MISS =
            "CHANGE-PASSWORD-FORM_CLICK_MISS";
    @NotNull
    public static final String CHANGE_PASSWORD_FORM_CLICK_SUBMIT =
            "CHANGE-PASSWORD-FORM_CLICK_SUBMIT";
    @NotNull
    public static final String CHANGE_PASSWORD_FORM_SHOW_ERRORS =
            "CHANGE-PASSWORD-FORM_SHOW_ERRORS";
    @NotNull
    public static final String CHANGE_PASSWORD_FORM_SHOW_PAGE =
            "CHANGE-PASSWORD-FORM_SHOW_PAGE";
    /**
     * Worked split: "CHANGE-PASSWORD-FORM_SUCCESS_CHANGE-PASSWORD" gives the screen
     * CHANGE-PASSWORD-FORM, the action SUCCESS and the target CHANGE-PASSWORD. The field name
     * loses the line between screen and target because every separator becomes an underscore.
     */
    @NotNull
    public static final String CHANGE_PASSWORD_FORM_SUCCESS_CHANGE_PASSWORD =
            "CHANGE-PASSWORD-FORM_SUCCESS_CHANGE-PASSWORD";
    /**
     * The location form has only click and page-show events, with no SHOW_ERRORS or SUCCESS entry.
     */
    @NotNull
    public static final String CHOOSE_LOCATION_FORM_CLICK_ADDRESS =
            "CHOOSE-LOCATION-FORM_CLICK_ADDRESS";
    @NotNull
    public static final String CHOOSE_LOCATION_FORM_CLICK_MAP =
            "CHOOSE-LOCATION-FORM_CLICK_MAP";
    @NotNull
    public static final String CHOOSE_LOCATION_FORM_CLICK_RADIUS =
            "CHOOSE-LOCATION-FORM_CLICK_RADIUS";
    @NotNull
    public static final String CHOOSE_LOCATION_FORM_SHOW_PAGE =
            "CHOOSE-LOCATION-FORM_SHOW_PAGE";
    /**
     * CLICK_RESUME and CLICK_CREATE-RESUME are two distinct targets on the same screen, so each
     * has its own name.
     */
    @NotNull
    public static final String CHOOSE_RESUME_FORM_CLICK_CREATE_RESUME =
            "CHOOSE-RESUME-FORM_CLICK_CREATE-RESUME";
    @NotNull
    public static final String CHOOSE_RESUME_FORM_CLICK_RESUME =
            "CHOOSE-RESUME-FORM_CLICK_RESUME";
    @NotNull
    public static final String CHOOSE_RESUME_FORM_CLICK_SUBMIT =
            "CHOOSE-RESUME-FORM_CLICK_SUBMIT";
    @NotNull
    public static final String CHOOSE_RESUME_FORM_SHOW_ERRORS =
            "CHOOSE-RESUME-FORM_SHOW_ERRORS";
    @NotNull
    public static final String CHOOSE_RESUME_FORM_SHOW_PAGE =
            "CHOOSE-RESUME-FORM_SHOW_PAGE";
    @NotNull
    public static final String CHOOSE_RESUME_FORM_SUCCESS_RESPONSE =
            "CHOOSE-RESUME-FORM_SUCCESS_RESPONSE";
    /**
     * COMPANY_CLICK_FEEDBACK-ADD and COMPANY-FEEDBACK_CLICK_FEEDBACK-ADD have the same action and
     * target but different screen parts, COMPANY and COMPANY-FEEDBACK. They are separate values,
     * so swapping one for the other changes which screen an event is reported under.
     */
    @NotNull
    public static final String COMPANY_CLICK_FEEDBACK_ADD =
            "COMPANY_CLICK_FEEDBACK-ADD";
    @NotNull
    public static final String COMPANY_FEEDBACK_CLICK_FEEDBACK_ADD =
            "COMPANY-FEEDBACK_CLICK_FEEDBACK-ADD";
    /**
     * The feedback wizard has three step screens, ABOUT, RATING and REVIEW. Each step has a
     * SHOW_PAGE and a CLICK_SUBMIT event, and RATING alone adds CLICK_RATING.
     */
    @NotNull
    public static final String COMPANY_FEEDBACK_WIZARD_ABOUT_CLICK_SUBMIT =
            "COMPANY-FEEDBACK-WIZARD-ABOUT_CLICK_SUBMIT";
    @NotNull
    public static final String COMPANY_FEEDBACK_WIZARD_ABOUT_SHOW_PAGE =
            "COMPANY-FEEDBACK-WIZARD-ABOUT_SHOW_PAGE";
    @NotNull
    public static final String COMPANY_FEEDBACK_WIZARD_RATING_CLICK_RATING =
            "COMPANY-FEEDBACK-WIZARD-RATING_CLICK_RATING";
    @NotNull
    public static final String COMPANY_FEEDBACK_WIZARD_RATING_CLICK_SUBMIT =
            "COMPANY-FEEDBACK-WIZARD-RATING_CLICK_SUBMIT";
    @NotNull
    public static final String COMPANY_FEEDBACK_WIZARD_RATING_SHOW_PAGE =
            "COMPANY-FEEDBACK-WIZARD-RATING_SHOW_PAGE";
    @NotNull
    public static final String COMPANY_FEEDBACK_WIZARD_REVIEW_CLICK_SUBMIT =
            "COMPANY-FEEDBACK-WIZARD-REVIEW_CLICK_SUBMIT";
    @NotNull
    public static final String COMPANY_FEEDBACK_WIZARD_REVIEW_SHOW_PAGE =
            "COMPANY-FEEDBACK-WIZARD-REVIEW_SHOW_PAGE";
    @NotNull
    public static final String CREATE_RESUME_FORM_CLICK_FORM =
            "CREATE-RESUME-FORM_CLICK_FORM";
    @NotNull
    public static final String CREATE_RESUME_FORM_CLICK_SUBMIT =
            "CREATE-RESUME-FORM_CLICK_SUBMIT";
    @NotNull
    public static final String CREATE_RESUME_FORM_SHOW_ERRORS =
            "CREATE-RESUME-FORM_SHOW_ERRORS";
    @NotNull
    public static final String CREATE_RESUME_FORM_SHOW_PAGE =
            "CREATE-RESUME-FORM_SHOW_PAGE";
    /**
     * This form carries two SUCCESS events with different targets, CREATE-RESUME and RESPONSE.
     * They are distinct strings and are not interchangeable.
     */
    @NotNull
    public static final String CREATE_RESUME_FORM_SUCCESS_CREATE_RESUME =
            "CREATE-RESUME-FORM_SUCCESS_CREATE-RESUME";
    @NotNull
    public static final String CREATE_RESUME_FORM_SUCCESS_RESPONSE =
            "CREATE-RESUME-FORM_SUCCESS_RESPONSE";
    /**
     * Here the SUCCESS target is SAVE-RESUME rather than CREATE-RESUME, alongside the shared
     * SUCCESS_RESPONSE.
     */
    @NotNull
    public static final String FILL_RESUME_FORM_CLICK_FORM =
            "FILL-RESUME-FORM_CLICK_FORM";
    @NotNull
    public static final String FILL_RESUME_FORM_CLICK_SUBMIT =
            "FILL-RESUME-FORM_CLICK_SUBMIT";
    @NotNull
    public static final String FILL_RESUME_FORM_SHOW_ERRORS =
            "FILL-RESUME-FORM_SHOW_ERRORS";
    @NotNull
    public static final String FILL_RESUME_FORM_SHOW_PAGE =
            "FILL-RESUME-FORM_SHOW_PAGE";
    @NotNull
    public static final String FILL_RESUME_FORM_SUCCESS_RESPONSE =
            "FILL-RESUME-FORM_SUCCESS_RESPONSE";
    @NotNull
    public static final String FILL_RESUME_FORM_SUCCESS_SAVE_RESUME =
            "FILL-RESUME-FORM_SUCCESS_SAVE-RESUME";
    @NotNull
    public static final String LOGIN_FORM_CLICK_FORM =
            "LOGIN-FORM_CLICK_FORM";
    /**
     * The target RESTORE-PASSWORD is a single hyphenated part, so the value has exactly three
     * underscore-separated parts even though the field name has five.
     */
    @NotNull
    public static final String LOGIN_FORM_CLICK_RESTORE_PASSWORD =
            "LOGIN-FORM_CLICK_RESTORE-PASSWORD";
    @NotNull
    public static final String LOGIN_FORM_CLICK_SUBMIT =
            "LOGIN-FORM_CLICK_SUBMIT";
    @NotNull
    public static final String LOGIN_FORM_SHOW_ERRORS =
            "LOGIN-FORM_SHOW_ERRORS";
    @NotNull
    public static final String LOGIN_FORM_SHOW_PAGE =
            "LOGIN-FORM_SHOW_PAGE";
    @NotNull
    public static final String LOGIN_FORM_SUCCESS_LOGIN =
            "LOGIN-FORM_SUCCESS_LOGIN";
    /**
     * This screen has a single page-show event and no click events.
     */
    @NotNull
    public static final String NPS_SURVEY_SHOW_PAGE = "NPS-SURVEY_SHOW_PAGE";
    /**
     * HISTORY-LINK and LINK are separate targets on the POPULAR-QUERIES screen.
     */
    @NotNull
    public static final String POPULAR_QUERIES_CLICK_HISTORY_LINK =
            "POPULAR-QUERIES_CLICK_HISTORY-LINK";
    @NotNull
    public static final String POPULAR_QUERIES_CLICK_LINK =
            "POPULAR-QUERIES_CLICK_LINK";
    @NotNull
    public static final String REGISTRATION_FORM_CLICK_FORM =
            "REGISTRATION-FORM_CLICK_FORM";
    @NotNull
    public static final String REGISTRATION_FORM_CLICK_LOGIN =
            "REGISTRATION-FORM_CLICK_LOGIN";
    @NotNull
    public static final String REGISTRATION_FORM_CLICK_SUBMIT =
            "REGISTRATION-FORM_CLICK_SUBMIT";
    @NotNull
    public static final String REGISTRATION_FORM_SHOW_ERRORS =
            "REGISTRATION-FORM_SHOW_ERRORS";
    @NotNull
    public static final String REGISTRATION_FORM_SHOW_PAGE =
            "REGISTRATION-FORM_SHOW_PAGE";
    /**
     * REGISTRATION-FORM has three SUCCESS targets: CREATE-RESUME, REGISTRATION and RESPONSE.
     */
    @NotNull
    public static final String REGISTRATION_FORM_SUCCESS_CREATE_RESUME =
            "REGISTRATION-FORM_SUCCESS_CREATE-RESUME";
    @NotNull
    public static final String REGISTRATION_FORM_SUCCESS_REGISTRATION =
            "REGISTRATION-FORM_SUCCESS_REGISTRATION";
    @NotNull
    public static final String REGISTRATION_FORM_SUCCESS_RESPONSE =
            "REGISTRATION-FORM_SUCCESS_RESPONSE";
    @NotNull
    public static final String RESPONSE_MOTIVATOR_SHOW_PAGE =
            "RESPONSE-MOTIVATOR_SHOW_PAGE";
    @NotNull
    public static final String RESTORE_ACCESS_FORM_CLICK_FORM =
            "RESTORE-ACCESS-FORM_CLICK_FORM";
    @NotNull
    public static final String RESTORE_ACCESS_FORM_CLICK_SUBMIT =
            "RESTORE-ACCESS-FORM_CLICK_SUBMIT";
    @NotNull
    public static final String RESTORE_ACCESS_FORM_SHOW_ERRORS =
            "RESTORE-ACCESS-FORM_SHOW_ERRORS";
    @NotNull
    public static final String RESTORE_ACCESS_FORM_SHOW_PAGE =
            "RESTORE-ACCESS-FORM_SHOW_PAGE";
    /**
     * The SUCCESS target CODE-SENT replaces the SUCCESS_LOGIN or SUCCESS_REGISTRATION targets seen
     * on the other forms.
     */
    @NotNull
    public static final String RESTORE_ACCESS_FORM_SUCCESS_CODE_SENT =
            "RESTORE-ACCESS-FORM_SUCCESS_CODE-SENT";
    @NotNull
    public static final String SEARCH_QUERIES_CLICK_LINK =
            "SEARCH-QUERIES_CLICK_LINK";
    @NotNull
    public static final String SIMILAR_VACANCIES_CLICK_SIMILAR_VACANCY =
            "SIMILAR-VACANCIES_CLICK_SIMILAR-VACANCY";
    @NotNull
    public static final String SIMILAR_VACANCIES_SHOW_PAGE =
            "SIMILAR-VACANCIES_SHOW_PAGE";
    @NotNull
    public static final String SOCIAL_LOGIN_CLICK_LINK =
            "SOCIAL-LOGIN_CLICK_LINK";
    @NotNull
    public static final String SOCIAL_LOGIN_SUCCESS_AUTH =
            "SOCIAL-LOGIN_SUCCESS_AUTH";
    /**
     * The value ends in "-2", which the field name does not show. Look up this event by its value,
     * not by rebuilding it from the name.
     */
    @NotNull
    public static final String SOCIAL_LOGIN_SUCCESS_LOGIN =
            "SOCIAL-LOGIN_SUCCESS_LOGIN-2";
    /**
     * The value shares no words with the field name and does not follow the hyphen pattern, so a
     * text search for the field name will not find this event in recorded data.
     */
    @NotNull
    public static final String START_APPLICATION = "AF_APP_LAUNCH";
    /**
     * This is the only lowercase, camel-case value here. String comparison is case-sensitive, so
     * any code that matches it must use this exact spelling.
     */
    @NotNull
    public static final String START_SPLASH_SCREEN = "start_splashScreen";
    /**
     * The vacancy screen click events come next. VACANCY-PREVIEW further down repeats COMPANY,
     * CONTACTS, FAVORITE, PHONE and RESPONSE. Only VACANCY has BANNER-PROFESSION, LOCATIONS, MAP
     * and SHARE, and only VACANCY-PREVIEW has CHAT and VACANCY.
     */
    @NotNull
    public static final String VACANCY_CLICK_BANNER_PROFESSION =
            "VACANCY_CLICK_BANNER-PROFESSION";
    @NotNull
    public static final String VACANCY_CLICK_COMPANY =
            "VACANCY_CLICK_COMPANY";
    @NotNull
    public static final String VACANCY_CLICK_CONTACTS =
            "VACANCY_CLICK_CONTACTS";
    @NotNull
    public static final String VACANCY_CLICK_FAVORITE =
            "VACANCY_CLICK_FAVORITE";
    @NotNull
    public static final String VACANCY_CLICK_LOCATIONS =
            "VACANCY_CLICK_LOCATIONS";
    @NotNull
    public static final String VACANCY_CLICK_MAP = "VACANCY_CLICK_MAP";
    @NotNull
    public static final String VACANCY_CLICK_PHONE = "VACANCY_CLICK_PHONE";
    @NotNull
    public static final String VACANCY_CLICK_RESPONSE = "VACANCY_CLICK_RESPONSE";
    @NotNull
    public static final String VACANCY_CLICK_SHARE = "VACANCY_CLICK_SHARE";
    /**
     * These use the screen part VACANCY-PREVIEW. A click on the same target gives a different
     * value than on VACANCY, for example VACANCY-PREVIEW_CLICK_PHONE against VACANCY_CLICK_PHONE.
     */
    @NotNull
    public static final String VACANCY_PREVIEW_CLICK_CHAT =
            "VACANCY-PREVIEW_CLICK_CHAT";
    @NotNull
    public static final String VACANCY_PREVIEW_CLICK_COMPANY =
            "VACANCY-PREVIEW_CLICK_COMPANY";
    @NotNull
    public static final String VACANCY_PREVIEW_CLICK_CONTACTS =
            "VACANCY-PREVIEW_CLICK_CONTACTS";
    @NotNull
    public static final String VACANCY_PREVIEW_CLICK_FAVORITE =
            "VACANCY-PREVIEW_CLICK_FAVORITE";
    @NotNull
    public static final String VACANCY_PREVIEW_CLICK_PHONE =
            "VACANCY-PREVIEW_CLICK_PHONE";
    @NotNull
    public static final String VACANCY_PREVIEW_CLICK_RESPONSE =
            "VACANCY-PREVIEW_CLICK_RESPONSE";
    @NotNull
    public static final String VACANCY_PREVIEW_CLICK_VACANCY =
            "VACANCY-PREVIEW_CLICK_VACANCY";

    /**
     * This is a search sub-screen whose name carries -SPECIALIZATION in the screen part. Its other
     * events come further down, so the sub-screen's constants are not all in one place.
     */
    @NotNull
    public static final String VACANCY_SEARCH_FORM_SPECIALIZATION_CLICK_SPECIALIZATION =
            "VACANCY-SEARCH-FORM-SPECIALIZATION_CLICK_SPECIALIZATION";

    /**
     * The METRO sub-screen begins here. Its extra click events appear later, next to the other
     * sub-screen clicks.
     */
    @NotNull
    public static final String VACANCY_SEARCH_FORM_METRO_SHOW_PAGE =
            "VACANCY-SEARCH-FORM-METRO_SHOW_PAGE";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_METRO_CLICK_SUBMIT =
            "VACANCY-SEARCH-FORM-METRO_CLICK_SUBMIT";


    /**
     * The MAP sub-screen has its page show, submit, map and radius clicks kept together.
     */
    @NotNull
    public static final String VACANCY_SEARCH_FORM_MAP_SHOW_PAGE =
            "VACANCY-SEARCH-FORM-MAP_SHOW_PAGE";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_MAP_CLICK_SUBMIT =
            "VACANCY-SEARCH-FORM-MAP_CLICK_SUBMIT";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_MAP_CLICK_MAP =
            "VACANCY-SEARCH-FORM-MAP_CLICK_MAP";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_MAP_CLICK_RADIUS =
            "VACANCY-SEARCH-FORM-MAP_CLICK_RADIUS";


    /**
     * The IGNORE sub-screen's CLICK_FORM event is declared further down, apart from these two.
     */
    @NotNull
    public static final String VACANCY_SEARCH_FORM_IGNORE_SHOW_PAGE =
            "VACANCY-SEARCH-FORM-IGNORE_SHOW_PAGE";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_IGNORE_CLICK_SUBMIT =
            "VACANCY-SEARCH-FORM-IGNORE_CLICK_SUBMIT";


    /**
     * This is the only event with the VACANCY-SUBSCRIPTION-FORM screen part.
     */
    @NotNull
    public static final String VACANCY_SUBSCRIPTION_FORM_SUCCESS_SUBSCRIPTION =
            "VACANCY-SUBSCRIPTION-FORM_SUCCESS_SUBSCRIPTION";

    /**
     * It pairs with VACANCY_CLICK_BANNER-PROFESSION above, giving a show and a click event for the
     * same banner target.
     */
    @NotNull
    public static final String VACANCY_SHOW_BANNER_PROFESSION =
            "VACANCY_SHOW_BANNER-PROFESSION";
    @NotNull
    public static final String VACANCY_SUCCESS_RESPONSE =
            "VACANCY_SUCCESS_RESPONSE";
    /**
     * These events belong to the main search form, screen VACANCY-SEARCH-FORM. Sub-screens add a
     * suffix to that screen part instead.
     */
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_EXPERIENCE =
            "VACANCY-SEARCH-FORM_CLICK_EXPERIENCE";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_FOR_STUDENT =
            "VACANCY-SEARCH-FORM_CLICK_FOR-STUDENT";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_FOR_PENSIONER =
            "VACANCY-SEARCH-FORM_CLICK_FOR-PENSIONER";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_IGNORE =
            "VACANCY-SEARCH-FORM_CLICK_IGNORE";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_FOR_DISABLED =
            "VACANCY-SEARCH-FORM_CLICK_FOR-DISABLED";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_LOCATION =
            "VACANCY-SEARCH-FORM_CLICK_LOCATION";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_METRO =
            "VACANCY-SEARCH-FORM_CLICK_METRO";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_NO_AGENCIES =
            "VACANCY-SEARCH-FORM_CLICK_NO-AGENCIES";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_NO_PHONES =
            "VACANCY-SEARCH-FORM_CLICK_NO-PHONES";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_NO_RELOCATION =
            "VACANCY-SEARCH-FORM_CLICK_NO-RELOCATION";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_QUERY =
            "VACANCY-SEARCH-FORM_CLICK_QUERY";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_SALARY =
            "VACANCY-SEARCH-FORM_CLICK_SALARY";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_SCHEDULE =
            "VACANCY-SEARCH-FORM_CLICK_SCHEDULE";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_CLEAR =
            "VACANCY-SEARCH-FORM_CLICK_CLEAR";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_INDUSTRY =
            "VACANCY-SEARCH-FORM_CLICK_INDUSTRY";
    /**
     * INDUSTRY-MORE and INDUSTRY-SUBMIT are targets on the main form. Splitting
     * "VACANCY-SEARCH-FORM_CLICK_INDUSTRY-SUBMIT" gives the screen VACANCY-SEARCH-FORM and the
     * target INDUSTRY-SUBMIT. By contrast, "VACANCY-SEARCH-FORM-SPECIALIZATION_CLICK_SUBMIT" gives
     * the screen VACANCY-SEARCH-FORM-SPECIALIZATION and the target SUBMIT.
     */
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_INDUSTRY_MORE =
            "VACANCY-SEARCH-FORM_CLICK_INDUSTRY-MORE";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_INDUSTRY_SUBMIT =
            "VACANCY-SEARCH-FORM_CLICK_INDUSTRY-SUBMIT";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_MORE_PARAMS =
            "VACANCY-SEARCH-FORM_CLICK_MORE-PARAMS";
    /**
     * This differs from VACANCY_SEARCH_FORM_SPECIALIZATION_CLICK_SPECIALIZATION declared earlier.
     * That one is the same click reported on the specialization sub-screen rather than on the main
     * form.
     */
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_SPECIALIZATION =
            "VACANCY-SEARCH-FORM_CLICK_SPECIALIZATION";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_SPECIALIZATION_MORE =
            "VACANCY-SEARCH-FORM_CLICK_SPECIALIZATION-MORE";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_SUBMIT =
            "VACANCY-SEARCH-FORM_CLICK_SUBMIT";
    /**
     * It pairs with VACANCY_SEARCH_RESULTS_SHOW_BANNER_CREATE_RESUME further down, which is the
     * show event for the same banner.
     */
    @NotNull
    public static final String VACANCY_SEARCH_RESULTS_CLICK_BANNER_CREATE_RESUME =
            "VACANCY-SEARCH-RESULTS_CLICK_BANNER-CREATE-RESUME";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_IGNORE_CLICK_FORM =
            "VACANCY-SEARCH-FORM-IGNORE_CLICK_FORM";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_METRO_CLICK_METRO =
            "VACANCY-SEARCH-FORM-METRO_CLICK_METRO";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_METRO_CLICK_RADIUS =
            "VACANCY-SEARCH-FORM-METRO_CLICK_RADIUS";
    /**
     * INSIDE-METRO-RING and INSIDE-RING are both declared and are different values, so choose the
     * one that matches the control being tracked.
     */
    @NotNull
    public static final String VACANCY_SEARCH_FORM_METRO_CLICK_INSIDE_METRO_RING =
            "VACANCY-SEARCH-FORM-METRO_CLICK_INSIDE-METRO-RING";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_METRO_CLICK_INSIDE_RING =
            "VACANCY-SEARCH-FORM-METRO_CLICK_INSIDE-RING";
    /**
     * The SHORT search sub-screen has its clicks, page show and story show kept together here.
     */
    @NotNull
    public static final String VACANCY_SEARCH_FORM_SHORT_CLICK_LOCATION =
            "VACANCY-SEARCH-FORM-SHORT_CLICK_LOCATION";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_SHORT_CLICK_NO_AGENCIES =
        "VACANCY-SEARCH-FORM-SHORT_CLICK_NO-AGENCIES";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_SHORT_CLICK_NO_RELOCATION =
            "VACANCY-SEARCH-FORM-SHORT_CLICK_NO-RELOCATION";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_SHORT_CLICK_QUERY =
            "VACANCY-SEARCH-FORM-SHORT_CLICK_QUERY";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_SHORT_CLICK_RADIUS =
            "VACANCY-SEARCH-FORM-SHORT_CLICK_RADIUS";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_SHORT_CLICK_SCHEDULE_REMOTE =
            "VACANCY-SEARCH-FORM-SHORT_CLICK_SCHEDULE-REMOTE";
    /**
     * CLICK_STORY here and SHOW_STORY below form the click and show pair for the STORY target.
     */
    @NotNull
    public static final String VACANCY_SEARCH_FORM_SHORT_CLICK_STORY =
            "VACANCY-SEARCH-FORM-SHORT_CLICK_STORY";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_SHORT_CLICK_SUBMIT =
            "VACANCY-SEARCH-FORM-SHORT_CLICK_SUBMIT";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_SHORT_SHOW_PAGE =
            "VACANCY-SEARCH-FORM-SHORT_SHOW_PAGE";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_SHORT_SHOW_STORY =
            "VACANCY-SEARCH-FORM-SHORT_SHOW_STORY";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_SPECIALIZATION_CLICK_FORM =
            "VACANCY-SEARCH-FORM-SPECIALIZATION_CLICK_FORM";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_SPECIALIZATION_CLICK_SUBMIT =
            "VACANCY-SEARCH-FORM-SPECIALIZATION_CLICK_SUBMIT";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_SPECIALIZATION_SHOW_PAGE =
            "VACANCY-SEARCH-FORM-SPECIALIZATION_SHOW_PAGE";
    /**
     * The results-screen events come next. They are ordered alphabetically by action and target,
     * not grouped by the controls they relate to.
     */
    @NotNull
    public static final String VACANCY_SEARCH_RESULTS_CLICK_BLOCK_POP_PROFS =
            "VACANCY-SEARCH-RESULTS_CLICK_BLOCK-POP-PROFS";
    @NotNull
    public static final String VACANCY_SEARCH_RESULTS_CLICK_ON_MAP =
            "VACANCY-SEARCH-RESULTS_CLICK_ON-MAP";
    /**
     * There are five period targets: ALLTIME, DAY, MONTH, THREE-DAYS and WEEK. They are ordered
     * alphabetically, not by span, so DAY is followed by MONTH before THREE-DAYS.
     */
    @NotNull
    public static final String VACANCY_SEARCH_RESULTS_CLICK_PERIOD_ALLTIME =
            "VACANCY-SEARCH-RESULTS_CLICK_PERIOD-ALLTIME";
    @NotNull
    public static final String VACANCY_SEARCH_RESULTS_CLICK_PERIOD_DAY =
            "VACANCY-SEARCH-RESULTS_CLICK_PERIOD-DAY";
    @NotNull
    public static final String VACANCY_SEARCH_RESULTS_CLICK_PERIOD_MONTH =
            "VACANCY-SEARCH-RESULTS_CLICK_PERIOD-MONTH";
    @NotNull
    public static final String VACANCY_SEARCH_RESULTS_CLICK_PERIOD_THREE_DAYS =
            "VACANCY-SEARCH-RESULTS_CLICK_PERIOD-THREE-DAYS";
    @NotNull
    public static final String VACANCY_SEARCH_RESULTS_CLICK_PERIOD_WEEK =
            "VACANCY-SEARCH-RESULTS_CLICK_PERIOD-WEEK";
    /**
     * There are four sort targets: DATE, DISTANCE, RELEVANCE and SALARY.
     */
    @NotNull
    public static final String VACANCY_SEARCH_RESULTS_CLICK_SORT_DATE =
            "VACANCY-SEARCH-RESULTS_CLICK_SORT-DATE";
    @NotNull
    public static final String VACANCY_SEARCH_RESULTS_CLICK_SORT_DISTANCE =
            "VACANCY-SEARCH-RESULTS_CLICK_SORT-DISTANCE";
    @NotNull
    public static final String VACANCY_SEARCH_RESULTS_CLICK_SORT_RELEVANCE =
            "VACANCY-SEARCH-RESULTS_CLICK_SORT-RELEVANCE";
    @NotNull
    public static final String VACANCY_SEARCH_RESULTS_CLICK_SORT_SALARY =
            "VACANCY-SEARCH-RESULTS_CLICK_SORT-SALARY";
    @NotNull
    public static final String VACANCY_SEARCH_RESULTS_SHOW_BANNER_CREATE_RESUME =
            "VACANCY-SEARCH-RESULTS_SHOW_BANNER-CREATE-RESUME";
    @NotNull
    public static final String VACANCY_SEARCH_RESULTS_SHOW_BLOCK_POP_PROFS =
            "VACANCY-SEARCH-RESULTS_SHOW_BLOCK-POP-PROFS";
    @NotNull
    public static final String VACANCY_SEARCH_RESULTS_SHOW_PAGE =
            "VACANCY-SEARCH-RESULTS_SHOW_PAGE";
    /**
     * This page-show event is for the VACANCY screen itself, distinct from
     * VACANCY-SEARCH-RESULTS_SHOW_PAGE just above.
     */
    @NotNull
    public static final String VACANCY_SHOW_PAGE =
            "VACANCY_SHOW_PAGE";

    /**
     * Splitting this value on underscores gives five parts, TEST, DEBUG, EVENT, FROM and MENU. It
     * does not fit the three-part SCREEN_ACTION_TARGET shape used by most names here.
     */
    @NotNull
    public static final String TEST_DEBUG_EVENT_FROM_MENU =
            "TEST_DEBUG_EVENT_FROM_MENU";
}
