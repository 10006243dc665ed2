package ru.melrivel.app2.shared.favorite.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import ru.melrivel.app2.navigation.root.RootCoordinator
import ru.melrivel.app2.shared.cache.vacancy.favorite.usecase.SetVacancyFavoriteCacheUseCase
import ru.melrivel.app2.shared.cache.vacancy.favorite.usecase.SubscribeVacancyFavoriteCacheByIdUseCase
import ru.melrivel.app2.shared.scenarios.GetUserAuthorizedScenario
import ru.melrivel.app2.shared.scenarios.SetVacancyFavoriteScenario

/**
 * Класс обеспечивает получение, подписку на изменение избранности вакансии и ее добавление в избранное
 * Класс используется для верстки ui компонента избранное
 */
class FavoriteButtonViewModelImpl(
    private val getLocalVacancyFavorite: SubscribeVacancyFavoriteCacheByIdUseCase,
    private val setLocalVacancyFavoriteUseCase: SetVacancyFavoriteCacheUseCase,
    private val setVacancyFavoriteScenario: SetVacancyFavoriteScenario,
    private val getUserAuthorized: GetUserAuthorizedScenario,
    private val rootCoordinator: RootCoordinator
) : ViewModel(), FavoriteButtonViewModel {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Получение избранности вакансии по ее id
     * @return ливдата с изменением состояния избранности
     */
    override fun getFavorite(vacancyId: Int): LiveData<Boolean> {
        // Reads from the local cache only; the server state comes in through setFavoriteLocal and
        // setFavorite.
        return getLocalVacancyFavorite(vacancyId)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels unfinished favorite requests, so their callbacks no longer touch the loader
        // LiveData.
        compositeDisposable.clear()
    }

    override fun setFavoriteLocal(vacancyId: Int, isFavorite: Boolean) {
        setLocalVacancyFavoriteUseCase(vacancyId, isFavorite)
    }

    /**
     * Добавление/удаление вакансии в избранное
     * Для сброса лоадера необходимо присвоить результат ливдаты FavoriteButton.changeLoadingState(false)
     * @param eventName Событие которое будет отправляться в аналитику
     * @return ливадата с информацией о загрузке
     */
    override fun setFavorite(vacancyId: Int, searchId: String?, eventName: String?, isFavorite: Boolean): LiveData<Boolean> {
        // Лоадер
        val loadingLiveData = MutableLiveData<Boolean>(true)
        if (getUserAuthorized()) {
            // onErrorReturn turns a failed request into false, so the loader is always reset; the
            // onError branch is a fallback.
            compositeDisposable += setVacancyFavoriteScenario(vacancyId, isFavorite, eventName, searchId)
                .onErrorReturn { false }
                .subscribeBy(
                    onError = {
                        loadingLiveData.value = false
                    },
                    onSuccess = {
                        loadingLiveData.value = false
                    }
                )
        } else {
            // An unauthorized user gets the auth screen instead of a request, and the loader is
            // reset at once.
            rootCoordinator.showAuth(searchId = searchId)
            loadingLiveData.value = false
        }
        return loadingLiveData
    }
}
