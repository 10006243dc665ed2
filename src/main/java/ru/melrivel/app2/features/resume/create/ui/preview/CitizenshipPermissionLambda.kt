/*
 * Returns the resume's citizenship permission flag, or null when the resume's citizenship is null.
 */
package ru.melrivel.app2.features.resume.create.ui.preview

import ru.melrivel.app2.components.models.resume.Resume

internal class CitizenshipPermissionLambda(private val resume: Resume) : Function0<Boolean?> {
    override fun invoke(): Boolean? {
        return resume.citizenship?.hasPermission
    }
}
