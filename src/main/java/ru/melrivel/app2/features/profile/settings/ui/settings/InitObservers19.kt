/*
 * Fills genderInput from the observed DataGender by calling the ProfileSettingsFragment held as
 * this function reference's bound receiver.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.melrivel.app2.components.models.profile.DataGender

internal class InitObservers19(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<DataGender?, Unit> {

    override fun invoke(gender: DataGender?) {
        (receiver as ProfileSettingsFragment).binding.genderInput.setText(
            gender?.let {
                when (it) {
                    DataGender.MALE -> (receiver as ProfileSettingsFragment).getString(2132018473)
                    DataGender.FEMALE -> (receiver as ProfileSettingsFragment).getString(2132018428)
                }
            }
        )
    }
}
