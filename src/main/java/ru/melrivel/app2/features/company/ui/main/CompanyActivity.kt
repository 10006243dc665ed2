/*
 * Hosts the company screen. It takes its view model from Koin, and on creation it reads the
 * required company id from the intent and installs company_graph with that id as the start
 * destination's arguments. The base activity receives the layout and the nav container id through
 * the two overrides, so setGraph can target that container.
 */
package ru.melrivel.app2.features.company.ui.main

import android.os.Bundle

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.melrivel.app2.R
import ru.melrivel.app2.features.company.ui.CompanyFragmentArgs
import ru.melrivel.app2.features.company.presentation.main.CompanyActivityViewModel
import ru.melrivel.app2.features.company.presentation.main.CompanyActivityViewModelImpl
import ru.melrivel.app2.shared.core.ui.activity.BaseVMActivity

class CompanyActivity : BaseVMActivity<CompanyActivityViewModel>() {

    /**
     * Koin resolves the implementation type registered in companyActivityModule, while the
     * property exposes it only as the interface.
     */
    private val viewModelInstance: CompanyActivityViewModel by viewModel<CompanyActivityViewModelImpl>()
    override fun getViewModel() = viewModelInstance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity's company_id extra becomes the first destination's companyId argument.
        val companyId = CompanyActivityArgs.fromBundle(intent.extras!!).companyId
        // The extras must exist because of the !!, and fromBundle throws IllegalArgumentException
        // when company_id is absent, so the activity fails here rather than opening without a
        // company.
        navController.setGraph(R.navigation.company_graph, CompanyFragmentArgs(companyId).toBundle())
    }

    override fun getLayoutId(): Int = R.layout.activity_company

    override fun getNavControllerContainerId(): Int = R.id.company_nav
}
