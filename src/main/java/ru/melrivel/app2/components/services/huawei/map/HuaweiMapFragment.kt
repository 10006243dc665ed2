/*
 * Adapts a Huawei SupportMapFragment to the app's RabotaMapFragment and hands callers a
 * HuaweiMelrivelMap wrapper once the Huawei map is ready. The constructor starts loading the map
 * and watches the fragment's lifecycle. getMapAsync queues each callback in a wrapper, or delivers
 * it at once if the map already exists. When the map arrives, every queued wrapper is notified,
 * and each wrapper delivers at most once, on the main thread.
 */
package ru.melrivel.app2.components.services.huawei.map

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.huawei.hms.maps.SupportMapFragment
import java.util.concurrent.atomic.AtomicBoolean
import com.huawei.hms.maps.OnMapReadyCallback
import maps.RabotaMap
import maps.RabotaMapFragment

internal class HuaweiMapFragment(val mapFragment: SupportMapFragment) : RabotaMapFragment {

    /**
     * Starts as true, and the lifecycle observer sets it to true again on ON_PAUSE.
     */
    private val isPaused = AtomicBoolean(true)

    private val pendingCallbacks = ArrayList<OnMapReadyCallbackWrapper>()

    private lateinit var melrivelMap: HuaweiMelrivelMap

    init {
        val lifecycleObserver = object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            private fun onPause() {
                isPaused.lazySet(true)
            }
        }
        mapFragment.getMapAsync { map ->
            melrivelMap = HuaweiMelrivelMap(map)
            pendingCallbacks.forEach { wrapper ->
                wrapper.onMapReady(melrivelMap)
            }
        }
        mapFragment.lifecycle.addObserver(lifecycleObserver)
    }

    override fun getMapAsync(mapReadyCallback: OnMapReadyCallback) {
        if (isPaused.get()) {
            val wrapper = OnMapReadyCallbackWrapper(mapReadyCallback)
            pendingCallbacks.add(wrapper)
            // Serves callers that arrive after the map was delivered. The wrapper stays in the
            // list, but its one-shot flag blocks a second delivery.
            if (::melrivelMap.isInitialized) {
                wrapper.onMapReady(melrivelMap)
            }
        } else {
            // This reads melrivelMap directly, so it throws if the map has not been delivered yet.
            mapReadyCallback.onMapReady(melrivelMap)
        }
    }

    override fun getFragment(): SupportMapFragment {
        return mapFragment
    }

    inner class OnMapReadyCallbackWrapper(private val callback: OnMapReadyCallback) : OnMapReadyCallback {

        /**
         * True means not yet delivered. getAndSet(false) lets exactly one onMapReady through.
         */
        private val notified = AtomicBoolean(true)

        override fun onMapReady(map: RabotaMap) {
            if (notified.getAndSet(false)) {
                val action = {
                    callback.onMapReady(map)
                }

                // Runs inline on the main thread and otherwise posts to it, so the callback always
                // runs on the main looper.
                if (Looper.getMainLooper().isCurrentThread) {
                    action.invoke()
                } else {
                    Handler(Looper.getMainLooper()).post(action)
                }
            }
        }
    }
}
