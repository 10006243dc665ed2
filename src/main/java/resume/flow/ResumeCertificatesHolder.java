/*
 * Forwards a list of regions to its CreateSoltaRa store; that store reference is the only state it
 * keeps.
 */
package resume.flow;

import java.util.List;

import resume.create.CreateSoltaRa;
import ru.melrivel.app2.components.models.region.DataRegion;

/**
 * Gives access to the shared CreateSoltaRa store.
 */
public final class ResumeCertificatesHolder {
    public final CreateSoltaRa store;

    public ResumeCertificatesHolder(CreateSoltaRa createSoltaRa) {
        this.store = createSoltaRa;
    }

    public final void setRegions(List<DataRegion> regions) {
        this.store.setRegions(regions);
    }
}
