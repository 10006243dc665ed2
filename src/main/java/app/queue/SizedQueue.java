package app.queue;

import schedule.ScheduleClickListener;

/**
 * Bounded queue that is also a ScheduleClickListener.
 */
public interface SizedQueue<T> extends BoundedQueue<T>, ScheduleClickListener {
}
