/*
 * Holds the current deep link in a LiveData that hands each real link to observers and then resets
 * to EMPTY. Every observer is wrapped so the EMPTY marker is never delivered. A map from original
 * observers to their wrappers lets removeObserver undo the wrapping.
 */
package app.navigation.deeplink

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class LinkDataHolder() {

    companion object {

        val EMPTY = EmptyLinkData

    }

    private val linkLiveData: LinkDataLiveData = LinkDataLiveData()

    /**
     * Live data containing link.
     */
    val readOnlyLinkData: LinkDataLiveData = linkLiveData

    inner class LinkDataLiveData : MutableLiveData<LinkData>() {

        /**
         * Keyed by the caller's observer, so observing again with the same observer replaces the
         * earlier wrapper entry.
         */
        private val observers = mutableMapOf<Observer<in LinkData>, LinkDataObserverWrapper>()

        override fun observe(owner: LifecycleOwner, observer: Observer<in LinkData>) {
            val wrapper = LinkDataObserverWrapper(observer)
            observers[observer] = wrapper
            super.observe(owner, wrapper)
        }

        override fun observeForever(observer: Observer<in LinkData>) {
            val wrapper = LinkDataObserverWrapper(observer)
            observers[observer] = wrapper
            super.observeForever(wrapper)
        }

        /**
         * On activation, a pending link is emitted again and then replaced by EMPTY, so observers
         * that arrive later do not receive it.
         */
        override fun onActive() {
            value?.let {
                if (it != EMPTY) {
                    value = it
                    value = EMPTY
                }
            }
        }

        override fun removeObserver(observer: Observer<in LinkData>) {
            // Removes the wrapper registered for this observer, then also removes the observer
            // itself in case it was registered unwrapped.
            observers.remove(observer)?.let {
                super.removeObserver(it)
            }
            observers.values.removeAll { it === observer }
            super.removeObserver(observer)
        }

        /**
         * Wrapper for [Observer] for filter out empty [LinkData] objects.
         */
        inner class LinkDataObserverWrapper(
            private val origin: Observer<in LinkData>
        ) : Observer<LinkData> {

            override fun onChanged(value: LinkData) {
                if (value != EMPTY) {
                    origin.onChanged(value)
                }
            }

        }

    }

}
