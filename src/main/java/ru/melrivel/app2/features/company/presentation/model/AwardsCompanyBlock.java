package ru.melrivel.app2.features.company.presentation.model;

import org.jetbrains.annotations.NotNull;

/**
 * Analytic tag for the awards block.
 */
public final class AwardsCompanyBlock extends CompanyAnalyticBlock {

    @NotNull
    public static final AwardsCompanyBlock INSTANCE = new AwardsCompanyBlock();

    public AwardsCompanyBlock() {
        super("COMPANY_SHOW_AWARDS-TAB", null, 2, null);
    }

}
