package ru.melrivel.app2.shared.core.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.core.livedata.SingleLiveEventObserver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.FunctionAdapter

/**
 * LiveData, которая доставляет каждое событие ТОЛЬКО ОДИН РАЗ.
 * Сразу после обработки событие сбрасывается, повторно обработчик вызывается только при новом значении.
 * Если подписчиков несколько, событие получает только один из них.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Set by setValue and cleared by the first observer that delivers the value, so each value is
     * delivered at most once.
     */
    internal val pending = AtomicBoolean(false)

    @MainThread
    public final override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Every lifecycle-bound observer is wrapped, so it goes through the single-delivery
        // wrapper and never gets raw values.
        super.observe(owner, SingleLiveEventObserver(this, observer))
    }

    @MainThread
    public final override fun observeForever(observer: Observer<in T>) {
        super.observeForever(ObserverAdapter<T> {
            // compareAndSet lets only one of several forever-observers win a given value; the rest
            // skip it until the next setValue.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    @MainThread
    public final override fun setValue(value: T?) {
        // The flag must be raised before super.setValue, because LiveData dispatches to active
        // observers synchronously inside that call and they check the flag right away.
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Fires the event without a value, for events that carry none.
     */
    @MainThread
    fun call() {
        value = null
    }

    /**
     * Wraps a Kotlin lambda as an Observer while exposing the lambda as its function delegate.
     */
    class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>,
        FunctionAdapter {

        override fun onChanged(t: T) {
            function.invoke(t)
        }

        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, even
         * if it is another adapter instance.
         */
        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return function == other.functionDelegate
            }
            return false
        }

        /**
         * Hashes the lambda alone, which keeps it consistent with equals.
         */
        override fun hashCode(): Int = function.hashCode()
    }
}
