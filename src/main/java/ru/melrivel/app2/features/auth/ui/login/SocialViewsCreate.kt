/*
 * Builds a row of round social-login ImageButtons and appends them to the given LinearLayout,
 * wiring each to a callback that receives that button's SocialLoginType. The list starts with VK,
 * adds Google only when the injected service type is not HUAWEI, then FB, OK, MAIL and YANDEX, and
 * this list order is the on-screen order. All buttons share one square size, taken from the screen
 * width split evenly among them.
 */
package ru.melrivel.app2.features.auth.ui.login

import android.app.Activity
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.core.view.setPadding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extensions.getScreenWidth
import ru.melrivel.app2.components.services.ServiceType

class SocialViewsCreate(
    private val activity: Activity
) : KoinComponent {
    /**
     * Resolved lazily through Koin on the first read of value; invoke reads it twice, for the
     * Google check and for the size cap.
     */
    private val serviceType: Lazy<ServiceType> = inject()

    /**
     * Adds views without clearing the container, so a second call appends a second full set of
     * buttons.
     */
    operator fun invoke(container: LinearLayout, onClick: (type: SocialLoginType) -> Unit) {

        val socialDataList = mutableListOf(
            SocialLoginViewData(
                icon = R.drawable.ic_vk_login,
                type = SocialLoginType.VK
            )
        )

        // HUAWEI therefore gets five buttons and every other service type six, which changes the
        // divisor used for the button size.
        if (serviceType.value != ServiceType.HUAWEI)
            socialDataList.add(
                SocialLoginViewData(
                    icon = R.drawable.ic_google_login,
                    type = SocialLoginType.GOOGLE
                )
            )

        socialDataList.addAll(
            listOf(
                SocialLoginViewData(
                    icon = R.drawable.ic_fb_login,
                    type = SocialLoginType.FB
                ),
                SocialLoginViewData(
                    icon = R.drawable.ic_ok_login,
                    type = SocialLoginType.OK
                ),
                SocialLoginViewData(
                    icon = R.drawable.ic_mail_login,
                    type = SocialLoginType.MAIL
                ),
                SocialLoginViewData(
                    icon = R.drawable.ic_yandex_login,
                    type = SocialLoginType.YANDEX
                )
            )
        )

        val screenWidth = getScreenWidth(activity)
        val standardMarginBig = activity.resources.getDimensionPixelSize(R.dimen.margin_medium)
        val socialBtnMarginEnd =
            activity.resources.getDimensionPixelSize(R.dimen.social_btn_margin_end)
        val socialIconPadding =
            activity.resources.getDimensionPixelSize(R.dimen.social_icon_padding)
        val socialBtnElevation =
            activity.resources.getDimension(R.dimen.social_btn_elevation)
        val socialBtnMaxSize =
            activity.resources.getDimensionPixelSize(R.dimen.social_btn_max_size)

        // Integer math. For example, with width 1080, margin_medium 32, social_btn_margin_end 16
        // and six buttons: (1080 - 64) / 6 = 169, minus 16 gives 153 px.
        var socialBtnSize = ((screenWidth - 2 * standardMarginBig) / socialDataList.size) - socialBtnMarginEnd

        // The cap applies only on HUAWEI, so on other service types buttons can exceed
        // social_btn_max_size on wide screens.
        if (socialBtnSize > socialBtnMaxSize && serviceType.value == ServiceType.HUAWEI)
            socialBtnSize = socialBtnMaxSize

        for ((index, viewData) in socialDataList.withIndex()) {
            // Only the first button gets the outer start margin and only the last gets the outer
            // end margin; the gaps between buttons come from social_btn_margin_end.
            val btnMarginStart = if (index == 0) standardMarginBig else 0
            val btnMarginEnd =
                if (index == (socialDataList.size - 1)) standardMarginBig else socialBtnMarginEnd

            // viewData carries the computed values, and the layout params below read them back
            // from it.
            viewData.viewSize = socialBtnSize
            viewData.marginStart = btnMarginStart
            viewData.marginEnd = btnMarginEnd
            viewData.marginBottom = standardMarginBig
            viewData.iconPadding = socialIconPadding
            viewData.elevation = socialBtnElevation


            val button = ImageButton(activity)

            val buttonLayoutParams = LinearLayout.LayoutParams(
                viewData.viewSize,
                viewData.viewSize
            )

            buttonLayoutParams.marginEnd = viewData.marginEnd
            buttonLayoutParams.marginStart = viewData.marginStart
            buttonLayoutParams.bottomMargin = viewData.marginBottom

            button.layoutParams = buttonLayoutParams
            button.setBackgroundResource(R.drawable.oval_white_background)
            button.setPadding(viewData.iconPadding)
            button.elevation = viewData.elevation
            button.setImageResource(viewData.icon)

            // The lambda captures this iteration's viewData, so each button reports its own type.
            button.setOnClickListener { onClick.invoke(viewData.type) }
            container.addView(button)
        }
    }
}
