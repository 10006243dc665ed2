// Replacement for the kotlin-android-extensions synthetic accessors (the compiler plugin no longer exists):
// the views of layout item_location that the app's files use, found by id from a View (the inflated layout or a view inside it).
package kotlinx.android.synthetic.main.item_location.view

import android.view.View
import ru.melrivel.app2.R

val View.location_name: android.widget.TextView
    get() = findViewById(R.id.location_name)

val View.search_distance: android.widget.TextView
    get() = findViewById(R.id.search_distance)
