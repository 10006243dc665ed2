/*
 * Turns the base suggest request into a call with a fixed limit, which each subclass fulfils by
 * implementing suggestSingleRequest. A query goes through suggestRequest, then
 * suggestRequestInternal, and reaches the subclass with a limit of 20.
 */
package ru.melrivel.app2.features.search.presentation.suggest.singlechoose

import io.reactivex.Single
import ru.melrivel.app2.features.search.presentation.suggest.base.BaseSuggestFragmentViewModelImpl

abstract class SingleChooseSuggestFragmentViewModelImpl<V : Any>() :
    BaseSuggestFragmentViewModelImpl<V>(),
    SingleChooseSuggestFragmentViewModel<V> {

    override fun suggestRequest(query: String): Single<List<V>> =
        suggestRequestInternal(query)

    /**
     * The limit is fixed here, so every subclass receives 20 whatever the query is.
     */
    private fun suggestRequestInternal(query: String): Single<List<V>> {
        // TODO: Programmatically get count
        return suggestSingleRequest(query, 20)
    }

    abstract fun suggestSingleRequest(query: String, limit: Int): Single<List<V>>
}
