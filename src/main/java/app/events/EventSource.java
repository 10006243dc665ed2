/*
 * Contract for publishing EventMessage values and exposing the subject that carries them.
 */
package app.events;

import io.reactivex.subjects.PublishSubject;

import app.message.EventMessage;

public interface EventSource {
    PublishSubject getSubject();

    void publish(EventMessage message);
}
