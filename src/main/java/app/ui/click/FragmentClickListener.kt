/*
 * Click handler that casts the held fragment according to the integer code and calls a method on
 * that fragment's view model.
 */
package app.ui.click

import android.view.View
import ru.melrivel.app2.features.company.feedback.ui.position.PositionZalneViaFragment
import ru.melrivel.app2.shared.autoresponse.ui.motivator.AutoresponseMotivatorFragment
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

internal class FragmentClickListener(
    private val that: BaseVMFragment,
    private val i: Int
) : View.OnClickListener {
    /**
     * A fragment whose type does not match the code is accepted by the constructor and fails with
     * ClassCastException only when the view is clicked.
     */
    override fun onClick(view: View) {
        // 0 — фрагмент отзывов, любое другое значение — мотиватор автоотклика
        when (this.i) {
            0 -> {
                that as PositionZalneViaFragment
                that.viewModel.backToFirst()
            }
            else -> {
                that as AutoresponseMotivatorFragment
                that.viewModel.showAutorefreshTip()
            }
        }
    }
}
