package holders2;

import app.career.ExperienceSource;

/**
 * Holds the experience source used as the filter repository.
 */
public final class FilterHolder {
    public final ExperienceSource filterRepository;

    public FilterHolder(ExperienceSource filterRepository) {
        this.filterRepository = filterRepository;
    }
}
