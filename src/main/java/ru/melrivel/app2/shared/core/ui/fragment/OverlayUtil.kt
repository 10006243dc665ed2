/*
 * Draws a debug label on top of the activity's content that names the fragment's class and its
 * layout resource. Any earlier label is found by its tag and removed first, so repeated calls
 * leave exactly one.
 */
package ru.melrivel.app2.shared.core.ui.fragment

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.melrivel.app2.shared.core.R

fun BaseFragment<*>.createOverlay() {
    val rootView = requireActivity().window.decorView.findViewById<ViewGroup>(android.R.id.content)

    // The height is looked up by name in the platform's "android" package and then used as the top
    // margin, so the label sits below the status bar.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    val statusBarHeight = resources.getDimensionPixelSize(resourceId)

    rootView.findViewWithTag<View>("overlay")?.let {
        rootView.removeView(it)
    }

    val layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        topMargin = statusBarHeight
    }
    val linearLayout = LinearLayout(requireContext()).apply {
        orientation = LinearLayout.VERTICAL
        // The next call finds this tag and replaces the old label.
        tag = "overlay"
        setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black_opacity_50))
    }
    val textLayoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )

    val classNameOfFragment = this::class.java.simpleName
    // For a class ProfileFragment whose layout is named profile, the two lines read
    // "ProfileFragment" and "R.layout.profile".
    val text = "$classNameOfFragment\nR.layout.${resources.getResourceEntryName(layoutId)}"

    val textView = TextView(requireContext()).apply {
        // getDimension already returns pixels, so the unit is PX and not SP.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.standard_text_size))
        this.setTextColor(Color.WHITE)
        this.text = text
    }

    linearLayout.addView(textView, textLayoutParams)

    rootView.addView(linearLayout, layoutParams)
}
