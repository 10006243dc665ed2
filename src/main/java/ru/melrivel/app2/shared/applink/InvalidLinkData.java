/*
 * A memberless DeepLinkData subtype exposing a shared INSTANCE; its public constructor still
 * allows more instances.
 */
package ru.melrivel.app2.shared.applink;

import org.jetbrains.annotations.NotNull;

public final class InvalidLinkData extends DeepLinkData {

    @NotNull
    public static final InvalidLinkData INSTANCE = new InvalidLinkData();

    public InvalidLinkData() {
        super();
    }
}
