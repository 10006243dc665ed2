package ru.melrivel.app2.features.company.presentation.model;

import org.jetbrains.annotations.NotNull;

/**
 * Блок хедера компании
 */
public final class HeaderBlock extends CompanyBlock {

    /**
     * Shared instance; the header has no analytic tag.
     */
    @NotNull
    public static final HeaderBlock INSTANCE = new HeaderBlock();

    public HeaderBlock() {
        super(null);
    }

}
