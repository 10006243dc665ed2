package ru.melrivel.app2.features.authorization.ui.registration.about.activity

import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.ActivityRegistrationAboutYourselfBinding
import ru.melrivel.app2.features.authorization.presentation.registration.about.activity.RegistrationAboutYourselfActivityViewModel
import ru.melrivel.app2.features.authorization.presentation.registration.about.activity.RegistrationAboutYourselfActivityViewModelImpl
import ru.melrivel.app2.shared.core.ui.activity.BaseVMActivity

class RegistrationAboutYourselfActivity :
    BaseVMActivity<RegistrationAboutYourselfActivityViewModel, ActivityRegistrationAboutYourselfBinding>() {
    /**
     * Created on first access on the main thread only, so no lock is taken; the base activity
     * reads it to set the content view.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRegistrationAboutYourselfBinding.inflate(layoutInflater)
    }

    /**
     * Koin builds the implementation while the activity exposes only the interface type.
     */
    override val viewModel: RegistrationAboutYourselfActivityViewModel by viewModel<RegistrationAboutYourselfActivityViewModelImpl>()
    /**
     * The base activity finds its navigation controller through this container id in the inflated
     * layout.
     */
    override val navControllerContainerId = R.id.about_yourself_nav
}
