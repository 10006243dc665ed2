/*
 * A memberless DeepLinkData subtype offering a shared INSTANCE; the public constructor still lets
 * callers create distinct instances.
 */
package ru.melrivel.app2.shared.applink;

import org.jetbrains.annotations.NotNull;

public final class VacancyListLinkData extends DeepLinkData {

    @NotNull
    public static final VacancyListLinkData INSTANCE = new VacancyListLinkData();

    public VacancyListLinkData() {
        super();
    }
}
