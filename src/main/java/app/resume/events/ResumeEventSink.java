/*
 * Entry point through which callers report a views event for a resume.
 */
package app.resume.events;

public interface ResumeEventSink {
    void submitViews(ResumeEvent.ViewsEvent event);
}
