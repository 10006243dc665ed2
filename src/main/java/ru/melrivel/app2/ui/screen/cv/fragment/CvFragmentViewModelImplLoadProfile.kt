/*
 * Accepts a possibly null ApiV3Profile and does nothing with it, so invoking it has no effect.
 */
package ru.melrivel.app2.ui.screen.cv.fragment

import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Profile

/**
 * Загруженный профиль пользователя не используется
 */
internal object CvFragmentViewModelImplLoadProfile : (ApiV3Profile?) -> Unit {

    override fun invoke(profile: ApiV3Profile?) {
    }
}
