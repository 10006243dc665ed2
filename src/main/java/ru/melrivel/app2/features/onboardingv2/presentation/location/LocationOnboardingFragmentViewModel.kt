package ru.melrivel.app2.features.onboardingv2.presentation.location

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.features.onboardingv2.presentation.base.BaseOnboardingFragmentViewModel
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

/**
 * The location step: the chosen region, a request to open the permission settings, changing and
 * confirming the region.
 */
interface LocationOnboardingFragmentViewModel : BaseOnboardingFragmentViewModel {

    val location: LiveData<FilterCity?>

    val showPermissionSettingsRequest: SingleLiveEvent<Unit>

    fun onChangeLocationClick()

    fun onConfirmClick()
}
