package resume.flow;

import java.util.Collections;
import java.util.List;

import resume.create.CreateSoltaRa;
import ru.melrivel.app2.components.models.region.DataRegion;

/**
 * Gives access to the shared CreateSoltaRa store.
 */
public final class ResumeExperienceHolder {
    public final CreateSoltaRa store;

    public ResumeExperienceHolder(CreateSoltaRa createSoltaRa) {
        this.store = createSoltaRa;
    }

    /** The work regions chosen in this flow; none yet gives an empty list. */
    public final List<DataRegion> getRegions() {
        List<DataRegion> regions = this.store.getRegions();
        return regions != null ? regions : Collections.emptyList();
    }
}
