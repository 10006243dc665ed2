/*
 * Builds a callback that publishes a resume by its id.
 */
package ru.melrivel.app2.features.profile.presentation.items

import resume.ResumePublisher

internal fun onPublishResume(publisher: ResumePublisher) =
    { id: Int ->
        publisher.publish(id)
    }
