package app.di.factory;

import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

/**
 * Both parameters of createSingle are plain strings, so callers must keep their order.
 */
public interface AuthUseCase {

  /**
   * Создает экземпляр {@link SingleFlatMapCompletable}.
   *
   * @return Подписка на завершенное действие.
   */
  SingleFlatMapCompletable createCompletable();

  /**
   * Создает подписку по двум строковым параметрам.
   *
   * @param first Первый параметр.
   * @param second Второй параметр.
   * @return Подписка на задачу.
   */
  io.reactivex.Single createSingle(String first, String second);
}
