/*
 * Adapts a Kotlin Function1 to RxJava's Function and Predicate at once. The test method returns
 * the function's result unboxed as a boolean, so a null result throws NullPointerException. The
 * apply method picks its cast or mapping by the type code given at construction.
 */
package app.captcha;

import kotlin.jvm.functions.Function1;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

import ru.melrivel.app2.shared.takefile.RxTakeFile;

import v2.AdapterUtilsKt;

public final class FilterFunction implements Function, Predicate {
	public final int type;
	public final Function1 function;

	public FilterFunction(Function1 function1, int i2) {
		this.type = i2;
		this.function = function1;
	}

	@Override
	public boolean test(Object obj) {
		return ((Boolean) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj)).booleanValue();
	}

	@Override
	public Object apply(Object obj) {
		// Type 0 casts to SingleSource and 1 to List. Type 2 hands the function and the input to
		// RxTakeFile.mapCheckPermissionResult. Any other code, for example 3 or -1, falls through
		// to the List cast.
		switch (this.type) {
			case 0:
				return (SingleSource) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
			case 1:
				return (List) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
			case 2:
				return RxTakeFile.mapCheckPermissionResult(this.function, obj);
			default:
				return (List) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
		}
	}
}
