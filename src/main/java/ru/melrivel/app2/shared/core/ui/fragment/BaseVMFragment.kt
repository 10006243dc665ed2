package ru.melrivel.app2.shared.core.ui.fragment

import androidx.viewbinding.ViewBinding
import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.gson.JsonSyntaxException
import ru.melrivel.app2.components.models.network.DataNetwork
import ru.melrivel.app2.components.extensions.showErrorSnackbar
import ru.melrivel.app2.shared.core.R
import ru.melrivel.app2.components.network.extension.isInternetConnectionError
import ru.melrivel.app2.shared.core.vm.BaseViewModel
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import org.koin.android.ext.android.inject
import ru.melrivel.app2.shared.analytics.AnalyticWrapper

/**
 * Используется как базовый фрагмент при использовании Fragment с ViewBinding.
 * Упрощает обработку всех событий из ВМ класса.
 *
 * Пример использования:
 * ```kotlin
 * @AndroidEntryPoint
 * class ExampleFragment : BaseVMFragment<ExampleViewModel, FragmentExampleBinding>() {
 *
 *     override val viewModel by viewModels<ExampleViewModel>()
 *
 *     override val binding by viewBinding(FragmentExampleBinding::bind)
 *
 *     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
 *         super.onViewCreated(view, savedInstanceState)
 *         with(binding) {
 *             ...
 *         }
 *     }
 * }
 * ```
 *
 * @param VM ViewModel, обрабатывающий [Fragment]
 * @param VB ViewBinding, обрабатывающий разметку
 */
abstract class BaseVMFragment<VM : BaseViewModel, VB : ViewBinding> :
    BaseFragment<VB>() {

    /**
     * Флаг доступности сети
     */
    private var networkAvailable: Boolean = true

    /**
     * Analytics for the screen's own events.
     */
    protected val analyticWrapper: AnalyticWrapper by inject()

    abstract val viewModel: VM

    /**
     * The screen's NavController, or null while the fragment is not hosted in a navigation graph.
     * A page hosted inside another fragment (a pager) may set its parent's controller here.
     */
    var navController: NavController? = null
        get() = field ?: runCatching { findNavController() }.getOrNull()

    /**
     * Unlike the Compose base, this override stays open.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the overlay is added again each time the fragment returns when
        // the view model asks for it.
        if (viewModel.fragmentOverlayEnabled) {
            createOverlay()
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers use viewLifecycleOwner, so they stop with the view and are registered again on
        // each onViewCreated.
        super.onViewCreated(view, savedInstanceState)
        // ошибка от сервера
        viewModel.apiV3Error.observe(
            viewLifecycleOwner,
            Observer { onApiV3ErrorOccurred(it) }
        )

        viewModel.apiV4Error.observe(
            viewLifecycleOwner,
            Observer { onApiV4ErrorOccurred(it) }
        )

        // Handling goes through showError so subclasses can replace it.
        viewModel.errorData.observe(
            viewLifecycleOwner,
            Observer { throwable ->
                showError(throwable)
            }
        )

        // изменения на интенет соединении
        viewModel.networkReceiver.networkStateData.observe(
            viewLifecycleOwner,
            Observer {
                // Handling goes through onNetworkStateChanged so subclasses can react to
                // connectivity changes.
                onNetworkStateChanged(it)
            }
        )

        // сообщение из строкового ресурса
        viewModel.errorMessage.observe(
            viewLifecycleOwner,
            Observer { messageRes ->
                requireActivity().showErrorSnackbar(getString(messageRes))
            }
        )

        // Called last, so every observer is already attached when the initial data starts loading.
        viewModel.onViewCreated()
    }

    /**
     * Ошибка API v4 от сервера; screens override this to show field errors in their own way.
     */
    protected open fun onApiV4ErrorOccurred(apiV4Error: ApiV4ErrorResponse) {
        apiV4Error.globalError?.let {
            // activity?. skips the message when the fragment is detached, while the
            // throwable and resource paths use requireActivity().
            activity?.showErrorSnackbar(it)
        }
    }

    /**
     * Ошибка API v3 от сервера; screens override this for codes they show in their own way.
     */
    protected open fun onApiV3ErrorOccurred(apiV3Error: ApiV3Error) {
        val errorMessage = apiV3Error.message
        when {
            // With no top-level message, the non-null field messages are joined one per
            // line. An empty result shows nothing.
            errorMessage.isNullOrEmpty() -> {
                val fields = apiV3Error.fields
                if (!fields.isNullOrEmpty()) {
                    fields
                        .mapNotNull { it.message }
                        .joinToString("\n")
                        .takeIf { it.isNotEmpty() }
                        ?.let { activity?.showErrorSnackbar(it) }
                }
            }

            // Parses "key: text; key: text" into a map and shows only the texts. For
            // example, "a: x; b: y" is shown as "x" and "y" on separate lines. A repeated
            // key keeps the later segment.
            errorMessage.contains(": ") -> errorMessage
                .split("; ")
                .associateTo(LinkedHashMap<String, String>()) { message ->
                    val parts = message.split(": ")
                    parts[0] to (parts.getOrNull(1) ?: parts[0])
                }
                .values
                .joinToString("\n") { it }
                .trim()
                .let { activity?.showErrorSnackbar(it) }

            else -> activity?.showErrorSnackbar(errorMessage)
        }
    }

    /**
     * Called by a pager host when this page becomes the selected one; pages override it.
     */
    open fun onFragmentSelectedInViewPager() {
    }

    /**
     * Ошибки от сервера и сети.
     * Могут переопределяться, если нужна более умная обработка ошибок.
     */
    protected open fun showError(throwable: Throwable) {
        when {
            // Order matters here: network errors are matched before JSON parse errors, and
            // everything else gets the generic text.
            throwable.isInternetConnectionError() -> {
                requireActivity().showErrorSnackbar(getString(R.string.state_no_connection_title))
            }

            throwable is JsonSyntaxException -> {
                requireActivity().showErrorSnackbar(getString(R.string.state_error_desc))
            }

            else -> {
                val text = getString(R.string.something_went_wrong)
                requireActivity().showErrorSnackbar(text)
            }
        }
    }

    /**
     * Изменения на соединении. Может переопределяться.
     */
    protected open fun onNetworkStateChanged(network: DataNetwork) {
        // Sets the flag to false on disable and back to true on the first enable after that.
        // Repeated enables change nothing.
        when {
            !network.isAvailable -> networkAvailable = false
            !networkAvailable -> networkAvailable = true
            else -> Unit
        }
    }
}
