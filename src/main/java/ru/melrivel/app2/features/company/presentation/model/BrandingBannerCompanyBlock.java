package ru.melrivel.app2.features.company.presentation.model;

import org.jetbrains.annotations.NotNull;

/**
 * Analytic tag for the branding header banner.
 */
public final class BrandingBannerCompanyBlock extends CompanyAnalyticBlock {

    @NotNull
    public static final BrandingBannerCompanyBlock INSTANCE = new BrandingBannerCompanyBlock();

    public BrandingBannerCompanyBlock() {
        super("COMPANY_SHOW_BRANDING-HEADER-BANNER", null, 2, null);
    }

}
