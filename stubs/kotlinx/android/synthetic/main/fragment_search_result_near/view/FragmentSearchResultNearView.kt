// Replacement for the kotlin-android-extensions synthetic accessors (the compiler plugin no longer exists):
// the views of layout fragment_search_result_near that the app's files use, found by id from a View (the inflated layout or a view inside it).
package kotlinx.android.synthetic.main.fragment_search_result_near.view

import android.view.View
import ru.melrivel.app2.R

val View.loading: android.widget.ProgressBar
    get() = findViewById(R.id.loading)

val View.near_container: androidx.coordinatorlayout.widget.CoordinatorLayout
    get() = findViewById(R.id.near_container)

val View.recycler_search_result: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.recycler_search_result)
