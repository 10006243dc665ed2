/*
 * Provides one shared IndicatorTab, showVerification, whose key "COMPANY_SHOW_VERIFICATION" is
 * passed straight to the IndicatorTab constructor.
 */
package ru.melrivel.app2.features.company.presentation.model;

import indicators.IndicatorTab;

public final class CompanyShowVerification extends IndicatorTab {
    public static final CompanyShowVerification showVerification = new CompanyShowVerification("COMPANY_SHOW_VERIFICATION");

    public CompanyShowVerification(String str) {
        super(str);
    }
}
