/*
 * Base for Groupie list items that each own a lifecycle, a ViewModelStore and a Koin scope, so a
 * row can hold its own view models. The item lifecycle follows the parent's: bind observes the
 * parent lifecycle from the LifecycleDefinition injected through the item scope and resumes the
 * item. A parent stop drops the item to CREATED, a parent destroy clears its view models, and
 * unbind or closing the item scope sets DESTROYED. itemViewModel builds view models in the item's
 * own store and scope, while itemSharedViewModel takes them from the parent's shared store using
 * the root scope.
 */
package ru.melrivel.app2.shared.list.items.vm

import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import org.koin.androidx.viewmodel.ViewModelOwner
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.scope.ScopeCallback
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.getScopeId
import org.koin.core.component.getScopeName
import ru.melrivel.app2.features.search.utils.lifecycle.LifecycleDefinition

abstract class BaseVMItem<VM> : Item, KoinComponent, LifecycleObserver,
    ViewModelStoreOwner {

    val lifecycleOwner: LifecycleOwner = object : LifecycleOwner {
        override val lifecycle: Lifecycle get() = lifecycleRegistry
    }
    /**
     * Created on first access; the init block below touches it, so every item starts in CREATED.
     */
    private val lifecycleRegistry: LifecycleRegistry by lazy { LifecycleRegistry(lifecycleOwner) }

    /**
     * The scope is keyed by this item's scope id and name, and closing it moves the item to
     * DESTROYED.
     */
    val itemScope by lazy {
        val scope = getKoin().getOrCreateScope(getScopeId(), getScopeName(), this)
        scope.registerCallback(object : ScopeCallback {
            override fun onScopeClose(scope: Scope) {
                setLifecycleStateDestroyed()
            }
        })
        scope
    }

    private val itemViewModelStore: ViewModelStore by lazy { ViewModelStore() }

    abstract val viewModel: VM

    protected open fun setLifecycleStateResumed() {
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    protected open fun setLifecycleStateDestroyed() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    constructor() : super()

    constructor(id: Long) : super(id)

    init {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun getKoin(): Koin {
        return super.getKoin()
    }

    /**
     * Reading itemScope here creates the Koin scope while the item is constructed; the definition
     * itself is resolved lazily on first use in bind.
     */
    val parentLifecycleDefinition by itemScope.inject<LifecycleDefinition>()

    private val parentLifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onParentResume() {
           setLifecycleStateResumed()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onParentStop() {
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onParentDestroy() {
            // Every view model held in this item's store is cleared when the parent is destroyed.
            viewModelStore.clear()
        }
    }

    override val viewModelStore: ViewModelStore
        get() = itemViewModelStore

    @CallSuper
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val lifecycle = parentLifecycleDefinition.lifecycleOwner.lifecycle
        // Removing before adding keeps one registration across repeated binds, and the fresh add
        // replays the parent's current state to the observer.
        lifecycle.removeObserver(parentLifecycleObserver)
        lifecycle.addObserver(parentLifecycleObserver)
        // Every bind resumes the item lifecycle, including after an earlier DESTROYED from unbind
        // or CREATED from parent stop.
        setLifecycleStateResumed()
    }

    @CallSuper
    override fun unbind(viewHolder: GroupieViewHolder) {
        super.unbind(viewHolder)
        setLifecycleStateDestroyed()
    }

    /**
     *
     *  Основная viewModel элемента списка
     *
     *  Создаётся в [itemScope] и хранится
     *  в хранилище viewModel элемента
     *
     *
     */
    @OptIn(KoinInternalApi::class)
    inline fun <reified VM : ViewModel> itemViewModel(
        noinline parameters: (() -> ParametersHolder)? = null
    ) = lazy {
        // The factory resolves VM from itemScope and the provider caches it in this item's store,
        // so repeated access returns one instance until the store is cleared.
        ViewModelProvider(this, getViewModelFactory({ ViewModelOwner(this) }, VM::class, null, parameters, scope = itemScope))
            .get(VM::class.java)
    }

    /**
     *
     *  Общая viewModel из хранилища родителя
     *
     *  Берётся из sharedViewModelStoreOwner
     *  родительского [LifecycleDefinition]
     *
     */
    @OptIn(KoinInternalApi::class)
    inline fun <reified VM : ViewModel> itemSharedViewModel() = lazy {
        // Shared view models live in the parent's store and come from the root scope, so items
        // with the same parent share one instance per class.
        parentLifecycleDefinition.sharedViewModelStoreOwner.let { owner ->
            ViewModelProvider(owner, getViewModelFactory({ ViewModelOwner(owner) }, VM::class, null, null, scope = getKoin().scopeRegistry.rootScope)).get(VM::class.java)
        }
    }
}
