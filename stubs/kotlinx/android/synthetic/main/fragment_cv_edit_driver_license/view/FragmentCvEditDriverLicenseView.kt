// Replacement for the kotlin-android-extensions synthetic accessors (the compiler plugin no longer exists):
// the views of layout fragment_cv_edit_driver_license that the app's files use, found by id from a View (the inflated layout or a view inside it).
package kotlinx.android.synthetic.main.fragment_cv_edit_driver_license.view

import android.view.View
import ru.melrivel.app2.R

val View.button_save: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.button_save)

val View.content: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.content)

val View.progress: android.widget.ProgressBar
    get() = findViewById(R.id.progress)

val View.recyclerView_vehicle_categories: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.recyclerView_vehicle_categories)

val View.switch_has_private_car: androidx.appcompat.widget.SwitchCompat
    get() = findViewById(R.id.switch_has_private_car)
