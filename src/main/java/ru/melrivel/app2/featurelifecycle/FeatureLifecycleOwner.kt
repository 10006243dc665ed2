/*
 * Declares a lifecycle owner with no working lifecycle. Reading lifecycle throws
 * NullPointerException, and every callback of the inner observer throws the same, so a lifecycle
 * that sends any of these events to it fails at that point. A companion map of owners keyed by Int
 * is shared by all instances.
 */
package ru.melrivel.app2.featurelifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class FeatureLifecycleOwner : LifecycleOwner {

    companion object {
        private val featuresMap = mutableMapOf<Int, FeatureLifecycleOwner>()
    }

    // No lifecycle is attached to this owner
    override val lifecycle: Lifecycle get() = throw NullPointerException()

    /**
     * Because it is inner, each observer keeps a reference to the owner that created it.
     */
    inner class FeatureLifecycleObserver : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreated() {
            throw NullPointerException()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStarted() {
            throw NullPointerException()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResumed() {
            throw NullPointerException()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            throw NullPointerException()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            throw NullPointerException()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            throw NullPointerException()
        }
    }
}
