/*
 * Keeps the quick filter badge count in a LiveData fed by one subscription that lives as long as
 * the view model.
 */
package ru.melrivel.app2.features.search.presentation.quickfilter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import ru.melrivel.app2.features.search.domain.usecase.applyfilter.SubscribeApplyFilterCountUseCase
import viewmodel.QuickFilterViewModel

/**
 * Follows the number of applied filters for the badge of the quick filter row.
 */
class QuickFilterViewModelImpl(
    interactor: SubscribeApplyFilterCountUseCase
) : ViewModel(), QuickFilterViewModel {

    override val badgeCount = MutableLiveData<Int>()

    /**
     * Subscribed at construction; postValue lets the count arrive on any thread, and errors are
     * only printed.
     */
    private val countSubscription: Disposable =
        interactor().subscribe(badgeCount::postValue, Throwable::printStackTrace)

    override fun onCleared() {
        countSubscription.dispose()
    }
}
