/*
 * Cancelled-login result that passes null to the SocialAuthResult constructor.
 */
package ru.melrivel.app2.shared.socialauth.core;

public final class Cancel<T> extends SocialAuthResult<T> {
    public Cancel() {
        super(null);
    }
}
