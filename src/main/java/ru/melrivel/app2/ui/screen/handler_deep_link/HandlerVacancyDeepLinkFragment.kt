/*
 * Passes the URI the activity was launched with to the view model and turns the view model's
 * LiveData events into screen changes. A vacancy event opens the vacancy detail or search, and a
 * profile event forwards the authorization flag. A parse error falls back to the main screen. The
 * intro event navigates through the nav graph and finishes the activity.
 */
package ru.melrivel.app2.ui.screen.handler_deep_link

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment

class HandlerVacancyDeepLinkFragment : ScreenOpenDetectorFragment<HandlerVacancyDeepLinkViewModel>() {
    override val viewModel: HandlerVacancyDeepLinkViewModel by viewModel<HandlerVacancyDeepLinkViewModelImpl>()
    private lateinit var deepLinkNavigator: HandlerDeepLinkNavigator

    override val layoutId: Int = R.layout.fragment_handler_deep_link

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing intent or URI becomes Uri.EMPTY, so handlerUri always receives a non-null
        // value.
        viewModel.handlerUri(requireActivity().intent?.data ?: Uri.EMPTY)
        viewModel.navigateDetailVacancy.observe(this, Observer {
            if (it.isNavigateDetail) deepLinkNavigator.navigateToDetailVacancy(it.idVacancy)
            else deepLinkNavigator.navigateToSearch()
        })

        viewModel.navigateToProfile.observe(this, Observer {
            deepLinkNavigator.navigateToProfile(it)
        })

        viewModel.errorParseUri.observe(this, Observer {
            deepLinkNavigator.navigateToMainScreen()
        })

        viewModel.navigateToIntro.observe(this, Observer {
            navController?.navigate(HandlerVacancyDeepLinkFragmentDirections.actionDeepLinkFragmentToIntroActivity())
            activity?.finish()
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onViewCreated, but the observers can still use the navigator: LiveData
        // delivers to an owner only once it is started, and that comes after this call.
        deepLinkNavigator = HandlerDeepLinkNavigator(activity)
    }

}
