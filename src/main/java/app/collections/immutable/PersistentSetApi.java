package app.collections.immutable;

import androidx.compose.runtime.Recomposer;

import java.util.Collection;
import java.util.Set;

/**
 * Неизменяемый набор на основе интерфейса {@link Set}.
 */
public interface PersistentSetApi<E> extends Set, Collection, markers.IterationCloseable {

  /**
   * Применяет {@code mutation} к набору.
   *
   * @param mutation Применяемое изменение.
   * @return Результат изменения.
   */
  persistent.MutationResult mutate(Recomposer.c_2 mutation);

  /** Возвращает результат, созданный с применением {@code mutation}. */
  persistent.MutationResult mutateSnapshot(Recomposer.c_2 mutation);
}
