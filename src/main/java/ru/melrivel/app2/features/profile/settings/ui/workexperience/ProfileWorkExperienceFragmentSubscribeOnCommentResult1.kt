/*
 * Fragment-result callback that copies the "about_text" string from the bundle into the
 * work-experience view model's description, writing an empty string when that entry is missing or
 * null.
 */
package ru.melrivel.app2.features.profile.settings.ui.workexperience

import android.os.Bundle

internal class ProfileWorkExperienceFragmentSubscribeOnCommentResult1(private val fragment: ProfileWorkExperienceFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val text = bundle.getString("about_text")
        val viewModel = fragment.viewModelImpl
        viewModel.description.value = text ?: String()
    }
}
