/*
 * Base for read-only list iterators over positions 0 to size - 1. Subclasses supply get, and this
 * class moves a cursor that sits between elements. Using set, add or remove throws
 * UnsupportedOperationException.
 */
package iterator;

import com.google.android.gms.internal.measurement.X_2;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class IndexedListIterator<E> extends UnmodifiableIterator<E>
    implements ListIterator<E> {
  public final int size;
  public int index;

  public IndexedListIterator(int size, int position) {
    X_2.n(position, size);
    this.size = size;
    // The starting position may equal size; for example, size 3 with position 3 gives hasNext
    // false, and previous returns get(2).
    this.index = position;
  }

  public abstract E get(int index);

  public final boolean hasNext() {
    return index < size;
  }

  public final E next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    // Reads at the cursor and then advances it. previous steps back first and then reads, so
    // calling next and then previous returns the same element twice.
    return get(index++);
  }

  public final int nextIndex() {
    return index;
  }

  public final boolean hasPrevious() {
    return index > 0;
  }

  public final E previous() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    return get(--index);
  }

  public final int previousIndex() {
    // Returns -1 when the cursor is at 0.
    return index - 1;
  }

  @Deprecated
  public final void set(E e) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  public final void add(E e) {
    throw new UnsupportedOperationException();
  }
}
