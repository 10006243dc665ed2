/*
 * Default list of vacancy field paths. Each path is prefixed with "vacancies.", and the list keeps
 * a fixed order.
 */
package ru.melrivel.app2.features.search.utils

/**
 * Being internal, the list is visible only inside this module. The blank lines only group entries
 * and do not change the list.
 */
internal val VACANCIES_FILTER_FIELDS_DEFAULT: List<String> = listOf(
    "vacancies.id",
    "vacancies.title",
    "vacancies.salary",
    "vacancies.is_promoted",
    "vacancies.is_favourite",
    "vacancies.company",

    "vacancies.places",
    "vacancies.response",
    "vacancies.places_summary",
    "vacancies.penalty",
    "vacancies.contact_person",

    "vacancies.status",
    "vacancies.publish_start_at",
    "vacancies.responded_recently",
    "vacancies.short_description",
    "vacancies.tags",
)
