/*
 * Responds to a tap on the delete-file control with a confirmation bottom sheet whose accept
 * action is DeleteFileAction for the same fragment. The dialog is kept in the fragment's presenter
 * field.
 */
package ru.melrivel.app2.features.resume.create.ui.diploma

import android.view.View
import dialog.ConfirmBottomSheetDialog
import resumefile.DeleteFileCancelListener
import resumefile.DeleteFileDismissListener
import viewutils.ViewHelper

class DeleteFileClickListener(private val fragment: BaseResumeFileFragmentV2) : View.OnClickListener {

  override fun onClick(v: View) {
    ViewHelper.prepare(fragment.binding)
    // Opens nothing while the stored dialog is showing or deleteFileState is true. A null
    // presenter or a null state does not block it.
    if (fragment.presenter?.isShowing != true && fragment.viewModel.deleteFileState.value != true) {
      fragment.presenter = ConfirmBottomSheetDialog.ConfirmDialogBuilder(
        context = fragment.requireContext(),
        title = fragment.getSubtitle(),
        acceptText = fragment.getString(R.string.diploma_delete_positive),
        cancelText = fragment.getString(R.string.diploma_delete_negative),
        onAcceptClick = DeleteFileAction(fragment),
      )
        .create()
        .apply {
          setOnDismissListener(DeleteFileDismissListener(fragment))
          setOnCancelListener(DeleteFileCancelListener(fragment, 0))
          show()
        }
    }
  }
}
