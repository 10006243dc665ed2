/*
 * Extends the string suggestion view-model contract with an observable position query that the
 * profession screen copies into its search line.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cv_job_wishes_profession.fragment

import androidx.lifecycle.LiveData
import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragmentViewModel

interface SuggestCvJobWishesProfessionFragmentViewModel : SuggestBaseFragmentViewModel<String> {

    /**
     * Поисковый запрос желаемой профессии
     */
    val positionData: LiveData<String>
}
