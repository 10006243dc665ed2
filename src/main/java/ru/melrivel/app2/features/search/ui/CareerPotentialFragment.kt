/*
 * Shows a web page in a WebView, driven by view-model state. The view model is seeded from a
 * navigation argument, and the fragment collects its state while the view exists. While idle it
 * shows a progress bar. On error it shows the message and pops back. On success it configures the
 * WebView, adds a session cookie if there is a token, and loads the URL. Tearing down the view
 * destroys the WebView and clears the cookie store.
 */
package ru.melrivel.app2.features.search.ui

import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import app.args.CareerPotentialFragmentArgs
import careerpotential.CareerPotentialWebViewClient
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.extensions.showErrorMessage
import ru.melrivel.app2.features.search.R
import ru.melrivel.app2.features.search.databinding.FragmentCareerPotentialBinding
import ru.melrivel.app2.features.search.presentation.CareerPotentialFormState
import ru.melrivel.app2.features.search.presentation.CareerPotentialFragmentViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseFragment
import viewmodel.CareerPotentialFragmentViewModel

class CareerPotentialFragment : BaseFragment<FragmentCareerPotentialBinding>() {

    private val navArgs: CareerPotentialFragmentArgs by navArgs()
    /**
     * The Koin factory receives careerPotentialData from the navigation arguments, so the
     * arguments bundle must be present when viewModel is first read.
     */
    private val viewModel: CareerPotentialFragmentViewModel by viewModel<CareerPotentialFragmentViewModelImpl> {
        parametersOf(navArgs.careerPotentialData)
    }

    override val binding by viewBinding(FragmentCareerPotentialBinding::bind)

    override val layoutId: Int = R.layout.fragment_career_potential

    override fun onDestroyView() {
        // Binding is used before super.onDestroyView(), while the view binding still points at
        // this view.
        binding.webView.removeAllViews()
        binding.webView.destroy()

        /**
         * Удаляем авторизационные куки при уходе с экрана
         */
        val cookieManager = CookieManager.getInstance()
        // Removes every cookie in the WebView store, not only sid, with no completion callback;
        // flush then persists the removal.
        cookieManager.removeAllCookies(null)
        CookieManager.getInstance().flush()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's navigation button pops the back stack directly.
        binding.toolbarHeader.title = null
        binding.toolbarHeader.setNavigationOnClickListener { parentFragmentManager.popBackStack() }

        // Collection runs in the view lifecycle scope, so it stops with the view and never touches
        // a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { careerPotentialFormState ->
                when (careerPotentialFormState) {
                    is CareerPotentialFormState.Idle -> {
                        // Idle hides the WebView and shows the progress bar.
                        showProgress(true)
                    }
                    is CareerPotentialFormState.Error -> {
                        this@CareerPotentialFragment.requireActivity().showErrorMessage(
                            careerPotentialFormState.errorMessage,
                        )
                        // After reporting the error, this screen removes itself from the back
                        // stack.
                        parentFragmentManager.popBackStack()
                    }
                    is CareerPotentialFormState.Success -> {
                        binding.webView.apply {
                            with(settings) {
                                javaScriptEnabled = true
                                domStorageEnabled = true
                            }

                            /**
                             * Устанавливаем авторизационную куку, если есть токен
                             */
                            val cookieManager = CookieManager.getInstance()

                            cookieManager.setAcceptCookie(true)
                            // Third-party cookies are enabled only for this WebView instance.
                            cookieManager.setAcceptThirdPartyCookies(this, true)
                            if (careerPotentialFormState.authToken != null) {
                                // The cookie is scoped to the page URL with path=/, so every path
                                // on that host sends it. For example, token abc gives "sid=abc;
                                // path=/". It is set before loadUrl so the first request carries
                                // it.
                                cookieManager.setCookie(
                                    careerPotentialFormState.url,
                                    """sid=${careerPotentialFormState.authToken}; path=/""",
                                )
                                cookieManager.flush()
                            }

                            // The client is attached before loadUrl so it handles the first
                            // navigation.
                            webViewClient = CareerPotentialWebViewClient(this@CareerPotentialFragment)
                            loadUrl(careerPotentialFormState.url)
                        }
                    }
                }
            }
        }
    }

    override val hasBackNavigation: Boolean = false

    private fun showProgress(shouldShowProgress: Boolean) {
        // The WebView and the progress bar always have opposite visibility.
        binding.webView.isVisible = !shouldShowProgress
        binding.progressBar.isVisible = shouldShowProgress
    }
}
