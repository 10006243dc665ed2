/*
 * Adds to the base String suggestion contract a LiveData holding the position to show first.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cvjobwishesprofession.fragment

import androidx.lifecycle.LiveData
import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragmentViewModel

interface SuggestCvJobWishesProfessionFragmentViewModel :
    SuggestBaseFragmentViewModel<String> {
    val positionData: LiveData<String>
}
