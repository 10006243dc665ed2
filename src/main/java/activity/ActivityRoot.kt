package activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * The view set with setContentView, or the content frame itself while it is empty.
 */
fun Activity.findActivityRoot(): View {
    val content = findViewById<ViewGroup>(android.R.id.content)
    return content.getChildAt(0) ?: content
}
