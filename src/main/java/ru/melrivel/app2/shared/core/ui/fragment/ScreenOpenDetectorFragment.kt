package ru.melrivel.app2.shared.core.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding

import org.koin.android.ext.android.inject

import ru.melrivel.app2.shared.analytics.ablanalytics.ABTestAnalyticsManager
import ru.melrivel.app2.shared.analytics.AppsFlyerAnalyticsManager
import ru.melrivel.app2.shared.analytics.FacebookAnalyticsManager
import ru.melrivel.app2.shared.core.vm.BaseViewModel
import ru.melrivel.app2.shared.managers.ratememanager.RateAppManager

/**
 * Every fragment extending this counts as one screen view for RateAppManager each time its view is
 * created, including after recreation.
 */
abstract class ScreenOpenDetectorFragment<VM : BaseViewModel> : BaseVMFragment<VM, ViewBinding>() {

    private val rateMeManager: RateAppManager by inject()

    /**
     * A/B-test analytics for the screen events these fragments log by name.
     */
    protected val abTestAnalyticsManager: ABTestAnalyticsManager by inject()

    /**
     * AppsFlyer and Facebook analytics for the purchase-like events these screens send.
     */
    protected val appsFlyerAnalyticsManager: AppsFlyerAnalyticsManager by inject()
    protected val facebookAnalyticsManager: FacebookAnalyticsManager by inject()

    /**
     * These screens look their views up in the inflated layout themselves; the binding is its root.
     */
    override val binding: ViewBinding = ViewBinding { requireView() }

    /**
     * Counted here in onViewCreated, so the base does not count the screen a second time.
     */
    override val increaseScreenCountForRating: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rateMeManager.userViewedScreen()
    }
}
