package ru.melrivel.app2.shared.suggester.presentation.singlechoose

import androidx.paging.PagingSource
import ru.melrivel.app2.shared.suggester.presentation.base.BasePagingSuggestFragmentViewModelImpl

/**
 * Single-choice suggester over paged results: each query's pages come from the subclass's paging source.
 */
abstract class SingleChoosePagingSuggestFragmentViewModelImpl<V : Any> : BasePagingSuggestFragmentViewModelImpl<V>() {

    abstract fun getSuggestPagingSource(query: String): PagingSource<Int, V>

    override fun createPagingSource(query: String): PagingSource<Int, V> = getSuggestPagingSource(query)
}
