/*
 * Publishes each deep link to observers once, then replaces it with a placeholder value. update
 * stores the link, and if observers are active it resets the value right after dispatch. If no
 * observer is active, the link waits until onActive republishes it and clears it. Every observer
 * is wrapped so that the placeholder never reaches callers.
 */
package ru.melrivel.app2.shared.applink

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class DeepLinkDataHolder {

    private val mutableData = DeepLinkLiveData()
    val data: LiveData<DeepLinkData> = mutableData

    @MainThread
    internal fun update(data: DeepLinkData) {
        // setValue dispatches synchronously to active observers, so the reset below comes after
        // delivery; @MainThread matches LiveData's main-thread rule for setValue.
        mutableData.value = data

        // Delivered already: reset so the link is not handled a second time
        if (mutableData.hasActiveObservers()) {
            mutableData.setValue(invalidLinkData)
        }
    }

    private inner class DeepLinkLiveData : MutableLiveData<DeepLinkData>() {

        /**
         * Maps each caller's observer to its wrapper, so removeObserver with the original can find
         * what was registered.
         */
        private val observerMap = mutableMapOf<Observer<in DeepLinkData>, Observer<in DeepLinkData>>()

        override fun observe(owner: LifecycleOwner, observer: Observer<in DeepLinkData>) {
            val validDataObserver = ValidDataObserver(observer)
            observerMap[observer] = validDataObserver
            super.observe(owner, validDataObserver)
        }

        override fun observeForever(observer: Observer<in DeepLinkData>) {
            val validDataObserver = ValidDataObserver(observer)
            observerMap[observer] = validDataObserver
            super.observeForever(validDataObserver)
        }

        override fun removeObserver(observer: Observer<in DeepLinkData>) {
            val toRemove = observerMap.remove(observer)
            if (toRemove != null) {
                super.removeObserver(toRemove)
            }
            // LiveData itself removes the wrapper (e.g. on owner destroy); drop its entry too.
            observerMap.values.removeAll { it === observer }
            // Also covers a call that passes the wrapper itself, which is not a key in the map.
            super.removeObserver(observer)
        }

        override fun onActive() {
            super.onActive()
            // A pending link set while nobody observed is delivered once, then cleared
            val currentValue = value
            // The placeholder check stops an already consumed link from being sent again on a
            // later activation.
            if (currentValue != null && currentValue != invalidLinkData) {
                setValue(currentValue)
                setValue(invalidLinkData)
            }
        }

        // Hides the invalid placeholder from the wrapped observer
        private inner class ValidDataObserver(
            private val origin: Observer<in DeepLinkData>
        ) : Observer<DeepLinkData> {
            override fun onChanged(t: DeepLinkData) {
                if (t != invalidLinkData) {
                    origin.onChanged(t)
                }
            }
        }
    }

    companion object {
        /**
         * One shared instance; every check compares against it with !=.
         */
        private val invalidLinkData = InvalidLinkData.INSTANCE
    }
}
