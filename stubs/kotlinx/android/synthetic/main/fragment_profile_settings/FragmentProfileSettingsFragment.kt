// Replacement for the kotlin-android-extensions synthetic accessors (the compiler plugin no longer exists):
// the views of layout fragment_profile_settings that the app's files use, found by id from a Fragment (looked up in its view, requireView()).
package kotlinx.android.synthetic.main.fragment_profile_settings

import androidx.fragment.app.Fragment
import ru.melrivel.app2.R

val Fragment.nestedScrollView_root: androidx.core.widget.NestedScrollView
    get() = requireView().findViewById(R.id.nestedScrollView_root)

val Fragment.notification_list: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.notification_list)

val Fragment.progressBar_loading: android.widget.ProgressBar
    get() = requireView().findViewById(R.id.progressBar_loading)

val Fragment.user_notifications_title: android.widget.TextView
    get() = requireView().findViewById(R.id.user_notifications_title)
