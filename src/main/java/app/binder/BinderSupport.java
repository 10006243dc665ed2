/*
 * Holds one shared SecureRandom for the binder package.
 */
package app.binder;

import java.security.SecureRandom;

public final class BinderSupport {
    public static final SecureRandom RANDOM = new SecureRandom();
}
