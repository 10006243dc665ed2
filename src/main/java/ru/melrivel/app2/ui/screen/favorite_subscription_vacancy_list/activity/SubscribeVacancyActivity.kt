/*
 * Hosts the subscribed-vacancy navigation graph. Koin supplies its view model, and the base
 * activity gets it through getViewModel.
 */
package ru.melrivel.app2.ui.screen.favorite_subscription_vacancy_list.activity

import android.os.Bundle
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.activity.BaseVMActivity

class SubscribeVacancyActivity : BaseVMActivity<SubscribeVacancyActivityViewModel>() {

    override fun getLayoutId() = R.layout.activity_subscribe_vacancy

    override fun getNavControllerContainerId() = R.id.subscribe_vacancy_nav

    private val viewModelInstance: SubscribeVacancyActivityViewModel by viewModel<SubscribeVacancyActivityViewModelImpl>()
    override fun getViewModel() = viewModelInstance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launching intent's extras, such as subscribe_id, become the start destination's
        // arguments. A missing or null value fails later in
        // SubscribeVacancyActivityArgs.fromBundle.
        navController.setGraph(R.navigation.subscribe_vacancy_graph, intent.extras)
    }
}
