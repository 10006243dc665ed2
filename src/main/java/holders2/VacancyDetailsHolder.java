/*
 * Holds a VacancyRepository in a public final field fixed at construction.
 */
package holders2;

import vacancy.VacancyRepository;

public final class VacancyDetailsHolder {
    public final VacancyRepository repository;

    public VacancyDetailsHolder(VacancyRepository vacancyRepository) {
        this.repository = vacancyRepository;
    }
}
