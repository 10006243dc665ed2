package iterator;

import java.util.Iterator;

/**
 * The final remove() cannot be overridden, so subclasses stay read-only.
 */
public abstract class UnmodifiableIterator<E> implements Iterator<E> {
  /**
   * Guaranteed to throw an exception and leave the underlying data unmodified.
   *
   * @throws UnsupportedOperationException always
   * @deprecated Unsupported operation.
   */
  @Deprecated
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
