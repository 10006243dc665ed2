/*
 * A memberless DeepLinkData subtype with a shared INSTANCE constant; because the constructor is
 * public, callers may still create separate instances.
 */
package ru.melrivel.app2.shared.applink;

import org.jetbrains.annotations.NotNull;

public final class RecommendedVacanciesLinkData extends DeepLinkData {

    @NotNull
    public static final RecommendedVacanciesLinkData INSTANCE = new RecommendedVacanciesLinkData();

    public RecommendedVacanciesLinkData() {
        super();
    }
}
