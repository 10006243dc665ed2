/*
 * Tracks sign-in state by observing `AuthManager.authData` from init until onCleared. On request,
 * it reads stored log messages off the main thread, copies them into a new LogHelper and publishes
 * that helper through `mailIntent`. One disposable holds the current log job, and each new request
 * cancels the previous one.
 */
package ru.melrivel.app2.ui.screen.profile_unauthorized

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.database.AppDatabase
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.utils.LogHelper
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.managers.auth.AuthManager

class ProfileUnauthorizedViewModelImpl(
    private val db: AppDatabase,
    private val authManager: AuthManager
) : BaseViewModelImpl(), ProfileUnauthorizedViewModel {

    /**
     * Starts out already disposed, so the first dispose call in preparingToSendData or onCleared
     * does nothing.
     */
    private var fileCreationDisposable: Disposable = Disposables.disposed()
    override val mailIntent: MutableLiveData<LogHelper> by lazy { MutableLiveData<LogHelper>() }
    override val isLoginUser by lazy { MutableLiveData<Boolean>() }

    private val authDataObserver: Observer<DataAuthInfo?> = object : Observer<DataAuthInfo?> {
        // True once auth data appears, false again after a sign-out (a null value).
        override fun onChanged(it: DataAuthInfo?) {
            isLoginUser.value = it != null
        }
    }

    init {
        // `observeForever` ignores lifecycles, so the observer stays attached until onCleared
        // removes it.
        authManager.authData.observeForever(authDataObserver)
    }

    override fun onCleared() {
        authManager.authData.removeObserver(authDataObserver)
        fileCreationDisposable.dispose()
        super.onCleared()
    }

    override fun preparingToSendData(isNetworkConnected: Boolean) {
        // Cancels any running job so that only the latest request can set `mailIntent`.
        fileCreationDisposable.dispose()

        // On error, the stack trace is printed and `mailIntent` keeps its old value.
        fileCreationDisposable = Single.just(LogHelper())
            .flatMap { logHelper ->
                db.logsDao().getLogs().map {
                    // Log entries with a null message are skipped; for example, three entries with
                    // one null message add two lines.
                    it.forEach { it.message?.let { message -> logHelper.logEventDirectly(message) } }
                    logHelper
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ logHelper ->
                mailIntent.value = logHelper
            }, { it.printStackTrace() })
    }
}
