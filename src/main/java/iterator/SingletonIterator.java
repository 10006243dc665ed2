/*
 * Iterator that yields its single value once. After the first next, hasNext is false and any later
 * next throws NoSuchElementException. A null value is returned like any other value.
 */
package iterator;

import java.util.NoSuchElementException;

public final class SingletonIterator extends UnmodifiableIterator<Object> {
  public final Object value;
  public boolean consumed;

  public SingletonIterator(Object value) {
    this.value = value;
  }

  public boolean hasNext() {
    return !consumed;
  }

  public Object next() {
    if (consumed) {
      throw new NoSuchElementException();
    }
    consumed = true;
    return value;
  }
}
