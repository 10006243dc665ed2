package resume.flow;

import resume.create.CreateSoltaRa;
import app.sdk.FlowTypeContainer;


/**
 * Gives access to the shared CreateSoltaRa store.
 */
public final class ResumeDetailsHolder {
    public final CreateSoltaRa store;

    public ResumeDetailsHolder(CreateSoltaRa createSoltaRa) {
        this.store = createSoltaRa;
    }

    /** The flow's type and steps, as the shared store holds them. */
    public final FlowTypeContainer getFlowState() {
        return this.store.getFlowState();
    }
}
