/*
 * Routes a view click to one of five handlers picked by opcode, passing the stored target and
 * argument along with the clicked view. Opcode 3 reports the sheet action to the fragment's view
 * model before dismissing the dialog. Any opcode outside 0 to 3 forwards the click to the wrapped
 * listener first, then calls b(1) on the snackbar.
 */
package app.dispatch

import android.view.View
import com.google.android.material.bottomsheet.b_2
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.yandex.mobile.ads.impl.g70
import com.yandex.mobile.ads.impl.j70
import com.yandex.mobile.ads.impl.jl1
import com.yandex.mobile.ads.impl.l0_2
import com.yandex.mobile.ads.impl.n70
import com.yandex.mobile.ads.impl.wb_2
import resumefile.ResumeFileViewModel
import ru.melrivel.app2.features.resume.create.ui.diploma.BaseResumeFileFragmentV2

class SwitchClickListener(val opcode: Int, val target: Any?, val argument: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (opcode) {
            0 -> jl1.a(target as jl1, argument as n70, view)
            1 -> l0_2.a(target as l0_2, argument as j70, view)
            2 -> wb_2.a(target as wb_2, argument as g70, view)
            3 -> {
                val baseResumeFileFragmentV2 = target as BaseResumeFileFragmentV2
                val dialog = argument as b_2
                (baseResumeFileFragmentV2.provideViewModel() as ResumeFileViewModel).onSheetActionClicked()
                dialog.dismiss()
            }
            else -> {
                val bar: BaseTransientBottomBar<*> = target as Snackbar
                (this.argument as View.OnClickListener).onClick(view)
                bar.b(1)
            }
        }
    }
}
