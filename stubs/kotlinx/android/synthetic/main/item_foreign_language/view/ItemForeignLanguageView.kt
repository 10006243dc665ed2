// Replacement for the kotlin-android-extensions synthetic accessors (the compiler plugin no longer exists):
// the views of layout item_foreign_language that the app's files use, found by id from a View (the inflated layout or a view inside it).
package kotlinx.android.synthetic.main.item_foreign_language.view

import android.view.View
import ru.melrivel.app2.R

val View.editText_foreign_language: com.google.android.material.textfield.TextInputEditText
    get() = findViewById(R.id.editText_foreign_language)

val View.foreign_language_end_icon: android.widget.ImageButton
    get() = findViewById(R.id.foreign_language_end_icon)

val View.foreign_language_layout: android.widget.FrameLayout
    get() = findViewById(R.id.foreign_language_layout)

val View.textInput_foreign_language: com.google.android.material.textfield.TextInputLayout
    get() = findViewById(R.id.textInput_foreign_language)
