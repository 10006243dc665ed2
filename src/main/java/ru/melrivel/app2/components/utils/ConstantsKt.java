/*
 * Shared constants for vacancy queries, paging, the default region and map position, date
 * formatting and HTML tag names. Everything is static, so no instance is needed. The only
 * non-primitive value, the vacancy field list, is built once when the class loads and is also
 * returned by a getter.
 */
package ru.melrivel.app2.components.utils;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ConstantsKt {
    /**
     * Each entry has the "vacancies." prefix, naming sixteen vacancy fields in all.
     */
    @NotNull
    public static final List<String> vacanciesFilterFields = CollectionsKt.listOf(new String[]{"vacancies.id", "vacancies.title", "vacancies.salary", "vacancies.is_promoted", "vacancies.is_favourite", "vacancies.company", "vacancies.places", "vacancies.response", "vacancies.places_summary", "vacancies.penalty", "vacancies.contact_person", "vacancies.status", "vacancies.publish_start_at", "vacancies.responded_recently", "vacancies.short_description", "vacancies.tags"});
    public static final int RESPONSE_MORE_MIN_SHOW_COUNT = 1;
    public static final int RESPONSE_MORE_MAX_SHOW_COUNT = 8;
    /**
     * Set to 7, one below RESPONSE_MORE_MAX_SHOW_COUNT.
     */
    public static final int RESPONSE_MORE_MAX_RESPONSE_COUNT = 7;
    public static final double REGION_LAT_DEFAULT = 55.751244d;
    public static final double REGION_LON_DEFAULT = 37.618423d;
    public static final float DEFAULT_MAP_ZOOM = 16.0f;
    public static final int PAGE_SIZE_DEFAULT = 20;
    /**
     * The initial page size is 30, larger than the regular page size of 20.
     */
    public static final int INITIAL_PAGE_SIZE_DEFAULT = 30;
    public static final int REGION_ID_DEFAULT = 3;
    @NotNull
    public static final String REGION_NAME_DEFAULT = "Москва";
    public static final int APP_ID = 10;
    @NotNull
    public static final String RESPOND_INPUT_TIME = "yyyy-MM-dd HH:mm:ss";
    /**
     * The output pattern drops the year and seconds of the input pattern and writes the month out
     * in full (MMMM).
     */
    @NotNull
    public static final String RESPOND_OUTPUT_TIME = "dd MMMM, HH:mm";
    @NotNull
    public static final String SCOPED_SCREEN_NAME = "screen_name";
    @NotNull
    public static final String PLATFORM_NAME = "Android";
    @NotNull
    public static final String PROFESSION_PATH_CAREER = "career";
    @NotNull
    public static final String PROFESSION_PATH_CATALOGUE = "catalogue";
    /**
     * Carries its own leading '?', so it starts a query string rather than extending one.
     */
    @NotNull
    public static final String PROFESSION_QUERY = "?webview=true";
    @NotNull
    public static final String SALARY_MASK = "[000] [000] [000]";
    /**
     * Tag names are bare, without angle brackets.
     */
    @NotNull
    public static final String HTML_TAG_BR = "br";
    @NotNull
    public static final String HTML_TAG_UL = "ul";
    @NotNull
    public static final String HTML_TAG_OL = "ol";
    @NotNull
    public static final String HTML_TAG_STRONG = "strong";
    @NotNull
    public static final String HTML_TAG_LI = "li";
    @NotNull
    public static final String HTML_TAG_P = "p";

    /**
     * Returns the same list object as the field, not a copy.
     */
    @NotNull
    public static final List<String> getVACANCIES_FILTER_FIELDS_DEFAULT() {
        return vacanciesFilterFields;
    }
}
