package resume.flow;

import resume.create.CreateSoltaRa;

/**
 * Gives access to the shared CreateSoltaRa store.
 */
public final class ResumeCertificatesHolder {
    public final CreateSoltaRa store;

    public ResumeCertificatesHolder(CreateSoltaRa createSoltaRa) {
        this.store = createSoltaRa;
    }
}
