// Replacement for the kotlin-android-extensions synthetic accessors (the compiler plugin no longer exists):
// the views of layout item_show_switch_relocation that the app's files use, found by id from a View (the inflated layout or a view inside it).
package kotlinx.android.synthetic.main.item_show_switch_relocation.view

import android.view.View
import ru.melrivel.app2.R

val View.show_relocation: android.widget.TextView
    get() = findViewById(R.id.show_relocation)

val View.show_switch: android.widget.TextView
    get() = findViewById(R.id.show_switch)
