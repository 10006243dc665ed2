// Replacement for the kotlin-android-extensions synthetic accessors (the compiler plugin no longer exists):
// the views of layout fragment_subscription_vacancy_list that the app's files use, found by id from a Fragment (looked up in its view, requireView()).
package kotlinx.android.synthetic.main.fragment_subscription_vacancy_list

import androidx.fragment.app.Fragment
import ru.melrivel.app2.R

val Fragment.layout_empty_list: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById(R.id.layout_empty_list)

val Fragment.recycler_subscription_result_vacancy: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.recycler_subscription_result_vacancy)
