package app.filter3;

/**
 * Each state is a singleton INSTANCE grouped under an abstract parent: Processing, Halted,
 * Settled, Completed or Lapsed.
 */
public abstract class Status2 {

    public static abstract class Processing extends Status2 {
    }

    public static final class Queued extends Processing {

        public static final Queued INSTANCE = new Queued();
    }

    public static final class Pending extends Processing {

        public static final Pending INSTANCE = new Pending();
    }

    public static final class Paused extends Processing {

        public static final Paused INSTANCE = new Paused();
    }

    public static abstract class Halted extends Status2 {
    }

    public static final class Retrying extends Halted {

        public static final Retrying INSTANCE = new Retrying();
    }

    public static final class Blocked extends Halted {

        public static final Blocked INSTANCE = new Blocked();
    }

    public static abstract class Settled extends Status2 {
    }

    public static final class Rejected extends Settled {

        public static final Rejected INSTANCE = new Rejected();
    }

    public static final class Skipped extends Settled {

        public static final Skipped INSTANCE = new Skipped();
    }

    public static final class Published extends Settled {

        public static final Published INSTANCE = new Published();
    }

    public static final class Withdrawn extends Settled {

        public static final Withdrawn INSTANCE = new Withdrawn();
    }

    /**
     * Failed belongs under Processing, not Halted or Settled, so code that checks for Processing
     * also accepts Failed.
     */
    public static final class Failed extends Processing {

        public static final Failed INSTANCE = new Failed();
    }

    /**
     * Idle counts as Completed, even though it is declared before Completed in this file.
     */
    public static final class Idle extends Completed {

        public static final Idle INSTANCE = new Idle();
    }

    public static abstract class Completed extends Status2 {
    }

    public static final class Scheduled extends Completed {

        public static final Scheduled INSTANCE = new Scheduled();
    }

    public static final class Draft extends Completed {

        public static final Draft INSTANCE = new Draft();
    }

    public static final class Approved extends Completed {

        public static final Approved INSTANCE = new Approved();
    }

    public static final class Closed extends Completed {

        public static final Closed INSTANCE = new Closed();
    }

    public static final class Archived extends Completed {

        public static final Archived INSTANCE = new Archived();
    }

    /**
     * Saved belongs under Processing and is declared among the Completed states.
     */
    public static final class Saved extends Processing {

        public static final Saved INSTANCE = new Saved();
    }

    /**
     * Cancelled is a Completed state, not a Settled one.
     */
    public static final class Cancelled extends Completed {

        public static final Cancelled INSTANCE = new Cancelled();
    }

    public static abstract class Lapsed extends Status2 {
    }

    /**
     * Timeout is the only state under Lapsed.
     */
    public static final class Timeout extends Lapsed {

        public static final Timeout INSTANCE = new Timeout();
    }

    /**
     * Unknown and Empty both belong under Processing, so checks for Processing match them too.
     */
    public static final class Unknown extends Processing {

        public static final Unknown INSTANCE = new Unknown();
    }

    public static final class Empty extends Processing {

        public static final Empty INSTANCE = new Empty();
    }
}
