/*
 * Hosts variant C of the motivator as a Compose screen inside a fragment that has a view model.
 * The navigation argument showApplyToastOnSuccess is passed to the view model when Koin creates
 * it. The view model's isOnline LiveData becomes the content's isSuccessResult flag. A try request
 * from the UI and a fragment result under "tryAutoresponseKey" both call onTryClick, while
 * show-more and close go through the view model's router.
 */
package ru.melrivel.app2.shared.autoresponse.ui.motivator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import navigation.AutoresponseMotivatorFragmentVariantCArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.compose.theme.MelrivelTheme
import ru.melrivel.app2.shared.autoresponse.presentation.motivator.variatC.AutoresponseMotivatorVariantCViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMComposeFragment

internal class AutoresponseMotivatorFragmentVariantC :
    BaseVMComposeFragment<AutoresponseMotivatorVariantCViewModelImpl>() {

    private val args: AutoresponseMotivatorFragmentVariantCArgs by navArgs()

    /**
     * The view model is created lazily on first access, and the parameter lambda reads args at
     * that moment, so the fragment's arguments must already be set.
     */
    override val viewModel: AutoresponseMotivatorVariantCViewModelImpl by viewModel {
        parametersOf(args.showApplyToastOnSuccess)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            MelrivelTheme {
                MelrivelTheme {
                    // observeAsState yields null until the LiveData emits, so the screen treats it
                    // as false until the first value arrives.
                    val isOnline =
                        viewModel.isOnline.observeAsState().value ?: false

                    AutoresponseMotivatorFragmentVariantCContent(
                        isSuccessResult = isOnline,
                        onTryClick = { viewModel.onTryClick() },
                        onShowMoreClick = {
                            viewModel.router.navigate(R.id.autoresponse_show_more_graph)
                        },
                        onClose = { viewModel.router.exit() },
                    )
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The result bundle is ignored: any result posted under this key acts exactly like
        // pressing the try button. The listener is bound to this fragment's lifecycle and receives
        // results only while the fragment is at least started.
        setFragmentResultListener("tryAutoresponseKey") { _, _ ->
            viewModel.onTryClick()
        }
    }
}
