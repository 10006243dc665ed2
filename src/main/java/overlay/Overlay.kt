package overlay

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import ru.melrivel.app2.shared.core.R

/**
 * Adds a debug label naming the fragment's class below the status bar of the activity content
 * view; a Compose screen has no layout resource to name. An earlier label is replaced.
 */
fun addOverlay(fragment: Fragment) {
    val rootView = fragment.requireActivity().window.decorView.findViewById<ViewGroup>(android.R.id.content)
    val resources = fragment.resources
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    rootView.findViewWithTag<View>("overlay")?.let { rootView.removeView(it) }
    val textView = TextView(fragment.requireContext()).apply {
        tag = "overlay"
        setBackgroundColor(ContextCompat.getColor(context, R.color.black_opacity_50))
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.standard_text_size))
        setTextColor(Color.WHITE)
        text = fragment::class.java.simpleName
    }
    val layoutParams = ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply { topMargin = resources.getDimensionPixelSize(resourceId) }
    rootView.addView(textView, layoutParams)
}
