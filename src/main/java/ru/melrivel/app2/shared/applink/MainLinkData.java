/*
 * A memberless DeepLinkData subtype with a shared INSTANCE; the public constructor allows other
 * instances.
 */
package ru.melrivel.app2.shared.applink;

import org.jetbrains.annotations.NotNull;

public final class MainLinkData extends DeepLinkData {

    @NotNull
    public static final MainLinkData INSTANCE = new MainLinkData();

    public MainLinkData() {
        super();
    }
}
