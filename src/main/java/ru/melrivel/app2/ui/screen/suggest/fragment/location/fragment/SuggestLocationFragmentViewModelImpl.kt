/*
 * Fetches geographic place suggestions from the Yandex MapKit search service and returns them as
 * an RxJava Single. One search manager and one suggest session are created with the view model and
 * reused for every query. Each call restricts results to geo objects inside a fixed bounding box.
 * The base class's loading flag is raised before the request and cleared when the Single succeeds
 * or fails.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.location.fragment

import androidx.lifecycle.MutableLiveData
import com.yandex.mapkit.search.SearchFactory
import com.yandex.mapkit.search.SearchManager
import com.yandex.mapkit.search.SearchManagerType
import com.yandex.mapkit.search.SuggestItem
import com.yandex.mapkit.search.SuggestOptions
import com.yandex.mapkit.search.SuggestSession
import com.yandex.mapkit.search.SuggestType
import io.reactivex.Single
import ru.melrivel.app2.components.models.DataSearchLocation
import ru.melrivel.app2.components.utils.yandex.SuggestListenerImpl
import ru.melrivel.app2.ui.screen.search_location.fragment.SearchLocationFragmentViewModelImpl
import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragmentViewModelImpl

/**
 * Реализация [SuggestLocationFragmentViewModel].
 */
class SuggestLocationFragmentViewModelImpl
    : SuggestBaseFragmentViewModelImpl<SuggestItem>(), SuggestLocationFragmentViewModel {

    private val searchManager: SearchManager? =
        SearchFactory.getInstance().createSearchManager(SearchManagerType.COMBINED)

    override val searchLocationData: MutableLiveData<DataSearchLocation> by lazy {
        MutableLiveData<DataSearchLocation>()
    }

    private val options: SuggestOptions = SuggestOptions().setSuggestTypes(SuggestType.GEO.value)

    // The session lives as long as the view model; if the search manager is null, the session
    // stays null too.
    private var suggestSession: SuggestSession? = searchManager?.createSuggestSession()

    override fun loadSuggestions(query: String?): Single<List<SuggestItem>> {
        // This runs when loadSuggestions is called, not on subscription, and postValue lets it run
        // from any thread.
        isLoading().postValue(true)
        // Only null or "" become the default query; a query of spaces, such as "  ", is sent
        // unchanged.
        val queryValidated = if (query.isNullOrEmpty()) DEFAULT_SEARCH_QUERY else query
        // A failed request reaches the emitter as an error; if the session is null the Single never
        // completes and the loading flag stays true.
        return Single.create<List<SuggestItem>> { emitter ->
            suggestSession?.let {
                // Reset runs before every suggest call because this single session is shared by
                // all queries.
                it.reset()
                it.suggest(
                    queryValidated,
                    SearchLocationFragmentViewModelImpl.BOUNDING_BOX,
                    options,
                    SuggestListenerImpl(
                        onError = { error -> emitter.onError(RuntimeException("Suggest session return error: $error")) },
                        onSuccess = { items -> emitter.onSuccess(items) }
                    )
                )
            }
        }.doOnSuccess {
            isLoading().postValue(false)
        }.doOnError {
            isLoading().postValue(false)
        }
    }

    companion object {
        /** Строка поиска по умоочанию. */
        private const val DEFAULT_SEARCH_QUERY = "Москва"
    }
}
