/*
 * Provides one shared IndicatorTab, showSalariesTab, whose key "COMPANY_SHOW_SALARIES-TAB" is
 * passed straight to the IndicatorTab constructor.
 */
package ru.melrivel.app2.features.company.presentation.model;

import indicators.IndicatorTab;

public final class CompanyShowSalariesTab extends IndicatorTab {
    public static final CompanyShowSalariesTab showSalariesTab = new CompanyShowSalariesTab("COMPANY_SHOW_SALARIES-TAB");

    public CompanyShowSalariesTab(String str) {
        super(str);
    }
}
