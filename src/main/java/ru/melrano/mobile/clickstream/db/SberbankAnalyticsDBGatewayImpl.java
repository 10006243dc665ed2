/*
 * Moves every database operation onto one background thread. Each public method wraps its
 * arguments in a task object that is given this gateway, then hands the task to a single-thread
 * executor, so tasks run one at a time in submission order. Deletes, sending marks, preparation
 * and meta or profile updates are queued with execute and return at once. Reads and storeNewData
 * use submit and block on Future.get, which is why they are marked @WorkerThread. A failed or
 * interrupted task has its stack trace printed, and its method returns null or 0 instead of
 * throwing.
 */
package ru.melrano.mobile.clickstream.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import beantasks.LastBeanTask;

import calltasks.DbCallTask;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import dbtasks.DbThreadFactory;
import dbtasks.ListDataTask;
import dbtasks.MetaProfileTask;

import losttasks.LostDataTask;

import preparetasks.PrepareDbTask;

import ru.melrano.mobile.clickstream.AppMetricaDataSender;
import ru.melrano.mobile.clickstream.db.processor.SberbankAnalyticsDBInteractor;
import ru.melrano.mobile.clickstream.gateways.SberbankAnalyticsDBGateway;
import ru.melrano.mobile.clickstream.models.data.AnalyticsData;
import ru.melrano.mobile.clickstream.models.data.AnalyticsRequestBean;
import ru.melrano.mobile.clickstream.utils.CollectionUtils;
import ru.melrano.mobile.clickstream.utils.Preconditions;

public class SberbankAnalyticsDBGatewayImpl implements SberbankAnalyticsDBGateway {

    //инициализируется в конструкторе поэтому проще полагаться на это
    @SuppressWarnings ("NullableProblems")
    @NonNull
    public final ExecutorService executor;

    @NonNull
    public final SberbankAnalyticsDBInteractor interactor;

    @NonNull
    public final AppMetricaDataSender sender;

    public SberbankAnalyticsDBGatewayImpl(@NonNull SberbankAnalyticsDBInteractor interactor
                                          , @NonNull AppMetricaDataSender sender) {
        this.interactor = Preconditions.checkNotNull(interactor);
        this.sender = Preconditions.checkNotNull(sender);
        // One worker thread keeps queued work in order; for example, a prepareDb queued before
        // storeNewData finishes before the insert starts.
        this.executor = Executors.newSingleThreadExecutor(DbThreadFactory.INSTANCE);
    }

    @Override
    public void deleteData(@Nullable List<Long> ids) {
        if (CollectionUtils.isNotEmpty(ids)) {
            // The integer is the only thing that tells ListDataTask's three list operations apart:
            // 2 here, 1 in markDataAsNotSending and 0 in markDataAsSending. A null or empty list
            // queues nothing.
            executor.execute(new ListDataTask(this, ids, 2));
        }
    }

    @Nullable
    @Override
    @WorkerThread
    public List<AnalyticsData> getLostAnalyticsData(List<Long> ownIds, int size) {
        List<AnalyticsData> result = null;
        final Future future = executor.submit(new LostDataTask(this, ownIds, size));
        try {
            // Blocks the calling thread until the task ends on the executor thread; the unchecked
            // cast takes the task's result as the data list.
            result = (List<AnalyticsData>) future.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            // Restores the interrupt flag that Future.get cleared when it threw, then falls
            // through to the null result.
            Thread.currentThread().interrupt();
            e.printStackTrace();
        }
        return result;
    }

    @Nullable
    @Override
    @WorkerThread
    public AnalyticsRequestBean getLostStoredBean(int size) {
        AnalyticsRequestBean result = null;
        final Future future = executor.submit(new LastBeanTask(this, size));
        try {
            result = (AnalyticsRequestBean) future.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            e.printStackTrace();
        }

        return result;
    }

    @Override
    @WorkerThread
    @Nullable
    public Map<String, String> getRestoreProfileData(@Nullable List<String> keys) {
        // Null or empty keys return null without touching the executor.
        if (CollectionUtils.isNotEmpty(keys)) {
            // DbCallTask is built with a key list here and with an AnalyticsData in storeNewData.
            Future future = executor.submit(new DbCallTask(this, keys));
            try {
                return (Map<String, String>) future.get();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void markDataAsNotSending(@Nullable List<Long> ids) {
        if (CollectionUtils.isNotEmpty(ids)) {
            executor.execute(new ListDataTask(this, ids, 1));
        }
    }

    @Override
    public void markDataAsSending(@Nullable List<Long> ids) {
        if (CollectionUtils.isNotEmpty(ids)) {
            executor.execute(new ListDataTask(this, ids, 0));
        }
    }

    @Override
    public void prepareDb(Date date) {
        executor.execute(new PrepareDbTask(this, date));
    }

    @Override
    @WorkerThread
    public long storeNewData(@NonNull AnalyticsData data) {
        // Stays 0 when the task fails or the wait is interrupted, so callers get 0 rather than an
        // exception.
        long result = 0;
        Future future = executor.submit(new DbCallTask(this, data));
        try {
            result = (Long) future.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void updateMeta(@NonNull Map<String, String> metaData) {
        // Meta uses the integer 1 and updateProfile uses 0 with the same MetaProfileTask class.
        executor.execute(new MetaProfileTask(this, metaData, 1));
    }

    @Override
    public void updateProfile(@NonNull Map<String, String> profileData) {
        executor.execute(new MetaProfileTask(this, profileData, 0));
    }
}
