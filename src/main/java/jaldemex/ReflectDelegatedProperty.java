/*
 * Property that is also a two-argument function from D and E to V, with an accessor of the same
 * shape.
 */
package jaldemex;

import functions.Function2;

public interface ReflectDelegatedProperty<D,E,V> extends KProperty<V>, Function2<D,E,V> {

    ReflectDelegatedPropertyGetter<D,E,V> getAccessor();

    interface ReflectDelegatedPropertyGetter<D,E,V> extends KProperty.ReflectPropertyAccessor<V>, Function2<D,E,V> {

    }

}
