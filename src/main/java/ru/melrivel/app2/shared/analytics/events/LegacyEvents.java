/*
 * Holds analytics event names as string constants, in several naming styles. A few names stand
 * alone, such as PUSH_OPEN and call. Most are built as action_target, for example open_loginWindow
 * or click_mainScreen_history. Every field is a static final String set from a literal, so javac
 * copies the value into each class that reads it, and a changed literal reaches those classes only
 * when they are recompiled. The literal, not the field name, is the event name: renaming a field
 * changes nothing outside the source, but editing a value changes the event.
 */
package ru.melrivel.app2.shared.analytics.events;

import org.jetbrains.annotations.NotNull;

public final class LegacyEvents {
    /**
     * Unlike the other values here, this one is upper-case and spelled exactly like its field
     * name.
     */
    @NotNull
    public static final String PUSH_OPEN = "PUSH_OPEN";
    @NotNull
    public static final String ROUTE_FROM_PUSH = "routeFromPush";
    @NotNull
    public static final String CALL = "call";
    @NotNull
    public static final String CREATE_SUBSCRIPTION = "createSubscription";
    @NotNull
    public static final String RESPOND_WITHOUT_SUMMARY = "respondWithoutSummary";
    @NotNull
    public static final String SHOW_CONTACTS = "showContacts";
    @NotNull
    public static final String VIEW_VACANCY = "viewVacancy";
    /**
     * From here to CLOSE_FEEDBACK_WINDOW the values put the action first and the window second, as
     * in get_npsWindow. This holds even where the field name puts the window first, as
     * NPS_GET_WINDOW does.
     */
    @NotNull
    public static final String GET_FEEDBACK_WINDOW = "get_feedbackWindow";
    @NotNull
    public static final String NPS_SEND_WINDOW = "send_npsWindow";
    @NotNull
    public static final String NPS_GET_WINDOW = "get_npsWindow";
    @NotNull
    public static final String NPS_ERROR_WINDOW = "error_npsWindow";
    @NotNull
    public static final String NPS_CLOSE_WINDOW = "close_npsWindow";
    @NotNull
    public static final String GET_RATEME_WINDOW = "get_ratemeWindow";
    @NotNull
    public static final String SEND_FEEDBACK_WINDOW = "send_feedbackWindow";
    @NotNull
    public static final String SEND_RATEME_WINDOW = "send_ratemeWindow";
    @NotNull
    public static final String THANK_YOU_FEEDBACK_WINDOW = "thankyou_feedbackWindow";
    @NotNull
    public static final String CLOSE_FEEDBACK_WINDOW = "close_feedbackWindow";

    /**
     * Tap events come in pairs, one for a resume snippet and one for a news feed. The second of
     * each pair ends in _newsFeed although its field ends in _NEWS_SNIPPET, and
     * TAP_RESPONSE_NEWS_SNIPPET reads tapResponse where its resume twin reads tapResponses.
     */
    @NotNull
    public static final String TAP_RESPONSES_RESUME_SNIPPET = "tapResponses_resumeSnippet";
    @NotNull
    public static final String TAP_RESPONSE_NEWS_SNIPPET = "tapResponse_newsFeed";
    @NotNull
    public static final String TAP_VIEWS_RESUME_SNIPPET = "tapViews_resumeSnippet";
    @NotNull
    public static final String TAP_VIEWS_NEWS_SNIPPET = "tapViews_newsFeed";
    @NotNull
    public static final String TAP_VACANCIES_RESUME_SNIPPET = "tapVacancies_resumeSnippet";
    @NotNull
    public static final String TAP_VACANCIES_NEWS_SNIPPET = "tapVacancies_newsFeed";
    @NotNull
    public static final String TAP_RESUME_REFRESH = "tapResume_refresh";

    /**
     * There is one page view per vacancy list: for you, nearby and on the map. These list names
     * are reused in the click events below.
     */
    @NotNull
    public static final String VIEW_PAGE_VACANCY_LIST_FOR_YOU = "viewPage_vacancyListForYou";
    @NotNull
    public static final String VIEW_PAGE_VACANCY_LIST_NEAR_BY = "viewPage_vacancyListNearby";
    @NotNull
    public static final String VIEW_PAGE_VACANCY_LIST_ON_MAP = "viewPage_vacancyListOnMap";

