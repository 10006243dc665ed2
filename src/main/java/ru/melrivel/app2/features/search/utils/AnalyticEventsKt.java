/*
 * Holds string constants that label user actions on the vacancy search form, its map, metro,
 * specialization and ignore sub-screens, and the results screen's sort and period choices. Each
 * value follows one pattern: a screen part whose words are joined by hyphens, then an underscore,
 * an action such as SHOW or CLICK, another underscore, and a target. For example, the metro radius
 * value is screen "VACANCY-SEARCH-FORM-METRO", action "CLICK" and target "RADIUS". These are
 * compile-time constants, so Java copies their values into any class that reads them, and a
 * changed value only reaches those classes once they are recompiled.
 */
package ru.melrivel.app2.features.search.utils;

import org.jetbrains.annotations.NotNull;

public final class AnalyticEventsKt {

    /**
     * Map sub-screen group: a page view followed by clicks on the map, the radius and submit.
     */
    @NotNull
    public static final String VACANCY_SEARCH_FORM_MAP_SHOW_PAGE = "VACANCY-SEARCH-FORM-MAP_SHOW_PAGE";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_MAP_CLICK_MAP = "VACANCY-SEARCH-FORM-MAP_CLICK_MAP";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_MAP_CLICK_RADIUS = "VACANCY-SEARCH-FORM-MAP_CLICK_RADIUS";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_MAP_CLICK_SUBMIT = "VACANCY-SEARCH-FORM-MAP_CLICK_SUBMIT";

    /**
     * Metro sub-screen group. Its radius and submit values have the same targets as the map group
     * but a different screen part, so the two sub-screens stay distinct.
     */
    @NotNull
    public static final String VACANCY_SEARCH_FORM_METRO_SHOW_PAGE = "VACANCY-SEARCH-FORM-METRO_SHOW_PAGE";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_METRO_CLICK_METRO = "VACANCY-SEARCH-FORM-METRO_CLICK_METRO";
    /**
     * The target "INSIDE-METRO-RING" differs from the "INSIDE-RING" target on the next constant,
     * so the two values are distinct strings.
     */
    @NotNull
    public static final String VACANCY_SEARCH_FORM_METRO_CLICK_INSIDE_METRO_RING = "VACANCY-SEARCH-FORM-METRO_CLICK_INSIDE-METRO-RING";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_METRO_CLICK_INSIDE_RING = "VACANCY-SEARCH-FORM-METRO_CLICK_INSIDE-RING";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_METRO_CLICK_RADIUS = "VACANCY-SEARCH-FORM-METRO_CLICK_RADIUS";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_METRO_CLICK_SUBMIT = "VACANCY-SEARCH-FORM-METRO_CLICK_SUBMIT";

    /**
     * Specialization sub-screen group: a page view and clicks on a specialization, the form and
     * submit.
     */
    @NotNull
    public static final String VACANCY_SEARCH_FORM_SPECIALIZATION_SHOW_PAGE = "VACANCY-SEARCH-FORM-SPECIALIZATION_SHOW_PAGE";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_SPECIALIZATION_CLICK_SPECIALIZATION = "VACANCY-SEARCH-FORM-SPECIALIZATION_CLICK_SPECIALIZATION";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_SPECIALIZATION_CLICK_FORM = "VACANCY-SEARCH-FORM-SPECIALIZATION_CLICK_FORM";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_SPECIALIZATION_CLICK_SUBMIT = "VACANCY-SEARCH-FORM-SPECIALIZATION_CLICK_SUBMIT";

    /**
     * Ignore sub-screen group, which has no target of its own beyond the page view, form and
     * submit.
     */
    @NotNull
    public static final String VACANCY_SEARCH_FORM_IGNORE_SHOW_PAGE = "VACANCY-SEARCH-FORM-IGNORE_SHOW_PAGE";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_IGNORE_CLICK_FORM = "VACANCY-SEARCH-FORM-IGNORE_CLICK_FORM";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_IGNORE_CLICK_SUBMIT = "VACANCY-SEARCH-FORM-IGNORE_CLICK_SUBMIT";

