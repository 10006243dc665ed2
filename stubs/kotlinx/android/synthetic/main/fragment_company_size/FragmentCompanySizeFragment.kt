// Replacement for the kotlin-android-extensions synthetic accessors (the compiler plugin no longer exists):
// the views of layout fragment_company_size that the app's files use, found by id from a Fragment (looked up in its view, requireView()).
package kotlinx.android.synthetic.main.fragment_company_size

import androidx.fragment.app.Fragment
import ru.melrivel.app2.R

val Fragment.progress: android.widget.ProgressBar
    get() = requireView().findViewById(R.id.progress)

val Fragment.recycler: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.recycler)
