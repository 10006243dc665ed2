/*
 * Result of polling an event queue. Idle is a single shared instance meaning nothing is left, and
 * Sent carries a batch of values to send.
 */
package app.metrics2;

import java.util.ArrayList;

public abstract class SendResult {

    public static final class Idle extends SendResult {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Sent extends SendResult {
        public final ArrayList values;

        public Sent(ArrayList values) {
            this.values = values;
        }

        /**
         * Two Sent results are equal when their value lists are equal element by element, and the
         * hash follows the list.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Sent)) return false;
            Sent sent = (Sent) obj;
            if (!this.values.equals(sent.values)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return this.values.hashCode();
        }

        @Override
        public final String toString() {
            return "Sent(values=" + this.values + ")";
        }
    }
}
