/*
 * Holds the legacy event-code table, a fixed map in which every key maps to the identical string.
 * It covers window steps such as open, save, fail and success, resume-snippet and news-feed taps,
 * the rate-me, feedback and NPS windows, push opens, and main-screen and vacancy-list clicks. The
 * table is created once when the class initialises and is read through its getter. The Yandex
 * table merges it after the goal codes, so its entries replace goal entries that have the same
 * key.
 */
package ru.melrivel.app2.shared.analytics.events.codes;

import java.util.Map;

import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.MapsKt;

/**
 * Kotlin's mapOf over pairs yields an insertion-ordered map in which a repeated key keeps its last
 * value; because each value here equals its key, a repeat could not change any lookup result.
 */
public final class LegacyEventCodeKt {
    /**
     * A lookup with a known code returns that same code, e.g. get("call") gives "call", while an
     * absent code such as "callBack" gives null. The map therefore works both as a membership test
     * and as a code-to-code translation. The thirteen click_mainScreen, vacancyList and viewPage
     * entries also appear, with equal values, among the fixed AppsFlyer entries, so both tables
     * accept these codes.
     */
    @NotNull
    public static final Map<String, String> legacyEventCodes = MapsKt.mapOf(TuplesKt.to("viewVacancy", "viewVacancy"), TuplesKt.to("respondWithoutSummary", "respondWithoutSummary"), TuplesKt.to("showContacts", "showContacts"), TuplesKt.to("call", "call"), TuplesKt.to("routeFromPush", "routeFromPush"), TuplesKt.to("createSubscription", "createSubscription"), TuplesKt.to("open_registrationWindow", "open_registrationWindow"), TuplesKt.to("success_registrationWindow", "success_registrationWindow"), TuplesKt.to("open_loginWindow", "open_loginWindow"), TuplesKt.to("open_socialLoginWindow", "open_socialLoginWindow"), TuplesKt.to("login_socialLoginWindow", "login_socialLoginWindow"), TuplesKt.to("success_socialLoginWindow", "success_socialLoginWindow"), TuplesKt.to("login_loginWindow", "login_loginWindow"), TuplesKt.to("fail_loginWindow", "fail_loginWindow"), TuplesKt.to("success_loginWindow", "success_loginWindow"), TuplesKt.to("open_responseWithoutSummaryWindow", "open_responseWithoutSummaryWindow"), TuplesKt.to("response_responseWithoutSummaryWindow", "response_responseWithoutSummaryWindow"), TuplesKt.to("fail_responseWithoutSummaryWindow", "fail_responseWithoutSummaryWindow"), TuplesKt.to("success_responseWithoutSummaryWindow", "success_responseWithoutSummaryWindow"), TuplesKt.to("open_responseSummaryWindow", "open_responseSummaryWindow"), TuplesKt.to("selectResume_responseSummaryWindow", "selectResume_responseSummaryWindow"), TuplesKt.to("previewResume_responseSummaryWindow", "previewResume_responseSummaryWindow"), TuplesKt.to("newresume_responseSummaryWindow", "newresume_responseSummaryWindow"), TuplesKt.to("addmessage_responseSummaryWindow", "addmessage_responseSummaryWindow"), TuplesKt.to("response_responseSummaryWindow", "response_responseSummaryWindow"), TuplesKt.to("fail_responseSummaryWindow", "fail_responseSummaryWindow"), TuplesKt.to("success_responseSummaryWindow", "success_responseSummaryWindow"), TuplesKt.to("open_messagingWindow", "open_messagingWindow"), TuplesKt.to("write_messagingWindow", "write_messagingWindow"), TuplesKt.to("send_messagingWindow", "send_messagingWindow"), TuplesKt.to("open_resumeWindow", "open_resumeWindow"), TuplesKt.to("save_resumeWindow", "save_resumeWindow"), TuplesKt.to("publish_resumeWindow", "publish_resumeWindow"), TuplesKt.to("visibility_resumeWindow", "visibility_resumeWindow"), TuplesKt.to("open_profileWindow", "open_profileWindow"), TuplesKt.to("save_profileWindow", "save_profileWindow"), TuplesKt.to("fail_profileWindow", "fail_profileWindow"), TuplesKt.to("success_profileWindow", "success_profileWindow"), TuplesKt.to("open_jobWishes", "open_jobWishes"), TuplesKt.to("save_jobWishes", "save_jobWishes"), TuplesKt.to("fail_jobWishes", "fail_jobWishes"), TuplesKt.to("success_jobWishes", "success_jobWishes"), TuplesKt.to("open_workPlaces", "open_workPlaces"), TuplesKt.to("save_workPlaces", "save_workPlaces"), TuplesKt.to("fail_workPlaces", "fail_workPlaces"), TuplesKt.to("success_workPlaces", "success_workPlaces"), TuplesKt.to("open_education", "open_education"), TuplesKt.to("save_education", "save_education"), TuplesKt.to("fail_education", "fail_education"), TuplesKt.to("success_education", "success_education"), TuplesKt.to("tapViews_resumeSnippet", "tapViews_resumeSnippet"), TuplesKt.to("tapResponses_resumeSnippet", "tapResponses_resumeSnippet"), TuplesKt.to("tapVacancies_resumeSnippet", "tapVacancies_resumeSnippet"), TuplesKt.to("tapResponse_newsFeed", "tapResponse_newsFeed"), TuplesKt.to("tapViews_newsFeed", "tapViews_newsFeed"), TuplesKt.to("tapVacancies_newsFeed", "tapVacancies_newsFeed"), TuplesKt.to("tapResume_refresh", "tapResume_refresh"), TuplesKt.to("get_ratemeWindow", "get_ratemeWindow"), TuplesKt.to("send_ratemeWindow", "send_ratemeWindow"), TuplesKt.to("get_feedbackWindow", "get_feedbackWindow"), TuplesKt.to("send_feedbackWindow", "send_feedbackWindow"), TuplesKt.to("close_feedbackWindow", "close_feedbackWindow"), TuplesKt.to("thankyou_feedbackWindow", "thankyou_feedbackWindow"), TuplesKt.to("PUSH_OPEN", "PUSH_OPEN"), TuplesKt.to("click_mainScreen_popularProfessions", "click_mainScreen_popularProfessions"), TuplesKt.to("click_mainScreen_addResume", "click_mainScreen_addResume"), TuplesKt.to("click_mainScreen_searchVacancies", "click_mainScreen_searchVacancies"), TuplesKt.to("click_mainScreen_history", "click_mainScreen_history"), TuplesKt.to("clickNearby_vacancyList_fromForYou", "clickNearby_vacancyList_fromForYou"), TuplesKt.to("clickNearby_vacancyList_fromOnMap", "clickNearby_vacancyList_fromOnMap"), TuplesKt.to("clickForYou_vacancyList_fromOnMap", "clickForYou_vacancyList_fromOnMap"), TuplesKt.to("clickForYou_vacancyList_fromNearby", "clickForYou_vacancyList_fromNearby"), TuplesKt.to("clickOnMap_vacancyList_fromForYou", "clickOnMap_vacancyList_fromForYou"), TuplesKt.to("clickOnMap_vacancyList_fromNearby", "clickOnMap_vacancyList_fromNearby"), TuplesKt.to("viewPage_vacancyListForYou", "viewPage_vacancyListForYou"), TuplesKt.to("viewPage_vacancyListNearby", "viewPage_vacancyListNearby"), TuplesKt.to("viewPage_vacancyListOnMap", "viewPage_vacancyListOnMap"), TuplesKt.to("get_npsWindow", "get_npsWindow"), TuplesKt.to("send_npsWindow", "send_npsWindow"), TuplesKt.to("close_npsWindow", "close_npsWindow"), TuplesKt.to("error_npsWindow", "error_npsWindow"));

    /**
     * Returns the static field itself, so every caller, including the Yandex table built during
     * its own class initialisation, reads the same map object.
     */
    @NotNull
    public static final Map<String, String> getLegacyEventCode() {
        return legacyEventCodes;
    }
}
