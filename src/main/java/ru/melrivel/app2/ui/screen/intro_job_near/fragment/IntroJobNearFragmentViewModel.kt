/*
 * Contract for the intro screen's view model, built on location detection. Click, distance and
 * location calls feed the shared search filter. The navigate LiveData fields emit one-off
 * navigation signals, and filterData exposes the current filter to the screen.
 */
package ru.melrivel.app2.ui.screen.intro_job_near.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.DataSearchLocation
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.shared.core.vm.detectlocation.BaseDetectLocationViewModel
import ru.melrivel.app2.shared.usecase.deeplink.DeepLinkNavigation

interface IntroJobNearFragmentViewModel : BaseDetectLocationViewModel {
    val navigateDeepLink: LiveData<DeepLinkNavigation>
    val navigateToMainScreen: LiveData<Any>
    val navigateToFindJob: LiveData<Any>
    fun onFindJobClicked()
    fun onNotNowClicked()
    fun sendAnalyticsChangeRadius(tag: String, radius: Int)
    fun onSearchDistanceChanged(distance: Int)
    fun userLocationFind(dataSearchLocation: DataSearchLocation)
    val filterData: MutableLiveData<DataFilter>
}
