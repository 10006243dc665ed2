/*
 * Declares a view model contract that exposes a profile and a saved flag as observable LiveData,
 * and accepts nullable name, surname, birth date and login values to save.
 */
package ru.melrivel.app2.features.authorization.presentation.registration.about.fragment

import androidx.lifecycle.LiveData
import org.joda.time.DateTime
import ru.melrivel.app2.components.models.profile.DataProfile
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface RegistrationAboutYourselfFragmentViewModel : BaseViewModel {

    fun getProfile(): LiveData<DataProfile>
    fun isSaved(): LiveData<Boolean>
    fun saveSettings(name: String?, surname: String?, dateOfBirth: DateTime?, loginValue: String?, hasPhone: Boolean)

}
