/*
 * Shows a vacancy's contact person and phone numbers in a bottom sheet and opens the dialer when a
 * number is tapped. The navigation arguments supply the contact name, which is shown directly.
 * They also supply the initial data and analytics data, which are handed to the view model as Koin
 * parameters. The view model's state, observed as LiveData on the view lifecycle, drives the
 * loading overlay and the phone list. A tap reports the number to the view model before the dial
 * intent starts, and every dismissal also notifies the view model.
 */
package ru.melrivel.app2.shared.vacancycall.ui

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.asLiveData
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs
import androidx.transition.Fade
import androidx.transition.TransitionManager
import vacancycalldata.VacancyCallAnalyticsData
import vacancycalldata.VacancyCallInitialData
import vacancy.callsheet.VacancyCallBottomSheetDialogFragmentArgs
import ru.melrivel.app2.shared.vacancycall.ui.PhoneNumberItem
import vacancycallui.VacancyCallViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.phone.DataPhone
import ru.melrivel.app2.databinding.BottomSheetDialogCallBinding
import ru.melrivel.app2.shared.vacancycall.presentation.VacancyCallViewModelImpl

class VacancyCallBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private val binding by viewBinding(BottomSheetDialogCallBinding::bind)

    private val adapter = GroupAdapter<GroupieViewHolder>()

    private val navArgsLazy: NavArgsLazy<VacancyCallBottomSheetDialogFragmentArgs> = navArgs()

    /**
     * Callers see only the interface type, while the implementation lives in the lazy below, so
     * the view model is created on first access.
     */
    private val viewModel: VacancyCallViewModel get() = viewModelLazy.value
    private val viewModelLazy: Lazy<VacancyCallViewModelImpl> = viewModel<VacancyCallViewModelImpl> {
        // The single phone is always passed as null, and the phones array becomes a list, or stays
        // null when the argument is absent.
        parametersOf(
            VacancyCallInitialData(
                vacancyId = navArgsLazy.value.vacancy,
                phone = null,
                phones = navArgsLazy.value.phones?.toList(),
            ),
            VacancyCallAnalyticsData(
                screenName = navArgsLazy.value.analyticScreenName,
                source = navArgsLazy.value.vacancyResponseSource,
                searchId = navArgsLazy.value.searchId,
                recommendationId = navArgsLazy.value.recommendationId,
                additionally = navArgsLazy.value.additionalParams,
                extraParams = navArgsLazy.value.sourceParams,
            ),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_dialog_call, container, false)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the superclass call, so the view model hears about every dismissal, whether
        // or not a number was dialed.
        viewModel.onCallAvailabilityChecked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerViewTelephoneNumbers.adapter = adapter

        // The contact person comes with the arguments; the view model's state carries the rest.
        onContactUpdate(navArgsLazy.value.person)
        // Both observers watch the same LiveData, so each state emission updates the overlay and
        // also rebuilds the phone list, even when only the loading flag changed.
        val state = viewModel.state.asLiveData()
        state.observe(viewLifecycleOwner) { onLoadingChange(it.isLoading) }
        state.observe(viewLifecycleOwner) { onPhonesUpdate(it.phones) }
    }


    private fun onLoadingChange(isLoading: Boolean) {
        // The fade targets only llCallContent, so flProgress, which is not a target, appears or
        // disappears without animation.
        val transition = Fade(Fade.OUT).apply {
            addTarget(binding.llCallContent)
        }
        TransitionManager.beginDelayedTransition(binding.root, transition)
        binding.flProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun onContactUpdate(fio: String?) {
        // A null or blank name hides both the label and the value, so no empty caption is left
        // behind.
        if (fio.isNullOrBlank()) {
            binding.textViewContactFioLabel.visibility = View.GONE
            binding.textViewContactFio.visibility = View.GONE
        } else {
            binding.textViewContactFio.text = fio
            binding.textViewContactFioLabel.visibility = View.VISIBLE
            binding.textViewContactFio.visibility = View.VISIBLE
        }
    }

    private fun onPhonesUpdate(phones: List<DataPhone>) {
        // The plural count uses the whole list size before filtering; with 3 phones, one lacking
        // fullNumber, the text counts 3 while 2 rows are shown.
        binding.textViewTelephoneNumbers.text = resources.getQuantityString(R.plurals.call_phones_count, phones.size)
        // Clearing first makes each emission replace the rows rather than append to them.
        adapter.clear()
        val phoneItems = phones.mapNotNull { phone ->
            phone.fullNumber?.let {
                // A click records the number in the view model first and then launches the dialer.
                PhoneNumberItem(
                    phone = it,
                    comment = phone.comment,
                    timeFrom = phone.callTimeFrom,
                    timeTo = phone.callTimeTo,
                    timeNote = phone.callPeriod,
                    onClick = { number -> viewModel.callPhone(number); callToPhone(number) },
                )
            }
        }
        adapter.addAll(phoneItems)
    }

    private fun callToPhone(phone: String) {
        val dial = Intent(Intent.ACTION_DIAL).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The number is inserted into the call_tel_uri string template and parsed into the
            // intent's data URI.
            data = Uri.parse(String.format(getString(R.string.call_tel_uri), phone))
        }
        try {
            startActivity(dial)
        } catch (e: ActivityNotFoundException) {
            val context = requireContext()
            Toast.makeText(context, R.string.call_cant_initialize_call, Toast.LENGTH_SHORT).show()
        }
    }
}
