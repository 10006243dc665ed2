/*
 * Each invocation returns a new MutableLiveData<Boolean> whose value is null until set.
 */
package ru.melrivel.app2.features.profile.presentation.items

import androidx.lifecycle.MutableLiveData

object LoadingStateFactory : () -> MutableLiveData<Boolean> {
    override operator fun invoke() = MutableLiveData<Boolean>()
}
