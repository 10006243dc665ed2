package ru.melrivel.app2.features.search.ui.items

import ru.melrivel.app2.components.models.vacancy.DataVacancy

/**
 * Конвертация [DataVacancy] в элемент [VacancyTagItem].
 */
fun DataVacancy.toVacancyTagItems(): List<VacancyTagItem> {
    // продвигаемая вакансия получает тег с id 0
    val badges = listOfNotNull(if (isPromoted) VacancyTagItem(0) else null)
    // A null tag list yields no tags rather than failing, so a promoted vacancy still gets its
    // badge.
    val tags = tags?.map { VacancyTagItem(it.id) } ?: emptyList()

    // The badge always comes before the vacancy's own tags, and duplicate ids are kept.
    return badges + tags
}
