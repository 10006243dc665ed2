// Replacement for the kotlin-android-extensions synthetic accessors (the compiler plugin no longer exists):
// the views of layout fragment_favorite_vacancies that the app's files use, found by id from a Fragment (looked up in its view, requireView()).
package kotlinx.android.synthetic.main.fragment_favorite_vacancies

import androidx.fragment.app.Fragment
import ru.melrivel.app2.R

val Fragment.button_find_job: com.google.android.material.button.MaterialButton
    get() = requireView().findViewById(R.id.button_find_job)

val Fragment.layout_empty_list: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById(R.id.layout_empty_list)

val Fragment.progressBar_loading: android.widget.ProgressBar
    get() = requireView().findViewById(R.id.progressBar_loading)

val Fragment.recyclerView_favorite_vacancies: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.recyclerView_favorite_vacancies)
