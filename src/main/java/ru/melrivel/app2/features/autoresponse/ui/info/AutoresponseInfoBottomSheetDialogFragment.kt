/*
 * Shows a bottom-sheet dialog that explains autoresponse, driven by navigation arguments. The
 * arguments become Koin parameters for the view model and also choose which of two Compose screens
 * is drawn. The view model's LiveData state is observed and handed to that screen, and the
 * screen's button calls showConfirmation on the view model. onCreateDialog adjusts the sheet
 * behaviour so the dialog opens fully expanded.
 */
package ru.melrivel.app2.features.autoresponse.ui.info

import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.fragment.navArgs
import app.autoresponse.ui.AutoresponseInfoBottomSheetDialogFragmentArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSourceType
import ru.melrivel.app2.components.ui.compose.composables.ToolbarConfig
import ru.melrivel.app2.features.autoresponse.presentation.info.AutoresponseInfoViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseComposeBottomSheetDialogFragment
import autoresponse.AutoresponseInfoView

/**
 * Окно «что такое автоотклик?», в верстке может иметь один из двух вариантов
 * в зависимости от источника автоотклика.
 * Отображает список картинок с подписями к ним и кнопку.
 */
class AutoresponseInfoBottomSheetDialogFragment : BaseComposeBottomSheetDialogFragment(), KoinComponent {
    private val navArgs: AutoresponseInfoBottomSheetDialogFragmentArgs by navArgs()

    override val sheetConfig: ToolbarConfig = ToolbarConfig.FullScreenDialogToolbarConfig()

    /**
     * The three navigation arguments are handed to Koin as construction parameters for
     * AutoresponseInfoViewModelImpl. The fragment then uses that view model only through the
     * AutoresponseInfoView interface.
     */
    private val viewModel: AutoresponseInfoView by stateViewModel<AutoresponseInfoViewModelImpl> {
        parametersOf(
            navArgs.resumeData,
            navArgs.autoresponseSource,
            navArgs.isTurnOnAutoresponseAvailable,
        )
    }

    @Composable
    override fun BottomSheetContent() {
        // observeAsState needs a starting value for the first composition, before the LiveData has
        // emitted anything; this placeholder carries an empty message list.
        val state by viewModel.state.observeAsState(AutoresponseInfoState(emptyList(), false, true, false))

        // A null source, or any source type other than the after-response one, falls through to
        // the general screen; both branches trigger the same confirmation.
        when (navArgs.autoresponseSource?.type) {
            AutoresponseSourceType.AUTORESPONSE_AFTER_RESPONSE_WITH_RESUME -> {
                AutoresponseInfoAfterResponseScreen(
                    state = state,
                    onClick = { viewModel.showConfirmation() },
                )
            }
            else -> {
                AutoresponseInfoGeneralScreen(
                    state = state,
                    onClick = { viewModel.showConfirmation() },
                )
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Шторка сразу открывается развёрнутой, без промежуточного свёрнутого состояния
        if (dialog is BottomSheetDialog) {
            // Fitting to contents makes the expanded height follow the Compose content. These
            // settings are applied only when the base class actually created a BottomSheetDialog;
            // any other dialog is returned unchanged.
            dialog.behavior
                .let {
                    it.isFitToContents = true
                    it.skipCollapsed = true
                    it.state = BottomSheetBehavior.STATE_EXPANDED
                }
        }

        return dialog
    }
}
