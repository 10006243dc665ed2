// Replacement for the kotlin-android-extensions synthetic accessors (the compiler plugin no longer exists):
// the views of layout item_similar_vacancy that the app's files use, found by id from a View (the inflated layout or a view inside it).
package kotlinx.android.synthetic.main.item_similar_vacancy.view

import android.view.View
import ru.melrivel.app2.R

val View.item_similar_vacancy: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.item_similar_vacancy)

val View.textView_company_name: android.widget.TextView
    get() = findViewById(R.id.textView_company_name)

val View.textView_distance: android.widget.TextView
    get() = findViewById(R.id.textView_distance)

val View.textView_salary: android.widget.TextView
    get() = findViewById(R.id.textView_salary)

val View.textView_vacancy_name: android.widget.TextView
    get() = findViewById(R.id.textView_vacancy_name)