    /**
     * Main-screen clicks share the click_mainScreen_ prefix and differ only in the last part.
     */
    @NotNull
    public static final String CLICK_MAIN_SCREEN_POPULAR_PROFESSION =
        "click_mainScreen_popularProfessions";
    @NotNull
    public static final String CLICK_MAIN_SCREEN_SEARCH_VACANCIES = "click_mainScreen_searchVacancies";
    @NotNull
    public static final String CLICK_MAIN_SCREEN_HISTORY = "click_mainScreen_history";
    @NotNull
    public static final String CLICK_MAIN_SCREEN_ADD_RESUME = "click_mainScreen_addResume";

    /**
     * The next six values read click<Target>_vacancyList_from<Source>, one for each ordered pair
     * of the three lists where source and target differ. For example,
     * CLICK_ON_MAP_VACANCY_LIST_FROM_NEAR_BY is clickOnMap_vacancyList_fromNearby.
     */
    @NotNull
    public static final String CLICK_NEAR_BY_VACANCY_LIST_FROM_FOR_YOU =
        "clickNearby_vacancyList_fromForYou";
    @NotNull
    public static final String CLICK_NEAR_BY_VACANCY_LIST_FROM_ON_MAP = "clickNearby_vacancyList_fromOnMap";

    @NotNull
    public static final String CLICK_ON_MAP_VACANCY_LIST_FROM_FOR_YOU =
        "clickOnMap_vacancyList_fromForYou";
    @NotNull
    public static final String CLICK_ON_MAP_VACANCY_LIST_FROM_NEAR_BY =
        "clickOnMap_vacancyList_fromNearby";

    @NotNull
    public static final String CLICK_FOR_YOU_VACANCY_LIST_FROM_NEAR_BY =
        "clickForYou_vacancyList_fromNearby";
    @NotNull
    public static final String CLICK_FOR_YOU_VACANCY_LIST_FROM_ON_MAP = "clickForYou_vacancyList_fromOnMap";

    /**
     * Messaging has three steps on the same window: open, write and send.
     */
    @NotNull
    public static final String OPEN_MESSAGING_WINDOW = "open_messagingWindow";
    @NotNull
    public static final String WRITE_MESSAGING_WINDOW = "write_messagingWindow";
    @NotNull
    public static final String SEND_MESSAGING_WINDOW = "send_messagingWindow";

    /**
     * Login values pair an action with the login, social login or registration window. Only the
     * login window has a fail_ value.
     */
    @NotNull
    public static final String OPEN_LOGIN_WINDOW = "open_loginWindow";
    @NotNull
    public static final String OPEN_SOCIAL_LOGIN_WINDOW = "open_socialLoginWindow";
    @NotNull
    public static final String LOGIN_SOCIAL_LOGIN_WINDOW = "login_socialLoginWindow";
    @NotNull
    public static final String LOGIN_LOGIN_WINDOW = "login_loginWindow";
    @NotNull
    public static final String OPEN_REGISTRATION_WINDOW = "open_registrationWindow";
    @NotNull
    public static final String SUCCESS_SOCIAL_LOGIN_WINDOW = "success_socialLoginWindow";
    @NotNull
    public static final String FAIL_LOGIN_WINDOW = "fail_loginWindow";
    @NotNull
    public static final String SUCCESS_LOGIN_WINDOW = "success_loginWindow";
    @NotNull
    public static final String SUCCESS_REGISTRATION_WINDOW = "success_registrationWindow";

    /**
     * Resume window actions use the same action_resumeWindow shape; visibility is the only one
     * that is not open, publish or save.
     */
    @NotNull
    public static final String OPEN_RESUME_WINDOW = "open_resumeWindow";
    @NotNull
    public static final String PUBLISH_RESUME_WINDOW = "publish_resumeWindow";
    @NotNull
    public static final String SAVE_RESUME_WINDOW = "save_resumeWindow";
    @NotNull
    public static final String VISIBILITY_RESUME_WINDOW = "visibility_resumeWindow";

