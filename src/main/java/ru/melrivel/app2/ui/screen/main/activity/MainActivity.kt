/*
 * Hosts the main screen: it installs main_graph on the NavController found through the container
 * ID, and passes the launching intent's extras as the graph's start arguments.
 */
package ru.melrivel.app2.ui.screen.main.activity

import android.os.Bundle

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.activity.BaseVMActivity

/**
 * Основная активити
 *
 * Внутри неё Navigation с графом main_graph,
 * в который передаются extras интента
 */
class MainActivity : BaseVMActivity<MainActivityViewModel>() {
    /**
     * Koin builds the Impl registered in mainActivityModule, while getViewModel exposes it only
     * through the interface.
     */
    private val viewModelInstance: MainActivityViewModel by viewModel<MainActivityViewModelImpl>()
    override fun getViewModel() = viewModelInstance

    override fun getLayoutId(): Int =
        R.layout.activity_main

    override fun getNavControllerContainerId(): Int =
        R.id.main_nav_container


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        navController.setGraph(R.navigation.main_graph, intent.extras)
    }
}
