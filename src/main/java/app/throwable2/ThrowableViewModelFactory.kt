/*
 * Creates ThrowableViewModel instances bound to one transaction id for ViewModelProvider,
 * rejecting every other ViewModel class.
 */
package app.throwable2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ThrowableViewModelFactory(private val transactionId: Long) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass == ThrowableViewModel::class.java) {
            // The unchecked cast holds because modelClass was just compared equal to
            // ThrowableViewModel.
            ThrowableViewModel(transactionId) as T
        } else {
            throw IllegalArgumentException("Cannot create $modelClass")
        }
    }
}
