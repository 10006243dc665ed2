/*
 * Hosts the response chat screen in a navigation container, using a Koin-provided view model that
 * adds nothing beyond its base class.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_chat.activity

import android.os.Bundle
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.activity.BaseVMActivity

class RespondChatActivity : BaseVMActivity<RespondChatActivityViewModel>() {

    private val viewModel by viewModel<RespondChatActivityViewModelImpl>()
    override fun getViewModel(): RespondChatActivityViewModel = viewModel

    override fun getLayoutId() = R.layout.activity_respond_chat

    override fun getNavControllerContainerId() = R.id.respond_chat_nav

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Installing the graph here passes the launching intent's extras through unchanged as the
        // start destination's arguments.
        navController.setGraph(R.navigation.respond_chat_graph, intent.extras)
    }
}
