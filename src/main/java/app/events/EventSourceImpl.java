/*
 * Backs EventSource with one PublishSubject: publish passes each message to the subject's h
 * method, and getSubject returns that same subject.
 */
package app.events;

import io.reactivex.subjects.PublishSubject;

import app.message.EventMessage;

public final class EventSourceImpl implements EventSource {
    public final PublishSubject<EventMessage> subject = new PublishSubject<>();

    @Override
    public final void publish(EventMessage message) {
        this.subject.h(message);
    }

    @Override
    public final PublishSubject getSubject() {
        return this.subject;
    }
}
