/*
 * Adapts one Kotlin function to several single-method callback interfaces, so the same lambda can
 * serve as a mapper, a success callback or a predicate. apply calls the function and checks its
 * result against a type chosen by operationKind, so a result of the wrong type fails with
 * ClassCastException here rather than further downstream. onSuccess runs the function only for its
 * effect, and test needs a Boolean back.
 */
package adapters

import androidx.paging.D_2
import app.deleteuser.AutoresponseResponse
import app.listing.PagedItems
import auth.login.models.TryLoginResponse
import models.Model
import ru.melrivel.app2.components.models.confirmation.ConfirmationResponseData
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.network.apimodel.v5.subscription.subscriptions.ApiV5Subscription
import ru.melrivel.app2.features.auth.domain.entity.social.DataAuthSocial

class FunctionAdapter(
    private val function: (Any?) -> Any?,
	private val operationKind: Int,
) : Rb.f_2<Any, Any?>,
	Rb.g_2<Any>,
	G.a_2<Any, Any?>,
	A6.e_2<Any?> {
	/**
	 * Every cast is nullable, so a null result passes any branch, and generic casts such as
	 * List<*> check only the raw class. A kind with no branch, such as 10, takes the else cast.
	 * Kind 25 needs value to be a List: with [1, 2] and a doubling function it returns a new list
	 * [2, 4].
	 */
	override fun apply(value: Any): Any? {
		return when (operationKind) {
			0 -> function.invoke(value) as io.reactivex.CompletableSource?
			1 -> function.invoke(value) as List<*>?
			2 -> function.invoke(value) as io.reactivex.CompletableSource?
			3 -> function.invoke(value) as Boolean?
			4 -> function.invoke(value) as io.reactivex.CompletableSource?
			5 -> function.invoke(value) as DataRegion?
			6 -> function.invoke(value) as TryLoginResponse?
			7 -> function.invoke(value) as Nb.x_2?
			8 -> function.invoke(value) as Nb.q_2?
			9 -> function.invoke(value) as Nb.x_2?
			11 -> function.invoke(value) as Nb.x_2?
			12 -> function.invoke(value) as PagedItems?
			13 -> function.invoke(value) as Int?
			14 -> function.invoke(value) as AutoresponseResponse?
			15 -> function.invoke(value) as Boolean?
			16 -> function.invoke(value) as Model?
			17 -> function.invoke(value) as ApiV5Subscription?
			18 -> function.invoke(value) as List<*>?
			19 -> function.invoke(value) as D_2?
			20 -> function.invoke(value) as D_2?
			21 -> function.invoke(value) as ConfirmationResponseData?
			22 -> function.invoke(value) as DataAuthSocial?
			23 -> function.invoke(value) as List<*>?
			24 -> function.invoke(value) as List<*>?
			// Maps every element of the list with the function
			25 -> (value as List<*>).map { function.invoke(it) }
			26 -> function.invoke(value) as io.reactivex.CompletableSource?
			27 -> function.invoke(value) as Int?
			else -> function.invoke(value) as Nb.x_2?
		}
	}

	/**
	 * No cast is made here, so a result of any type is accepted and dropped.
	 */
	override fun onSuccess(t: Any?) {
		function.invoke(t)
	}

	/**
	 * A null or non-Boolean result throws here instead of counting as false.
	 */
	override fun test(t: Any): Boolean {
		return function.invoke(t) as Boolean
	}
}
