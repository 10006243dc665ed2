package app.data.source3;

import Nb.a_2;
import io.reactivex.Single;

import geo.GeoPoint;

import io.reactivex.internal.operators.completable.CompletableSubscribeOn;

import java.util.Optional;

/** Операции с геоточкой: загрузка, подписка и получение. */
public interface ChatDataSource {

  /**
   * Выполняет операцию с геоточкой.
   *
   * @param chatId Геоточка.
   * @return {@link a_2} с результатом операции.
   */
  a_2 loadChat(GeoPoint chatId);

  /**
   * Выполняет операцию с геоточкой с подпиской на фоновом планировщике.
   *
   * @param point Геоточка.
   * @return Завершение операции.
   */
  CompletableSubscribeOn subscribeChat(GeoPoint point);

  /**
   * Возвращает геоточку.
   *
   * @return {@link Single} с объектом {@link Optional}, содержащим геоточку.
   */
  Single<Optional<GeoPoint>> getChats();
}
