package ru.melrivel.app2.shared.core.ui.fragment

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.androidadvance.topsnackbar.TSnackbar
import ru.melrivel.app2.shared.core.R

/**
 * Shows a long top snackbar on the green filter colour with white text; textSize is in sp and,
 * when null, the library's default size stays.
 */
fun Fragment.showTopSnackBar(container: View, title: String, textSize: Int? = null) {
    val snackBar = TSnackbar.make(container, title, TSnackbar.LENGTH_LONG)
    val snackBarView = snackBar.view
    snackBarView.setBackgroundColor(
        ContextCompat.getColor(requireContext(), R.color.filter_green)
    )
    // Top, right and bottom padding are zeroed and only the left padding is kept.
    snackBarView.setPadding(snackBarView.paddingLeft, 0, 0, 0)
    val textView =
        snackBarView.findViewById<TextView>(com.androidadvance.topsnackbar.R.id.snackbar_text)
    textView.setTextColor(Color.WHITE)
    if (textSize !== null) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
    }
    textView.gravity = Gravity.TOP
    // Lets the snackbar view apply system window insets so its text clears the status bar.
    snackBarView.fitsSystemWindows = true
    snackBar.show()
}
