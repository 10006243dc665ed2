package ru.melrivel.app2.ui.screen.vacancy.activity

import android.os.Bundle
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.logD
import ru.melrivel.app2.shared.core.ui.activity.BaseVMActivity
import ru.melrivel.app2.ui.screen.vacancypager.fragment.VacancyPagerFragmentArgs

/**
 * Hosts the vacancy navigation graph, using the view model type bound in the Koin module.
 */
class VacancyActivity : BaseVMActivity<VacancyActivityViewModel>() {

    private val viewModelInstance: VacancyActivityViewModelImpl by viewModel()

    override fun getLayoutId() = R.layout.activity_vacancy

    override fun getNavControllerContainerId() = R.id.vacancy_nav

    override fun getViewModel() = viewModelInstance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logD("Debug", "Vacancy Activity Created")
        // Runs after super.onCreate, and the activity's own extras become the graph's start
        // arguments, so the keys read in VacancyActivityArgs must arrive in the launching intent.
        // The graph starts at the pager, whose arguments take the target id as an Int (no search id here)
        val args = VacancyActivityArgs.fromBundle(intent.extras ?: Bundle())
        navController.setGraph(R.navigation.vacancy_graph,
            VacancyPagerFragmentArgs(args.availableVacancies, args.targetVacancyId.toInt(), null).toBundle())
    }
}
