package ru.melrivel.app2.shared.core.viewbinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

inline fun <reified T : ViewBinding> Fragment.viewBind(
    noinline viewBindingFactory: (View) -> T,
): FragmentViewBindingDelegate<T> {
    // Binding lifetime is handled by FragmentViewBindingDelegate for this fragment.
    return FragmentViewBindingDelegate(this, viewBindingFactory)
}

inline fun <reified T : ViewBinding> AppCompatActivity.viewBind(
    noinline bindingInflater: (LayoutInflater) -> T,
) = lazy(LazyThreadSafetyMode.NONE) { bindingInflater.invoke(layoutInflater) }

inline fun <reified T : ViewBinding> View.viewBind(
    noinline viewBindingFactory: (View) -> T,
): T {
    // Binds to an existing view each call without inflating or caching.
    return viewBindingFactory.invoke(this)
}
