/*
 * Combines an abstract hook for handling callable member descriptors with static helpers. Two
 * composables draw Text with a configured font: each tries to load the configured or a fixed
 * default font resource and falls back to a preset value if loading throws. A third helper starts
 * a repeating session timer. The companion keeps one Timer, so each new start cancels the previous
 * one.
 */
package fonts

import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import callbacks2.ActionDispatcher
import defaults.TimerDefaults
import java.util.Timer
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import zaltafen.sdk.ui.utils.a
import viewstate.TimerTaskAdapter
import viewstate.ViewStateStore

abstract class ComposeTextHelper {

    open fun setOverriddenMembers(member: CallableMemberDescriptor, overridden: Collection<CallableMemberDescriptor>) {
        member.setOverriddenDescriptors(overridden)
    }

    abstract fun handleSingleMember(member: CallableMemberDescriptor)

    abstract fun handleOverridePair(first: CallableMemberDescriptor, second: CallableMemberDescriptor)

    companion object {

        @JvmStatic
        @Composable
        fun renderRegularFontText(text: String, modifier: Modifier = Modifier, textAlign: Int = 1) {
            val fontConfig = (Z3.b_2.b.value as qc.b_2).f
            // при ошибке загрузки шрифта берётся шрифт по умолчанию
            val font = runCatching {
                // If fontConfig.c is null, the hard-coded resource id below is passed instead. An
                // exception from either call moves control to the fallback branch, which logs the
                // id and uses Z3.b_2.c.
                fontConfig.c?.let { Z1.f_2.a(Z3.b_2.a.value, it) }
                Zd.y_2.a(fontConfig.c ?: 2131296269, A1.m_2.f)
            }.getOrNull() ?: run {
                k9.a_2.d("FontError", "Шрифт id - ${fontConfig.c}, загружен неуспешно", null)
                Z3.b_2.c
            }
            val style = t1.r_2(
                T0.c_2.n(11),
                A1.m_2.f,
                A1.g_2(ky.w_2.a(arrayOf(font))),
                T0.c_2.n(14),
                t1.l_2(),
                G1.f_2(G1.f_2.a_2.a, 17)
            )
            // padding takes start, top, end, bottom, so Z3.a_2.l is applied horizontally and
            // Z3.a_2.j vertically.
            Text(
                text = text,
                modifier = m_2.k(m_2.m(modifier)).padding(Z3.a_2.l, Z3.a_2.j, Z3.a_2.l, Z3.a_2.j),
                color = i5.a_2.e(2282227720L),
                fontSize = Z3.a_2.r,
                textAlign = G1.g_2(textAlign),
                style = style
            )
        }

        @JvmStatic
        @Composable
        fun renderBoldFontText(text: String, modifier: Modifier) {
            val fontConfig = (Z3.b_2.b.value as qc.b_2).f
            // при ошибке загрузки шрифта берётся шрифт по умолчанию
            val font = runCatching {
                // Same load-or-fallback flow as the regular variant, driven by fontConfig.b, a
                // different default resource id and Z3.b_2.d as the fallback.
                fontConfig.b?.let { Z1.f_2.a(Z3.b_2.a.value, it) }
                Zd.y_2.a(fontConfig.b ?: 2131296270, A1.m_2.h)
            }.getOrNull() ?: run {
                k9.a_2.d("FontError", "Шрифт id - ${fontConfig.b}, загружен неуспешно", null)
                Z3.b_2.d
            }
            val style = t1.r_2(
                T0.c_2.n(15),
                A1.m_2.h,
                A1.g_2(ky.w_2.a(arrayOf(font))),
                T0.c_2.n(24),
                t1.l_2(),
                G1.f_2(G1.f_2.a_2.a, 17)
            )
            Text(
                text = text,
                modifier = modifier,
                color = i5.a_2.e(if (a()) 2164260863L else 2148009992L),
                textAlign = G1.g_2(3),
                style = style
            )
        }

        // таймер прошлого запуска, отменяется при новом
        private var periodicTimer: Timer? = null

        @JvmStatic
        fun startPeriodicTimer(getUuidUseCase: GetUuidUseCase, sessionExpireDurationMillis: Long) {
            val onFinishTrigger = TimerDefaults.onFinish
            // This cast throws ClassCastException unless the given use case also implements
            // ViewStateStore.
            val sessionTimerStarter = getUuidUseCase as ViewStateStore
            // задача повторяется с периодом, равным начальной задержке
            periodicTimer?.cancel()
            // The new timer is stored before scheduling, so the next call can cancel it.
            val timer = Timer(false).also { periodicTimer = it }
            // With 60000 ms, the dispatcher runs 1, 2, 3… minutes after the call, until a later
            // start cancels this timer.
            timer.schedule(
                TimerTaskAdapter(ActionDispatcher(sessionTimerStarter, onFinishTrigger), 0),
                sessionExpireDurationMillis,
                sessionExpireDurationMillis
            )
            sessionTimerStarter.timerName = timer.toString()
        }
    }
}
