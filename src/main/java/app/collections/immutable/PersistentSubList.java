/*
 * Represents a range of a persistent list by shifting indices against the backing list instead of
 * copying elements. Nested sub-lists point at the same backing list with a combined offset, so
 * wrappers never stack up.
 */
package app.collections.immutable;

import helpers.LocaleProvider;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList;

import java.util.List;

/**
 * Подсписок неизменяемого списка в границах {@code [offset, offset + size)}.
 */
public final class PersistentSubList<E> extends kotlin.collections.b_2<E> {

  public final AbstractPersistentList list;

  public final int offset;

  public final int size;

  public PersistentSubList(AbstractPersistentList abstractList, int offset, int toIndex) {
    this.list = abstractList;
    this.offset = offset;
    LocaleProvider.checkRange(offset, toIndex, abstractList.size());
    // For example, offset 2 and toIndex 5 give size 3, which covers backing indices 2, 3 and 4.
    this.size = toIndex - offset;
  }

  @Override
  public final E get(int index) {
    // The index is checked against this window's size, not the backing list's size. Index 1 with
    // offset 2 reads backing element 3.
    LocaleProvider.checkIndex(index, size);
    return (E) list.get(offset + index);
  }

  @Override
  public final int getSize() {
    return size;
  }

  @Override
  public final List subList(int fromIndex, int toIndex) {
    LocaleProvider.checkRange(fromIndex, toIndex, size);
    int offset = this.offset;
    // A sub-list (1, 3) of a window at offset 2 becomes a new window over backing indices 3 to 5.
    return new PersistentSubList<>(list, fromIndex + offset, offset + toIndex);
  }
}
