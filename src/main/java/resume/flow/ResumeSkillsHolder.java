package resume.flow;

import resume.create.CreateSoltaRa;
import ru.melrivel.app2.components.models.resume.Resume;


/**
 * Gives access to the shared CreateSoltaRa store.
 */
public final class ResumeSkillsHolder {
    public final CreateSoltaRa store;

    public ResumeSkillsHolder(CreateSoltaRa createSoltaRa) {
        this.store = createSoltaRa;
    }

    /** The resume of the flow, once the store has one. */
    public final Resume getResume() {
        return this.store.getResume();
    }
}
