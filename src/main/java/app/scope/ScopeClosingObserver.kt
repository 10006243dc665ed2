/*
 * Ties a Koin scope's lifetime to an Android lifecycle.
 */
package app.scope

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.koin.core.scope.Scope

/**
 * Закрывает указанный скоуп при уничтожении LifecycleOwner'а.
 */
class ScopeClosingObserver(private val scope: Scope) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // This runs only if the observer was added to the owner's lifecycle.
        scope.close()
    }
}
