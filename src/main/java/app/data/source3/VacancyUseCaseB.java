package app.data.source3;

import Nb.a_2;
import io.reactivex.Single;

import geo.GeoPoint;

import io.reactivex.internal.operators.completable.CompletableSubscribeOn;

import java.util.Optional;

/**
 * Forwards each call to GeoPointProvider: getChats to getStatusStream, subscribeChat to
 * saveStatus, loadChat to deleteStatus.
 */
public final class VacancyUseCaseB implements ChatDataSource {

  public final chat.sync.GeoPointProvider delegate;

  public VacancyUseCaseB(chat.sync.GeoPointProvider delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Single<Optional<GeoPoint>> getChats() {
    return delegate.getStatusStream();
  }

  /**
   * Сохраняет геоточку на фоновом планировщике.
   *
   * @param point Геоточка, которую необходимо сохранить.
   * @return Завершение операции сохранения.
   */
  @Override
  public final CompletableSubscribeOn subscribeChat(GeoPoint point) {
    // Only this operation receives AppSchedulers.background. The other two return the delegate's
    // values unchanged.
    return delegate.saveStatus(point).i(schedulers.AppSchedulers.background);
  }

  /**
   * Удаляет геоточку.
   *
   * @param point Геоточка.
   * @return Результат удаления.
   */
  @Override
  public final a_2 loadChat(GeoPoint point) {
    return delegate.deleteStatus(point);
  }
}
