/*
 * Counts screen transitions in order to show the rating popup. On enable it registers
 * application-wide activity callbacks, and for every FragmentActivity it also registers recursive
 * fragment callbacks on that activity's support fragment manager. Created activities and resumed
 * fragments go through the injected dispatcher, which decides whether each one counts. Accepted
 * events raise a counter kept in prefs, and every event then reports whether the limit has been
 * reached. Activities are held through weak references so that disable can unregister the fragment
 * callbacks without keeping destroyed activities alive.
 */
package ru.melrivel.app2.features.rating.expirement.popup.screencount

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import java.lang.ref.WeakReference

import ru.melrivel.app2.features.rating.expirement.DalmeNix

/**
 * Попап оценки приложения через N переходов по экранам
 */
class ScreenCountDalmeNix(
    context: Context,
    private val dispatcher: IncreaseScreenCountDispatcher,
) : DalmeNix(context) {

    override val name: String = NAME
    override val type: RatingType = RatingType.POPUP

    /**
     * This is loaded from prefs once, at construction.
     */
    private var screenCount: Int = prefs.screenCount

    init {
        prefs.ratingPopupWasShown
    }

    /**
     * Порог показа опроса.
     */
    var screenCountLimit: Int = 0
        set(value) {
            // Zero is accepted and disables the threshold, the same as UNLIMITED_SCREEN_COUNT.
            if (value < 0) throw IllegalArgumentException("screenCountLimit must be a positive number")
            field = value
        }

    /**
     * Реализация через lifecycle.
     * Первая - учитывающая переключение fragments внутри одного activity.
     * Вторая - учитывающая переключение activity внутри приложения.
     */

    private var lastFragmentHash: Int? = null

    /**
     * This list is used only to unregister fragment callbacks in disable.
     */
    private val activities: MutableList<WeakReference<FragmentActivity>> = mutableListOf()

    /**
     * Подписка на жизненный цикл активити.
     */
    private val activityCallbacks = object : AbstractActivityLifecycleCallbacks() {
        // The platform calls onActivityPreCreated only on Android Q and later, so older versions
        // register in onActivityCreated instead. The SDK check keeps the same activity from being
        // registered twice.
        override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity is FragmentActivity) {
                // Passing true makes the callbacks recursive, so child fragments are also
                // reported.
                activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
                activities.add(WeakReference(activity))
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (activity is FragmentActivity) {
                    activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
                    activities.add(WeakReference(activity))
                }
            }
            dispatchActivityCreated(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (activity is FragmentActivity) {
                // This also prunes references whose activities have already been
                // garbage-collected.
                activities.removeAll { it.get() == null || it.get() === activity }
                activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
            }
        }
    }

    /**
     * Подписка на жизненный цикл фрагментов.
     */
    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            // Листнер будет стрелять каждый раз как фрагмент :resumed или возвращается на экран,
            // поэтому для исключения возможности "засчитывания" переходов больше чем по одному
            // на экран используем хранение хеша последнего экрана.
            dispatchFragmentResumed(f)
        }
    }

    /**
     * If applicationContext is not an Application, no callbacks are registered and nothing is
     * counted.
     */
    override fun enable() {
        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(activityCallbacks)
    }

    override fun disable() {
        (context.applicationContext as? Application)?.unregisterActivityLifecycleCallbacks(activityCallbacks)
        // The hash is reset so that the first fragment resumed after enabling again is counted.
        lastFragmentHash = null
        activities.forEach { weakReference ->
            val activity = weakReference.get() ?: return@forEach
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
        }
        activities.clear()
    }

    internal fun dispatchActivityCreated(activity: Activity) {
        // The dispatcher decides which activities count as screens.
        if (dispatcher.onActivityCreated(activity)) {
            increaseScreenCount()
        }
    }

    internal fun dispatchFragmentResumed(fragment: Fragment) {
        val hashCode = fragment.hashCode()
        if (dispatcher.onFragmentResumed(fragment)) {
            // Only a repeated resume of the same fragment is skipped. For fragments A, A, B, A,
            // the counter goes up on A, B and A.
            if (lastFragmentHash == null || lastFragmentHash != hashCode) {
                lastFragmentHash = hashCode
                increaseScreenCount()
            }
        }
    }

    /**
     * Увеличение счётчика открытия фрагментов.
     */
    private fun increaseScreenCount() {
        if (!isExperimentEnabled()) return
        screenCount++
        prefs.screenCount = screenCount

        // With limit 10, screens 1 to 9 report false and screen 10 onwards reports
        // getShouldShow(). Because a result is reported on every increment, a false can replace an
        // earlier true.
        val isLimitExceeded = screenCountLimit != 0 && screenCount >= screenCountLimit
        updateExperimentResult(shouldShow = isLimitExceeded && getShouldShow())
    }

    companion object {
        const val NAME = "ScreenCountDalmeNix"
        const val UNLIMITED_SCREEN_COUNT = 0
    }

}
