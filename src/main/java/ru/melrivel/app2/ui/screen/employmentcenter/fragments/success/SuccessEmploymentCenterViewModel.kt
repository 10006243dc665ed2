/*
 * The success banner fragment relies on this: an event stream that closes the screen, and two
 * click handlers that fire it.
 */
package ru.melrivel.app2.ui.screen.employmentcenter.fragments.success

import androidx.lifecycle.LiveData
import kotlin.Unit
import ru.melrivel.app2.ui.screen.employmentcenter.fragments.base.BaseEmploymentCenterViewModel

interface SuccessEmploymentCenterViewModel : BaseEmploymentCenterViewModel {
    val closeScreen: LiveData<Unit>

    fun onGotItClick()

    fun onCloseClick()
}
