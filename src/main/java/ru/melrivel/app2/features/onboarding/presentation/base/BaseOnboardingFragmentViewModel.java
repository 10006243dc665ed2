/*
 * Declares the back, close and next click handlers shared by onboarding screen view models, which
 * are also lifecycle observers.
 */
package ru.melrivel.app2.features.onboarding.presentation.base;

import androidx.lifecycle.LifecycleObserver;

import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface BaseOnboardingFragmentViewModel extends BaseViewModel, LifecycleObserver {

    void onBackClick();

    void onCloseClick();

    void onNextClick();
}
