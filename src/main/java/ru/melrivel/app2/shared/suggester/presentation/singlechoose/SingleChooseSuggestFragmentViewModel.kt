package ru.melrivel.app2.shared.suggester.presentation.singlechoose

import suggester.SingleListSuggestFragmentViewModel

/**
 * Single-choice suggest screen; it adds nothing to the single-list view model.
 */
interface SingleChooseSuggestFragmentViewModel<V> : SingleListSuggestFragmentViewModel<V>
