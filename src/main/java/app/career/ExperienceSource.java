/*
 * A BaseFacetRepository fixed to DataExperience items, with no members of its own.
 */
package app.career;

import ru.melrivel.app2.shared.repository.filter.BaseFacetRepository;

import ru.melrivel.app2.components.models.experience.DataExperience;

public interface ExperienceSource extends BaseFacetRepository<DataExperience> {

}
