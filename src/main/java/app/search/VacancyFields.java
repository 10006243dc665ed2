/*
 * Two fixed lists of vacancy field names: the base list, and a copy with vacancies.similar
 * appended at the end.
 */
package app.search;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VacancyFields {
    public static final List<String> vacancyFields = CollectionsKt.listOf(new String[]{"vacancies.id", "vacancies.title", "vacancies.salary", "vacancies.is_promoted", "vacancies.is_favourite", "vacancies.company", "vacancies.places", "vacancies.response", "vacancies.places_summary", "vacancies.penalty", "vacancies.contact_person", "vacancies.status", "vacancies.publish_start_at", "vacancies.responded_recently", "vacancies.short_description", "vacancies.tags", "vacancies.is_allow_express_resume"});
    /**
     * Built at class load from vacancyFields, which is declared above and so initialized first;
     * this ArrayList is a separate mutable copy, so adding to it leaves vacancyFields unchanged.
     */
    public static final ArrayList<String> vacancyFieldsWithSimilar = new ArrayList<>(CollectionsKt.plus(vacancyFields, Collections.singletonList("vacancies.similar")));
}
