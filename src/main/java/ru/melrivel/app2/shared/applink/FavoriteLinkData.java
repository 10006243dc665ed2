/*
 * A memberless DeepLinkData subtype with a shared INSTANCE constant; its public constructor still
 * allows separate instances.
 */
package ru.melrivel.app2.shared.applink;

import org.jetbrains.annotations.NotNull;

public final class FavoriteLinkData extends DeepLinkData {

    @NotNull
    public static final FavoriteLinkData INSTANCE = new FavoriteLinkData();

    public FavoriteLinkData() {
        super();
    }
}
