/*
 * Activity for searching a company's vacancies that supplies the base activity with its Koin view
 * model, layout and navigation container id.
 */
package ru.melrivel.app2.ui.screen.search_company_vacancies.activity

import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.activity.BaseVMActivity

class SearchCompanyVacanciesActivity : BaseVMActivity<SearchCompanyVacanciesActivityViewModel>() {

    /**
     * Koin resolves the Impl class lazily, but it is exposed through the interface type.
     */
    private val viewModelInstance: SearchCompanyVacanciesActivityViewModel by viewModel<SearchCompanyVacanciesActivityViewModelImpl>()
    override fun getViewModel() = viewModelInstance

    override fun getLayoutId() = R.layout.activity_search_company_vacancies

    override fun getNavControllerContainerId() = R.id.search_company_vacancies_nav_container
}
