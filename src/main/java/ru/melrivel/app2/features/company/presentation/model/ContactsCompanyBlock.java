package ru.melrivel.app2.features.company.presentation.model;

import org.jetbrains.annotations.NotNull;

/**
 * Analytic tag for the contacts block.
 */
public final class ContactsCompanyBlock extends CompanyAnalyticBlock {

    @NotNull
    public static final ContactsCompanyBlock INSTANCE = new ContactsCompanyBlock();

    public ContactsCompanyBlock() {
        super("COMPANY_SHOW_CONTACTS-TAB", null, 2, null);
    }

}
