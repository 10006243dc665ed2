/*
 * Filter item whose value is a list of excluded words. All state handling is inherited from the
 * shared base, which reads through the excluded-words subscribe use case and saves through the
 * matching update use case.
 */
package ru.melrivel.app2.features.search.presentation.filter.items.excluidedwords

import ru.melrivel.app2.features.search.domain.usecase.filter.excludedwords.SubscribeExcludedWordsFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.excludedwords.UpdateExcludedWordsFilterUseCase
import ru.melrivel.app2.features.search.presentation.filter.items.base.BaseFilterItemViewModelImpl

class ExcludedWordFilterViewModelImpl(
    getUseCase: SubscribeExcludedWordsFilterUseCase,
    setUseCase: UpdateExcludedWordsFilterUseCase
) : ExcludedWordFilterViewModel, BaseFilterItemViewModelImpl<List<String>>(getUseCase, setUseCase)
