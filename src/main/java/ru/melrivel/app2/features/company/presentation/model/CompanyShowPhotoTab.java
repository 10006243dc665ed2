/*
 * Provides one shared IndicatorTab, showPhotoTab, whose key "COMPANY_SHOW_PHOTO-TAB" is handed to
 * the IndicatorTab constructor.
 */
package ru.melrivel.app2.features.company.presentation.model;

import indicators.IndicatorTab;

public final class CompanyShowPhotoTab extends IndicatorTab {
    public static final CompanyShowPhotoTab showPhotoTab = new CompanyShowPhotoTab("COMPANY_SHOW_PHOTO-TAB");

    public CompanyShowPhotoTab(String str) {
        super(str);
    }
}
