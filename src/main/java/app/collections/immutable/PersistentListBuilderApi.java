package app.collections.immutable;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder;

import java.util.Collection;
import java.util.List;

/**
 * Неизменяемый список, операции изменения которого возвращают новый список.
 */
public interface PersistentListBuilderApi<E> extends List, Collection, markers.IterationCloseable {

  /**
   * Фильтрует список в соответствии с заданным условием.
   *
   * @param condition Функция, принимающая элемент списка и возвращающая булево значение.
   * @return {@link PersistentListBuilderApi} с результатом.
   */
  PersistentListBuilderApi<E> filterItems(Function1<? super E, Boolean> condition);

  /**
   * Добавляет элемент в список на указанную позицию.
   *
   * @param index Индекс позиции, в которую нужно добавить элемент.
   * @param element Элемент, который нужно добавить.
   * @return {@link PersistentListBuilderApi} с добавленным элементом.
   */
  PersistentListBuilderApi<E> addAt(int index, E element);

  /**
   * Appends element at the end and returns the resulting list. Per the interface contract, the
   * receiver stays unchanged.
   */
  PersistentListBuilderApi<E> addElement(E element);

  /**
   * Добавляет элементы коллекции в список.
   *
   * @param collection Коллекция, элементы которой нужно добавить в список.
   * @return {@link PersistentListBuilderApi} после добавления элементов.
   */
  PersistentListBuilderApi<E> addAllElements(Collection<? extends E> collection);

  /**
   * Удаляет элементы, содержащиеся в указанной коллекции.
   *
   * @param collection Коллекция удаляемых элементов.
   * @return {@link PersistentListBuilderApi} после удаления.
   */
  PersistentListBuilderApi<E> removeAllElements(Collection<? extends E> collection);

  /** Возвращает построитель вектора для текущего состояния. */
  PersistentVectorBuilder builder();

  /**
   * Удаляет элемент на указанном индексе из списка.
   *
   * @param index Индекс элемента, который нужно удалить.
   * @return {@link PersistentListBuilderApi} после удаления элемента.
   */
  PersistentListBuilderApi<E> removeAt(int index);

  /**
   * Удаляет элемент из списка.
   *
   * @param element Элемент, который нужно удалить из списка.
   * @return {@link PersistentListBuilderApi} после удаления элемента.
   */
  PersistentListBuilderApi<E> removeElement(E element);

  /**
   * Replaces the element at index and returns the resulting list rather than changing this one.
   */
  PersistentListBuilderApi<E> setAt(int index, E element);
}
