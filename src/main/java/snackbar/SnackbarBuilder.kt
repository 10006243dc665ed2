package snackbar

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.snackbar.SnackbarType

/**
 * What a snackbar shows and where: [view] hosts it, [anchorView] (if any) is the view it sits
 * above, [offset] (if any) lifts it by that many pixels.
 */
class SnackbarBuilder {
    var view: View? = null
    var anchorView: View? = null
    var message: String = ""
    var type: SnackbarType = SnackbarType.DEFAULT
    var swipeDismissible: Boolean = true
    var offset: Int? = null
}

/**
 * Shows a long snackbar built by [block]; errors and successes get their own background colour.
 * Nothing is shown without a host view.
 */
fun buildSnackbar(block: SnackbarBuilder.() -> Unit): Snackbar? {
    val builder = SnackbarBuilder().apply(block)
    val host = builder.view ?: return null
    val snackbar = Snackbar.make(host, builder.message, Snackbar.LENGTH_LONG)
    builder.anchorView?.let { snackbar.anchorView = it }
    when (builder.type) {
        SnackbarType.ERROR -> snackbar.setBackgroundTint(ContextCompat.getColor(host.context, R.color.error_snackbar_color))
        SnackbarType.SUCCESS -> snackbar.setBackgroundTint(ContextCompat.getColor(host.context, R.color.success_snackbar_color))
        SnackbarType.DEFAULT -> Unit
    }
    if (!builder.swipeDismissible) {
        snackbar.behavior = object : BaseTransientBottomBar.Behavior() {
            override fun canSwipeDismissView(child: View): Boolean = false
        }
    }
    builder.offset?.let { snackbar.view.translationY = -it.toFloat() }
    snackbar.show()
    return snackbar
}
