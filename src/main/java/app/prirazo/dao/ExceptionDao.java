/*
 * Declares an insert for one ExceptionEntity in continuation-passing form: it takes a Continuation
 * and returns Object.
 */
package app.prirazo.dao;

import app.mapping.Continuation;

import kotlin.Unit;

import ru.melrivel.android.prirazo.data.database.entity.ExceptionEntity;

/**
 * Data Access Object for exceptions.
 */
public interface ExceptionDao {

    Object insertException(ExceptionEntity exceptionEntity, Continuation<? super Unit> continuation);
}
