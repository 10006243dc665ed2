/*
 * Opens a date picker sheet that starts on the birthday from the fragment's view model state. It
 * limits the choice to at most fourteen years before today and passes the picked date to
 * ProfileSettingsDateSelectedCallback along with the previous birthday.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import android.view.View
import java.util.Calendar
import locale.LocaleProvider
import ru.melrivel.app2.features.profile.settings.presentation.settings.ProfileSettingsState
import app.ui.sheet.DatePickerBottomSheet

class BirthDatePickerClickListener(private val fragment: ProfileSettingsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val state = fragment.viewModel.state.value as ProfileSettingsState?
        val birthday = if(state == null)
            null
        else
            state.birthday
        val dialog = DatePickerBottomSheet(fragment.requireContext())
        // The latest selectable date is fourteen years ago.
        dialog.datePicker.setMaxDate(Calendar.getInstance(LocaleProvider.current()).let{
            it.add(Calendar.YEAR, -14)
            it.timeInMillis
        })
        if(birthday != null)
            dialog.datePicker.setCurrentDate(birthday)
        dialog.dateSelectedListener = ProfileSettingsDateSelectedCallback(fragment, birthday)
        dialog.show()
    }
}
