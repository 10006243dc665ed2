/*
 * Routes a tap on a bottom sheet row to the view model of the fragment that opened the sheet, then
 * closes the sheet. The integer type picks both the fragment cast and the item cast, so callers
 * must pair them: type 0 needs a ResumeFragment with an Image, and any other value needs a
 * FavoriteSubscriptionsFragment with a DataSubscription.
 */
package app.resume.args2

import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.melrivel.app2.components.models.image.Image
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.features.favorites.ui.subscription.FavoriteSubscriptionsFragment
import ru.melrivel.app2.features.resume.create.ui.resume.ResumeFragment

class BottomSheetItemClickListener(
    private val fragment: Fragment,
    private val item: Parcelable,
    private val bottomSheet: BottomSheetDialog,
    private val itemDataType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 0 is a resume image, any other value a favorite subscription
        when (itemDataType) {
            0 -> {
                (fragment as ResumeFragment).viewModel.onImageClick(item as Image)
            }
            else -> {
                (fragment as FavoriteSubscriptionsFragment).viewModel.onSubscriptionActionClick(item as DataSubscription)
            }
        }
        // This runs after either branch, so the sheet closes whichever action fired; a failed cast
        // throws before this line and leaves the sheet open.
        bottomSheet.dismiss()
    }
}
