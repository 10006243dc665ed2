/*
 * Acts as one LiveData observer for four unrelated screens, choosing the render step by kind and
 * casting target and data to the types that step expects. Kind 0 shows Wi-Fi on/off messages on a
 * BaseVMActivity, 1 fills the bound views of a ThrowableActivity, 2 fills those of a
 * TransactionOverviewFragment, and any other value recolors a VacancyViewHolder subtitle. A target
 * or data of the wrong type for the kind fails its cast with ClassCastException.
 */
package ui.screen

import android.view.View
import androidx.lifecycle.Observer
import app.views.VacancyViewHolder
import color.ContextColorResolver
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.data.entity.RecordedThrowable
import com.chuckerteam.chucker.internal.ui.throwable.ThrowableActivity
import com.chuckerteam.chucker.internal.ui.transaction.TransactionOverviewFragment
import state.ToggleResult
import java.text.DateFormat
import ru.melrivel.app2.components.ui.snackbar.SnackbarType
import ru.melrivel.app2.components.extensions.showSnackbar
import ru.melrivel.app2.components.extensions.showToast
import ru.melrivel.app2.shared.core.ui.activity.BaseVMActivity

class ResultObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                val activity = target as BaseVMActivity
                val result = data as ToggleResult
                if (result.enabled) {
                    // observeNetwork guards the success snackbar: after one enabled result it
                    // stays true, so repeated enabled results show nothing until a disabled result
                    // resets it.
                    if (activity.observeNetwork.not()) {
                        activity.showSnackbar(
                            message = activity.getString(R.string.wifi_turned_on),
                            type = SnackbarType.SUCCESS
                        )
                        activity.observeNetwork = true
                    }
                } else {
                    // The disabled case shows a toast on every disabled result, even repeats,
                    // because it does not check the flag first.
                    activity.showToast(activity.getString(R.string.wifi_turned_off))
                    activity.observeNetwork = false
                    Unit
                }
            }

            1 -> {
                val throwable = data as RecordedThrowable
                val activity = target as ThrowableActivity
                val binding = activity.errorBinding
                // Uses the short date style with the medium time style, formatted in the default
                // locale.
                val dateNow = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM)
                    .format(throwable.date)

                binding.d.text = dateNow
                with(binding.b) {
                    e.text= throwable.b
                    b.text= throwable.d
                    d.text= throwable.e
                }
                binding.c.text= throwable.f
                Unit
            }

            2 -> {
                val activity = target as TransactionOverviewFragment
                // The cast is unchecked: only Pair is verified at run time, so wrong element types
                // fail later where they are used.
                val p = data as Pair<HttpTransaction?, Boolean>
                val trans = p.component1()
                val showMultiChip = p.component2()
                val binding = activity.overviewBinding
                binding.r.text = trans?.getFormattedUrl(showMultiChip)
                binding.e.text = trans?.method
                binding.f.text = trans?.protocol
                // The parentheses make a null transaction or null status show the text null
                // instead of an empty field.
                binding.n.text = (trans?.status).toString()
                binding.i.text = trans?.responseSummaryText

                val isSsl = trans?.isSsl

                // isSsl has three states: null hides the row, while true or false shows it with
                // the yes or no label.
                if (isSsl == null) {
                    binding.l.visibility = View.GONE
                }
                else if (isSsl == true) {
                    binding.l.visibility = View.VISIBLE
                    binding.m.setText(R.string.chuck_yes)
                } else {
                    binding.l.visibility = View.VISIBLE
                    binding.m.setText(R.string.chuck_no)
                }

                // The TLS version and cipher rows are only ever made visible here, never hidden,
                // so a later transaction without them keeps the earlier visibility and text.
                trans?.responseTlsVersion?.let {
                    binding.p.text = it
                    binding.o.visibility = View.VISIBLE
                }
                trans?.responseCipherSuite?.let {
                    binding.c.text = it
                    binding.b.visibility = View.VISIBLE
                }
                binding.h.text= trans?.requestDateString
                binding.k.text= trans?.responseDateString
                binding.d.text= trans?.durationString
                binding.g.text= trans?.requestSizeString
                binding.j.text= trans?.responseSizeString
                binding.q.text= trans?.totalSizeString
            }

            else-> {
                val activity = target as VacancyViewHolder
                val view = activity.subtitleView
                // Any kind other than 0, 1 or 2 lands here; true gives blue, false gives black,
                // and a null value fails the cast.
                view.setTextColor(ContextColorResolver.Compat.getColor(activity.subtitleView.context, if (data as Boolean) R.color.blue else R.color.black))
                Unit
            }
        }
    }
}
