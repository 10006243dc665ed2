/*
 * An image button that shows and toggles whether a bound vacancy is a favourite. setVacancy stores
 * the id, writes the starting value into the local cache through the view model, and then observes
 * the cached flag. A click first goes to an optional external listener, then calls the view
 * model's setFavorite. The LiveData that call returns disables the button while the request is
 * loading. Observers are dropped on detach and added again on attach, and the favourite flag
 * appears as an extra drawable state.
 */
package ru.melrivel.app2.shared.favorite.ui

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.component.KoinComponent
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.favorite.presentation.FavoriteButtonViewModel
import ru.melrivel.app2.shared.favorite.presentation.FavoriteButtonViewModelImpl

/**
 * View для добавления вакансии в избранное
 */
class FavoriteButton : AppCompatImageButton, KoinComponent, LifecycleObserver {

    companion object {
        /**
         * Added to the drawable state only while isFavorite is true, so a selector can switch on
         * state_favorite.
         */
        private val FAVORITE_STATE = intArrayOf(
            R.attr.state_favorite,
        )
    }

    /**
     * Состояние избранного
     */
    private var isFavorite = false

    /**
     * Id вакансии к которой сейчас привязан компонент
     */
    private var vacancyId: Int? = null

    /**
     * Для передачи аналитики
     */
    var searchId: String? = null
    /**
     * Passed with every setFavorite request. It may be null.
     */
    var analyticsSetFavoriteEventName: String? = null
    private var onFavoriteChangeListener: ((Boolean) -> Unit)? = null
    /**
     * Returning true consumes the click, so the built-in toggle is skipped.
     */
    private var onClickListener: (() -> Boolean)? = null

    /**
     * Result of the most recent setFavorite call, kept so its observer can be removed on rebind,
     * another toggle or detach.
     */
    private var setFavoriteLiveData: LiveData<Boolean>? = null
    private var favoriteLiveData: LiveData<Boolean>? = null

    /**
     * Walks the ContextWrapper chain through baseContext until it reaches a LifecycleOwner. It
     * throws if there is none, and it is resolved only once, on first use.
     */
    internal val lifecycleOwner: LifecycleOwner by lazy {
        var context = context
        while (context is ContextWrapper) {
            if (context is LifecycleOwner) {
                return@lazy context
            }
            context = context.baseContext
        }
        throw IllegalStateException("Context must be a LifecycleOwner")
    }

    /**
     * Assumes the found owner is also a ViewModelStoreOwner, otherwise the cast fails. Buttons
     * with the same owner share one view model from its store.
     */
    private val viewModel: FavoriteButtonViewModel by lazy {
        (lifecycleOwner as ViewModelStoreOwner).getViewModel<FavoriteButtonViewModelImpl>()
    }

    /**
     * Every constructor installs the internal toggle handler, because the public
     * setOnClickListener is blocked.
     */
    constructor(context: Context) : super(context) {
        setOnClickListenerInternal { changeFavoriteStateInternal() }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setOnClickListenerInternal { changeFavoriteStateInternal() }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        setOnClickListenerInternal { changeFavoriteStateInternal() }
    }

    /**
     * Acts only when the observed value differs from the view's current state. As a result, the
     * value seeded in setVacancy does not fire the change listener.
     */
    private val favoriteObserver = Observer<Boolean> { isFavorite ->
        if (this.isFavorite != isFavorite) {
            setFavorite(isFavorite)
            onFavoriteChangeListener?.invoke(isFavorite)
        }
    }

    /**
     * true disables the button and false enables it again.
     */
    private val setFavoriteObserver = Observer<Boolean> { isLoading ->
        changeLoadingState(isLoading)
    }

    private fun setFavorite(isFavorite: Boolean) {
        if (isFavorite != this.isFavorite) {
            this.isFavorite = isFavorite
            // Triggers onCreateDrawableState so the favourite state is merged or dropped.
            refreshDrawableState()
        }
    }

    /**
     * Привязывает вью к вакансии, если вакансия уже была привязана, то идет заменма
     * @param id id вакансии к которой нужно привязать кнопку
     * @param favorite начальное состояние избранности
     */
    fun setVacancy(id: Int, favorite: Boolean) {
        this.vacancyId = id
        setFavorite(favorite)
        // Drops the previous request's observer so that a late result cannot change the enabled
        // state after rebinding.
        setFavoriteLiveData?.removeObserver(setFavoriteObserver)
        setFavoriteLiveData = null
        favoriteLiveData?.removeObserver(favoriteObserver)
        changeLoadingState(false)
        // Seeds the cache before observing, so the first emission equals isFavorite and the
        // observer stays silent.
        viewModel.setFavoriteLocal(id, favorite)
        val favoriteData = viewModel.getFavorite(id)
        favoriteData.observe(lifecycleOwner, favoriteObserver)
        favoriteLiveData = favoriteData
    }

    /**
     * Публичный метод для самостоятельного добавления вакансии в избранное
     */
    fun changeFavoriteState() {
        changeFavoriteStateInternal()
    }

    /**
     * Внутренний метод обработки нажатия на звезду
     * Вызывает viewmodel для добавления вакансии в избранное или удаления ее оттуда
     */
    internal fun changeFavoriteStateInternal() {
        // Does nothing until setVacancy has run.
        vacancyId?.let { vacancyId ->
            val newFavoriteState = !isFavorite
            setFavoriteLiveData?.removeObserver(setFavoriteObserver)
            val setLiveData = viewModel.setFavorite(
                vacancyId,
                searchId,
                analyticsSetFavoriteEventName,
                newFavoriteState,
            )
            // The returned LiveData starts at true, so the button stays disabled until the request
            // finishes or the auth screen is shown.
            setLiveData.observe(lifecycleOwner, setFavoriteObserver)
            setFavoriteLiveData = setLiveData
        }
    }

    /**
     * Внутренний метод установки локального состояния лоадера кнопки
     */
    private fun changeLoadingState(isLoading: Boolean) {
        isEnabled = !isLoading
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Достаем состояние албла
        val parentState = super.onCreateDrawableState(extraSpace + 1)

        // Добавляем состояние флага избранного если оно есть
        if (isFavorite) {
            View.mergeDrawableStates(parentState, FAVORITE_STATE)
        }
        return parentState
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        // Outside listeners cannot replace the internal toggle handler.
        throw UnsupportedOperationException("Use setOnFavoriteClickListener instead")
    }

    fun setOnFavoriteClickListener(onClickListener: () -> Boolean) {
        this.onClickListener = onClickListener
    }

    private fun setOnClickListenerInternal(action: () -> Unit) {
        super.setOnClickListener {
            // A null listener or a false result lets the toggle run.
            if (onClickListener?.invoke() != true) {
                action.invoke()
            }
        }
    }

    fun setOnFavoriteChangeListener(onFavoriteChangeListener: (Boolean) -> Unit) {
        this.onFavoriteChangeListener = onFavoriteChangeListener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After reattaching, the observers receive the latest values, so the loading state and the
        // favourite flag catch up.
        setFavoriteLiveData?.observe(lifecycleOwner, setFavoriteObserver)
        favoriteLiveData?.observe(lifecycleOwner, favoriteObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops updates while detached, for example when the view is recycled in a list.
        setFavoriteLiveData?.removeObserver(setFavoriteObserver)
        favoriteLiveData?.removeObserver(favoriteObserver)
    }
}
