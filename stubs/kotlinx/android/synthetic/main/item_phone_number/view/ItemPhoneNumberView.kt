// Replacement for the kotlin-android-extensions synthetic accessors (the compiler plugin no longer exists):
// the views of layout item_phone_number that the app's files use, found by id from a View (the inflated layout or a view inside it).
package kotlinx.android.synthetic.main.item_phone_number.view

import android.view.View
import ru.melrivel.app2.R

val View.textView_commentary: android.widget.TextView
    get() = findViewById(R.id.textView_commentary)

val View.textView_number: android.widget.TextView
    get() = findViewById(R.id.textView_number)
