/*
 * Carries a login's outcome as two tokens: a plain string and a DataApiV3Token.
 */
package ru.melrivel.app2.features.auth.domain.entity.login;

import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.token.DataApiV3Token;

public final class LoginResponseEntity {

    /**
     * May be null; a caller must not assume either token is present.
     */
    @Nullable
    public final String token;

    @Nullable
    public final DataApiV3Token tokenV3;

    /**
     * Stores both values as given, with no checks.
     */
    public LoginResponseEntity(@Nullable String token, @Nullable DataApiV3Token tokenV3) {
        this.token = token;
        this.tokenV3 = tokenV3;
    }

    @Nullable
    public final String getToken() {
        return this.token;
    }

    @Nullable
    public final DataApiV3Token getTokenV3() {
        return this.tokenV3;
    }
}
