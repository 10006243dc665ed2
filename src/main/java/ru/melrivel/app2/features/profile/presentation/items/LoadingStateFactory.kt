package ru.melrivel.app2.features.profile.presentation.items

import androidx.lifecycle.MutableLiveData as C_2

/**
 * Creates a holder with no initial value, so observers see nothing until the first update.
 */
object LoadingStateFactory : () -> C_2<Boolean> {
    override operator fun invoke() = C_2<Boolean>()
}
