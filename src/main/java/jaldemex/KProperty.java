/*
 * Property view of a callable, whose accessor is itself a function that links back to its
 * property.
 */
package jaldemex;

public interface KProperty<V> extends ReflectCallable<V> {

    ReflectPropertyAccessor<V> getAccessor();

    interface ReflectPropertyAccessor<V> extends ReflectPropertyHolder<V>, ReflectFunction<V> {

    }

    interface ReflectPropertyHolder<V> {

        KProperty<V> getProperty();

    }

}
