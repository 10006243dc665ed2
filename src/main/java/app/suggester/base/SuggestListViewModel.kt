/*
 * Routes the base suggest view model's searchItems through one abstract loadSuggestions, which
 * subclasses supply.
 */
package app.suggester.base

import io.reactivex.Single
import ru.melrivel.app2.shared.suggester.presentation.base.BaseSingleListSuggestFragmentViewModelImpl

abstract class SuggestListViewModel<V> : BaseSingleListSuggestFragmentViewModelImpl<V>() {
    /**
     * Because this is final, subclasses can change loading only through loadSuggestions.
     */
    final override fun searchItems(query: String): Single<List<V>> {
        return loadSuggestions(query)
    }

    abstract fun loadSuggestions(query: String): Single<List<V>>
}
