package ru.melrivel.app2.features.company.presentation.model;

import org.jetbrains.annotations.NotNull;

/**
 * Analytic tag for the benefits block.
 */
public final class BenefitsCompanyBlock extends CompanyAnalyticBlock {

    @NotNull
    public static final BenefitsCompanyBlock INSTANCE = new BenefitsCompanyBlock();

    public BenefitsCompanyBlock() {
        super("COMPANY_SHOW_BONUS-TAB", null, 2, null);
    }

}
