/*
 * Passes a CreateSoltaRaType flow type straight to its CreateSoltaRa store, holding only that
 * store reference.
 */
package resume.flow;

import resume.create.CreateSoltaRa;
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType;


/**
 * Gives access to the shared CreateSoltaRa store.
 */
public final class ResumeLanguagesHolder {
    public final CreateSoltaRa store;

    public ResumeLanguagesHolder(CreateSoltaRa createSoltaRa) {
        this.store = createSoltaRa;
    }

    public final void setFlowType(CreateSoltaRaType flowType) {
        this.store.setFlowType(flowType);
    }
}
