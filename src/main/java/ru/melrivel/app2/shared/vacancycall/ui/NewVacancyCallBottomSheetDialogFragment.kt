/*
 * A bottom sheet that shows a vacancy contact's company logo, contact name and phone numbers, and
 * opens the dialer for the number the user picks. The navigation arguments are packed into
 * parameters for a Koin view model, which supplies loading state, logo, name, phones and call
 * events as LiveData. Once the view exists, the sheet attaches its adapter and subscribes to that
 * data. Taps on phone items go back to the view model, which answers with a call event that starts
 * dialing. Dismissal is also reported to the view model.
 */
package ru.melrivel.app2.shared.vacancycall.ui

import adapters.ItemAdapter
import com.xwray.groupie.GroupieViewHolder
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import calldata.VacancyCallParams
import callparams.VacancyCallAnalyticsParams
import callui.VacancyCallNavArgs
import callui.VacancyPhoneItem
import ru.melrivel.app2.shared.vacancycall.presentation.VacancyCallViewModel
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.play.core.appupdate.c_2
import databinding.NewBottomSheetDialogCallBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.phone.DataPhone
import ru.melrivel.app2.shared.vacancycall.presentation.VacancyCallViewModelImpl
import transitions.FadeTransition
import transitions.TransitionRunner

class NewVacancyCallBottomSheetDialogFragment : BottomSheetDialogFragment() {

    // region Properties
    private val binding: NewBottomSheetDialogCallBinding by viewBinding(NewBottomSheetDialogCallBinding::bind)

    private val args: VacancyCallNavArgs by navArgs()

    /**
     * The view model is built lazily on first access, so the nav args are read then. The args
     * become VacancyCallParams, which are wrapped in VacancyCallAnalyticsParams and passed to Koin
     * as one parameter. Phones go through c_2.g only when present; otherwise null is passed.
     */
    private val viewModel: VacancyCallViewModel by viewModel<VacancyCallViewModelImpl> {
        args.let {
            VacancyCallParams(
                it.vacancyId,
                it.companyName,
                it.contactName,
                it.phones?.let { phones -> c_2.g(phones) }
            )
        }
            .let { params ->
                VacancyCallAnalyticsParams(
                    params,
                    args.searchId,
                    args.vacancyName,
                    args.listParams,
                    args.responseId,
                    args.responseSource,
                    args.paramsBundle
                )
            }
            .let { params -> parametersOf(params) }
    }

    /**
     * Created with the fragment rather than the view, so the same adapter is reattached to each
     * new recycler in onViewCreated.
     */
    private val adapter = ItemAdapter<GroupieViewHolder>()
    // endregion


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is created, or the style is not applied.
        setStyle(STYLE_NO_FRAME, R.style.no_height_bottom_sheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated by hand; the binding delegate then binds to this returned view.
        return inflater.inflate(R.layout.new_bottom_sheet_dialog_call, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        viewModel.onDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recycler.adapter = adapter

        initObservers()
    }

    private fun initObservers() {
        // Bound to viewLifecycleOwner so the observers stop when the view is destroyed. They need
        // the view, so this runs only from onViewCreated.
        viewModel.isLoading().observe(viewLifecycleOwner, ::onLoadingChange)
        viewModel.companyLogoUrl().observe(viewLifecycleOwner, ::onCompanyLogoUpdate)
        viewModel.contactName().observe(viewLifecycleOwner, ::onContactUpdate)
        viewModel.phones().observe(viewLifecycleOwner, ::onPhonesUpdate)
        viewModel.callToPhoneEvent().observe(viewLifecycleOwner, ::callToPhone)
    }

    private fun onLoadingChange(isLoading: Boolean) {
        // animate the content before the progress visibility changes
        val transition = FadeTransition(2).apply {
            addTarget(binding.content)
        }
        // Starting the delayed transition before the visibility change lets it capture the old
        // state and animate the content. Starting it afterwards would skip the animation.
        TransitionRunner.beginDelayedTransition(binding.sheetContainer, transition)

        binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun onCompanyLogoUpdate(logoUrl: String?) {
        // The placeholder shows while the logo is loading.
        Glide.with(binding.companyLogo)
            .load(logoUrl)
            .placeholder(R.drawable.placeholder_search_vacancy_item_logo)
            .into(binding.companyLogo)
    }

    private fun onContactUpdate(contactName: String?) {
        // A null, empty or whitespace-only name hides both the label and the value, so no empty
        // label is left behind.
        if (!contactName.isNullOrBlank()) {
            binding.textViewContactFio.text = contactName
            binding.textViewContactFioLabel.isVisible = true
            binding.textViewContactFio.isVisible = true
        } else {
            binding.textViewContactFioLabel.isVisible = false
            binding.textViewContactFio.isVisible = false
        }
    }

    private fun onPhonesUpdate(vacancyPhones: List<DataPhone>) {
        // Phones without a number are dropped. For example, three phones with one null number give
        // two items. Each item calls viewModel.onPhoneNumberClick when tapped.
        val items = vacancyPhones.mapNotNull { vacancyPhone ->
            vacancyPhone.number?.let { phone ->
                VacancyPhoneItem(
                    phone,
                    vacancyPhone.code,
                    vacancyPhone.additionalNumber,
                    vacancyPhone.comment,
                    vacancyPhone.schedule,
                    viewModel::onPhoneNumberClick
                )
            }
        }

        // Clearing before adding replaces the whole list on each emission instead of appending
        // duplicates.
        adapter.clear()
        adapter.addAll(items)
    }

    private fun callToPhone(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL)
            .apply {
                // NEW_TASK starts the dialer in a task of its own.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The phone is inserted into the call_tel_uri format string to build the dial URI.
                data = Uri.parse(String.format(getString(R.string.call_tel_uri), phone))
            }

        // If no app can handle ACTION_DIAL, startActivity throws ActivityNotFoundException. A
        // short toast is shown instead of crashing.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                requireContext(),
                R.string.error_call_phone_permission_not_granted,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
