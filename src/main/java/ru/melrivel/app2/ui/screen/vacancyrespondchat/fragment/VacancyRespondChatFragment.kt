/*
 * Shows the chat for one vacancy response: onCreate reads the response id from the navigation
 * arguments, and onStart asks the view model to load that chat's messages. onViewCreated attaches
 * the list adapter and sets up the keyboard inset animations. It also connects the view model's
 * LiveData streams and the click listeners to handler objects that each receive this fragment.
 * Each text edit restarts a five-second RxJava timer whose tick goes to CreateCvAvatarConsumer,
 * and onDestroyView cancels the timer that is still pending.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondchat.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.view.WindowInsetsAnimationCompat

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import info.InfoObserver

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.util.concurrent.TimeUnit

import loading.LoadingObserver

import messages.ErrorResponseObserver

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.insets.setControlFocusInsetsAnimationCallback
import ru.melrivel.app2.components.ui.insets.setTranslateDeferringInsetsAnimationCallback
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import ru.melrivel.app2.databinding.FragmentVacancyRespondChatBinding
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.handlers.responds.RespondsHandler

import send.ItemCvInfoClickListener

import typing.CreateCvAvatarConsumer

import vacancy.EmptyListObserver
import vacancy.RespondWithoutCvClickListener

class VacancyRespondChatFragment : BaseVMFragment<VacancyRespondChatFragmentViewModel, FragmentVacancyRespondChatBinding>() {
    override val layoutId: Int
        get() = R.layout.fragment_vacancy_respond_chat
    /**
     * Koin resolves the Impl type registered in vacancyRespondChatFragmentModule and exposes it as
     * the interface type that the base class expects.
     */
    override val viewModel: VacancyRespondChatFragmentViewModel by viewModel<VacancyRespondChatFragmentViewModelImpl>()
    override val binding: FragmentVacancyRespondChatBinding by viewBindingFragment(FragmentVacancyRespondChatBinding::bind)
    val respondsHandler: RespondsHandler by inject()
    val adapter = GroupAdapter<GroupieViewHolder>()
    var vacancyId: Int = -1

    /**
     * Set in onCreate, which the lifecycle runs before onStart reads args.responseId.
     */
    private lateinit var args: VacancyRespondChatFragmentArgs
    /**
     * Holds the most recent pending timer so it can be cancelled along with the view; it starts as
     * a no-op placeholder so that dispose() is harmless before any typing.
     */
    private var typingTimer: Disposable = Disposables.empty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the empty Bundle fails the required-key check in fromBundle and
        // throws IllegalArgumentException.
        args = VacancyRespondChatFragmentArgs.fromBundle(arguments ?: Bundle.EMPTY)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the messages are requested again each time the screen returns to
        // the foreground, not just once.
        viewModel.getChatMessages(args.responseId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewMessages.adapter = adapter
        // DISPATCH_MODE_CONTINUE_ON_SUBTREE lets the inset animation keep reaching the views below
        // the container instead of stopping there.
        binding.messageContainer.setTranslateDeferringInsetsAnimationCallback(
            dispatchMode = WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE
        )
        binding.recyclerViewMessages.setTranslateDeferringInsetsAnimationCallback()

        setControlFocusInsetsAnimationCallback(binding.editTextMessage)

        viewModel.messages.observe(viewLifecycleOwner, ErrorResponseObserver(this))
        viewModel.vacancy.observe(viewLifecycleOwner, EmptyListObserver(this))
        viewModel.info.observe(viewLifecycleOwner, InfoObserver(this))
        viewModel.isLoading.observe(viewLifecycleOwner, LoadingObserver(this))
        binding.send.setOnClickListener(ItemCvInfoClickListener(this))
        binding.vacancyShotInfoContainer.setOnClickListener(RespondWithoutCvClickListener(this))
        analyticWrapper.logEventFirebaseYandex("open_messagingWindow")

        // Every edit restarts a five-second timer; only the last one fires
        binding.editTextMessage.addTextChangedListener(object : TextWatcher {
            var disp: Disposable = Disposables.empty()

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(editable: Editable) {
                // Cancels the previous countdown so that a burst of typing yields one tick, five
                // seconds after the last change; for example, edits at 0 s and 3 s produce a
                // single tick at 8 s.
                disp.dispose()
                disp = Observable.timer(5, TimeUnit.SECONDS)
                    .subscribe(CreateCvAvatarConsumer(this@VacancyRespondChatFragment))
                // Copied to the fragment field so that onDestroyView can cancel a countdown that
                // is still pending when the view goes away.
                typingTimer = disp
            }
        })
    }

    override fun onDestroyView() {
        // Disposed before super so that a pending tick is cancelled once the view is destroyed.
        typingTimer.dispose()
        super.onDestroyView()
    }
}
