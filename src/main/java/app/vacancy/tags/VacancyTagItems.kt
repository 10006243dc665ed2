/*
 * Builds a vacancy's tag items in this order: premium, then express resume only when
 * expressResumeAllowed is also true, then one item per vacancyTags entry.
 */
package app.vacancy.tags

import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.ui.view.VacancyTagType

/** Собрать теги вакансии с учетом типа вакансии и ее тегов */
fun DataVacancy.buildTags(
    expressResumeAllowed: Boolean,
    onUnknownTag: (Int) -> Unit
): List<E9.a_2<*>> {
    val tags = listOfNotNull(
        if (isPremium) VacancyTagItem(VacancyTagType.TAG_TYPE_PREMIUM) else null,
        if (isExpressResume && expressResumeAllowed) VacancyTagItem(VacancyTagType.TAG_TYPE_EXPRESS_RESUME) else null
    )

    // Each entry matches the VacancyTagType whose id equals its vacancyId. An unmatched id, say
    // 42, calls onUnknownTag(42) and shows the entry's name instead. A null vacancyTags adds
    // nothing.
    val tagItems = vacancyTags?.map { vacancyTagEntity ->
        val tagType = VacancyTagType.entries.find { tagType ->
            tagType.id == vacancyTagEntity.vacancyId
        }
        if (tagType != null) {
            VacancyTagItem(tagType)
        } else {
            // Репортим, что появились новые теги
            onUnknownTag(vacancyTagEntity.vacancyId)
            // Отображаем неизвестный тег
            UnknownVacancyTagItem(vacancyTagEntity.name)
        }
    }.orEmpty()
    return tags + tagItems
}
