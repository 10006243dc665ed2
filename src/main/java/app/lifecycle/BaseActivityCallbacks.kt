package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Базовая реализация интерфейса [Application.ActivityLifecycleCallbacks],
 * колбэки жизненного цикла [android.app.Activity], кроме onActivityCreated и onActivityDestroyed,
 * представлены как пустые методы; дочерний класс обязан переопределить onActivityCreated и onActivityDestroyed.
 */
abstract class BaseActivityCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * Final no-op overrides, so subclasses cannot hook start, resume, pause, stop or state saving
     * and only handle creation and destruction.
     */
    final override fun onActivityStarted(activity: Activity) {

    }

    final override fun onActivityResumed(activity: Activity) {

    }

    final override fun onActivityPaused(activity: Activity) {

    }

    final override fun onActivityStopped(activity: Activity) {

    }

    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }
}
