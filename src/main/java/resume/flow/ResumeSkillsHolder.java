package resume.flow;

import resume.create.CreateSoltaRa;

/**
 * Gives access to the shared CreateSoltaRa store.
 */
public final class ResumeSkillsHolder {
    public final CreateSoltaRa store;

    public ResumeSkillsHolder(CreateSoltaRa createSoltaRa) {
        this.store = createSoltaRa;
    }
}
