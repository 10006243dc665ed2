package ru.melrivel.app2.shared.core.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.melrivel.app2.components.ui.compose.composables.ToolbarConfig
import ru.melrivel.app2.components.ui.compose.theme.ComposeTheme
import ru.melrivel.app2.components.ui.dialogs.composable.BottomSheetDialogContainer

/**
 * Base of the bottom sheets drawn with Jetpack Compose: [BottomSheetContent] is shown under a
 * close toolbar styled by [sheetConfig]; the close button calls [onClose].
 */
abstract class BaseComposeBottomSheetDialogFragment : BottomSheetDialogFragment() {

    open val sheetConfig: ToolbarConfig = ToolbarConfig.DialogToolbarConfig()

    @Composable
    abstract fun BottomSheetContent()

    /**
     * Dismisses the sheet; subclasses may do their own work first.
     */
    open fun onClose() {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ComposeTheme {
                BottomSheetDialogContainer(toolbarConfig = sheetConfig, onClose = ::onClose) {
                    BottomSheetContent()
                }
            }
        }
    }
}
