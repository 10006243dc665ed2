/*
 * Backs the agreements popup. On creation it logs a show event and refreshes the user in an IO
 * job, while getData exposes the cached-user stream. onContinueClick logs both checkbox values,
 * marks sending and saves the agreements on the IO scheduler, then fires continueEvent on the main
 * thread. The link handlers log a click and open a page through the navigator, and onClear only
 * logs a close event.
 */
package ru.melrivel.app2.features.agreementspopup.presentation

import androidx.lifecycle.MutableLiveData
import app.holders.VacancyHolder
import app.holders.YearHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.rx2.await
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.browser.CustomTabLauncher
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJob
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import app.search3.SearchState
import app.viewmodel2.ItemsViewModel

class AgreementsPopupViewModelImpl(
	vacancyHolder: VacancyHolder,
	private val navigator: CustomTabLauncher,
	private val useCase: SearchState,
	private val agreementsService: YearHolder
) : BaseViewModelImpl(), ItemsViewModel {
	
	/**
	 * Built once at construction, so every getData call returns the same stream.
	 */
	private val data = vacancyHolder.source.observeCachedUser()
	override fun getData() = data
	/**
	 * Starts false and is set to true when Continue is pressed; getLiveState exposes it to the
	 * screen.
	 */
	val isSending = MutableLiveData(false)
	val continueEvent = SingleLiveEvent<Unit>()
	
	init {
		ioJob {
			analyticsTracker.logEvent("AGREEMENTS-MAIN-POPUP", "AGREEMENTS-MAIN-POPUP_SHOW_PAGE")
			// await suspends the job until the Rx refresh finishes.
			useCase.source.refreshUser().await()
		}
	}
	
	override fun getLiveState() = isSending
	
	override fun onContinueClick(mailoutsAgree: Boolean, sberdataAgree: Boolean) {
		analyticsTracker.logEvent(
			"AGREEMENTS-MAIN-POPUP",
			"AGREEMENTS-MAIN-POPUP_CLICK_SEND-PARAMS",
			mapOf(
				"mailouts_agree" to mailoutsAgree,
				"sberdata_agree" to sberdataAgree
			)
		)
		
		isSending.value = true
		
		// Note the crossed mapping: the sberdata checkbox feeds agreed and the mailouts checkbox
		// feeds notified. The subscription is kept in disposables with the ViewModel's other
		// subscriptions.
		disposables += agreementsService.source.saveUserAgreements(agreed = sberdataAgree, notified = mailoutsAgree)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeBy(
				onError = {
					continueEvent.value = Unit
				},
				onComplete = {
					continueEvent.value = Unit
				}
			)
	}
	
	override fun getMessages() = continueEvent
	
	/**
	 * This opens the personal-data consent page. It is tracked as the sberdata link click.
	 */
	override fun onPersonalDataLinkClicked() {
		analyticsTracker.logEvent(
			"AGREEMENTS-MAIN-POPUP",
			"AGREEMENTS-MAIN-POPUP_CLICK_SBERDATA-LINK"
		)
		navigator.openUrl(R.color.colorLimeGreen, "https://www.jobs.example/soglasie-na-obrabotku-personal-nyh-dannyh")
	}
	
	override fun onClear() {
		analyticsTracker.logEvent(
			"AGREEMENTS-MAIN-POPUP",
			"AGREEMENTS-MAIN-POPUP_CLICK_CLOSE"
		)
	}
	
	/**
	 * This opens the solriria rules page and is tracked as the mailouts link click.
	 */
	override fun onOfferLinkClicked() {
		analyticsTracker.logEvent(
			"AGREEMENTS-MAIN-POPUP",
			"AGREEMENTS-MAIN-POPUP_CLICK_MAILOUTS-LINK"
		)
		navigator.openUrl(R.color.colorLimeGreen, "https://www.jobs.example/info/#pravila_rassylok")
	}
}
