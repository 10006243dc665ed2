/*
 * Calls ResumePreviewScreen again with the same state, flow data and callbacks. Only changed is
 * altered: its lowest bit is set and the result goes through
 * ConfirmationMapper.updateChangedFlags, so 6 becomes 7 before the mapper.
 */
package ru.melrivel.app2.features.resume.create.ui.preview

import Bm.ResumePreviewUIState
import androidx.compose.runtime.Composer
import confirmation.ConfirmationMapper
import ru.melrivel.app2.features.resume.create.domain.entity.main.ResumeAction
import ru.melrivel.app2.shared.resume.domain.models.SoltaRaData

internal fun resumePreviewScreenUpdate(
    model: ResumePreviewUIState,
    flowData: SoltaRaData,
    onAction: Function1<ResumeAction, Unit>,
    onDismiss: Function0<Unit>,
    composer: Composer,
    changed: Int,
) {
    ResumePreviewScreen(
        model,
        flowData,
        onAction,
        onDismiss,
        composer,
        ConfirmationMapper.updateChangedFlags(changed or 1),
    )
}
