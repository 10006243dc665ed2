/*
 * Invoking the object builds a new integer MutableLiveData on every call, never a cached one.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import androidx.lifecycle.MutableLiveData

internal object NavEventDataLiveData : () -> MutableLiveData<Int> by {
    MutableLiveData()
}
