/*
 * Shows the screen where a user responds to a vacancy with one of their CVs, without a CV, or
 * after logging in. onViewCreated wires each button to a view model call, builds a clickable login
 * link and subscribes to the view model's LiveData streams, which show or hide views, show errors,
 * redraw the list or close the screen. Each CV list from getCvs is logged to analytics and turned
 * into list items. Each item's click callbacks carry the item's index back through onCvClicked or
 * onInfoClick to the view model.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondcv.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Menu
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.extensions.hide
import ru.melrivel.app2.components.ui.extensions.show
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import ru.melrivel.app2.components.utils.Utils
import ru.melrivel.app2.databinding.FragmentVacancyRespondCvBinding
import ru.melrivel.app2.shared.analytics.AnalyticWrapper
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

class VacancyRespondCvFragment : BaseVMFragment<VacancyRespondCvFragmentViewModel, FragmentVacancyRespondCvBinding>() {

    override val binding by viewBindingFragment<FragmentVacancyRespondCvBinding> {
        FragmentVacancyRespondCvBinding.bind(requireView())
    }

    private val tag = VacancyRespondCvFragment::class.java.simpleName

    override val layoutId: Int
        get() = R.layout.fragment_vacancy_respond_cv

    private val args: VacancyRespondCvFragmentArgs by navArgs()

    /**
     * Koin builds the view model with the vacancy id, search id and response source taken from the
     * navigation arguments, so these arguments must be present when the view model is first read.
     */
    override val viewModel: VacancyRespondCvFragmentViewModel by viewModel<VacancyRespondCvFragmentViewModelImpl> {
        parametersOf(args.vacancyId, args.searchId, args.vacancyResponseSource)
    }

    private val adapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Index of the last tapped CV, or NO_POSITION when nothing is selected; an error response
     * resets it.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Ids of the CVs currently shown, in the same order as the list items; processCvResults
     * rebuilds it.
     */
    private var items: ArrayList<Int> = arrayListOf()

    // Analytics parameters: the vacancy id only when it is positive
    private val vacancyIdParams: Map<String, Int> by lazy {
        // The id is compared after toInt(), so 0 or -1 gives an empty map and events carry no
        // vacancy_id, while 42 gives vacancy_id = 42.
        args.vacancyId.takeIf { it.toInt() > 0 }?.let {
            mapOf("vacancy_id" to it.toInt())
        } ?: emptyMap()
    }

    /**
     * Clearing the menu here removes every options item while this screen is shown.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
    }

    override fun onStart() {
        super.onStart()
        // Focus moves to the parent layout before the keyboard is hidden, so no edit field keeps
        // focus.
        binding.responseCvParent.requestFocus()
        activity?.let { Utils.hideKeyboardEditInFragment(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonAuthenticatedCreateCv.setOnClickListener { viewModel.onCreateMyCvClick() }
        binding.buttonAuthenticatedRespondWithCv.setOnClickListener { viewModel.onRespondWithCv() }

        // The respond-without-CV card is shown only when respondPossibility is non-null and
        // express is true; a null value hides it.
        if (args.respondPossibility?.express == true) {
            binding.cardViewNotAuthenticatedRespondWithoutCv.show()
        } else {
            binding.cardViewNotAuthenticatedRespondWithoutCv.hide()
        }
        binding.cardViewNotAuthenticatedRespondWithoutCv.setOnClickListener { viewModel.onRespondWithoutCv(args.vacancyId) }
        binding.buttonNotAuthenticatedRespondWithCv.setOnClickListener { viewModel.onFeedbackForm() }
        binding.frameGreyArea.setOnClickListener { analyticWrapper.logEventFirebaseYandex(AnalyticWrapper.EVENT_CV_FILL) }
        viewModel.initScreen()
        val texViewLogin = binding.texViewLogin
        val loginMessage = getString(R.string.already_regitered_question) + " "
        val loginFunctionality = getString(R.string.login)
        val clickableString = SpannableString(loginMessage + loginFunctionality)
        val loginClickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                viewModel.onLoginClick(args.vacancyId)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(texViewLogin.context!!, R.color.blue)
            }
        }
        // The span starts after loginMessage, including its trailing space, so only the login word
        // is clickable. For example, a 10-character question followed by a 6-character login word
        // makes characters 10 to 16 clickable.
        clickableString.setSpan(loginClickable, loginMessage.length, clickableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        texViewLogin.text = clickableString
        // A transparent highlight stops a coloured box from appearing when the link is pressed.
        texViewLogin.highlightColor = Color.TRANSPARENT
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        texViewLogin.movementMethod = LinkMovementMethod.getInstance()
        viewModel.getCvs().observe(viewLifecycleOwner) { cvs -> processCvResults(cvs) }

        analyticWrapper.logEventFirebaseYandex("open_responseSummaryWindow")
        binding.textViewApplyWithoutCv.text = Html.fromHtml(getString(R.string.apply_without_cv))

        binding.recyclerViewCvs.adapter = adapter

        // The respond button is disabled only while loading is true; null counts as not loading.
        viewModel
            .isLoading()
            .observe(viewLifecycleOwner) { isLoading ->
                binding.buttonAuthenticatedRespondWithCv.isEnabled = isLoading != true
            }
        viewModel.isAuthenticated().observe(viewLifecycleOwner) { isAuthenticated ->
            if (isAuthenticated == true) binding.recyclerViewCvs.show() else binding.recyclerViewCvs.hide()
        }
        viewModel.isNotAuthenticated().observe(viewLifecycleOwner) { isNotAuthenticated ->
            if (isNotAuthenticated == true) {
                binding.buttonNotAuthenticatedRespondWithCv.show()
            } else {
                binding.buttonNotAuthenticatedRespondWithCv.hide()
            }
        }
        viewModel.getApiV3Error().observe(viewLifecycleOwner) { error ->
            Toast.makeText(requireContext(), error.toString(), Toast.LENGTH_SHORT).show()
        }
        // A success response only redraws the existing items, while an error response below also
        // clears the selection.
        viewModel.isSuccessResponse().observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        viewModel.isErrorResponse().observe(viewLifecycleOwner) {
            selectedPosition = RecyclerView.NO_POSITION
            adapter.notifyDataSetChanged()
        }
        // A successful response closes this screen by popping it off the back stack.
        viewModel.isSuccess().observe(viewLifecycleOwner) { findNavController().popBackStack() }
    }

    private fun onCvClicked(position: Int) {
        selectedPosition = position
        analyticWrapper.logEventFirebaseYandex(
            "selectResume_responseSummaryWindow",
            mapOf("position" to position + 1)
        )
        viewModel.chooseCv(position, args.vacancyId)
    }

    private fun onInfoClick(position: Int) {
        viewModel.onClickInfoCv(position)
    }

    private fun processCvResults(cvs: List<DataCvInfo>) {
        analyticWrapper.logEventFirebaseYandex(
            AnalyticWrapper.EVENT_RESPONSE_SUMMARY_CV_RETRIEVED,
            vacancyIdParams + mapOf(AnalyticWrapper.KEY_RESPONSE_SUMMARY_CV_RETRIEVED to cvs.count())
        )
        // Each item's callbacks capture its index in cvs, so chooseCv and onClickInfoCv receive
        // indexes into the same list order.
        cvs
            .mapIndexed { position, cv ->
                ItemCvInfo(cv, { onCvClicked(position) }, { onInfoClick(position) })
            }
            .let { item ->
                items.clear()
                // Clearing first and then updating replaces the whole list rather than merging it
                // with the old items.
                adapter.clear()
                adapter.update(item)

                cvs.forEach { items.add(it.id) }
            }
    }
}
