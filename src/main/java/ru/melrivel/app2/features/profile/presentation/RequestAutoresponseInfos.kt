/*
 * Loads autoresponse info for the given resume ids and keys each result by its resumeId. When
 * resumeIds repeat, the last entry wins.
 */
package ru.melrivel.app2.features.profile.presentation

import ru.melrivel.app2.components.models.autoresponse.AutoresponseInfo

private suspend fun NewProfileFragmentViewModelImpl.requestAutoresponseInfos(
    resumeIds: Set<Int>,
): Map<Int, AutoresponseInfo> =
    abTestCleaner.store.loadAutoresponseInfos(resumeIds.toList()).map { it.resumeId to it }
        .toMap()
