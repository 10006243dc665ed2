/*
 * Drives the shared snackbar offset from the owner's lifecycle. The holder is lazy, so it is
 * resolved only when a lifecycle callback first fires.
 */
package ru.melrivel.app2.components.ui.snackbar

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Устанавливаем актуальный State, когда фрагмент активен, и сбрасываем при его паузе
 */
class SnackbarLifecycleObserver(private val viewModelLazy: Lazy<SnackbarStateHolder>) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        viewModelLazy.value.snackbarState.value = SnackbarOffset.ViewAnchor()
    }

    override fun onPause(owner: LifecycleOwner) {
        viewModelLazy.value.snackbarState.value = SnackbarOffset.Default.INSTANCE
    }
}
