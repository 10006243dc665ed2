/*
 * Each invocation returns a new MutableLiveData<Boolean> starting at false.
 */
package ru.melrivel.app2.features.profile.presentation.items

import androidx.lifecycle.MutableLiveData

object AutoresponseLoadingFactory : () -> MutableLiveData<Boolean> {
    override operator fun invoke() = MutableLiveData(false)
}
