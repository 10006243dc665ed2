/*
 * Provides one shared IndicatorTab, showMoreTab, whose key "COMPANY_SHOW_MORE-TAB" is handed to
 * the IndicatorTab constructor.
 */
package ru.melrivel.app2.features.company.presentation.model;

import indicators.IndicatorTab;

public final class CompanyShowMoreTab extends IndicatorTab {
    public static final CompanyShowMoreTab showMoreTab = new CompanyShowMoreTab("COMPANY_SHOW_MORE-TAB");

    public CompanyShowMoreTab(String str) {
        super(str);
    }
}
