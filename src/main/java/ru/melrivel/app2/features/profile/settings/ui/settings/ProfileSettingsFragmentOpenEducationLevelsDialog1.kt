/*
 * One-argument callback that passes the chosen DataEducationLevel straight to
 * viewModel.setEducationLevel and, unlike the click handlers, sends no analytics event.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import kotlin.jvm.internal.Lambda
import ru.melrivel.app2.components.models.education.DataEducationLevel

internal class ProfileSettingsFragmentOpenEducationLevelsDialog1(
    @JvmField val `fragment`: ProfileSettingsFragment
) : Lambda<Unit>(1), Function1<DataEducationLevel, Unit> {
  override fun invoke(p1: DataEducationLevel) {
         `fragment`.viewModel.setEducationLevel(p1)
       }
}
