package ru.melrivel.app2.ui.screen.cv.activity

import org.koin.androidx.viewmodel.ext.android.getViewModel

import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.ActivityCvBinding
import ru.melrivel.app2.shared.core.ui.activity.BaseVMActivity

/**
 * Hosts the CV screens inside the navigation container identified by cv_nav.
 */
class CvActivity : BaseVMActivity<CvActivityViewModel, ActivityCvBinding>() {

    /**
     * Lazy without locking, since the binding and view model are only touched on the main thread.
     */
    override val binding: ActivityCvBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCvBinding.inflate(layoutInflater)
    }

    override val viewModel: CvActivityViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<CvActivityViewModelImpl>()
    }

    override val navControllerContainerId = R.id.cv_nav
}
