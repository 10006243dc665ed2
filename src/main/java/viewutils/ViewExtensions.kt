package viewutils

import android.widget.TextView
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** View helpers of the dialogs: a binding read from a fragment's view, and a text put on a view. */
object ViewExtensions {

    /** A binding made by [bind] from [fragment] each time it is read (between onViewCreated and onDestroyView). */
    fun <T> viewBindingFragment(fragment: Fragment, bind: (Fragment) -> T): ReadOnlyProperty<Any?, T> =
        ReadOnlyProperty { _, _ -> bind(fragment) }

    fun applyText(view: TextView, text: CharSequence?) {
        view.text = text
    }
}
