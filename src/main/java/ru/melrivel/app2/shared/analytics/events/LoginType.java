/*
 * Holds the two login type values, phone and email, as constants with one shared INSTANCE.
 */
package ru.melrivel.app2.shared.analytics.events;

import org.jetbrains.annotations.NotNull;

public final class LoginType {
    @NotNull
    public static final String PHONE = "phone";
    @NotNull
    public static final String EMAIL = "email";
    @NotNull
    public static final LoginType INSTANCE = new LoginType();

    private LoginType() {
    }
}
