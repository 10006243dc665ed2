/*
 * Drives the favorites pager. On creation it loads the user once on an IO thread and publishes the
 * number of subscriptions with new vacancies. It also copies the experiment's enabled state into
 * its popup value and logs tab clicks with a page label.
 */
package ru.melrivel.app2.features.favorites.presentation.pager

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.rating.experiment.OpenFavoriteExperiment
import favoritetabs.FavoriteTabsView
import io.reactivex.rxkotlin.subscribeBy
import ru.melrivel.app2.features.favorites.ui.pager.FavoriteScreenId
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import app.source.UserSource

class FavoriteFragmentViewModelImpl(
    private val dalmeNix: OpenFavoriteExperiment,
    private val favoritesSource: UserSource
) : BaseViewModelImpl(), FavoriteTabsView {
    private val counter = MutableLiveData<Int>()

    override val counterData: MutableLiveData<Int> get() = counter

    /**
     * The subscription joins the base disposables; on error the trace is only printed and counter
     * keeps no value.
     */
    init {
        getDisposables().add(
            favoritesSource.user
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { throwable -> throwable.printStackTrace() },
                    onSuccess = { statistics -> counter.postValue(statistics.subscriptionsWithNewVacancies) }
                )
        )
    }

    override fun publishDalmeNix() {
        dalmeNix.showPopup.value = dalmeNix.isEnabled
    }

    override fun trackTabClick(screenId: FavoriteScreenId) {
        // Exhaustive when over the enum, so a new FavoriteScreenId value will not compile until it
        // gets a page label here.
        val page = when (screenId) {
            FavoriteScreenId.VACANCIES -> "vacancies"
            FavoriteScreenId.SUBSCRIPTIONS -> "subs"
        }
        analyticsTracker.logEvent(
            "FAVORITE",
            "FAVORITE_CLICK_TAB",
            mapOf("page" to page)
        )
    }
}
