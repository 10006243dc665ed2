/*
 * A memberless DeepLinkData subtype offering a shared INSTANCE constant, though the public
 * constructor lets callers create further distinct instances.
 */
package ru.melrivel.app2.shared.applink;

import org.jetbrains.annotations.NotNull;

public final class FavoriteSubscriptionsListData extends DeepLinkData {

    @NotNull
    public static final FavoriteSubscriptionsListData INSTANCE = new FavoriteSubscriptionsListData();

    public FavoriteSubscriptionsListData() {
        super();
    }
}
