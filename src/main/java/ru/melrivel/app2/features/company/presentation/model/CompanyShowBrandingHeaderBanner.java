/*
 * Provides one shared IndicatorTab, showBrandingHeaderBanner, keyed by
 * "COMPANY_SHOW_BRANDING-HEADER-BANNER"; the public constructor still allows other instances with
 * other strings.
 */
package ru.melrivel.app2.features.company.presentation.model;

import indicators.IndicatorTab;

public final class CompanyShowBrandingHeaderBanner extends IndicatorTab {
    public static final CompanyShowBrandingHeaderBanner showBrandingHeaderBanner = new CompanyShowBrandingHeaderBanner("COMPANY_SHOW_BRANDING-HEADER-BANNER");

    public CompanyShowBrandingHeaderBanner(String str) {
        super(str);
    }
}
