/*
 * Contract between the banner fragment and its view model: each of the three click handlers
 * answers through action, which the fragment turns into closing or navigating.
 */
package ru.melrivel.app2.ui.screen.employmentcenter.fragments.banner

import androidx.lifecycle.LiveData

import ru.melrivel.app2.ui.screen.employmentcenter.fragments.base.BaseEmploymentCenterViewModel

interface BannerEmploymentCenterViewModel : BaseEmploymentCenterViewModel {

    val action: LiveData<Action>

    fun onNotNowClick()

    fun onCloseBannerClick()

    fun onTryClick()

    enum class Action {
        CLOSE_BANNER,
        NAVIGATE_TO_INPUT_INFORMATION
    }
}
