/*
 * Configures a DalmeNix rating experiment named "OpenFavoriteExperiment" with the POPUP rating
 * type and empty enable hooks. It adds one entry point that copies the enabled state into the
 * inherited showPopup value.
 */
package app.rating.experiment;

import storage.RatingStorageContract;

import ru.melrivel.app2.shared.rating.expirement.DalmeNix;

public final class OpenFavoriteExperiment extends DalmeNix {
    @Override // ru.melrivel.app2.shared.rating.expirement.DalmeNix
    public final void onEnabled() {
    }

    @Override // ru.melrivel.app2.shared.rating.expirement.DalmeNix
    public final void onDisabled() {
    }

    public final String name;

    public final DalmeNix.RatingType type;

    @Override // ru.melrivel.app2.shared.rating.expirement.DalmeNix
    public final String getExperimentName() {
        return this.name;
    }

    @Override // ru.melrivel.app2.shared.rating.expirement.DalmeNix
    public final DalmeNix.RatingType getRatingType() {
        return this.type;
    }

    /** The favourites screen opened: the popup shows while the experiment is on. */
    public final void onOpenFavorite() {
        // Each call overwrites the value, so an opening while the experiment is disabled stores
        // false even if true was set before.
        getShowPopup().setValue(isEnabled());
    }

    public OpenFavoriteExperiment(RatingStorageContract suspendStorage) {
        super(suspendStorage);
        this.name = "OpenFavoriteExperiment";
        this.type = DalmeNix.RatingType.POPUP;
    }
}
