/*
 * Provides one shared IndicatorTab, showContactsTab, whose key "COMPANY_SHOW_CONTACTS-TAB" is
 * passed straight to the IndicatorTab constructor.
 */
package ru.melrivel.app2.features.company.presentation.model;

import indicators.IndicatorTab;

public final class CompanyShowContactsTab extends IndicatorTab {
    public static final CompanyShowContactsTab showContactsTab = new CompanyShowContactsTab("COMPANY_SHOW_CONTACTS-TAB");

    public CompanyShowContactsTab(String str) {
        super(str);
    }
}
