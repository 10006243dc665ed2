package app.search5;

import region.RegionDataSource;

/**
 * Exposes the data source given at construction as state.
 */
public final class SortStateHolder {
    public final RegionDataSource state;

    public SortStateHolder(RegionDataSource regionDataSource) {
        state = regionDataSource;
    }
}
