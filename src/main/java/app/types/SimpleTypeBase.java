/*
 * Abstract generic base that passes its value straight to ConstantValue.
 */
package app.types;

public abstract class SimpleTypeBase<T> extends ConstantValue<T> {
    public SimpleTypeBase(Object obj) {
        super(obj);
    }
}
