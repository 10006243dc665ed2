/*
 * Handles the delete action of an image bottom sheet. It forwards the image to the resume view
 * model, even when it is null, and then closes the sheet.
 */
package app.resume.args2

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.melrivel.app2.components.models.image.Image
import ru.melrivel.app2.features.resume.create.ui.resume.ResumeFragment

class ResumeImageDetachClickListener(
    private val fragment: ResumeFragment,
    private val image: Image?,
    private val bottomSheet: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The view model call comes first, so if it throws, the sheet stays open.
        fragment.viewModel.onDeleteImageClick(image)
        bottomSheet.dismiss()
    }
}
