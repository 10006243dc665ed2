/*
 * Tells whether a login is an e-mail address or a phone number.
 */
package ru.melrivel.app2.features.auth.domain.entity.login;

import org.jetbrains.annotations.NotNull;

public enum TypeLogin {
    EMAIL("email"),
    PHONE("phone");
    
    @NotNull
    public final String typeLoginValue;

    TypeLogin(String typeLoginValue) {
        // Lowercase text of the constant, for example PHONE gives phone.
        this.typeLoginValue = typeLoginValue;
    }

    @NotNull
    public final String getTypeLoginValue() {
        return this.typeLoginValue;
    }
}
