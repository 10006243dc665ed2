/*
 * Models an auth code outcome as a fixed set of subclasses: Initial and Finished are data-free
 * singletons, while each Failed instance carries its own int value.
 */
package ru.melrivel.app2.shared.auth.ui.base.code;

public abstract class AuthCodeResult {

    public static final class Failed extends AuthCodeResult {
        public final int value;

        public Failed(int value) {
            this.value = value;
        }
    }

    public static final class Finished extends AuthCodeResult {

        public static final Finished INSTANCE = new Finished();
    }

    public static final class Initial extends AuthCodeResult {

        public static final Initial INSTANCE = new Initial();
    }
}
