/*
 * Property read from a receiver of type T. get and the accessor both act as one-argument functions
 * from T to V.
 */
package jaldemex;

import functions.Function1;

public interface ReflectMemberProperty<T,V> extends KProperty<V>, Function1<T,V> {

    ReflectMemberPropertyGetter<T,V> getAccessor();

    V get(
            final T receiver
    );

    interface ReflectMemberPropertyGetter<T,V> extends KProperty.ReflectPropertyAccessor<V>, Function1<T,V> {

    }

}
