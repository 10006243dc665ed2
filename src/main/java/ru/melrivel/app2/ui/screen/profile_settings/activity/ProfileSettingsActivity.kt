/*
 * Hosts the profile settings screens inside the navigation container of its layout and gets its
 * view model from Koin as the implementation registered in profileSettingsActivityModule.
 */
package ru.melrivel.app2.ui.screen.profile_settings.activity

import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.activity.BaseVMActivity

class ProfileSettingsActivity : BaseVMActivity<ProfileSettingsActivityViewModel>() {

    /**
     * Because of lazy, every getViewModel() call returns the same instance.
     */
    private val viewModelInstance: ProfileSettingsActivityViewModel by lazy {
        getViewModel<ProfileSettingsActivityViewModelImpl>()
    }
    override fun getViewModel() = viewModelInstance

    override fun getLayoutId() = R.layout.activity_profile_settings
    override fun getNavControllerContainerId() = R.id.profile_settings_nav

}
