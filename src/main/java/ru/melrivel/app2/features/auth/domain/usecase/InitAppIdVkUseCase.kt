/*
 * Initialises the VK SDK with an app ID given as text.
 */
package ru.melrivel.app2.features.auth.domain.usecase

import android.content.Context
import com.vk.sdk.VKSdk
import io.reactivex.Completable

class InitAppIdVkUseCase(private val context: Context) {

	operator fun invoke(appId: String?): Completable = Completable
			.fromAction {
				// A null appId skips initialisation, and a non-numeric one makes toInt throw,
				// which onErrorComplete turns into normal completion.
				appId?.let { VKSdk.customInitialize(context, it.toInt(), null) }
			}
			.onErrorComplete()
}
