/*
 * Property whose getGetter returns a holder that is also a callable function returning Unit.
 */
package jaldemex;

import stdlib.Unit;

public interface ReflectProperty<V> extends KProperty<V> {

    ReflectPropertyGetter<V> getGetter();


    interface ReflectPropertyGetter<V> extends KProperty.ReflectPropertyHolder<V>, ReflectFunction<Unit> {

    }

}
