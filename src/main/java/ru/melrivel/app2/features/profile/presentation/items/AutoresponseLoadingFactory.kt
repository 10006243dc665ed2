package ru.melrivel.app2.features.profile.presentation.items

import androidx.lifecycle.MutableLiveData as C_2

/**
 * Starts at false, so observers see "not loading" before any request is made.
 */
object AutoresponseLoadingFactory : () -> C_2<Boolean> {
    override operator fun invoke() = C_2(false)
}
