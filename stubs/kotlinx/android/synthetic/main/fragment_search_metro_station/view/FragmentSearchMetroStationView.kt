// Replacement for the kotlin-android-extensions synthetic accessors (the compiler plugin no longer exists):
// the views of layout fragment_search_metro_station that the app's files use, found by id from a View (the inflated layout or a view inside it).
package kotlinx.android.synthetic.main.fragment_search_metro_station.view

import android.view.View
import ru.melrivel.app2.R

val View.button_confirm: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.button_confirm)

val View.chips_recycler: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.chips_recycler)

val View.progress_metro_station: android.widget.ProgressBar
    get() = findViewById(R.id.progress_metro_station)

val View.recycler_search_metro_station: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.recycler_search_metro_station)

val View.search: com.google.android.material.textfield.TextInputEditText
    get() = findViewById(R.id.search)
