/*
 * Repository contract that exposes its details data source and a details request, taking an auth
 * token, as an RxJava Completable.
 */
package app.data.source2;

import datasource.SberbankDetailsDataSource;

import io.reactivex.Completable;

public interface SberbankProfileRepository {

    SberbankDetailsDataSource getSource();

    Completable getDetails(String authToken);
}
