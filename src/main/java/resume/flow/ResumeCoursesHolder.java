package resume.flow;

import resume.create.CreateSoltaRa;

/**
 * Gives access to the shared CreateSoltaRa store.
 */
public final class ResumeCoursesHolder {
    public final CreateSoltaRa store;

    public ResumeCoursesHolder(CreateSoltaRa createSoltaRa) {
        this.store = createSoltaRa;
    }
}
