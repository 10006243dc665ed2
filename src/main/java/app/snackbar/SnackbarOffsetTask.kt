/*
 * A Runnable that measures how far an anchor view sits from the window's bottom, minus the bottom
 * inset. It then applies that distance plus a fixed offset to the snackbar through
 * SnackbarPositioner.
 */
package app.snackbar

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import app.ui.binding2.ConstraintBinding
import v2.ViewSupport

class SnackbarOffsetTask(
    private val activity: FragmentActivity,
    private val anchorView: View,
    private val offset: Int,
    private val snackbar: Snackbar,
    private val binding: ConstraintBinding,
    private val snackbarLayout: Snackbar.SnackbarLayout
) : Runnable {
    override fun run() {
        val viewLocation = IntArray(2)
        // Gives window coordinates; index 1 is the vertical position.
        anchorView.getLocationInWindow(viewLocation)
        val anchorY = viewLocation[1]

        val decorView = activity.window.decorView
        val screenHeight = decorView.height

        val decorInsets = ViewSupport.InsetsAccess.getRootInsets(decorView)

        val imeBottom = decorInsets?.impl?.getInsets(8)?.bottom ?: 0
        val systemBottom = decorInsets?.impl?.getInsets(2)?.bottom ?: 0
        // A positive imeBottom takes precedence over systemBottom. Missing insets count as 0.
        val bottomInset = if (imeBottom > 0) imeBottom else systemBottom

        // For example, a height of 2000, an anchor at 1500 and an inset of 100 give 400.
        var distance = screenHeight - anchorY - bottomInset


        // Clamped to 0 when the anchor lies inside the inset area, so only the fixed offset
        // applies.
        if (distance < 0) {
            distance = 0
        }


        SnackbarPositioner.setOffset(
            snackbar,
            binding,
            snackbarLayout,
            offset + distance
        )
    }
}
