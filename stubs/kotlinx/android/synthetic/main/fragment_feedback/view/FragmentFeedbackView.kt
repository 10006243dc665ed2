// Replacement for the kotlin-android-extensions synthetic accessors (the compiler plugin no longer exists):
// the views of layout fragment_feedback that the app's files use, found by id from a View (the inflated layout or a view inside it).
package kotlinx.android.synthetic.main.fragment_feedback.view

import android.view.View
import ru.melrivel.app2.R

val View.content: android.widget.LinearLayout
    get() = findViewById(R.id.content)

val View.feedback: android.widget.EditText
    get() = findViewById(R.id.feedback)

val View.progress: android.widget.ProgressBar
    get() = findViewById(R.id.progress)

val View.send: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.send)
