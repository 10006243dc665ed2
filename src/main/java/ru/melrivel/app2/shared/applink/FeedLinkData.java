/*
 * A memberless DeepLinkData subtype with a shared INSTANCE; the public constructor permits other
 * instances.
 */
package ru.melrivel.app2.shared.applink;

import org.jetbrains.annotations.NotNull;

public final class FeedLinkData extends DeepLinkData {

    @NotNull
    public static final FeedLinkData INSTANCE = new FeedLinkData();

    public FeedLinkData() {
        super();
    }
}
