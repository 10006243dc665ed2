package Rw

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData

/**
 * The error message a screen shows; 0 stands for no error.
 */
class ErrorHolder(@StringRes initialMessage: Int) {
    val message = MutableLiveData(initialMessage)

    val hasError: Boolean
        get() = (message.value ?: 0) != 0
}
