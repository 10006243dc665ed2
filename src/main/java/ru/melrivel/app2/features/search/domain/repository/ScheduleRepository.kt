/*
 * Narrows the generic facet-loading contract to schedule items and adds no members of its own.
 */
package ru.melrivel.app2.features.search.domain.repository

import ru.melrivel.app2.features.search.domain.entity.ScheduleItem

interface ScheduleRepository : BaseFacetRepository<ScheduleItem>
