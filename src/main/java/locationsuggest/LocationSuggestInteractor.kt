package locationsuggest

import app.models.LocationSuggestData
import io.reactivex.Single

/**
 * Address suggestions for the typed text, each with its point on the map when the service knows it.
 */
interface LocationSuggestInteractor {

    fun suggest(query: String): Single<List<LocationSuggestData>>
}
