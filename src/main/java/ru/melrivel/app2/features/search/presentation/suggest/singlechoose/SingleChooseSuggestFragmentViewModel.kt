/*
 * Declares the view-model contract for a suggest screen where one suggestion is picked, adding
 * nothing to the base contract.
 */
package ru.melrivel.app2.features.search.presentation.suggest.singlechoose

import ru.melrivel.app2.features.search.presentation.suggest.base.BaseSuggestFragmentViewModel

interface SingleChooseSuggestFragmentViewModel<V : Any> : BaseSuggestFragmentViewModel<V>
