/*
 * Image button that shows and toggles one vacancy's favorite flag. initViewModel gets a
 * FavoriteButtonViewModelImpl built by Koin with the vacancy id. The button then observes its
 * state as two streams: isFavorite drives a custom drawable state, and isLoading disables the
 * button. Clicks pass an optional veto listener and then ask the view model for the inverse flag.
 * Observers are bound to the nearest LifecycleOwner in the context chain. They are renewed on
 * attach and removed on detach, and detach also closes the Koin scope.
 */
package ru.melrivel.app2.shared.favorite.ui.favorite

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
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import org.koin.core.KoinApplication
import app.koin.KoinAware
import app.koin.ScopeAware
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.annotation.KoinInternalApi
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.component.getScopeId
import org.koin.core.component.getScopeName
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import ru.melrivel.app2.R
import viewmodel.FavoriteButtonViewModel
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle
import ru.melrivel.app2.shared.favorite.presentation.favorite.FavoriteButtonViewModelImpl

class FavoriteButton(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageButton(context, attrs), LifecycleObserver, ScopeAware {

    private var viewModel: FavoriteButtonViewModel? = null
    private var favoriteLiveData: LiveData<Boolean>? = null
    private var loadingLiveData: LiveData<Boolean>? = null
    /**
     * Mirrors the last value from the view model; onCreateDrawableState reads it and a click sends
     * its inverse.
     */
    private var isFavorite: Boolean = false

    private var onFavoriteClickListener: (() -> Boolean)? = null
    var searchId: String? = null
    var recommendationId: String? = null
    var additionalParams: ParamsBundle? = null
    var analyticsSetFavoriteEventName: String? = null
    var analyticsScreenId: String? = null
    /**
     * Unwraps ContextWrapper layers until one is a LifecycleOwner and throws if the chain ends
     * first. It is resolved lazily, on first subscribe or detach with live data present.
     */
    private val lifecycleOwner: LifecycleOwner by lazy {
        var ctx = context
        while (ctx is ContextWrapper) {
            if (ctx is LifecycleOwner) {
                return@lazy ctx
            }
            ctx = ctx.baseContext
        }
        throw IllegalStateException("Context must be a LifecycleOwner")
    }

    override fun getKoin(): KoinApplication = KoinAware.KoinAccess.getGlobalKoin()

    /**
     * Reuses the scope registered under this view's id, or creates it with this view as source.
     */
    override fun getScope(): Scope =
        getKoin().koin.getScopeOrNull(getScopeId()) ?: getKoin().koin.createScope(getScopeId(), getScopeName(), this)

    init {
        setOnClickListenerInternal {
            // Sends the opposite of the shown flag: a button showing favorite (true) requests
            // false. The icon changes only once the cache emits the new flag.
            viewModel?.setFavorite(
                searchId,
                recommendationId,
                additionalParams,
                analyticsSetFavoriteEventName,
                analyticsScreenId,
                !isFavorite
            )
        }
    }

    private val favoriteObserver = Observer<Boolean> { updateFavorite(this, it) }
    /**
     * Disabled while a request is in flight, so repeated taps cannot start parallel requests.
     */
    private val loadingObserver = Observer<Boolean> { isEnabled = !it }

    private companion object {
        val FAVORITE_STATE_SET = intArrayOf(R.attr.state_favorite)

        fun updateFavorite(button: FavoriteButton, favorite: Boolean) {
            if (button.isFavorite != favorite) {
                button.setFavorite(favorite)
            }
        }
    }

    private fun setFavorite(isFavorite: Boolean) {
        // Redraws only on a real change; refreshDrawableState re-runs onCreateDrawableState.
        if (isFavorite != this.isFavorite) {
            this.isFavorite = isFavorite
            refreshDrawableState()
        }
    }

    /**
     * Use [setOnFavoriteClickListener] instead
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        // Throws so the internal listener set in init cannot be replaced.
        throw UnsupportedOperationException("Use setOnFavoriteClickListener instead")
    }

    private fun setOnClickListenerInternal(listener: () -> Unit) {
        super.setOnClickListener {
            // The favorite click listener may veto the toggle by returning false
            if (onFavoriteClickListener?.invoke() != false) {
                listener()
            }
        }
    }

    fun setOnFavoriteClickListener(listener: () -> Boolean) {
        onFavoriteClickListener = listener
    }

    @OptIn(KoinInternalApi::class)
    fun initViewModel(vacancyId: Int, viewModelStoreOwner: ViewModelStoreOwner) {
        // ViewModelProvider returns the existing instance stored for this owner, so
        // parametersOf(vacancyId) takes effect only when the view model is first created.
        viewModel = ViewModelProvider(viewModelStoreOwner, getViewModelFactory(
            { ViewModelOwner.from(viewModelStoreOwner) },
            FavoriteButtonViewModelImpl::class,
            null,
            { parametersOf(vacancyId) },
            scope = scope,
        )).get(FavoriteButtonViewModelImpl::class.java)
        subscribeObservers()
    }

    private fun subscribeObservers() {
        // Called from both initViewModel and onAttachedToWindow; removing the old derived streams
        // first keeps observers from doubling. Before initViewModel, both are null and nothing
        // happens.
        favoriteLiveData?.removeObservers(lifecycleOwner)
        loadingLiveData?.removeObservers(lifecycleOwner)

        viewModel?.run {
            // distinctUntilChanged skips cache emissions that repeat the same flag, so the button
            // is not redrawn for them.
            favoriteLiveData = getState()
                .map { it.isFavorite }
                .distinctUntilChanged()
                .also { it.observe(lifecycleOwner, favoriteObserver) }

            loadingLiveData = getState()
                .map { it.isLoading }
                .distinctUntilChanged()
                .also { it.observe(lifecycleOwner, loadingObserver) }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restores the observers removed by a previous detach.
        subscribeObservers()
    }

    public override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves the extra slot that state_favorite is merged into below.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isFavorite) {
            mergeDrawableStates(drawableState, FAVORITE_STATE_SET)
        }
        return drawableState
    }

    override fun onDetachedFromWindow() {
        favoriteLiveData?.removeObservers(lifecycleOwner)
        loadingLiveData?.removeObservers(lifecycleOwner)
        // Closes this view's Koin scope after its observers are removed.
        scope.close()
        super.onDetachedFromWindow()
    }
}
