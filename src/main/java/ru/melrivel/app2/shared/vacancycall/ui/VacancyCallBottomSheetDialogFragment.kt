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
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs
import androidx.transition.Fade
import androidx.transition.TransitionManager
import callanalytics.VacancyCallAnalyticsParams
import callmodel.VacancyCallParams
import callscreen.VacancyCallArgs
import callscreen.VacancyPhoneItem
import ru.melrivel.app2.shared.vacancycall.presentation.VacancyCallViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.play.core.appupdate.c_2
import io.sentry.config.b_2
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import recycler.ItemAdapter
import recycler.ItemModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.phone.DataPhone
import ru.melrivel.app2.databinding.BottomSheetDialogCallBinding
import ru.melrivel.app2.shared.vacancycall.presentation.VacancyCallViewModelImpl

class VacancyCallBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private val binding by b_2.G(this) { fragment: Fragment ->
        BottomSheetDialogCallBinding.bind(fragment.requireView())
    }

    private val adapter = ItemAdapter<ItemModel>()

    private val navArgsLazy: NavArgsLazy<VacancyCallArgs> = navArgs()

    private val viewModel: VacancyCallViewModel get() = viewModelLazy.value
    /**
     * Built only on first access to viewModel; every field read here comes from the navigation
     * arguments, so it must not be touched before the fragment has its arguments. Contact name
     * starts as null and arrives later through contactFio().
     */
    private val viewModelLazy: Lazy<VacancyCallViewModelImpl> = viewModel<VacancyCallViewModelImpl> {
        parametersOf(
            VacancyCallAnalyticsParams(
                callArgs = VacancyCallParams(
                    vacancyId = navArgsLazy.value.vacancyId,
                    contactFio = null,
                    reason = navArgsLazy.value.reason,
                    phones = navArgsLazy.value.phones?.let { c_2.g(it) },
                ),
                vacancyTitle = navArgsLazy.value.vacancyTitle,
                companyName = navArgsLazy.value.companyName,
                source = navArgsLazy.value.source,
                extraTrackingParams = navArgsLazy.value.extraTrackingParams,
                trackingSource = navArgsLazy.value.trackingSource,
                trackingParams = navArgsLazy.value.trackingParams,
            ),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_dialog_call, container, false)

    /**
     * Runs after the base dismissal so the view model learns of every close, whether by swipe,
     * back press or outside tap.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.onDialogDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before observers attach, so the first phone list emitted has an adapter to fill.
        binding.phonesList.adapter = adapter

        viewModel.loadingState().observe(viewLifecycleOwner, ::onLoadingChange)
        viewModel.contactFio().observe(viewLifecycleOwner, ::onContactUpdate)
        viewModel.phones().observe(viewLifecycleOwner, ::onPhonesUpdate)
        viewModel.callEvent().observe(viewLifecycleOwner, ::callToPhone)
    }


    private fun onLoadingChange(isLoading: Boolean) {
        // Fades only the phones container while the loading container toggles, so the list does
        // not jump when loading ends.
        val transition = Fade(Fade.OUT).apply {
            addTarget(binding.phonesContainer)
        }
        TransitionManager.beginDelayedTransition(binding.transitionRoot, transition)
        binding.loadingContainer.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun onContactUpdate(fio: String?) {
        // Blank names hide both label and value together; a label without a name is never shown.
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
        // The count uses the full list size, including phones later dropped for having no number.
        binding.phonesCount.text = resources.getQuantityString(R.plurals.call_phones_count, phones.size)
        // Cleared first so each emission replaces the list instead of appending to it.
        adapter.clear()
        // Entries without a number cannot be dialled and are skipped.
        val phoneItems = phones.mapNotNull { phone ->
            phone.number?.let {
                VacancyPhoneItem(
                    number = it,
                    id = phone.id,
                    comment = phone.comment,
                    name = phone.name,
                    type = phone.type,
                    onPhoneClick = viewModel::onPhoneNumberClick,
                )
            }
        }
        adapter.add(phoneItems)
    }

    private fun callToPhone(phone: String) {
        val dial = Intent(Intent.ACTION_DIAL).apply {
            // Needed in case the context starting the dial intent is not an activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = Uri.parse(String.format(getString(R.string.call_tel_uri), phone))
        }
        // Devices with no dialer throw here; the user gets a short toast instead of a crash.
        try {
            startActivity(dial)
        } catch (e: ActivityNotFoundException) {
            val context = requireContext()
            Toast.makeText(context, R.string.call_cant_initialize_call, Toast.LENGTH_SHORT).show()
        }
    }
}
