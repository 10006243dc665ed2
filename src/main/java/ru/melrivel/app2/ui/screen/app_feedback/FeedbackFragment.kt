/*
 * Shows a feedback form: a tap on send trims the typed text and either passes it to the view model
 * or, when blank, shows an error. The fragment observes the view model's loading flag to swap the
 * progress indicator and content, and its done event to leave the screen. Both observers are
 * registered in onViewCreated, before the send listener can fire.
 */
package ru.melrivel.app2.ui.screen.app_feedback

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.fragment_feedback.view.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.displayError
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.ui.extensions.hideKeyboard
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment

class FeedbackFragment : ScreenOpenDetectorFragment<FeedbackViewModel>() {

    override val viewModel: FeedbackViewModel by viewModel<FeedbackViewModelImpl>()

    override val layoutId: Int = R.layout.fragment_feedback

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.isLoading().observe(this, object : Observer<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                // Null emissions are ignored, leaving the current visibility as is.
                val isLoading = aBoolean ?: return
                requireView().progress.visibility = if (isLoading) View.VISIBLE else View.GONE

                if (isLoading) {
                    requireView().progress.show()
                    requireView().content.hide()
                } else {
                    requireView().progress.hide()
                    requireView().content.show()
                }
            }
        })

        viewModel.isDone.observe(this, object : Observer<Boolean?> {
            override fun onChanged(done: Boolean?) {
                // Any emission, whether true, false or null, navigates up; nothing happens if
                // there is no nav controller.
                navController?.navigateUp()
            }
        })

        requireView().send.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Whitespace-only input counts as empty, e.g. "  " trims to "" and goes to
                // processEmptyMessage instead of the view model.
                requireView().feedback.text.toString().trim().takeIf { it.isNotEmpty() }?.let {
                    sendFeedback(it)
                } ?: run {
                    processEmptyMessage()
                }
            }
        })
    }

    private fun sendFeedback(text: String) {
        requireView().feedback?.hideKeyboard()
        viewModel.sendFeedback(text)
    }

    private fun processEmptyMessage() {
        requireView().feedback?.hideKeyboard()
        activity?.displayError(getString(R.string.tell_us_whats_we_can_improve))
    }
}
