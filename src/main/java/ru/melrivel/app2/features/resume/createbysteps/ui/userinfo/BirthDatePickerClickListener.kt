/*
 * Shows a date picker sheet when the view is clicked, starting on the birthday from the fragment's
 * view model state if there is one. The chosen date goes to a BirthdayDateCallback, which gets the
 * fragment and the previous birthday.
 */
package ru.melrivel.app2.features.resume.createbysteps.ui.userinfo

import android.view.View
import app.util.date.moscowTimeZone
import app.ui.sheet.DatePickerClearBottomSheet
import java.util.Calendar

/**
 * Opens a birth date picker that only allows dates at least 14 years in the past.
 */
class BirthDatePickerClickListener(
    private val fragment: CreateResumeUserInfoFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        with(fragment) {
            val birthDateLong: Long? = viewModel.state.value?.birthday
            val datePickerBottomSheetDialog = DatePickerClearBottomSheet(requireContext())
            datePickerBottomSheetDialog.datePicker.apply {
                // The limit is worked out again on each click in Moscow time, so a click on 10
                // March caps the picker at 10 March fourteen years before.
                @Suppress("MagicNumber")
                maxDate = Calendar.getInstance(moscowTimeZone).apply { add(Calendar.YEAR, -14) }.timeInMillis
                birthDateLong?.let { setCurrentDate(it) }
            }
            datePickerBottomSheetDialog.dateSelectedListener = BirthdayDateCallback(this, birthDateLong)
            datePickerBottomSheetDialog.show()
        }
    }
}
