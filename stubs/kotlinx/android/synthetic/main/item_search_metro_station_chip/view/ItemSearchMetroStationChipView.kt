// Replacement for the kotlin-android-extensions synthetic accessors (the compiler plugin no longer exists):
// the views of layout item_search_metro_station_chip that the app's files use, found by id from a View (the inflated layout or a view inside it).
package kotlinx.android.synthetic.main.item_search_metro_station_chip.view

import android.view.View
import ru.melrivel.app2.R

val View.chip: com.google.android.material.chip.Chip
    get() = findViewById(R.id.chip)
