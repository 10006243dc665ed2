// Replacement for the kotlin-android-extensions synthetic accessors (the compiler plugin no longer exists):
// the views of layout item_vacancy_search_result that the app's files use, found by id from a View (the inflated layout or a view inside it).
package kotlinx.android.synthetic.main.item_vacancy_search_result.view

import android.view.View
import ru.melrivel.app2.R

val View.distance: android.widget.TextView
    get() = findViewById(R.id.distance)

val View.gr_description: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.gr_description)

val View.gr_urgent: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.gr_urgent)

val View.ic_company: android.widget.ImageView
    get() = findViewById(R.id.ic_company)

val View.label_show_more: android.widget.TextView
    get() = findViewById(R.id.label_show_more)

val View.root: androidx.cardview.widget.CardView
    get() = findViewById(R.id.root)

val View.salary_vacancy: android.widget.TextView
    get() = findViewById(R.id.salary_vacancy)

val View.star_favorite: android.widget.ImageView
    get() = findViewById(R.id.star_favorite)

val View.text: android.widget.TextView
    get() = findViewById(R.id.text)

val View.textView_respond_status: android.widget.TextView
    get() = findViewById(R.id.textView_respond_status)

val View.vacancy_address: android.widget.TextView
    get() = findViewById(R.id.vacancy_address)

val View.vacancy_name: android.widget.TextView
    get() = findViewById(R.id.vacancy_name)

val View.vacancy_place_name: android.widget.TextView
    get() = findViewById(R.id.vacancy_place_name)

val View.vacancy_short_description: android.widget.TextView
    get() = findViewById(R.id.vacancy_short_description)
