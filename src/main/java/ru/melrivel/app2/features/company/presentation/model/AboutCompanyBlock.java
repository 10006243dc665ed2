package ru.melrivel.app2.features.company.presentation.model;

import org.jetbrains.annotations.NotNull;

/**
 * Analytic tag for the "about company" block.
 */
public final class AboutCompanyBlock extends CompanyAnalyticBlock {

    @NotNull
    public static final AboutCompanyBlock INSTANCE = new AboutCompanyBlock();

    public AboutCompanyBlock() {
        super("COMPANY_SHOW_MORE-TAB", null, 2, null);
    }

}
