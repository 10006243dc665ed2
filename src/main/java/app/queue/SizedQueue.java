/*
 * Bounded queue that is also a ScheduleClickListener.
 */
package app.queue;

import ru.melrivel.app2.features.resume.create.ui.position.ScheduleClickListener;

public interface SizedQueue<T> extends BoundedQueue<T>, ScheduleClickListener {
}
