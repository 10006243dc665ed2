/*
 * A BaseFacetRepository fixed to ProfessionsItem, with no members of its own.
 */
package app.career;

import ru.melrivel.app2.shared.repository.filter.BaseFacetRepository;

import profession.ProfessionsItem;

public interface FilterSource extends BaseFacetRepository<ProfessionsItem> {
}
