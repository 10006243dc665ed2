/*
 * Runs the splash screen when its view is created. First it classifies the device as tablet or
 * mobile from its physical screen size. Next it asks the analytics manager to load install
 * conversion data, and starts the view model's splash flow. It then observes the view model's
 * intro-or-main decision, navigates to the chosen activity and finishes the host activity. A start
 * event goes to the analytics manager once the observer is registered.
 */
package ru.melrivel.app2.ui.screen.splash.fragment

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View

import androidx.lifecycle.Observer

import kotlin.math.sqrt

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment

class SplashFragment : ScreenOpenDetectorFragment<SplashFragmentViewModel>() {

    override val viewModel: SplashFragmentViewModel by viewModel<SplashFragmentViewModelImpl>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getScreenType()

        appsFlyerAnalyticsManager.onInstallConversionDataLoaded(requireContext())

        viewModel.startSplash()

        viewModel.getNavigateToIntroScreen().observe(viewLifecycleOwner, Observer {
            // A failure while building the direction is swallowed, so the activity still finishes
            // without navigating.
            runCatching {
                if (it) SplashFragmentDirections.actionSplashFragmentToIntroActivity()
                else SplashFragmentDirections.actionSplashFragmentToMainActivity()
            }.getOrNull()?.let {
                navController?.navigate(it)
            }
            activity?.finish()
        })
        appsFlyerAnalyticsManager.sendInGoalsRouterEvents("start_splashScreen")
    }

    private fun getScreenType() {
        activity?.let {
            val dm = DisplayMetrics()
            val windowManager = it.windowManager
            windowManager.defaultDisplay.getMetrics(dm)
            // This gives the physical width in inches, for example 1080 px at 400 dpi gives 2.7.
            val x = dm.widthPixels / dm.xdpi
            val y = dm.heightPixels / dm.ydpi
            // Screen diagonal in inches
            val screenInches = sqrt((x * x + y * y).toDouble())
            // For example, 2.7 by 5.4 inches gives a diagonal near 6.04, so the device counts as
            // mobile.
            if (screenInches >= 6.5)
                viewModel.saveScreenType("tablet")
            else
                viewModel.saveScreenType("mobile")
        }
    }

    override val layoutId: Int get() {
        return R.layout.fragment_splash
    }

}
