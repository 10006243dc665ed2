/*
 * Handles auth events for the main screen view model. LOGOUT posts true to the logged-out event.
 * Any other value, null included, loads agreements, maps them, observes them on the main scheduler
 * and passes the result to the spammer-check callback. In every case a login job is then started
 * through ioJob.
 */
package ru.melrivel.app2.ui.screen.main.presentation

import rx.adapters.CallbackFunctionAdapter
import androidx.lifecycle.Observer
import app.input.DisposableUtils
import fallbacks.FallbackAdapter
import io.reactivex.internal.operators.single.a_2
import io.reactivex.rxkotlin.subscribeBy
import mappers.AgreementMapper
import results.SingleResult
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJob
import ru.melrivel.app2.shared.repository.authdata.AuthEvent
import schedulers.AppSchedulers

class AuthEventObserver(
	private val viewModel: MainFragmentViewModelImpl
) : Observer<AuthEvent> {

	override fun onChanged(t: AuthEvent?) {
		if (t == AuthEvent.LOGOUT) {
			viewModel.userLoggedOutEvent.post(true)
		} else {
			// Registered in the view model's disposables so it is cleared together with them.
			DisposableUtils.add(
				viewModel.disposables,
				SingleResult(
					a_2(
						viewModel.agreementsUseCase.agreementsRepository.getAgreements()
							.k(AgreementMapper.INSTANCE)
							.observeOn(AppSchedulers.getMain()),
						CallbackFunctionAdapter(CheckUserSpammerMapper.INSTANCE, 14)
					),
					FallbackAdapter(14)
				).subscribeBy(onSuccess = CheckUserSpammerOnSuccess(viewModel))
			)
		}
		viewModel.ioJob(AuthEventLoginJob(viewModel, null))
	}

}
