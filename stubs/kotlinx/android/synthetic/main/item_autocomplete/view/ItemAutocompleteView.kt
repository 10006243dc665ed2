// Replacement for the kotlin-android-extensions synthetic accessors (the compiler plugin no longer exists):
// the views of layout item_autocomplete that the app's files use, found by id from a View (the inflated layout or a view inside it).
package kotlinx.android.synthetic.main.item_autocomplete.view

import android.view.View
import ru.melrivel.app2.R

val View.title: android.widget.TextView
    get() = findViewById(R.id.title)
