package ru.melrivel.app2.features.company.presentation.model;

import org.jetbrains.annotations.NotNull;

/**
 * Analytic tag for the salaries block.
 */
public final class SalariesCompanyBlock extends CompanyAnalyticBlock {

    @NotNull
    public static final SalariesCompanyBlock INSTANCE = new SalariesCompanyBlock();

    public SalariesCompanyBlock() {
        super("COMPANY_SHOW_SALARIES-TAB", null, 2, null);
    }

}
