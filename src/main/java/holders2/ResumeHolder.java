/*
 * Holds an IndustryRepository in the public final field resumeRepository, which the constructor
 * assigns once.
 */
package holders2;

import ru.melrivel.app2.features.search.domain.repository.IndustryRepository;

public final class ResumeHolder {
    public final IndustryRepository resumeRepository;

    public ResumeHolder(IndustryRepository resumeRepository) {
        this.resumeRepository = resumeRepository;
    }
}
