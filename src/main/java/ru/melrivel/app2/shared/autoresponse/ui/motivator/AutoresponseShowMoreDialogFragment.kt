/*
 * Shows a bottom sheet whose body is drawn with Compose from the view model's itemsState. Tapping
 * the try button closes the sheet and posts an empty fragment result under "tryAutoresponseKey",
 * so a listener for that key can react. The style is applied in onCreate, before the dialog is
 * built.
 */
package ru.melrivel.app2.shared.autoresponse.ui.motivator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.compose.theme.AppTheme
import ru.melrivel.app2.shared.autoresponse.presentation.motivator.variatC.AutoresponseShowMoreDialogViewModelImpl

class AutoresponseShowMoreDialogFragment : BottomSheetDialogFragment() {

    private val viewModel: AutoresponseShowMoreDialogViewModelImpl by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // runs here and not in onCreateView; STYLE_NO_FRAME removes the default frame so the
        // rounded-corner style shapes the sheet.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialog_RoundedCorners_Scrollable)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The content is set again from inside the first composition.
                setContent {
                    AppTheme {
                        // Each new itemsState value triggers recomposition, so the loader and the
                        // list follow the view model without manual refreshes.
                        val state = viewModel.itemsState.collectAsState().value

                        AutoresponseShowMoreDialog(
                            items = state.items,
                            showLoader = state.showLoader,
                            onTryClick = {
                                dismiss()
                                dismiss()
                                setFragmentResult("tryAutoresponseKey", Bundle.EMPTY)
                            }
                        )
                    }
                }
            }
        }
    }
}
