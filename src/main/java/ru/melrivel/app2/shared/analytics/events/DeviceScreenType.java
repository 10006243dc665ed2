/*
 * Device form-factor labels: phones are reported as "mobile" and tablets as "tablet", with a
 * shared INSTANCE.
 */
package ru.melrivel.app2.shared.analytics.events;

import org.jetbrains.annotations.NotNull;

public final class DeviceScreenType {
    @NotNull public static final String PHONE_TYPE = "mobile";
    @NotNull public static final String TABLET_TYPE = "tablet";
    @NotNull public static final DeviceScreenType INSTANCE = new DeviceScreenType();
}
