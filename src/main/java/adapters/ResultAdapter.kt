/*
 * Adapts a Kotlin function to two callback interfaces. apply forwards a value to the function and
 * checks the result against the type that operationKind selects. onSuccess runs the function and
 * drops its result.
 */
package adapters

import androidx.paging.D_2
import app.listing.PagedItems
import auth.login.models.AuthStatusCodeSend
import ru.melrivel.app2.components.models.confirmation.ConfirmationResponseData
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.network.apimodel.v5.dictionary.ApiV5CountriesResponse
import java.util.Optional
import kotlin.Pair

class ResultAdapter(
    private val function: (Any?) -> Any?,
	private val operationKind: Int,
) : Rb.f_2<Any, Any?>,
	A6.e_2<Any?> {
	/**
	 * Each cast is nullable, so a null result passes any branch, while a non-null result of
	 * another class throws ClassCastException. Generic targets such as List<*> or Pair<*, *> check
	 * only the raw class. Kinds with no branch fall to the CompletableSource cast, such as 6, any
	 * negative kind or any kind above 28. For example, kind 9 accepts any kotlin.Pair, but a List
	 * result throws.
	 */
	override fun apply(value: Any): Any? {
		return when (operationKind) {
			0 -> function.invoke(value) as List<*>?
			1 -> function.invoke(value) as ApiV5CountriesResponse?
			2 -> function.invoke(value) as io.reactivex.CompletableSource?
			3 -> function.invoke(value) as wf.a_2<*>?
			4 -> function.invoke(value) as D_2?
			5 -> function.invoke(value) as List<*>?
			7 -> function.invoke(value) as io.reactivex.CompletableSource?
			8 -> function.invoke(value) as io.reactivex.CompletableSource?
			9 -> function.invoke(value) as Pair<*, *>?
			10 -> function.invoke(value) as D_2?
			11 -> function.invoke(value) as PagedItems?
			12 -> function.invoke(value) as PagedItems?
			13 -> function.invoke(value) as PagedItems?
			14 -> function.invoke(value) as List<*>?
			15 -> function.invoke(value) as Optional<*>?
			16 -> function.invoke(value) as io.reactivex.CompletableSource?
			17 -> function.invoke(value) as Nb.x_2?
			18 -> function.invoke(value) as io.reactivex.CompletableSource?
			19 -> function.invoke(value) as AuthStatusCodeSend?
			20 -> function.invoke(value) as ConfirmationResponseData?
			21 -> function.invoke(value) as Resume?
			22 -> function.invoke(value) as Nb.x_2?
			23 -> function.invoke(value) as io.reactivex.CompletableSource?
			24 -> function.invoke(value) as Nb.x_2?
			25 -> function.invoke(value) as io.reactivex.CompletableSource?
			26 -> function.invoke(value) as io.reactivex.CompletableSource?
			27 -> function.invoke(value) as PagedItems?
			28 -> function.invoke(value) as Nb.x_2?
			else -> function.invoke(value) as io.reactivex.CompletableSource?
		}
	}

	/**
	 * Unlike apply, this makes no type check, so a result of any type is discarded.
	 */
	override fun onSuccess(t: Any?) {
		function.invoke(t)
	}
}
