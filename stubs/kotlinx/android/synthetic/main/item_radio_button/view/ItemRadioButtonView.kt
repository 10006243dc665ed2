// Replacement for the kotlin-android-extensions synthetic accessors (the compiler plugin no longer exists):
// the views of layout item_radio_button that the app's files use, found by id from a View (the inflated layout or a view inside it).
package kotlinx.android.synthetic.main.item_radio_button.view

import android.view.View
import ru.melrivel.app2.R

val View.radio_button: com.google.android.material.radiobutton.MaterialRadioButton
    get() = findViewById(R.id.radio_button)

val View.root: android.widget.LinearLayout
    get() = findViewById(R.id.root)
