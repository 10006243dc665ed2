// Replacement for the kotlin-android-extensions synthetic accessors (the compiler plugin no longer exists):
// the views of layout item_notification_settings that the app's files use, found by id from a View (the inflated layout or a view inside it).
package kotlinx.android.synthetic.main.item_notification_settings.view

import android.view.View
import ru.melrivel.app2.R

val View.notification_switch: androidx.appcompat.widget.SwitchCompat
    get() = findViewById(R.id.notification_switch)
