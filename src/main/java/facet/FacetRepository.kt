package facet

import io.reactivex.Completable

/**
 * Loads the search facets (counts per filter value); SessionProvider hands the load out as a
 * result provider.
 */
interface FacetRepository {

    fun load(force: Boolean): Completable
}
