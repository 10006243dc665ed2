/*
 * Activity that inflates activity_intro, hosts navigation in intro_nav, and gives BaseVMActivity a
 * Koin-provided IntroActivityViewModelImpl through the IntroActivityViewModel interface.
 */
package ru.melrivel.app2.ui.screen.intro.activity

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.activity.BaseVMActivity

class IntroActivity : BaseVMActivity<IntroActivityViewModel>() {

    /**
     * Koin's viewModel delegate resolves the instance lazily and keeps it across configuration
     * changes, so the Impl type must be registered, as introActivityModule does.
     */
    private val viewModelInstance: IntroActivityViewModel by viewModel<IntroActivityViewModelImpl>()
    override fun getViewModel() = viewModelInstance

    override fun getLayoutId(): Int = R.layout.activity_intro

    override fun getNavControllerContainerId(): Int = R.id.intro_nav

}
