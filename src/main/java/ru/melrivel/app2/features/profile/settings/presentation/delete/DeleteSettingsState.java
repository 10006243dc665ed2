/*
 * Closed set of states for a delete settings screen: a shared Idle singleton and a Ready value
 * that carries whether the comment field is in error. Ready compares by value, so two Ready(true)
 * instances are equal and hash alike.
 */
package ru.melrivel.app2.features.profile.settings.presentation.delete;


public interface DeleteSettingsState {
    final class Idle implements DeleteSettingsState {
        /**
         * Idle has no fields and does not override equals, so it is only equal to itself; use this
         * shared instance rather than new ones.
         */
        public static final DeleteSettingsState.Idle INSTANCE = new DeleteSettingsState.Idle();
    }

    final class Ready implements DeleteSettingsState {
        public final boolean commentError;

        public Ready(boolean commentError) {
            this.commentError = commentError;
        }

        @Override
        public final String toString() {
            return "Ready(commentError=" + commentError + ")";
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // The instanceof check also returns false for null and for Idle.
            if (!(o instanceof DeleteSettingsState.Ready)) {
                return false;
            }
            DeleteSettingsState.Ready other = (DeleteSettingsState.Ready) o;
            return commentError == other.commentError;
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(commentError);
        }
    }
}
