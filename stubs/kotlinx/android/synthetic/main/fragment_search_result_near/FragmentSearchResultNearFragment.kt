// Replacement for the kotlin-android-extensions synthetic accessors (the compiler plugin no longer exists):
// the views of layout fragment_search_result_near that the app's files use, found by id from a Fragment (looked up in its view, requireView()).
package kotlinx.android.synthetic.main.fragment_search_result_near

import androidx.fragment.app.Fragment
import ru.melrivel.app2.R

val Fragment.loading: android.widget.ProgressBar
    get() = requireView().findViewById(R.id.loading)

val Fragment.near_container: androidx.coordinatorlayout.widget.CoordinatorLayout
    get() = requireView().findViewById(R.id.near_container)

val Fragment.recycler_search_result: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.recycler_search_result)
