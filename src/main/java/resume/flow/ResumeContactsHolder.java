package resume.flow;

import resume.create.CreateSoltaRa;

/**
 * Gives access to the shared CreateSoltaRa store.
 */
public final class ResumeContactsHolder {
    public final CreateSoltaRa store;

    public ResumeContactsHolder(CreateSoltaRa createSoltaRa) {
        this.store = createSoltaRa;
    }
}
