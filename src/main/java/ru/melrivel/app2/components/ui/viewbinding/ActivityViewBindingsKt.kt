package ru.melrivel.app2.components.ui.viewbinding

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity
import androidx.annotation.IdRes
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding

/**
 * viewBinder runs with the activity when the property is read, not when the delegate is created.
 */
fun <A : ComponentActivity, T : ViewBinding> ComponentActivity.viewBindingActivity(
    viewBinder: (A) -> T
): ViewBindingProperty<A, T> {

    return ActivityLazyViewBindingProperty(viewBinder)
}

/**
 * Create the generated [ViewBinding] from passed [id] and [vbFactory] method.
 *
 * @param vbFactory the method that can create a [ViewBinding] instance from
 * a root view.
 * @param id the id for the root view of the specified activity.
 *
 * @return the delegate which can provide a ViewBinding instance per entity.
 */
fun <T : ViewBinding> ComponentActivity.viewBindingActivity(
    vbFactory: (View) -> T,
    @IdRes id: Int
): ViewBindingProperty<ComponentActivity, T> {

    // requireViewById throws if the activity has no view with this id when the property is read.
    return viewBindingActivity { activity: ComponentActivity ->
        vbFactory(ActivityCompat.requireViewById(activity, id))
    }
}

/**
 * Create the generated [ViewBinding] from [ViewBinding] factory and [viewProvider] method.
 *
 * @param vbFactory the method that can create a [ViewBinding] instance from
 * a root view.
 * @param viewProvider the method that provides the root view from specified activity.
 *
 * @return the delegate which can provide a ViewBinding instance per entity.
 */
fun <A : ComponentActivity, T : ViewBinding> ComponentActivity.viewBindingActivity(
    vbFactory: (View) -> T,
    viewProvider: (A) -> View = Activity::findRootView
): ViewBindingProperty<A, T> {

    // viewProvider is called on the activity at read time, so its view hierarchy must already be
    // set.
    return viewBindingActivity { activity: A ->
        vbFactory(viewProvider(activity))
    }
}
