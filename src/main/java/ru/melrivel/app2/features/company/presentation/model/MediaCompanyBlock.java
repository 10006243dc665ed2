package ru.melrivel.app2.features.company.presentation.model;

import org.jetbrains.annotations.NotNull;

/**
 * Analytic tag for the photo block.
 */
public final class MediaCompanyBlock extends CompanyAnalyticBlock {

    @NotNull
    public static final MediaCompanyBlock INSTANCE = new MediaCompanyBlock();

    public MediaCompanyBlock() {
        super("COMPANY_SHOW_PHOTO-TAB", null, 2, null);
    }

}
