/*
 * Delivers each value seen by a lifecycle Observer to a UI or view-model target. Both the target
 * and the value are cast to the types that the kind code needs, so a mismatch throws a
 * ClassCastException. Kinds 0 to 3 cover a text field, authorization data, an error list and an
 * action receiver, and every other kind updates a favorite button.
 */
package listeners

import actions.ActionReceiver
import android.view.View
import androidx.lifecycle.Observer
import app.auth.model.DataAuthInfo
import com.chuckerteam.chucker.internal.ui.throwable.ThrowableListFragment
import com.google.android.material.textfield.TextInputEditText
import ru.melrivel.app2.shared.favorite.ui.favorite.FavoriteButton
import ru.melrivel.app2.ui.screen.main.presentation.MainFragmentViewModelImpl

// kind selects how the observed value is delivered to target
class UiObserver(
    private val target: Any,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {

        when (kind) {
            0 -> {
                val str = value as String?
                val editText = target as TextInputEditText
                // Compares with the current text first so that an unchanged value does not reset
                // the field. A null value counts as empty, so null against an empty field skips
                // the setText call.
                if (editText.text.toString() != (str ?: "")) {
                    editText.setText(str)
                }
            }
            1 -> {
                (target as MainFragmentViewModelImpl).authorizationData.m(value as DataAuthInfo?)
            }
            2 -> {
                val value = value as List<Any>
                ((target as ThrowableListFragment)
                    .errorsAdapter.apply {
                        d = value
                        // Replaces the whole list and then refreshes every row, because no
                        // per-item change is computed.
                        notifyDataSetChanged()

                    }
                .also{
                    // The visibility of b follows the list's emptiness: an empty list makes it
                    // visible and any other list hides it.
                    target.errorsBinding.b.visibility = if (value.isEmpty()) View.VISIBLE else View.GONE
                })
            }

            3 -> {
                (target as ActionReceiver).receive(value)
            }

            else -> {
                // Expects a non-null Boolean flag for the favorite state.
                FavoriteButton.updateFavorite(
                    target as FavoriteButton,
                    value as Boolean)
            }
        }
    }
}
