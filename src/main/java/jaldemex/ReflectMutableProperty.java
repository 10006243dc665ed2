/*
 * Joins the value and plain property views. getGetter returns an accessor that is also a function
 * from V to Unit.
 */
package jaldemex;

import functions.Function1;
import stdlib.Unit;

public interface ReflectMutableProperty<V> extends ReflectValueProperty<V>, ReflectProperty<V> {

    ReflectMutablePropertySetter<V> getGetter();

    interface ReflectMutablePropertySetter<V> extends ReflectProperty.ReflectPropertyGetter<V>, Function1<V,Unit> {


    }

}
