/*
 * Contract shared by the employment-center screen view models: a banner exposed as LiveData for
 * screens to observe.
 */
package ru.melrivel.app2.ui.screen.employmentcenter.fragments.base

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.models.DataBanner
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface BaseEmploymentCenterViewModel : BaseViewModel {
    val bannerData: LiveData<DataBanner>
}
