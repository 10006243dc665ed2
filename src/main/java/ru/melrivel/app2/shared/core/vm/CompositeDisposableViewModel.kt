package ru.melrivel.app2.shared.core.vm

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable as DisposableHolder

/**
 * Base [ViewModel] implementation with disposable container.
 */
abstract class CompositeDisposableViewModel : ViewModel() {

    /**
     * The holder is lazy, so view models that never subscribe allocate none.
     */
    private val disposablesHolder = lazy { DisposableHolder() }

    override fun onCleared() {
        // Reading the value here creates the holder if it was never used, so disposal always has a
        // target.
        getDisposables().dispose()
    }

    fun getDisposables() = disposablesHolder.value

    /** The same holder for Kotlin subclasses (`disposables += ...`); Java keeps getDisposables(). */
    protected val disposables: DisposableHolder
        @JvmName("disposablesHolder") get() = disposablesHolder.value

    val compositeDisposable: DisposableHolder get() = disposablesHolder.value
}
