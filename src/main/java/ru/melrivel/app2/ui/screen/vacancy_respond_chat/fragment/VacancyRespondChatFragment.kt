/*
 * Shows the message thread for one vacancy response, whose id comes from the fragment arguments.
 * Every onStart asks the view model for the messages again, and the fragment renders what the view
 * model's live data emits: messages, vacancy header, company line and loading state. Messages are
 * sorted by send time, grouped under relative-day headers and pushed into one adapter. Sending
 * trims the input and passes it to the view model. A five-second pause in typing logs an analytics
 * event.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_chat.fragment

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.VacancyActivityGraphDirections
import ru.melrivel.app2.components.extension.gone
import ru.melrivel.app2.components.extension.hideKeyboard
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.models.vacancyresponse.DataChatMessage
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3VacancyResponseAdditionalInfo
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.ui.adapter.BaseRecyclerAdapter
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.shared.handlers.responds.RespondsHandler
import ru.melrivel.app2.ui.screen.vacancy_respond_chat.activity.RespondChatActivity
import ru.melrivel.app2.ui.screen.vacancy_respond_chat.item.ItemChatDate
import ru.melrivel.app2.ui.screen.vacancy_respond_chat.item.ItemChatInterlocutorMessage
import ru.melrivel.app2.ui.screen.vacancy_respond_chat.item.ItemChatUserMessage

class VacancyRespondChatFragment :
    ScreenOpenDetectorFragment<VacancyRespondChatFragmentViewModel>(
    ) {

    override val viewModel: VacancyRespondChatFragmentViewModel
        by lazy { getViewModel<VacancyRespondChatFragmentViewModelImpl>() }

    override val layoutId: Int
        get() = R.layout.fragment_vacancy_respond_chat

    /**
     * Resolved lazily from Koin; each message load adds the current response id to its
     * viewedResponds.
     */
    val respondsHandler: RespondsHandler by lazy { get<RespondsHandler>() }
    /**
     * Set in onCreate, which runs before onStart reads args.responseId.
     */
    private lateinit var args: VacancyRespondChatFragmentArgs
    /**
     * Created once with no items and attached to the RecyclerView on each message load, so updates
     * diff against the previous list.
     */
    val adapter = BaseRecyclerAdapter(emptyList())

    /**
     * Stays -1 until vacancy info arrives; while it is -1, tapping the header outside
     * RespondChatActivity does nothing.
     */
    var vacancyId = -1

    /**
     * Mirrors the watcher's latest timer so onDestroyView can cancel a pending analytics event.
     */
    private var typingTimer: Disposable = Disposables.empty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments become an empty bundle, so fromBundle fails with its
        // IllegalArgumentException about response_id.
        args = VacancyRespondChatFragmentArgs.fromBundle(arguments ?: Bundle.EMPTY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are bound to the view lifecycle, so the callbacks below, which all call
        // requireView, only run while the view exists.
        viewModel.messages.observe(viewLifecycleOwner, {
            onMessagesLoaded(it)
        })

        viewModel.vacancy.observe(viewLifecycleOwner, {
            onVacancyInfoLoaded(it)
        })

        viewModel.info.observe(viewLifecycleOwner, {
            onAdditionalInfoLoaded(it)
        })

        viewModel.isLoading().observe(viewLifecycleOwner, {
            onLoadingChanged(it)
        })

        requireView().findViewById<ImageButton>(R.id.send).setOnClickListener {
            activity?.hideKeyboard()
            onSendMessageClicked()
        }

        requireView().findViewById<ConstraintLayout>(R.id.vacancy_shot_info_container).setOnClickListener {
            // Inside the chat activity, finishing it returns to the previous screen; elsewhere the
            // vacancy screen is opened with the id as a string.
            if (activity is RespondChatActivity) {
                activity?.finish()
            } else {
                if (vacancyId != -1) {
                    navController?.navigate(
                        VacancyActivityGraphDirections.actionGlobalVacancyActivity(
                            null, vacancyId.toString()
                        )
                    )
                }
            }
        }

        viewModel.analyticsManager.logSimpleEvent("open_messagingWindow")

        requireView().findViewById<TextInputEditText>(R.id.editText_message)
            .addTextChangedListener(object : TextWatcher {
                // Belongs to this watcher and holds the countdown that each edit restarts.
                var disp: Disposable = Disposables.empty()

                // Logs the typing event once input has paused for five seconds
                override fun afterTextChanged(editable: Editable) {
                    // Cancelling the previous timer means only a pause logs the event: edits at 0
                    // s and 3 s give one event at 8 s.
                    disp.dispose()
                    disp = Observable.timer(5L, TimeUnit.SECONDS)
                        .subscribe {
                            viewModel.analyticsManager.logSimpleEvent("write_messagingWindow")
                        }
                    typingTimer = disp
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {				}
            })
    }

    override fun onDestroyView() {
        // Cancelled before super so a pending timer cannot log after the view is gone.
        typingTimer.dispose()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()


        // Runs on every start, so coming back to the screen reloads the thread.
        viewModel.getChatMessages(args.responseId)
    }

    private fun onMessagesLoaded(messages: List<DataChatMessage>) {
        // Any delivery of messages counts as viewing this response.
        respondsHandler.viewedResponds.add(args.responseId.toLong())

        // Sorting first matters because groupBy keeps keys in first-seen order, so the date groups
        // come out chronological. With day resolution, two messages sent on the same day get the
        // same label and share one header. A null sendDate throws at the !! below.
        val dateRespondsMap: Map<String, List<DataChatMessage>> = messages
            .sortedBy { it.sendDate }
            .groupBy {
                DateUtils
                    .getRelativeTimeSpanString(
                        it.sendDate!!,
                        System.currentTimeMillis(),
                        DateUtils.DAY_IN_MILLIS
                    )
                    .toString()
            }

        val items = mutableListOf<BaseListItem>()

        // Each group adds one date item followed by its messages; isEmployerMessage true goes to
        // the interlocutor side, while false or null goes to the user side.
        for ((key, value: List<DataChatMessage>) in dateRespondsMap) {
            items += listOf(ItemChatDate(key))
            items += value.map {
                if (it.isEmployerMessage == true) {
                    ItemChatInterlocutorMessage(it)
                } else {
                    ItemChatUserMessage(it)
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView_messages).adapter = adapter
        adapter.replaceWithDiffUtil(items, true)
        // Jumps to the newest message, the last item after the sort.
        requireView().findViewById<RecyclerView>(R.id.recyclerView_messages).scrollToPosition(items.size - 1)

        // The input is cleared after every load as well as after sending.
        requireView().findViewById<TextInputEditText>(R.id.editText_message).text?.clear()
    }

    private fun onVacancyInfoLoaded(vacancy: DataVacancy) {
        vacancyId = vacancy.id
        requireView().findViewById<TextView>(R.id.vacancy_title).text = vacancy.customPosition
        requireView().findViewById<TextView>(R.id.vacancy_salary).text = vacancy.salaryText
        // The header stays hidden until a vacancy arrives.
        requireView().findViewById<ConstraintLayout>(R.id.vacancy_shot_info_container).show()
    }

    /**
     * A null info hides the company line; otherwise the company and first branch names are put
     * into a string resource, which is then parsed as HTML.
     */
    private fun onAdditionalInfoLoaded(info: ApiV3VacancyResponseAdditionalInfo?) {
        if (info != null) {
            requireView().findViewById<TextView>(R.id.vacancy_company_info).text =
                Html.fromHtml(
                    getString(
                        R.string.colored_company_info,
                        info.companyName,
                        info.companyFirstBranchName
                    )
                )
        } else {
            requireView().findViewById<TextView>(R.id.vacancy_company_info).gone()
        }
    }

    private fun onSendMessageClicked() {
        // Logged before the blank check, so taps with empty input are counted too.
        viewModel.analyticsManager.logSimpleEvent("send_messagingWindow")

        // Empty or whitespace-only input sends nothing; the text sent is trimmed.
        if (!requireView().findViewById<TextInputEditText>(R.id.editText_message).text.isNullOrBlank()) {
            viewModel.postMessageSelector(
                args.responseId,
                requireView().findViewById<TextInputEditText>(R.id.editText_message).text.toString()
                    .trim()
            )

            requireView().findViewById<TextInputEditText>(R.id.editText_message)
                .setText("")
        }
    }

    /**
     * The progress bar and content layout are shown one at a time, never together.
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            requireView().findViewById<ProgressBar>(R.id.progressBar_loading).show()
            requireView().findViewById<ConstraintLayout>(R.id.layout_content).gone()
        } else {
            requireView().findViewById<ProgressBar>(R.id.progressBar_loading).gone()
            requireView().findViewById<ConstraintLayout>(R.id.layout_content).show()
        }
    }
}
