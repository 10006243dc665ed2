/*
 * Builds a callback that sends a republish request for the given resume id straight to the
 * republisher's api.
 */
package ru.melrivel.app2.features.profile.presentation.items

import resume.ResumeRepublisher
import ru.melrivel.app2.components.network.apimodel.v4.resume.publish.ApiV4RepublishRequest

internal fun onUpdateResume(republisher: ResumeRepublisher) =
    { id: Int ->
        republisher.api.republish(ApiV4RepublishRequest(id))
    }
