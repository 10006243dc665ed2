/*
 * Base for list items that own view models, a Koin scope and one lifecycle per view holder. Each
 * holder gets an ItemLifecycleOwner keyed by its hashCode. bind starts that owner and resumes it
 * on a posted runnable, and onPause and onRecycled move it to paused and destroyed. If the item
 * observes a parent lifecycle, the annotated callbacks relay the parent's resume, pause, stop and
 * destroy to every held owner. The parent's destroy also clears the view model store and closes
 * the scope. Destroyed owners get no further events and are replaced on the next bind or resume.
 */
package ru.melrivel.app2.components.ui.lists.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event.ON_DESTROY
import androidx.lifecycle.Lifecycle.Event.ON_PAUSE
import androidx.lifecycle.Lifecycle.Event.ON_RESUME
import androidx.lifecycle.Lifecycle.Event.ON_START
import androidx.lifecycle.Lifecycle.Event.ON_STOP
import androidx.lifecycle.Lifecycle.State.DESTROYED
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import app.koin.KoinAware
import app.koin.ScopeAware

import org.koin.core.KoinApplication

import org.koin.core.component.getScopeId
import org.koin.core.component.getScopeName
import org.koin.core.scope.Scope

import recycler.ListItem
import com.xwray.groupie.GroupieViewHolder

abstract class BaseVMItem<VM> : ListItem<GroupieViewHolder>, ScopeAware, LifecycleObserver, ViewModelStoreOwner {

    constructor() : super()

    constructor(id: Long) : super(id)

    abstract fun getViewModel(): VM

    /**
     * Always resolves the global Koin application, and subclasses cannot override it.
     */
    final override fun getKoin(): KoinApplication = KoinAware.KoinAccess.getGlobalKoin()

    private var scope: Scope? = null

    final override fun getScope(): Scope {
        // A new scope is made when none exists yet or when the existing one is closed.
        if (scope == null || scope?.closed == true) {
            scope = getKoin().koin.createScope(getScopeId(), getScopeName(), this)
        }
        return scope ?: throw AssertionError("Set to null by another thread")
    }

    private val itemViewModelStore: Lazy<ViewModelStore> = lazy { ViewModelStore() }

    final override val viewModelStore: ViewModelStore
        get() = viewModelStoreLazy.value

    private val viewModelStoreLazy: Lazy<ViewModelStore> = lazy { itemViewModelStore.value }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val owner = ownerForViewHolder(viewHolder)
        dispatchLifecycleEvent(owner, ON_START)
        // ON_START is sent now, but ON_RESUME waits in the item view's message queue, so the owner
        // stays started until the runnable runs.
        viewHolder.itemView.post { dispatchLifecycleEvent(owner, ON_RESUME) }
    }

    final override fun onResume(viewHolder: GroupieViewHolder) {
        dispatchLifecycleEvent(ownerForViewHolder(viewHolder), ON_RESUME)
    }

    final override fun onPause(viewHolder: GroupieViewHolder) {
        // Pause looks up the owner without replacing a destroyed one; dispatch then ignores the
        // event.
        dispatchLifecycleEvent(lifecycleOwnerFor(viewHolder), ON_PAUSE)
    }

    override fun onRecycled(viewHolder: GroupieViewHolder) {
        // After ON_DESTROY the owner stays in the map until the next bind or resume for that
        // holder hash replaces it.
        dispatchLifecycleEvent(lifecycleOwnerFor(viewHolder), ON_DESTROY)
        // The holder is detached from this item after its owner has been destroyed (ListItem's
        // unbind does it: Groupie's holder unbind clears the item).
    }

    @OnLifecycleEvent(ON_RESUME)
    open fun onParentResume() {
        lifecycleOwners.forEach { (_, owner) ->
            dispatchLifecycleEvent(owner, ON_RESUME)
        }
    }

    @OnLifecycleEvent(ON_PAUSE)
    open fun onParentPause() {
        lifecycleOwners.forEach { (_, owner) ->
            dispatchLifecycleEvent(owner, ON_PAUSE)
        }
    }

    @OnLifecycleEvent(ON_STOP)
    open fun onParentStop() {
        lifecycleOwners.forEach { (_, owner) ->
            dispatchLifecycleEvent(owner, ON_STOP)
        }
    }

    @OnLifecycleEvent(ON_DESTROY)
    open fun onParentDestroy() {
        lifecycleOwners.forEach { (_, owner) ->
            dispatchLifecycleEvent(owner, ON_DESTROY)
        }
        // Clearing the store clears its view models, and closing the scope releases its Koin
        // instances; a later getScope creates a fresh scope.
        viewModelStore.clear()
        getScope().close()
    }

    /**
     * Creates the owner on first request; a new LifecycleRegistry starts in INITIALIZED.
     */
    private fun lifecycleOwnerFor(viewHolder: GroupieViewHolder): LifecycleOwner =
        lifecycleOwners.getOrPut(viewHolder.hashCode()) { ItemLifecycleOwner() }

    // уничтоженный владелец жизненного цикла заменяется новым
    private fun ownerForViewHolder(viewHolder: GroupieViewHolder): LifecycleOwner {
        val lifecycle = lifecycleOwnerFor(viewHolder).lifecycle as LifecycleRegistry
        // DESTROYED is the lowest state, so DESTROYED.isAtLeast(state) is true only when the state
        // is DESTROYED.
        if (DESTROYED.isAtLeast(lifecycle.currentState)) {
            lifecycleOwners.remove(viewHolder.hashCode())
        }
        return lifecycleOwnerFor(viewHolder)
    }

    /**
     * Maps a view holder hashCode to its owner; entries are added on lookup and removed only when
     * a destroyed owner is replaced.
     */
    protected val lifecycleOwners = mutableMapOf<Int, LifecycleOwner>()

    class ItemLifecycleOwner : LifecycleOwner {

        private val lifecycleRegistry = LifecycleRegistry(this)

        override val lifecycle: Lifecycle get() = lifecycleRegistry

    }

    companion object {
        // события уничтоженному владельцу не передаются
        private fun dispatchLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
            val lifecycle = owner.lifecycle as LifecycleRegistry
            // An INITIALIZED owner passes this check, so ON_START moves it to STARTED.
            if (!DESTROYED.isAtLeast(lifecycle.currentState)) {
                lifecycle.handleLifecycleEvent(event)
            }
        }
    }

}
