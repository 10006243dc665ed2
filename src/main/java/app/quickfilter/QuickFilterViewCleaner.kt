/*
 * On configure, clears both click listeners on the given QuickFilterView and ignores the scope; it
 * keeps no other state.
 */
package app.quickfilter

import app.di4.ModuleConfigurer
import org.koin.core.scope.Scope
import ru.melrivel.app2.features.search.ui.quickfilter.QuickFilterView

class QuickFilterViewCleaner(
    private val view: QuickFilterView
) : ModuleConfigurer {
    override fun configure(scope: Scope) {
        view.onFilterClickListener = null
        view.onQuickFilterClickListener = null
    }
}
