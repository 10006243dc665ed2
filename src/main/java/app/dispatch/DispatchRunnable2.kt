package app.dispatch

import K5.s_2
import actions.PendingAction
import android.text.TextUtils
import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import androidx.paging.LivePagedList
import com.google.firebase.installations.FirebaseInstallationsException
import com.google.firebase.installations.local.PersistedInstallation
import com.yandex.mobile.ads.impl.lf_2
import com.yandex.mobile.ads.impl.pi2
import com.yandex.mobile.ads.impl.u11
import scheduling.ScheduledCall
import updates.DeferredUpdate
import workers.QueuedWorker
import java.io.IOException

/** Runs one of several unrelated tasks on [target]; [kind] selects which one. */
class DispatchRunnable2(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    private fun noOp() {}

    override fun run() {
        val that = target
        when (kind) {
            0 -> lf_2.a(that as ScheduledCall)
            1 -> (that as pi2).b()
            2 -> u11.a(that as u11)
            3 -> (that as PendingAction).perform()
            4 -> (that as kotlin.jvm.functions.Function0<*>).invoke()
            5 -> (that as QueuedWorker).runTask()
            6 -> {
                val bar = that as ContentLoadingProgressBar
                System.currentTimeMillis()
                bar.visibility = View.VISIBLE
            }
            7 -> (that as com.my.tracker.obfuscated.i2_2).f()
            8 -> com.my.tracker.obfuscated.p0_2.b(that as com.my.tracker.obfuscated.p0_2)
            9 -> com.my.tracker.obfuscated.w1_2.b(that as com.my.tracker.obfuscated.w1_2)
            10 -> {
                val installations = that as f8.c_2
                val obj = f8.c_2.m
                val persistedInstallation = synchronized(obj) {
                    val app = installations.a
                    app.a()
                    val defaultAppShared = s_2.e(app.a)
                    try {
                        installations.c.c()
                    } finally {
                        defaultAppShared?.j()
                    }
                }
                val installationEntry = try {
                    if (persistedInstallation.f() == PersistedInstallation.RegistrationStatus.REGISTER_ERROR || persistedInstallation.f() == PersistedInstallation.RegistrationStatus.UNREGISTERED) {
                        installations.e(persistedInstallation)
                    } else if (installations.d.a(persistedInstallation)) {
                        installations.b(persistedInstallation)
                    } else {
                        return
                    }
                } catch (e: FirebaseInstallationsException) {
                    installations.f(e)
                    return
                }
                synchronized(obj) {
                    val app = installations.a
                    app.a()
                    val defaultAppShared2 = s_2.e(app.a)
                    try {
                        installations.c.b(installationEntry)
                    } finally {
                        defaultAppShared2?.j()
                    }
                }
                synchronized(installations) {
                    if (installations.k.size != 0 && !TextUtils.equals(persistedInstallation.b, installationEntry.b)) {
                        for (listener in installations.k as HashSet<g8.a_2>) {
                            listener.a()
                        }
                    }
                }
                if (installationEntry.f() == PersistedInstallation.RegistrationStatus.REGISTERED) {
                    val token = installationEntry.b
                    synchronized(installations) {
                        installations.j = token
                    }
                }
                if (installationEntry.f() == PersistedInstallation.RegistrationStatus.REGISTER_ERROR) {
                    installations.f(FirebaseInstallationsException())
                } else {
                    val status = installationEntry.c
                    if (status == PersistedInstallation.RegistrationStatus.NOT_GENERATED || status == PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION) {
                        installations.f(IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."))
                    } else {
                        installations.g(installationEntry)
                    }
                }
            }
            11 -> DeferredUpdate.runUpdate(that as DeferredUpdate)
            12 -> {}
            13 -> (that as LivePagedList<*>).n(true)
            14 -> {
                val executor = that as q3.k_2<*>
                val isActive = executor.c > 0
                if (executor.p.compareAndSet(false, true) && isActive) {
                    executor.l.b.execute(executor.s)
                }
            }
            else -> {
                val updateTask = that as com.vk.push.core.remote.config.omicron.a_2.e_2
                val outer = updateTask.`this$0$`
                val omicronConfig = updateTask.c
                val timeUnit = com.vk.push.core.remote.config.omicron.a_2.g
                val shouldUpdate = outer.c.shouldUpdate(updateTask.d, omicronConfig.g, timeUnit)
                val scheduledExecutor = outer.f
                if (shouldUpdate || !scheduledExecutor.isActive) {
                    scheduledExecutor.schedule(MultiListenerAdapter(updateTask, 16), omicronConfig.g, timeUnit)
                }
            }
        }
    }
}
