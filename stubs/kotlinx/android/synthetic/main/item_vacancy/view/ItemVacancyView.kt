// Replacement for the kotlin-android-extensions synthetic accessors (the compiler plugin no longer exists):
// the views of layout item_vacancy that the app's files use, found by id from a View (the inflated layout or a view inside it).
package kotlinx.android.synthetic.main.item_vacancy.view

import android.view.View
import ru.melrivel.app2.R

val View.districts_vacancy: android.widget.TextView
    get() = findViewById(R.id.districts_vacancy)

val View.number_of_stations_img_label: ru.melrivel.circlestack.CircleStackView
    get() = findViewById(R.id.number_of_stations_img_label)

val View.number_of_stations_label: android.widget.TextView
    get() = findViewById(R.id.number_of_stations_label)

val View.root: androidx.cardview.widget.CardView
    get() = findViewById(R.id.root)

val View.salary_vacancy: android.widget.TextView
    get() = findViewById(R.id.salary_vacancy)

val View.urgently_label: android.widget.TextView
    get() = findViewById(R.id.urgently_label)

val View.vacancy_address: android.widget.TextView
    get() = findViewById(R.id.vacancy_address)

val View.vacancy_name: android.widget.TextView
    get() = findViewById(R.id.vacancy_name)

val View.vacancy_place_name: android.widget.TextView
    get() = findViewById(R.id.vacancy_place_name)
