package resume.flow;

import resume.create.CreateSoltaRa;

/**
 * Gives access to the shared CreateSoltaRa store.
 */
public final class ResumeExperienceHolder {
    public final CreateSoltaRa store;

    public ResumeExperienceHolder(CreateSoltaRa createSoltaRa) {
        this.store = createSoltaRa;
    }
}
