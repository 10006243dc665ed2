/*
 * Sink that pushes each submitted views event into a relay backed by a PublishSubject, so only
 * subscribers present at push time receive it.
 */
package app.resume.events;

import io.reactivex.subjects.PublishSubject;

import relay.SubjectRelay;

public final class ResumeEventRelay implements ResumeEventSink {
    public final SubjectRelay<ResumeEvent> subjectRelay = new SubjectRelay<>(PublishSubject.create());

    @Override
    public void submitViews(ResumeEvent.ViewsEvent event) {
        subjectRelay.push(event);
    }
}
