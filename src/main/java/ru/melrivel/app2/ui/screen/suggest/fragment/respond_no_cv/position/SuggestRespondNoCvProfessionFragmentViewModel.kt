/*
 * The screen's view model contract: the base String suggestion behaviour plus positionData, which
 * the fragment writes into its search line.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.respond_no_cv.position

import androidx.lifecycle.LiveData
import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragmentViewModel

interface SuggestRespondNoCvProfessionFragmentViewModel : SuggestBaseFragmentViewModel<String> {
    val positionData: LiveData<String>
}
