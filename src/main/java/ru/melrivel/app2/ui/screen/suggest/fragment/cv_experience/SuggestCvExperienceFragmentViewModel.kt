/*
 * Adds positionData, a read-only position string that the fragment copies into its search line, to
 * the shared suggestion view model contract.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cv_experience

import androidx.lifecycle.LiveData
import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragmentViewModel

interface SuggestCvExperienceFragmentViewModel :
    SuggestBaseFragmentViewModel<String> {
    val positionData: LiveData<String>
}
