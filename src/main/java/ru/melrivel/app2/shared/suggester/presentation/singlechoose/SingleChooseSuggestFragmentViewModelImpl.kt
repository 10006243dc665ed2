/*
 * Gives single-list suggesters a fixed search: every query becomes one suggestSingleRequest call
 * asking for 20 items, and subclasses implement that call.
 */
package ru.melrivel.app2.shared.suggester.presentation.singlechoose

import io.reactivex.Single
import ru.melrivel.app2.shared.suggester.presentation.base.BaseSingleListSuggestFragmentViewModelImpl

abstract class SingleChooseSuggestFragmentViewModelImpl<V> :
    BaseSingleListSuggestFragmentViewModelImpl<V>(), 
    SingleChooseSuggestFragmentViewModel<V> {

    override fun searchItems(query: String): Single<List<V>> =
        suggestSingleRequest(query, 20)

    abstract fun suggestSingleRequest(query: String, count: Int): Single<List<V>>
}
