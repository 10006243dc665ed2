package resume.flow;

import resume.create.CreateSoltaRa;

/**
 * Gives access to the shared CreateSoltaRa store.
 */
public final class ResumeDraftHolder {
    public final CreateSoltaRa store;

    public ResumeDraftHolder(CreateSoltaRa createSoltaRa) {
        this.store = createSoltaRa;
    }
}
