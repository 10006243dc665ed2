/*
 * A FrameLayout that shows a filter button with a count badge and a horizontal list of four
 * quick-filter items, and passes their clicks to listeners set by the host. It creates its own
 * Koin scope on first use; the quick-filter items are attached to that scope, and the scope is
 * handed to a ScopeLifecycleObserver for ON_DESTROY of the context's lifecycle owner. The badge
 * count comes from a ViewModel and is observed only between attach and detach. In edit mode, init
 * skips inflation and scope setup, so binding stays uninitialized.
 */
package ru.melrivel.app2.features.search.ui.quickfilter

import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.GroupAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import app.quickfilter.QuickFilterViewCleaner
import databinding.QuickFilterViewBinding
import ui.decoration.RectOffsetDecoration
import app.filter3.Status2 as QuickFilterStatus
import search.filter.items.CityFilterItem
import app.koin.KoinAware.KoinAccess
import app.koin.ScopeAware
import org.koin.core.KoinApplication
import org.koin.core.component.getScopeId
import org.koin.core.component.getScopeName
import lifecycle2.ScopeLifecycleObserver
import org.koin.core.scope.Scope
import ru.melrivel.app2.features.search.presentation.quickfilter.QuickFilterViewModelImpl
import ru.melrivel.app2.features.search.ui.items.filter.AgencyQuickFilterItem
import ru.melrivel.app2.features.search.ui.items.filter.NearQuickFilterItem
import ru.melrivel.app2.features.search.ui.items.filter.RemoteQuickFilterItem
import scoping.aroundScope
import viewmodel.QuickFilterViewModel

class QuickFilterView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs), ScopeAware {

    /**
     * Both listeners are read at click time, so they can be set at any point after construction;
     * while null, clicks do nothing.
     */
    internal var onFilterClickListener: (() -> Unit)? = null
    internal var onQuickFilterClickListener: ((QuickFilterStatus) -> Unit)? = null

    override fun getKoin(): KoinApplication = KoinAccess.getGlobalKoin()

    override fun getScope(): Scope = viewScope

    /**
     * Created on first access, which in practice is the init call to setupScopeLifecycleObserver,
     * before filtersAdapter also reads scope.
     */
    private val viewScope: Scope by lazy {
        getKoin().koin.createScope(getScopeId(), getScopeName(), this).apply {
            registerCallback(QuickFilterViewCleaner(this@QuickFilterView))
        }
    }

    /**
     * Only the context itself or the direct base context of a ContextThemeWrapper is accepted; a
     * wrapper whose base is not a LifecycleOwner fails the cast with ClassCastException.
     */
    private val lifecycleOwner: LifecycleOwner by lazy {
        when (context) {
            is LifecycleOwner -> context
            is ContextThemeWrapper -> context.baseContext as LifecycleOwner
            else -> throw IllegalStateException("Context must be a LifecycleOwner")
        }
    }

    private lateinit var binding: QuickFilterViewBinding
    private val badgeCountObserver = Observer<Int>(::onFilterCountChange)
    private var attachScopeOwner: LifecycleOwner? = null
    /**
     * Resolved on the first attach, when the view tree ViewModelStoreOwner must already be set or
     * the !! throws; the factory uses the Koin root scope rather than viewScope, and the instance
     * is held in the owner's store.
     */
    @OptIn(KoinInternalApi::class)
    private val viewModel: QuickFilterViewModel by lazy {
        findViewTreeViewModelStoreOwner()!!.let { owner ->
            ViewModelProvider(owner, getViewModelFactory({ ViewModelOwner(owner) }, QuickFilterViewModelImpl::class, null, null, scope = GlobalContext.get().scopeRegistry.rootScope)).get(QuickFilterViewModelImpl::class.java)
        }
    }

    /**
     * Built when init assigns it to the list. The order is city, near, remote, agency, and all
     * four items share one click lambda.
     */
    private val filtersAdapter: GroupAdapter<GroupieViewHolder> by lazy {
        val filtersAdapter = GroupAdapter<GroupieViewHolder>()
        val click: (QuickFilterStatus) -> Unit = { status: QuickFilterStatus ->
            onQuickFilterClickListener?.invoke(status)
        }
        val cityItem = CityFilterItem(click)
        cityItem.aroundScope(scope)
        val nearItem = NearQuickFilterItem(click)
        nearItem.aroundScope(scope)
        val remoteItem = RemoteQuickFilterItem(click)
        remoteItem.aroundScope(scope)
        val agencyItem = AgencyQuickFilterItem(click)
        agencyItem.aroundScope(scope)
        // Replaces the adapter's content with exactly these four items.
        filtersAdapter.update(listOf(cityItem, nearItem, remoteItem, agencyItem))
        filtersAdapter
    }

    init {
        if (!isInEditMode) {
            setupScopeLifecycleObserver(lifecycleOwner)
            val view = LayoutInflater.from(context)
                .inflate(R.layout.quick_filter_view, this, false)
            addView(view)
            binding = QuickFilterViewBinding.bind(view)
            binding.filterButton.setOnClickListener {
                onFilterClickListener?.invoke()
            }
            with(binding.filtersList) {
                // The list does not save or restore its own instance state.
                isSaveEnabled = false
                adapter = filtersAdapter
                // Adds a spacing_12 gap to the right of each item.
                addItemDecoration(RectOffsetDecoration(right = resources.getDimensionPixelSize(R.dimen.spacing_12)))
            }
        }
    }

    private fun setupScopeLifecycleObserver(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(
            ScopeLifecycleObserver(Lifecycle.Event.ON_DESTROY, lifecycleOwner, scope)
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            // The observation is tied to the context's lifecycle, not the view's, and is removed
            // again on detach.
            viewModel.badgeCount.observe(lifecycleOwner, badgeCountObserver)
        }
        // Adds a scope observer for the view tree owner, in addition to the one added in init,
        // once per owner, so reattaching to the same owner adds no more.
        findViewTreeLifecycleOwner()?.takeIf { it !== attachScopeOwner }?.let { owner ->
            attachScopeOwner = owner
            setupScopeLifecycleObserver(owner)
        }
    }

    override fun onDetachedFromWindow() {
        if (!isInEditMode) {
            // Removes the same observer instance registered on attach, so each attach/detach pair
            // leaves no observer behind.
            viewModel.badgeCount.removeObserver(badgeCountObserver)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Called only through badgeCountObserver, which is registered only outside edit mode, so
     * binding is initialized here.
     */
    private fun onFilterCountChange(count: Int) {
        binding.filterButton.filterCount = count
    }

    fun setOnFilterClickListener(listener: () -> Unit) {
        onFilterClickListener = listener
    }

    fun setOnQuickFilterClickListener(listener: (QuickFilterStatus) -> Unit) {
        onQuickFilterClickListener = listener
    }
}
