/*
 * Adapts a Kotlin Function1 to the implemented interface: apply hands its argument to the stored
 * mapper through AdapterUtilsKt.invokeChecked.
 */
package app.di.factory;

public final class MappingFunction implements Rb.f_2 {

  public final int index;

  public final kotlin.jvm.functions.Function1 mapper;

  public MappingFunction(kotlin.jvm.functions.Function1 mapper, int index) {
    this.index = index;
    this.mapper = mapper;
  }

  @Override
  public final Object apply(Object p0) {
    // All three branches make the same call, so the stored index does not change the result.
    switch (index) {
      case 0:
        return adapters.AdapterUtilsKt.invokeChecked(mapper, "$tmp0", p0, "p0", p0);
      case 1:
        return adapters.AdapterUtilsKt.invokeChecked(mapper, "$tmp0", p0, "p0", p0);
      default:
        return adapters.AdapterUtilsKt.invokeChecked(mapper, "$tmp0", p0, "p0", p0);
    }
  }
}
