package ru.melrivel.app2.shared.core.vm

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Base [ViewModel] implementation with disposable container.
 */
abstract class CompositeDisposableViewModel : ViewModel() {

    /**
     * The holder is lazy, so view models that never subscribe allocate none.
     */
    private val disposablesHolder = lazy { CompositeDisposable() }

    override fun onCleared() {
        // Reading the value here creates the holder if it was never used, so disposal always has a
        // target.
        getDisposables().dispose()
    }

    fun getDisposables() = disposablesHolder.value

    /** The same holder for Kotlin subclasses (`disposables += ...`); Java keeps getDisposables(). */
    protected val disposables: CompositeDisposable
        @JvmName("disposablesHolder") get() = disposablesHolder.value

    val compositeDisposable: CompositeDisposable get() = disposablesHolder.value
}
