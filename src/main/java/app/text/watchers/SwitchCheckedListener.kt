/*
 * Routes a switch's new checked state by type: type 0 sends it to the user-info fragment's view
 * model, and any other type passes target, button and state to SwitchView.b.
 */
package app.text.watchers

import android.widget.CompoundButton
import com.yandex.div.internal.widget.SwitchView
import ru.melrivel.app2.features.resume.createbysteps.ui.userinfo.CreateResumeUserInfoFragment

// Shared checked-change listener; [type] selects which handler runs on [target].
class SwitchCheckedListener(
    private val target: Any,
    private val type: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, z: Boolean) {
        when (type) {
            0 -> {
                // The cast is unchecked, so a target of another class throws ClassCastException
                // here.
                val fragment = target as CreateResumeUserInfoFragment
                fragment.viewModel.onSwitchChanged(z)
            }
            else -> SwitchView.b(target as Function1<Boolean, Unit>, button, z)
        }
    }
}
