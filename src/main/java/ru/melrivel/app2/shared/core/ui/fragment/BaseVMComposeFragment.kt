/*
 * Base for Compose fragments that subscribes to the view model's error, message and network-state
 * LiveData and turns each error into text shown through analytics.show with MessageType.ERROR.
 * Every observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed and
 * registered again on the next onViewCreated. viewModel.onViewCreated() runs only after all
 * observers are in place. On each resume an overlay is added if the view model enables it.
 */
package ru.melrivel.app2.shared.core.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.lifecycle.Observer
import com.google.gson.JsonSyntaxException
import ru.melrivel.app2.components.network.extension.isInternetConnectionError
import overlay.addOverlay
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.shared.core.R
import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * Используется как базовый фрагмент при использовании Fragment с Jetpack Compose.
 * Упрощает обработку всех событий из ВМ класса.
 *
 * Пример использования:
 * ```kotlin
 * @AndroidEntryPoint
 * class ExampleFragment : BaseVMComposeFragment<ExampleViewModel>() {
 *
 *     override val viewModel by viewModels<ExampleViewModel>()
 *
 *     @ExperimentalMaterial3Api
 *     @Composable
 *     override fun Content() {
 *         ...
 *     }
 * }
 * ```
 *
 * @param VM ViewModel, обрабатывающий [Fragment]
 */
abstract class BaseVMComposeFragment<VM : BaseViewModel> : BaseComposeFragment() {

    /**
     * Last known network state: starts true, goes false when the receiver reports no network, and
     * back to true on the next available report.
     */
    private var networkAvailable: Boolean = true

    abstract val viewModel: VM

    /**
     * Final, so subclasses cannot override onDestroyView; it only delegates to the parent.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // Checked on every resume, not only the first, so addOverlay can run many times over the
        // fragment's life.
        if (viewModel.fragmentOverlayEnabled) {
            addOverlay(this)
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ошибка от сервера
        viewModel.apiV3Error.observe(
            viewLifecycleOwner,
            Observer {
                val errorMessage = it.message
                when {
                    // With no message, the non-null field messages are joined with newlines, and
                    // nothing is shown if none of them has a message.
                    errorMessage.isNullOrEmpty() -> {
                        val fields = it.fields
                        if (!fields.isNullOrEmpty()) {
                            fields
                                .mapNotNull { it.message }
                                .joinToString("\n")
                                .takeIf { it.isNotEmpty() }
                                ?.let { analytics.show(it, MessageType.ERROR) }
                        }
                    }

                    // Each "; " segment is split into a key and a text, and a repeated key keeps
                    // its first position but takes the later text. For example, "a: x; b: y; a: z"
                    // gives "z\ny".
                    errorMessage.contains(": ") -> errorMessage
                        .split("; ")
                        .associateTo(LinkedHashMap<String, String>()) { message ->
                            val parts = message.split(": ")
                            // A segment without ": " keeps its whole text. With several ": ", only
                            // the text between the first and second is kept: "a: b: c" gives "b".
                            parts[0] to (parts.getOrNull(1) ?: message)
                        }
                        .values
                        .joinToString("\n") { it }
                        .trim()
                        .let { analytics.show(it, MessageType.ERROR) }

                    else -> analytics.show(errorMessage, MessageType.ERROR)
                }
            }
        )

        // Only the global error is shown. Field errors in the v4 response are not displayed here.
        viewModel.apiV4Error.observe(
            viewLifecycleOwner,
            Observer { response ->
                response.globalError?.let {
                    analytics.show(it, MessageType.ERROR)
                }
            }
        )

        // ошибки от сервера и сети
        viewModel.errorData.observe(
            viewLifecycleOwner,
            Observer { throwable ->
                when {
                    // Checks run in order: a connection error first, then a JSON parse failure,
                    // and any other throwable gets the generic text.
                    throwable.isInternetConnectionError() -> {
                        analytics.show(getString(R.string.state_no_connection_title), MessageType.ERROR)
                    }

                    throwable is JsonSyntaxException -> {
                        analytics.show(getString(R.string.state_error_desc), MessageType.ERROR)
                    }

                    else -> {
                        val text = getString(R.string.something_went_wrong)
                        analytics.show(text, MessageType.ERROR)
                     }
                }
            }
        )

        // изменения на интенет соединении
        viewModel.networkReceiver.networkStateData.observe(
            viewLifecycleOwner,
            Observer {
                if (!it.isAvailable) {
                    networkAvailable = false
                } else if (!networkAvailable) {
                    networkAvailable = true
                }
            }
        )

        // сообщение из строкового ресурса
        viewModel.errorMessage.observe(
            viewLifecycleOwner,
            Observer { messageRes ->
                analytics.show(getString(messageRes), MessageType.ERROR)
            }
        )

        viewModel.onViewCreated()
    }
}
