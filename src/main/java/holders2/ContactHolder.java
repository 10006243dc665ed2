/*
 * Keeps a ProfessionsRepository under the field name contactRepository as a public final
 * reference.
 */
package holders2;

import ru.melrivel.app2.features.search.domain.repository.ProfessionsRepository;

public final class ContactHolder {
    public final ProfessionsRepository contactRepository;

    public ContactHolder(ProfessionsRepository contactRepository) {
        this.contactRepository = contactRepository;
    }
}
