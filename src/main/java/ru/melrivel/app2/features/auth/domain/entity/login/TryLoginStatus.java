/*
 * Lists the four outcomes a login check can have: new or existing user, combined with whether a
 * code was sent or a password is needed.
 */
package ru.melrivel.app2.features.auth.domain.entity.login;

import org.jetbrains.annotations.NotNull;

public enum TryLoginStatus {
    NEW_USER_NEED_CODE_SENT("new_user_need_code_sent"),
    NEW_USER_REGISTERED("new_user_registered"),
    USER_EXISTS_NEED_CODE_SENT("user_exists_need_code_sent"),
    USER_EXISTS_NEED_PASSWORD("user_exists_need_password");
    
    @NotNull
    public final String statusValue;

    TryLoginStatus(String statusValue) {
        this.statusValue = statusValue;
    }

    @NotNull
    public final String getStatusValue() {
        return this.statusValue;
    }
}
