/*
 * Hosts a registration screen by handing BaseVMActivity three things: its layout, its view model
 * and the id of its navigation container.
 */
package ru.melrivel.app2.features.authorization.ui.registration.about.activity

import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.features.authorization.presentation.registration.about.activity.RegistrationAboutYourselfActivityViewModel
import ru.melrivel.app2.features.authorization.presentation.registration.about.activity.RegistrationAboutYourselfActivityViewModelImpl
import ru.melrivel.app2.shared.core.ui.activity.BaseVMActivity

class RegistrationAboutYourselfActivity :
    BaseVMActivity<RegistrationAboutYourselfActivityViewModel>() {
    /**
     * The base activity sets this layout as the content view.
     */
    override fun getLayoutId() = R.layout.activity_registration_about_yourself

    /**
     * Koin creates the Impl lazily on first access, and this activity exposes it only as the
     * interface type.
     */
    private val viewModelInstance: RegistrationAboutYourselfActivityViewModel by viewModel<RegistrationAboutYourselfActivityViewModelImpl>()

    /**
     * Returns the same lazily created instance on every call.
     */
    override fun getViewModel() = viewModelInstance
    override fun getNavControllerContainerId() = R.id.about_yourself_nav
}
