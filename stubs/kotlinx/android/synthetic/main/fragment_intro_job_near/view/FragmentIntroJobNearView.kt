// Replacement for the kotlin-android-extensions synthetic accessors (the compiler plugin no longer exists):
// the views of layout fragment_intro_job_near that the app's files use, found by id from a View (the inflated layout or a view inside it).
package kotlinx.android.synthetic.main.fragment_intro_job_near.view

import android.view.View
import ru.melrivel.app2.R

val View.btn_find_job: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.btn_find_job)

val View.distance_selector: ru.melrivel.app2.components.ui.DistanceSelector
    get() = findViewById(R.id.distance_selector)

val View.field_location_name: com.google.android.material.textfield.TextInputEditText
    get() = findViewById(R.id.field_location_name)

val View.notNow: android.widget.TextView
    get() = findViewById(R.id.notNow)

val View.til_location_name: com.google.android.material.textfield.TextInputLayout
    get() = findViewById(R.id.til_location_name)
