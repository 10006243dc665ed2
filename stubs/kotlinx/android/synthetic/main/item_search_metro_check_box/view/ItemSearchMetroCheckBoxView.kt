// Replacement for the kotlin-android-extensions synthetic accessors (the compiler plugin no longer exists):
// the views of layout item_search_metro_check_box that the app's files use, found by id from a View (the inflated layout or a view inside it).
package kotlinx.android.synthetic.main.item_search_metro_check_box.view

import android.view.View
import ru.melrivel.app2.R

val View.check_box: com.google.android.material.checkbox.MaterialCheckBox
    get() = findViewById(R.id.check_box)

val View.container: android.widget.FrameLayout
    get() = findViewById(R.id.container)

val View.root: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.root)
