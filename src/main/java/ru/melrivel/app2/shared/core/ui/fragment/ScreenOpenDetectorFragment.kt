package ru.melrivel.app2.shared.core.ui.fragment

import android.os.Bundle
import android.view.View

import org.koin.android.ext.android.inject

import ru.melrivel.app2.shared.core.vm.BaseViewModel
import ru.melrivel.app2.shared.managers.ratememanager.RateAppManager

/**
 * Every fragment extending this counts as one screen view for RateAppManager each time its view is
 * created, including after recreation.
 */
abstract class ScreenOpenDetectorFragment<VM : BaseViewModel> : BaseVMFragment<VM>() {

    private val rateMeManager: RateAppManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rateMeManager.userViewedScreen()
    }
}
