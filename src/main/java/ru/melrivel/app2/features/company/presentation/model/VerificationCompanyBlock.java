package ru.melrivel.app2.features.company.presentation.model;

import org.jetbrains.annotations.NotNull;

/**
 * Analytic tag for verification; unlike the other tags, it has no "-TAB" suffix.
 */
public final class VerificationCompanyBlock extends CompanyAnalyticBlock {

    @NotNull
    public static final VerificationCompanyBlock INSTANCE = new VerificationCompanyBlock();

    public VerificationCompanyBlock() {
        super("COMPANY_SHOW_VERIFICATION", null, 2, null);
    }

}
