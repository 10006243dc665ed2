/*
 * Adapts a Boolean callback into a function object that forwards each checked value unchanged to
 * onCheckedChange.
 */
package ru.melrivel.app2.features.resume.create.ui.additional

/**
 * @see [ResumeAdditionalFragmentKt.DriverLicencesCard]
 */
internal class DriverLicenceCheckedChange(private val onCheckedChange: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        onCheckedChange(checked)
    }
}
