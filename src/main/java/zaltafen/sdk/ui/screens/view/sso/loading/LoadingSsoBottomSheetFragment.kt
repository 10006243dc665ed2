/*
 * Bottom-sheet fragment whose view is a Compose tree and which sends SplashIntent to a
 * SplashController view model when the sheet is cancelled. The lambda given to NavigationHost
 * cancels the dialog, which reaches onCancel and sends the same intent as a user dismissal.
 */
package zaltafen.sdk.ui.screens.view.sso.loading

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import org.koin.androidx.viewmodel.ext.android.viewModel

import zaltafen.sdk.ui.screens.view.defaults.SIDBottomSheetDialogFragment

import bottomsheet.BottomSheetContainer
import screenhelper.NavigationHost
import splash.SplashController
import splash.SplashIntent

@Keep
class LoadingSsoBottomSheetFragment : SIDBottomSheetDialogFragment() {

    /**
     * Resolved lazily through Koin on first use, which here is onCancel.
     */
    private val vm: SplashController by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it
            // follows the fragment view rather than the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BottomSheetContainer {
                    // The safe call skips cancelling when the fragment has no dialog at the time
                    // the lambda runs.
                    NavigationHost(300L) { dialog?.cancel() }
                }
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        vm.handleIntent(SplashIntent)
    }
}
