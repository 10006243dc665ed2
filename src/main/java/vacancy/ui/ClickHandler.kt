/*
 * Dispatches a view click to one of four behaviours picked by kind, and first and second carry the
 * objects each branch casts them to. A mismatch between kind and the passed types throws
 * ClassCastException on click. The last branch confirms a single-choice bottom sheet, treating its
 * last radio button as the free-text variant.
 */
package vacancy.ui

import android.view.View
import databinding.FragmentChoiceAttrSimpleBinding
import app.ui.binding2.SingleChooseCustomBinding
import error.state.BaseErrorState
import resumefile.ResumeFileViewState
import ru.melrivel.app2.components.models.resume.DocumentImages
import ru.melrivel.app2.components.ui.dialogs.SingleChooseWithCustomVariantBottomSheetDialog
import ru.melrivel.app2.features.resume.create.ui.diploma.BaseResumeFileFragmentV2
import ru.melrivel.app2.ui.screen.vacancy.fragment.VacancyFragment

class ClickHandler(
    val kind: Int, // 0: vacancy error, 1: resume document, 2: choice toggle, else: custom variant dialog
    val first: Any?,
    val second: Any?
): View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                val fragment = first as VacancyFragment
                val errorState = second as BaseErrorState
                // The error state must be ShowBaseErrorData, or this cast throws.
                fragment.viewModel.onErrorButtonClick((errorState as BaseErrorState.ShowBaseErrorData).errorType)
            }
            1 -> {
                val fragment = first as BaseResumeFileFragmentV2
                (fragment.viewModel as ResumeFileViewState).onDocumentImagesClick(second as DocumentImages)
            }
            2 -> {
                val thisViewBinding = first as FragmentChoiceAttrSimpleBinding
                val viewBinding = second as FragmentChoiceAttrSimpleBinding
                // Sets this checkbox to the inverse of the other binding's checkbox, and when both
                // are the same binding this toggles it.
                thisViewBinding.checkBox.isChecked = !viewBinding.checkBox.isChecked
            }
            else -> {
                val dialog = first as SingleChooseWithCustomVariantBottomSheetDialog
                val binding = second as SingleChooseCustomBinding
                // Gives -1 when no radio button is checked, and then the dialog just closes.
                val selectedIndex = dialog.radioButtons.indexOfFirst { it.first.isChecked }
                if (selectedIndex != -1) {
                    val item = dialog.radioButtons[selectedIndex].second
                    val customValueIndex = dialog.radioButtons.lastIndex
                    val onSelectionChanged = dialog.onSelectionChanged
                    // With three radio buttons, picking index 2 reads the text field, while index
                    // 0 or 1 reports its item directly.
                    if (selectedIndex == customValueIndex) {
                        val input = binding.editText
                        val layout = binding.textInputLayout
                        if (input.text.isNullOrBlank().not()) {
                            layout.error = null
                            // Non-blank text is turned into an item by the dialog before the
                            // listener is told and the dialog closes.
                            onSelectionChanged(dialog.userInputToItem(item, input.text.toString()))
                            dialog.dismiss()
                        } else {
                            // A single-space error puts the field into its error state and keeps
                            // the dialog open.
                            layout.setError(" ")
                        }
                    } else {
                        onSelectionChanged(item)
                        dialog.dismiss()
                    }
                } else {
                    dialog.dismiss()
                }
            }
        }
    }

}
