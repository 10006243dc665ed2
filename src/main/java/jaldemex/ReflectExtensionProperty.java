/*
 * Combines the member and plain property views. Its getter is a two-argument function from T and V
 * that returns Unit.
 */
package jaldemex;

import functions.Function2;
import stdlib.Unit;

public interface ReflectExtensionProperty<T,V> extends ReflectMemberProperty<T,V>, ReflectProperty<V> {

    ReflectExtensionPropertyGetter<T,V> getGetter();

    interface ReflectExtensionPropertyGetter<T,V> extends ReflectProperty.ReflectPropertyGetter<V>, Function2<T,V,Unit> {

    }

}
