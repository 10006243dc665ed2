// Replacement for the kotlin-android-extensions synthetic accessors (the compiler plugin no longer exists):
// the views of layout fragment_company_type that the app's files use, found by id from a View (the inflated layout or a view inside it).
package kotlinx.android.synthetic.main.fragment_company_type.view

import android.view.View
import ru.melrivel.app2.R

val View.progress: android.widget.ProgressBar
    get() = findViewById(R.id.progress)

val View.recycler: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.recycler)
