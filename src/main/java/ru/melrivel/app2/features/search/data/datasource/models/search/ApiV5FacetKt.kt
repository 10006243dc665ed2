/*
 * Extension functions that turn a search-API facet entry into the domain items used by the search
 * filters. Each converter passes value and name positionally in that order. The industry and
 * profession converters also pass total as a third argument, while the experience and schedule
 * converters drop it.
 */
@file:JvmName("ApiV5FacetKt")

package ru.melrivel.app2.features.search.data.datasource.models.search

import ru.melrivel.app2.components.models.searchfilter.ScheduleItem
import ru.melrivel.app2.features.search.domain.entity.ExperienceItem
import ru.melrivel.app2.features.search.domain.entity.IndustryItem
import ru.melrivel.app2.features.search.domain.entity.professions.ProfessionsItem

fun ApiV5Facet.toExperienceItem(): ExperienceItem {
    return ExperienceItem(
                this.value,
                this.name
    )
}

fun ApiV5Facet.toScheduleItem(): ScheduleItem {
    return ScheduleItem(
        this.value,
        this.name
    )
}

fun ApiV5Facet.toIndustryItem(): IndustryItem {
    return IndustryItem(
        this.value,
        this.name,
        this.total
    )
}

fun ApiV5Facet.toProfessionsItem(): ProfessionsItem {
    return ProfessionsItem(
        this.value,
        this.name,
        this.total
    )
}
