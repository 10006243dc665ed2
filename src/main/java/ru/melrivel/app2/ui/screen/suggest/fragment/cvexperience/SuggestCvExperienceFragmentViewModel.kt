/*
 * Adds to the String suggestion view model a position stream that the fragment observes to prefill
 * its search line.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cvexperience

import androidx.lifecycle.LiveData

import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragmentViewModel

interface SuggestCvExperienceFragmentViewModel: SuggestBaseFragmentViewModel<String> {
    val positionData: LiveData<String>
}
