package ru.melrivel.app2.features.favorites.presentation.pager

import androidx.lifecycle.MutableLiveData
import app.input.DisposableUtils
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

    init {
        // The subscription is registered in the shared disposables so it ends with the view model
        // instead of outliving it.
        DisposableUtils.add(
            getDisposables(),
            favoritesSource.user
                .k(jc.a_2.b)
                .i(Ob.a_2.a())
                .subscribeBy(
                    onError = { throwable -> throwable.printStackTrace() },
                    onSuccess = { statistics -> counter.m(statistics.subscriptionsWithNewVacancies) }
                )
        )
    }

    override fun publishDalmeNix() {
        dalmeNix.state.h(dalmeNix.isEnabled())
    }

    override fun trackTabClick(screenId: FavoriteScreenId) {
        // The when has no else branch, so a new screen id fails to compile here until it is given
        // a page name.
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
