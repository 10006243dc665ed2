package ru.melrivel.app2.features.company.presentation.model;

import org.jetbrains.annotations.NotNull;

/**
 * Analytic tag for the feedback block.
 */
public final class FeedbackCompanyBlock extends CompanyAnalyticBlock {

    @NotNull
    public static final FeedbackCompanyBlock INSTANCE = new FeedbackCompanyBlock();

    public FeedbackCompanyBlock() {
        super("COMPANY_SHOW_FEEDBACK-TAB", null, 2, null);
    }

}