    /**
     * Clicks on the main search form. The screen part has no sub-screen suffix, which keeps these
     * values apart from the sub-screen groups above.
     */
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_LOCATION = "VACANCY-SEARCH-FORM_CLICK_LOCATION";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_SALARY = "VACANCY-SEARCH-FORM_CLICK_SALARY";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_INDUSTRY = "VACANCY-SEARCH-FORM_CLICK_INDUSTRY";
    /**
     * Targets made of several words join them with hyphens, as in "INDUSTRY-MORE", so the
     * underscores always split the value into exactly three parts.
     */
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_INDUSTRY_MORE = "VACANCY-SEARCH-FORM_CLICK_INDUSTRY-MORE";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_INDUSTRY_SUBMIT = "VACANCY-SEARCH-FORM_CLICK_INDUSTRY-SUBMIT";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_SPECIALIZATION = "VACANCY-SEARCH-FORM_CLICK_SPECIALIZATION";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_SPECIALIZATION_MORE = "VACANCY-SEARCH-FORM_CLICK_SPECIALIZATION-MORE";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_SCHEDULE = "VACANCY-SEARCH-FORM_CLICK_SCHEDULE";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_EXPERIENCE = "VACANCY-SEARCH-FORM_CLICK_EXPERIENCE";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_FOR_PENSIONER = "VACANCY-SEARCH-FORM_CLICK_FOR-PENSIONER";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_FOR_STUDENT = "VACANCY-SEARCH-FORM_CLICK_FOR-STUDENT";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_FOR_DISABLED = "VACANCY-SEARCH-FORM_CLICK_FOR-DISABLED";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_NO_AGENCIES = "VACANCY-SEARCH-FORM_CLICK_NO-AGENCIES";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_NO_PHONES = "VACANCY-SEARCH-FORM_CLICK_NO-PHONES";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_NO_RELOCATION = "VACANCY-SEARCH-FORM_CLICK_NO-RELOCATION";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_MORE_PARAMS = "VACANCY-SEARCH-FORM_CLICK_MORE-PARAMS";
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_CLEAR = "VACANCY-SEARCH-FORM_CLICK_CLEAR";
    /**
     * This form-level submit is a separate value from the submit constants of the map, metro,
     * specialization and ignore sub-screens.
     */
    @NotNull
    public static final String VACANCY_SEARCH_FORM_CLICK_SUBMIT = "VACANCY-SEARCH-FORM_CLICK_SUBMIT";

    /**
     * Results screen group: one click value for each sort option, namely date, relevance and
     * distance.
     */
    @NotNull
    public static final String VACANCY_SEARCH_RESULTS_CLICK_SORT_DATE = "VACANCY-SEARCH-RESULTS_CLICK_SORT-DATE";
    @NotNull
    public static final String VACANCY_SEARCH_RESULTS_CLICK_SORT_RELEVANCE = "VACANCY-SEARCH-RESULTS_CLICK_SORT-RELEVANCE";
    @NotNull
    public static final String VACANCY_SEARCH_RESULTS_CLICK_SORT_DISTANCE = "VACANCY-SEARCH-RESULTS_CLICK_SORT-DISTANCE";

    /**
     * Results screen group: one click value for each period option, from one day through all time.
     */
    @NotNull
    public static final String VACANCY_SEARCH_RESULTS_CLICK_PERIOD_DAY = "VACANCY-SEARCH-RESULTS_CLICK_PERIOD-DAY";
    @NotNull
    public static final String VACANCY_SEARCH_RESULTS_CLICK_PERIOD_THREE_DAYS = "VACANCY-SEARCH-RESULTS_CLICK_PERIOD-THREE-DAYS";
    @NotNull
    public static final String VACANCY_SEARCH_RESULTS_CLICK_PERIOD_WEEK = "VACANCY-SEARCH-RESULTS_CLICK_PERIOD-WEEK";
    @NotNull
    public static final String VACANCY_SEARCH_RESULTS_CLICK_PERIOD_MONTH = "VACANCY-SEARCH-RESULTS_CLICK_PERIOD-MONTH";
    @NotNull
    public static final String VACANCY_SEARCH_RESULTS_CLICK_PERIOD_ALLTIME = "VACANCY-SEARCH-RESULTS_CLICK_PERIOD-ALLTIME";
}
