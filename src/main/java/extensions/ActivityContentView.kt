package extensions

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * The root view of the activity's layout: the first child of the window's content frame, or the
 * frame itself while no layout has been set.
 */
val Activity.contentView: View
    get() {
        val content = findViewById<ViewGroup>(android.R.id.content)
        return content.getChildAt(0) ?: content
    }
