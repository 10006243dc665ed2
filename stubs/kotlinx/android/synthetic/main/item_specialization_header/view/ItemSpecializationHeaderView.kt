// Replacement for the kotlin-android-extensions synthetic accessors (the compiler plugin no longer exists):
// the views of layout item_specialization_header that the app's files use, found by id from a View (the inflated layout or a view inside it).
package kotlinx.android.synthetic.main.item_specialization_header.view

import android.view.View
import ru.melrivel.app2.R

val View.ic_expand_indicator: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById(R.id.ic_expand_indicator)

val View.root: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.root)

val View.title: android.widget.TextView
    get() = findViewById(R.id.title)
