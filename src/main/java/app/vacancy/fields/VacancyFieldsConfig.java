/*
 * Holds a SearchFilterApi in a public final field. A shared static list of two vacancy field names
 * is built once at class load.
 */
package app.vacancy.fields;

import java.util.List;

import app.career.SearchFilterApi;
import app.util.list.ListUtils;

public final class VacancyFieldsConfig {
    public static final List<String> vacancyFields = ListUtils.listOf(new String[] {"vacancies.id", "vacancies.places"});
    public final SearchFilterApi source;

    public VacancyFieldsConfig(SearchFilterApi source) {
        this.source = source;
    }
}
