/*
 * Hosts the employment-center banner screen, with its layout, navigation container and
 * Koin-provided view model handed to the base activity through the overrides. After the base
 * onCreate it makes the status bar transparent and lets content draw under it.
 */
package ru.melrivel.app2.ui.screen.employmentcenter.activity

import android.os.Bundle
import android.view.View
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.lightStatusBar
import ru.melrivel.app2.components.extension.setupStatusBarColor
import ru.melrivel.app2.shared.core.ui.activity.BaseVMActivity

class BannerActivity : BaseVMActivity<BannerActivityViewModel>() {

    /**
     * Koin resolves the concrete Impl type lazily; getViewModel exposes it as the interface.
     */
    private val viewModel by viewModel<BannerActivityViewModelImpl>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
    }

    private fun setTransparentStatusBar() {
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN extends the layout beneath the status bar.
        window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            )
        lightStatusBar(true)
        setupStatusBarColor(android.R.color.transparent)
    }

    override fun getLayoutId() = R.layout.activity_employment_center_banner

    override fun getNavControllerContainerId() = R.id.banner_nav

    override fun getViewModel(): BannerActivityViewModel = viewModel
}
