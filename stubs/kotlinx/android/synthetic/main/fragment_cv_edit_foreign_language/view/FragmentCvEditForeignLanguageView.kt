// Replacement for the kotlin-android-extensions synthetic accessors (the compiler plugin no longer exists):
// the views of layout fragment_cv_edit_foreign_language that the app's files use, found by id from a View (the inflated layout or a view inside it).
package kotlinx.android.synthetic.main.fragment_cv_edit_foreign_language.view

import android.view.View
import ru.melrivel.app2.R

val View.button_language_add: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.button_language_add)

val View.content: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.content)

val View.editText_language: ru.melrivel.app2.components.ui.autocomplete.views.InstantAutoCompleteTextView
    get() = findViewById(R.id.editText_language)

val View.editText_language_level: ru.melrivel.app2.components.ui.autocomplete.views.InstantAutoCompleteTextView
    get() = findViewById(R.id.editText_language_level)

val View.progress: android.widget.ProgressBar
    get() = findViewById(R.id.progress)

val View.textInput_language: com.google.android.material.textfield.TextInputLayout
    get() = findViewById(R.id.textInput_language)

val View.textInput_language_level: com.google.android.material.textfield.TextInputLayout
    get() = findViewById(R.id.textInput_language_level)
