/*
 * Converts a loaded v3 profile response into the screen's DataProfile for use as an Rx map step.
 */
package profilemappers

import io.reactivex.functions.Function
import ru.melrivel.app2.components.models.profile.DataProfile
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Profile
import ru.melrivel.app2.shared.mapper.profile.toDataModel

/**
 * The loaded v3 profile as the screen's profile model.
 */
object ProfileMapper {
    /**
     * requireNotNull throws when the response body is null, so the Rx stream fails instead of
     * emitting a profile.
     */
    val mapper = Function<ApiV3BaseResponse<ApiV3Profile>, DataProfile> { requireNotNull(it.response).toDataModel() }
}
