/*
 * Wraps an onClick callback as a function object; invoking it just calls onClick with nothing
 * added.
 */
package ru.melrivel.app2.features.resume.create.ui.additional

/**
 * @see [ResumeAdditionalFragmentKt.DriverLicencesCard]
 */
internal class DriverLicenceAddOnClick(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
