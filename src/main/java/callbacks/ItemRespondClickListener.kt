package callbacks

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import ru.melrivel.app2.databinding.BottomSheetDialogImageChooserBinding
import ru.melrivel.app2.ui.screen.profile.fragment.ProfileFragment

/**
 * Profile screen: a tap on the avatar opens the photo chooser sheet (camera, gallery, and delete
 * when there is an avatar); each choice closes the sheet and goes to the view model.
 */
class ItemRespondClickListener(private val fragment: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = fragment.dialog ?: return
        val sheet = BottomSheetDialogImageChooserBinding.inflate(LayoutInflater.from(dialog.context))
        sheet.chooserCamera.setOnClickListener { dialog.dismiss(); fragment.viewModel.onTakeCameraPhotoClick() }
        sheet.chooserGallery.setOnClickListener { dialog.dismiss(); fragment.viewModel.onTakeGalleryPhotoClick() }
        sheet.deleteAvatar.isVisible = fragment.hasAvatar
        sheet.deleteAvatar.setOnClickListener { dialog.dismiss(); fragment.viewModel.deleteAvatar() }
        dialog.setContentView(sheet.root)
        dialog.show()
    }
}
