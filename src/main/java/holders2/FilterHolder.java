/*
 * Keeps an ExperienceRepository in the public final field filterRepository, which the constructor
 * assigns once.
 */
package holders2;

import ru.melrivel.app2.features.search.domain.repository.ExperienceRepository;

public final class FilterHolder {
    public final ExperienceRepository filterRepository;

    public FilterHolder(ExperienceRepository filterRepository) {
        this.filterRepository = filterRepository;
    }
}
