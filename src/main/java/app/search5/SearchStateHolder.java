/*
 * Only keeps the injected region repository in a public final field named state.
 */
package app.search5;

import repository.RegionRepository;

public final class SearchStateHolder {
    public final RegionRepository state;

    public SearchStateHolder(RegionRepository searchStateRepository) {
        state = searchStateRepository;
    }
}
