/*
 * Read-only property delegate that yields a ViewBinding of type T for an owner of type R, with a
 * main-thread clear() that drops the binding it holds.
 */
package ru.melrivel.app2.components.ui.viewbinding;

import androidx.annotation.MainThread;
import androidx.viewbinding.ViewBinding;

import kotlin.properties.ReadOnlyProperty;

public interface ViewBindingProperty<R, T extends ViewBinding> extends ReadOnlyProperty<R, T> {

    /**
     * Clean view binding reference in delegate.
     */
    @MainThread
    void clear();
}
