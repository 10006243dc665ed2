/*
 * Adapts a Kotlin Function1 to an RxJava Function: apply runs the function on its input and casts
 * the result to the type picked by the code passed to the constructor.
 */
package app.captcha;

import kotlin.jvm.functions.Function1;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import androidx.paging.PagingData;

import java.util.List;

import app.search.model.SearchSuggestResponse;

import ru.melrivel.app2.components.models.confirmation.ConfirmationResponseData;
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity;
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsResponse;

import v2.AdapterUtilsKt;

public final class MappingFunction implements Function {
	public final int type;
	public final Function1 function;

	/**
	 * The type code stays fixed for the object's life. A code whose cast does not match what the
	 * function returns fails with ClassCastException only when apply runs, while a null result
	 * passes any cast.
	 */
	public MappingFunction(Function1 function1, int i2) {
		this.type = i2;
		this.function = function1;
	}

	@Override
	public final Object apply(Object obj) {
		// Cases 0 and 3 both cast to SingleSource, and cases 6 and 8 both cast to List; every type above 8
		// falls into the ConfirmationResponseData cast.
		switch (this.type) {
			case 0:
				return (SingleSource) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
			case 1:
				return (String) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
			case 2:
				return (FilterCity) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
			case 3:
				return (SingleSource) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
			case 4:
				return (SearchSuggestResponse) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
			case 5:
				return (PagingData) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
			case 6:
				return (List) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
			case 7:
				return (ApiV4EditPartsResponse) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
			case 8:
				return (List) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
			// Negative codes land here as well; for example, -1 is treated the same as 9.
			default:
				return (ConfirmationResponseData) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
		}
	}
}
