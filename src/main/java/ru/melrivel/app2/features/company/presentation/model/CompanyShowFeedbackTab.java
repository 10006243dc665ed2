/*
 * Provides one shared IndicatorTab, showFeedbackTab, whose key "COMPANY_SHOW_FEEDBACK-TAB" is
 * passed straight to the IndicatorTab constructor.
 */
package ru.melrivel.app2.features.company.presentation.model;

import indicators.IndicatorTab;

public final class CompanyShowFeedbackTab extends IndicatorTab {
    public static final CompanyShowFeedbackTab showFeedbackTab = new CompanyShowFeedbackTab("COMPANY_SHOW_FEEDBACK-TAB");

    public CompanyShowFeedbackTab(String str) {
        super(str);
    }
}
