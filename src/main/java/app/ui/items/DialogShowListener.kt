/*
 * Handles a dialog's show event for one of two owners chosen by type. Type 0 tells the resume
 * rows' view model that the dialog appeared. Any other type treats the target as the bottom sheet
 * fragment and resizes the container around its view.
 */
package app.ui.items

import android.content.DialogInterface
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import ru.melrivel.app2.features.profile.ui.items.ItemProfileResumeRows
import ru.melrivel.app2.features.dranetra.ui.DraneTraBottomSheetDialogFragment

internal class DialogShowListener(
    private val target: Any,
    private val type: Int,
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        when (type) {
            0 -> {
                val rows = target as ItemProfileResumeRows
                rows.viewModel.onDialogShown()
            }
            else -> {
                val fragment = target as DraneTraBottomSheetDialogFragment
                // Stretch the bottom sheet container to the full height.
                val bottomSheet = fragment.view?.parent as? ViewGroup
                // If the fragment has no view yet, or its parent is not a ViewGroup, bottomSheet
                // is null and nothing is resized.
                bottomSheet?.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
    }

}
