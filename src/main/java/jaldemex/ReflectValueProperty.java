/*
 * Property read without a receiver. get and its accessor both work as zero-argument functions that
 * yield V.
 */
package jaldemex;

import functions.Function0;

public interface ReflectValueProperty<V> extends KProperty<V>, Function0<V> {

    ReflectValuePropertyGetter<V> getAccessor();

    V get();

    interface ReflectValuePropertyGetter<V> extends KProperty.ReflectPropertyAccessor<V>, Function0<V> {

    }

}
