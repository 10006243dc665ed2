/*
 * Creates a new MutableLiveData of LoadState whose starting value is LoadState.Idle.
 */
package ru.melrivel.app2.features.vacancy.presentation.vacancy

import androidx.lifecycle.MutableLiveData
import tk0.LoadState

class FullScreenErrorFactory : () -> Any? {
    override fun invoke(): Any? = MutableLiveData<LoadState>(LoadState.Idle)
}
