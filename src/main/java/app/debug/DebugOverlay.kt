/*
 * Adds a debug label to the activity's content view. Any earlier label found by its tag is removed
 * first. A vertical green LinearLayout holding a white TextView is then built and added as the
 * last child.
 */
package app.debug

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import color.ContextColorResolver.Compat
import ru.melrivel.app2.shared.core.ui.fragment.BaseFragment

/**
 * Shows the fragment's class name (and its layout name for a [BaseFragment])
 * in an overlay placed below the status bar, replacing any previous overlay.
 */
fun Fragment.addOverlay() {
    val contentView = this.requireActivity().window.decorView.findViewById(android.R.id.content) as ViewGroup
    // The platform status bar height becomes the label's top margin, so the status bar does not
    // cover it. If the name were not found the id would be 0, and the next lookup would throw.
    val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
    val statusBarHeight = resources.getDimensionPixelSize(statusBarHeightId)

    val overlayTag = "overlay"
    // Removing the tagged view first keeps repeated calls from stacking labels.
    contentView.findViewWithTag<View>(overlayTag)?.let {
        contentView.removeView(it)
    }

    val layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        topMargin = statusBarHeight
    }

    val layout = LinearLayout(requireContext()).apply {
        orientation = LinearLayout.VERTICAL
        tag = overlayTag
        setBackgroundColor(Compat.getColor(requireContext(), R.color.accent_green))
    }

    val textParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )

    // For a BaseFragment a second line shows the layout entry name, e.g. a class Foo with layout
    // foo_screen shows "Foo" above "R.layout.foo_screen".
    val text = (if (this is BaseFragment<*>) {
        "${javaClass.simpleName}\nR.layout.${resources.getResourceEntryName(layoutId)}"
    } else {
        javaClass.simpleName
    })

    val textView = TextView(requireContext()).apply {
        // The dimension is already in pixels, so the pixel unit avoids scaling it twice.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.font_size_normal))
        setTextColor(Color.WHITE)
        this.text = text
    }

    layout.addView(textView, textParams)
    contentView.addView(layout, layoutParams)
}
