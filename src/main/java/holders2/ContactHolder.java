package holders2;

import app.career.FilterSource;

/**
 * Holds the filter source used as the contact repository.
 */
public final class ContactHolder {
    public final FilterSource contactRepository;

    public ContactHolder(FilterSource contactRepository) {
        this.contactRepository = contactRepository;
    }
}
