/*
 * Writes the observed region's name into regionInput on the bound ProfileSettingsFragment. A null
 * region sets null text, which leaves the field empty.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.melrivel.app2.components.models.region.DataRegion

internal class InitObservers26(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<DataRegion?, Unit> {

    override fun invoke(region: DataRegion?) {
        (receiver as ProfileSettingsFragment).binding.regionInput.setText(region?.name)
    }
}