    /**
     * Profile, work places, job wishes and education each have the same four actions: open,
     * success, fail and save. Only the profile group ends its values in Window.
     */
    @NotNull
    public static final String OPEN_PROFILE_WINDOW = "open_profileWindow";
    @NotNull
    public static final String SUCCESS_PROFILE_WINDOW = "success_profileWindow";
    @NotNull
    public static final String FAIL_PROFILE_WINDOW = "fail_profileWindow";
    @NotNull
    public static final String SAVE_PROFILE_WINDOW = "save_profileWindow";

    @NotNull
    public static final String OPEN_WORK_PLACES = "open_workPlaces";
    @NotNull
    public static final String SUCCESS_WORK_PLACES = "success_workPlaces";
    @NotNull
    public static final String FAIL_WORK_PLACES = "fail_workPlaces";
    @NotNull
    public static final String SAVE_WORK_PLACES = "save_workPlaces";

    @NotNull
    public static final String OPEN_JOB_WISHES = "open_jobWishes";
    @NotNull
    public static final String SUCCESS_JOB_WISHES = "success_jobWishes";
    @NotNull
    public static final String FAIL_JOB_WISHES = "fail_jobWishes";
    @NotNull
    public static final String SAVE_JOB_WISHES = "save_jobWishes";

    @NotNull
    public static final String OPEN_EDUCATION = "open_education";
    @NotNull
    public static final String SUCCESS_EDUCATION = "success_education";
    @NotNull
    public static final String FAIL_EDUCATION = "fail_education";
    @NotNull
    public static final String SAVE_EDUCATION = "save_education";

    /**
     * The action part mixes case: newresume and addmessage are all lower-case, while previewResume
     * and selectResume are camel-case. The exact spelling is the event name.
     */
    @NotNull
    public static final String RESPONSE_RESPONSE_SUMMARY_WINDOW = "response_responseSummaryWindow";
    @NotNull
    public static final String SUCCESS_RESPONSE_SUMMARY_WINDOW = "success_responseSummaryWindow";
    @NotNull
    public static final String OPEN_RESPONSE_SUMMARY_WINDOW = "open_responseSummaryWindow";
    @NotNull
    public static final String FAIL_RESPONSE_SUMMARY_WINDOW = "fail_responseSummaryWindow";
    @NotNull
    public static final String NEW_RESUME_RESPONSE_SUMMARY_WINDOW = "newresume_responseSummaryWindow";
    @NotNull
    public static final String ADD_MESSAGE_RESPONSE_SUMMARY_WINDOW =
        "addmessage_responseSummaryWindow";
    @NotNull
    public static final String PREVIEW_RESUME_RESPONSE_SUMMARY_WINDOW =
        "previewResume_responseSummaryWindow";
    @NotNull
    public static final String SELECT_RESUME_RESPONSE_SUMMARY_WINDOW =
        "selectResume_responseSummaryWindow";

    /**
     * This group has the response, success, open and fail actions of the summary window, but none
     * of its four resume and message actions.
     */
    @NotNull
    public static final String RESPONSE_RESPONSE_WITHOUT_SUMMARY_WINDOW =
        "response_responseWithoutSummaryWindow";
    @NotNull
    public static final String SUCCESS_RESPONSE_WITHOUT_SUMMARY_WINDOW =
        "success_responseWithoutSummaryWindow";
    @NotNull
    public static final String OPEN_RESPONSE_WITHOUT_SUMMARY_WINDOW =
        "open_responseWithoutSummaryWindow";
    @NotNull
    public static final String FAIL_RESPONSE_WITHOUT_SUMMARY_WINDOW =
        "fail_responseWithoutSummaryWindow";

    /**
     * The only object of this class, created at class load. It holds no state, since every other
     * field is static, so the constants read the same through it or through the class.
     */
    @NotNull
    public static final LegacyEvents INSTANCE = new LegacyEvents();

    /**
     * Private, so INSTANCE stays the only object.
     */
    private LegacyEvents() {
    }

}
