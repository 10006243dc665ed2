package ru.melrivel.app2.ui.screen.cv.activity

import org.koin.androidx.viewmodel.ext.android.getViewModel

import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.activity.BaseVMActivity

/**
 * Hosts the CV screens inside the navigation container identified by cv_nav.
 */
class CvActivity : BaseVMActivity<CvActivityViewModel>() {

    override fun getLayoutId() = R.layout.activity_cv

    /**
     * Lazy without locking, since the view model is only touched on the main thread.
     */
    private val viewModelInstance: CvActivityViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<CvActivityViewModelImpl>()
    }

    override fun getViewModel() = viewModelInstance

    override fun getNavControllerContainerId() = R.id.cv_nav
}
