/*
 * Combines BaseViewModel with LifecycleObserver and declares no members of its own.
 */
package ru.melrivel.app2.features.splash.presentation;

import androidx.lifecycle.LifecycleObserver;

import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface SplashFragmentViewModel extends BaseViewModel, LifecycleObserver {
}
