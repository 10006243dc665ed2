/*
 * Records a viewed rejected response in Room by its id. The constructor builds an insertion
 * adapter tied to the given database, and insert wraps one adapter insert in a transaction inside
 * a lazy Completable.
 */
package ru.melrivel.app2.shared.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;

import java.util.concurrent.Callable;

import ru.melrivel.app2.shared.database.entitiy.ViewedRejectedRespond;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewedRejectedRespondDao_Impl implements ViewedRejectedRespondDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<ViewedRejectedRespond> insertionAdapter;

  public ViewedRejectedRespondDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ViewedRejectedRespond>(database) {
      @Override
      public String createQuery() {
        // If a table constraint rejects the row, OR ABORT fails the statement, and the exception
        // reaches subscribers as a Completable error.
        return "INSERT OR ABORT INTO `ViewedRejectedRespond` (`responseId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewedRejectedRespond value) {
        stmt.bindLong(1, value.getResponseId());
      }
    };
  }

  @Override
  public Completable insert(final ViewedRejectedRespond viewedRejectedRespond) {
    // Nothing runs until subscription, and each subscription repeats the insert.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(viewedRejectedRespond);
          // The success mark must come before endTransaction to commit; if insert throws,
          // endTransaction runs without it and the work rolls back.
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return null;
      }
    });
  }
}
