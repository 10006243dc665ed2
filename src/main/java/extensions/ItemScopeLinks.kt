package extensions

import app.koin.ScopeAware
import com.xwray.groupie.Item
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.list.items.vm.BaseVMItem

/**
 * Links the Koin scope of a list row that has one (the view-model rows of both list frameworks) to
 * [scope], the screen's scope, so what the row resolves and does not find in its own scope (its
 * view models' arguments, the screen's lifecycle definition) comes from the screen. Rows without a
 * scope of their own are left as they are.
 */
fun Item<*>.linkToScope(scope: Scope) {
    when (this) {
        is BaseVMItem<*> -> itemScope.linkTo(scope)
        is ScopeAware -> getScope().linkTo(scope)
    }
}
