/*
 * Each invocation creates a new Boolean MutableLiveData; no instance is reused.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import androidx.lifecycle.MutableLiveData

internal object SearchContentLoadingLiveData : () -> MutableLiveData<Boolean> by { MutableLiveData() }
