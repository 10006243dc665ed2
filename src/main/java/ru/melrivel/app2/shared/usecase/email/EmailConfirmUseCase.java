package ru.melrivel.app2.shared.usecase.email;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.rx2.RxSingleKt;
import ru.melrivel.app2.features.email.domain.repository.EmailConfirmRepository;
import io.reactivex.Completable;

public final class EmailConfirmUseCase {

	public final EmailConfirmRepository api;

	public EmailConfirmUseCase(EmailConfirmRepository api) {
		this.api = api;
	}

	public final Completable invoke(String code) {
		// The confirmation runs as a coroutine wrapped in a Completable, so nothing is sent until
		// that Completable is subscribed. A Single, not rxCompletable: the suspend calls are tail
		// calls, so the coroutine may end with the API's response instead of Unit.
		return RxSingleKt.rxSingle(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> EmailConfirmUseCaseInvoke1Kt.invoke(this, code, continuation)).ignoreElement();
	}
}
