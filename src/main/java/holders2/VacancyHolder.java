/*
 * Keeps one VacancyRepository reference as a public final field.
 */
package holders2;

import vacancy.VacancyRepository;

public final class VacancyHolder {
    public final VacancyRepository repository;

    public VacancyHolder(VacancyRepository vacancyRepository) {
        this.repository = vacancyRepository;
    }
}
