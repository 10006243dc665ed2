/*
 * Binds BaseFacetRepository to ScheduleItem and adds no members of its own.
 */
package ru.melrivel.app2.shared.repository.filter;

import ru.melrivel.app2.components.models.searchfilter.ScheduleItem;

public interface ScheduleRepository extends BaseFacetRepository<ScheduleItem> {
}
