/*
 * A memberless DeepLinkData subtype exposing a shared INSTANCE; its public constructor still
 * permits separate instances.
 */
package ru.melrivel.app2.shared.applink;

import org.jetbrains.annotations.NotNull;

public final class ProfileLinkData extends DeepLinkData {

    @NotNull
    public static final ProfileLinkData INSTANCE = new ProfileLinkData();

    public ProfileLinkData() {
        super();
    }
}
