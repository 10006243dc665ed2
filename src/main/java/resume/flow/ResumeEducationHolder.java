package resume.flow;

import resume.create.CreateSoltaRa;

/**
 * Gives access to the shared CreateSoltaRa store.
 */
public final class ResumeEducationHolder {
    public final CreateSoltaRa store;

    public ResumeEducationHolder(CreateSoltaRa createSoltaRa) {
        this.store = createSoltaRa;
    }
}
