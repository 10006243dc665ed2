/*
 * Builds one static lookup table of AppsFlyer event codes. The fixed entries written here each map
 * a code to the identical string, so looking up one of them returns it unchanged, while a code the
 * table lacks gives null. The table then takes in, in this order, the goal codes, the
 * NewAuthEvents map, the WizardResumeEvents map and the CompanyEvents map, and the getter hands
 * out the finished map.
 */
package ru.melrivel.app2.shared.analytics.events.codes;

import java.util.Map;

import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.shared.analytics.events.CompanyEvents;
import ru.melrivel.app2.shared.analytics.events.NewAuthEvents;
import ru.melrivel.app2.shared.analytics.events.WizardResumeEvents;

import kotlin.collections.MapsKt;

/**
 * Kotlin's Map.plus returns a new map in which the right-hand entries override equal keys, so a
 * key in a later map replaces the value from an earlier one; for example, a CompanyEvents entry
 * keyed "af_login" would win over the fixed "af_login" entry. The table is built once, when this
 * class is first initialised, and reading the other tables at that moment also initialises their
 * classes.
 */
public final class AppsFlyerEventCodesKt {
    /**
     * Коды событий AppsFlyer для соотнесения коду события
     */
    @NotNull
    public static final Map<String, String> appsFlyerEventCodes = MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.mutableMapOf(TuplesKt.to("af_tutorial_completion", "af_tutorial_completion"), TuplesKt.to("af_complete_registration", "af_complete_registration"), TuplesKt.to("af_purchase", "af_purchase"), TuplesKt.to("af_travel_booking", "af_travel_booking"), TuplesKt.to("af_login", "af_login"), TuplesKt.to("af_search", "af_search"), TuplesKt.to("af_content_view", "af_content_view"), TuplesKt.to("af_level_achieved", "af_level_achieved"), TuplesKt.to("af_achievement_unlockedCopied", "af_achievement_unlockedCopied"), TuplesKt.to("af_ad_click", "af_ad_click"), TuplesKt.to("click_mainScreen_popularProfessions", "click_mainScreen_popularProfessions"), TuplesKt.to("click_mainScreen_addResume", "click_mainScreen_addResume"), TuplesKt.to("click_mainScreen_searchVacancies", "click_mainScreen_searchVacancies"), TuplesKt.to("click_mainScreen_history", "click_mainScreen_history"), TuplesKt.to("clickNearby_vacancyList_fromForYou", "clickNearby_vacancyList_fromForYou"), TuplesKt.to("clickNearby_vacancyList_fromOnMap", "clickNearby_vacancyList_fromOnMap"), TuplesKt.to("clickForYou_vacancyList_fromOnMap", "clickForYou_vacancyList_fromOnMap"), TuplesKt.to("clickForYou_vacancyList_fromNearby", "clickForYou_vacancyList_fromNearby"), TuplesKt.to("clickOnMap_vacancyList_fromForYou", "clickOnMap_vacancyList_fromForYou"), TuplesKt.to("clickOnMap_vacancyList_fromNearby", "clickOnMap_vacancyList_fromNearby"), TuplesKt.to("viewPage_vacancyListForYou", "viewPage_vacancyListForYou"), TuplesKt.to("viewPage_vacancyListNearby", "viewPage_vacancyListNearby"), TuplesKt.to("viewPage_vacancyListOnMap", "viewPage_vacancyListOnMap")), GoalsEventCodesKt.getGoalsEventCodes()), NewAuthEvents.INSTANCE.getMap()), WizardResumeEvents.INSTANCE.getMap()), CompanyEvents.INSTANCE.getMap());

    /**
     * Returns the static field itself rather than a new map, so every caller shares one object.
     */
    @NotNull
    public static final Map<String, String> getAppsFlyerEventCode() {
        return appsFlyerEventCodes;
    }
}
