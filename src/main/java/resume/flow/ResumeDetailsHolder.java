package resume.flow;

import resume.create.CreateSoltaRa;

/**
 * Gives access to the shared CreateSoltaRa store.
 */
public final class ResumeDetailsHolder {
    public final CreateSoltaRa store;

    public ResumeDetailsHolder(CreateSoltaRa createSoltaRa) {
        this.store = createSoltaRa;
    }
}
