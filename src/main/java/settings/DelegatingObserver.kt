/*
 * Applies each LiveData value to one of three targets chosen by kind: text into a
 * TextInputEditText, a count into a view model's menuCounter, or a loading flag onto a
 * FavoriteButton.
 */
package settings

import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputEditText
import ru.melrivel.app2.shared.favorite.ui.favorite.FavoriteButton
import ru.melrivel.app2.ui.screen.main.fragment.MainFragmentViewModelImpl

// Observer shared by several screens; kind selects what is done with the target.
class DelegatingObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val text = value as String?
                val view = target as TextInputEditText
                // Null text is compared as an empty string, and setText runs only when the text
                // differs, so equal values neither reset the cursor nor re-fire text watchers.
                if (view.getText().toString() != (if(text!=null) text else "")) {
                    (target as TextInputEditText).setText(text)
                }
            }
            1 -> {
                (target as MainFragmentViewModelImpl).menuCounter.setValue(value as Int)
            }
            else -> {
                val isLoading = value as Boolean
                val favoriteButton = target as FavoriteButton
                // While loading is true the button is disabled, so it cannot be pressed again
                // until loading ends.
                favoriteButton.setEnabled(!isLoading)
            }
        }
    }


}
