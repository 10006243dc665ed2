/*
 * Base type for resume events; its nested ViewsEvent carries a resume id and compares by value on
 * that id alone, so two events for the same resume are equal and hash alike.
 */
package app.resume.events;

import text.IntAppender;

public abstract class ResumeEvent {

    public static final class ViewsEvent extends ResumeEvent {

        public final int resumeId;

        public ViewsEvent(int resumeId) {
            super();
            this.resumeId = resumeId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // instanceof also rejects null, so equals(null) returns false without a
            // NullPointerException.
            if (!(o instanceof ViewsEvent)) return false;
            ViewsEvent viewsEvent = (ViewsEvent) o;
            return resumeId == viewsEvent.resumeId;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(resumeId);
        }

        @Override
        public String toString() {
            return IntAppender.append(new StringBuilder("Views(resumeId="), resumeId, ")");
        }
    }
}
