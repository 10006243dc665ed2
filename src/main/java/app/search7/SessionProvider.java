/*
 * Supplies a result by asking FacetRepository to load, always passing false, and returning its
 * Completable unchanged.
 */
package app.search7;

import app.career.ResultProvider;

import facet.FacetRepository;

import io.reactivex.Completable;

public final class SessionProvider implements ResultProvider {

    public final FacetRepository facetRepository;

    public SessionProvider(FacetRepository facetRepository) {
        this.facetRepository = facetRepository;
    }

    @Override
    public final Completable provide() {
        return facetRepository.load(false);
    }
}
