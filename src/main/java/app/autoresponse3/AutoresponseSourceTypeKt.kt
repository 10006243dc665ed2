package app.autoresponse3

import ru.melrivel.app2.components.models.autoresponse.AutoresponseSourceType

/**
 * True only for the two CA-banner values and the two profile-status-button values. Every other
 * source type gives false. Visible only inside this module.
 */
internal val AutoresponseSourceType.isCaBannerType: Boolean
    get() = this == AutoresponseSourceType.AUTORESPONSE_CA_BANNER_NO_RESUME ||
            this == AutoresponseSourceType.AUTORESPONSE_CA_BANNER_HAS_RESUME ||
            this == AutoresponseSourceType.AUTORESPONSE_PROFILE_STATUS_BUTTON ||
            this == AutoresponseSourceType.AUTORESPONSE_PROFILE_STATUS_BUTTON_WITH_CREATE_RESUME
