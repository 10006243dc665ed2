/*
 * A Groupie list item for a vacancy snippet. It lazily gets its VacancyItemViewModelImpl from the
 * item's Koin scope, passing the vacancy and the search id and screen name from Settings. Binding
 * of the item_vacancy_snippet view is delegated to a lazily built VacancyBindDataWrapper.
 * ScopedFactory builds items that are linked to a given scope through applyLinkToScope.
 */
package ru.melrivel.app2.shared.vacancysnippet.ui

import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.features.search.utils.lifecycle.applyLinkToScope
import ru.melrivel.app2.shared.list.items.vm.BaseVMItem
import ru.melrivel.app2.shared.vacancysnippet.presentation.VacancyItemViewModel
import ru.melrivel.app2.shared.vacancysnippet.presentation.VacancyItemViewModelImpl

class VacancyItem(
    private val vacancy: DataVacancy,
    private val settings: Settings = Settings()
) : BaseVMItem<VacancyItemViewModel>(vacancy.id) {

    /**
     * Resolved on first access, so itemScope must be usable by then. The parameters are given in
     * the order vacancy, searchId, analyticScreenName.
     */
    override val viewModel: VacancyItemViewModelImpl by lazy {
        itemScope.getViewModel(this, VacancyItemViewModelImpl::class, null) {
            parametersOf(vacancy, settings.searchId, settings.analyticScreenName)
        }
    }

    /**
     * Built once per item and reused on every bind. Its first access also creates the view model
     * and reads lifecycleOwner.
     */
    private val vacancyBindDataWrapper: VacancyBindDataWrapper by lazy {
        VacancyBindDataWrapper(vacancy, viewModel, lifecycleOwner, settings)
    }

    override fun getLayout() = R.layout.item_vacancy_snippet

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        vacancyBindDataWrapper.bind(viewHolder.itemView)
    }

    /**
     * Reverses the order used in bind: the wrapper is released before the base class unbinds.
     */
    override fun unbind(viewHolder: GroupieViewHolder) {
        vacancyBindDataWrapper.unbind(viewHolder.itemView)
        super.unbind(viewHolder)
    }

    /**
     * Items of different classes never match. For the same class, the vacancy and settings are
     * compared by equality, so a change in showDistance alone counts as changed content.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (this::class.java != other::class.java) {
            return false
        }
        other as VacancyItem
        return other.vacancy == vacancy &&
            other.settings == settings
    }

    /**
     * Only searchId and analyticScreenName reach the view model. The whole object, including
     * showDistance, goes to the bind wrapper.
     */
    data class Settings(
        val searchId: String? = null,
        val analyticScreenName: String? = null,
        val showDistance: Boolean = false
    )

    class ScopedFactory(private val scope: Scope) {
        operator fun invoke(
            vacancy: DataVacancy,
            settings: Settings = Settings()
        ) = VacancyItem(vacancy, settings).applyLinkToScope(scope)
    }
}
