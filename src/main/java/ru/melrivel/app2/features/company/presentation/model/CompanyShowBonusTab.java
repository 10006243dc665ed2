/*
 * Provides one shared IndicatorTab, showBonusTab, whose key "COMPANY_SHOW_BONUS-TAB" is handed to
 * the IndicatorTab constructor.
 */
package ru.melrivel.app2.features.company.presentation.model;

import indicators.IndicatorTab;

public final class CompanyShowBonusTab extends IndicatorTab {
    public static final CompanyShowBonusTab showBonusTab = new CompanyShowBonusTab("COMPANY_SHOW_BONUS-TAB");

    public CompanyShowBonusTab(String str) {
        super(str);
    }
}
