/*
 * Abstract generic base that passes its value straight to ConstantValue.
 */
package app.types;

public abstract class ErrorTypeBase<T> extends ConstantValue<T> {
    public ErrorTypeBase(Object obj) {
        super(obj);
    }
}
