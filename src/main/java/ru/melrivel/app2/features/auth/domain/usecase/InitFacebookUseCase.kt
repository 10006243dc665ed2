/*
 * Sets the Facebook application ID and initialises the SDK, completing once its init callback
 * fires.
 */
package ru.melrivel.app2.features.auth.domain.usecase

import android.content.Context
import com.facebook.FacebookSdk
import io.reactivex.Completable

class InitFacebookUseCase(private val context: Context) {

	operator fun invoke(clientId: String): Completable {
		// This runs at call time, whereas sdkInitialize below runs only when the Completable is
		// subscribed.
		FacebookSdk.setApplicationId(clientId)
		return Completable.create { completable ->
			FacebookSdk.sdkInitialize(context) {
				completable.onComplete()
			}
		}
	}
}
