package resume.flow;

import resume.create.CreateSoltaRa;

/**
 * Gives access to the shared CreateSoltaRa store.
 */
public final class ResumeLanguagesHolder {
    public final CreateSoltaRa store;

    public ResumeLanguagesHolder(CreateSoltaRa createSoltaRa) {
        this.store = createSoltaRa;
    }
}
