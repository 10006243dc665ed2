// Replacement for the kotlin-android-extensions synthetic accessors (the compiler plugin no longer exists):
// the views of the work place row (layout item_work_place_stations) that ui.screen.vacancy.item.ItemWorkPlace uses, found by id from a View.
package kotlinx.android.synthetic.main.item_work_place.view

import android.view.View
import ru.melrivel.app2.R

val View.textView_work_place_address: android.widget.TextView
    get() = findViewById(R.id.textView_work_place_address)

val View.circleStackView_amount_of_metro_stations: ru.melrivel.circlestack.CircleStackView
    get() = findViewById(R.id.circleStackView_amount_of_metro_stations)

val View.textView_amount_of_metro_stations: android.widget.TextView
    get() = findViewById(R.id.textView_amount_of_metro_stations)
