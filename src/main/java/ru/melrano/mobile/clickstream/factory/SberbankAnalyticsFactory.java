/*
 * Assembles the analytics mediator and its collaborators from one configurator and one Android
 * context. The build method reads chunk size, the DB flag, collectors and timer delay from the
 * configurator, then builds the network, storage, meta/profile and text-input gateways. It also
 * starts a timer thread whose handler runs a job over the same SberbankAnalyticsEntity the
 * mediator receives, so both work on one shared object. Each call builds a fresh set of objects
 * and starts a new thread.
 */
package ru.melrano.mobile.clickstream.factory;

import support.EntityJob;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.room.Room;

import com.yandex.metrica.IReporter;
import com.yandex.metrica.ReporterConfig;
import com.yandex.metrica.YandexMetrica;

import ru.melrano.mobile.clickstream.AppMetricaDataSender;
import ru.melrano.mobile.clickstream.configuration.SberbankAnalyticsConfigurator;
import ru.melrano.mobile.clickstream.db.SberbankAnalyticsDBGatewayImpl;
import ru.melrano.mobile.clickstream.db.StubSberbankAnalyticsDBGatewayImpl;
import ru.melrano.mobile.clickstream.db.processor.SberbankAnalyticsDB;
import ru.melrano.mobile.clickstream.db.processor.SberbankAnalyticsDBInteractorImpl;
import ru.melrano.mobile.clickstream.db.processor.SberbankAnalyticsDao;
import ru.melrano.mobile.clickstream.gateways.SberbankAnalyticsDBGateway;
import ru.melrano.mobile.clickstream.handler.TimerHandler;
import ru.melrano.mobile.clickstream.inputhandler.SberbankAnalyticsInputHandlerGatewayImpl;
import ru.melrano.mobile.clickstream.inputhandler.processor.SberbankAnalyticsTextInputEntitiesFactory;
import ru.melrano.mobile.clickstream.inputhandler.processor.SberbankAnalyticsTextInputHandlerStorage;
import ru.melrano.mobile.clickstream.interactor.SberbankAnalyticsMediator;
import ru.melrano.mobile.clickstream.interactor.SberbankAnalyticsMediatorImpl;
import ru.melrano.mobile.clickstream.meta.AnalyticsMetaCollector;
import ru.melrano.mobile.clickstream.meta.AnalyticsProfileCollector;
import ru.melrano.mobile.clickstream.meta.SberbankAnalyticsMetaAndProfileGatewayImpl;
import ru.melrano.mobile.clickstream.models.data.SberbankAnalyticsEntity;
import ru.melrano.mobile.clickstream.network.SberbankAnalyticsNetworkGatewayImpl;
import ru.melrano.mobile.clickstream.utils.Preconditions;

public class SberbankAnalyticsFactory {
    public final SberbankAnalyticsConfigurator configurator;
    public final Context context;

    /**
     * Both arguments are null-checked here, so the build method can use them without further
     * checks.
     */
    public SberbankAnalyticsFactory(@NonNull SberbankAnalyticsConfigurator configurator, @NonNull Context context) {
        this.configurator = Preconditions.checkNotNull(configurator);
        this.context = Preconditions.checkNotNull(context);
    }

    public SberbankAnalyticsMediator buildSberbankAnalyticsMediator() {
        int chunkSize = configurator.chunkSizeGetter();
        // This single entity instance goes to both the timer job and the mediator below.
        SberbankAnalyticsEntity entity = new SberbankAnalyticsEntity(chunkSize);

        SberbankAnalyticsNetworkGatewayImpl networkGateway = new SberbankAnalyticsNetworkGatewayImpl(configurator);
        SberbankAnalyticsDBGateway dbGateway;
        // With storage disabled a stub gateway is used, and neither the AppMetrica reporter nor
        // the Room database is created.
        if (!configurator.isDbEnabled()) {
            dbGateway = new StubSberbankAnalyticsDBGatewayImpl();
        } else {
            ReporterConfig config = ReporterConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
            // The reporter is activated before getReporter asks for it, with the same key string
            // in both calls.
            YandexMetrica.activateReporter(context, config);
            IReporter reporter = YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY");
            // fallbackToDestructiveMigration makes Room drop and recreate the tables when the
            // schema version changes without a migration, so stored events are lost instead of the
            // open failing.
            SberbankAnalyticsDao dao = Room.databaseBuilder(context, SberbankAnalyticsDB.class, "sberbank_analytics.db")
                .fallbackToDestructiveMigration().build().getSberbankAnalyticsDao();
            SberbankAnalyticsDBInteractorImpl dbInteractor = new SberbankAnalyticsDBInteractorImpl(dao);
            dbGateway = new SberbankAnalyticsDBGatewayImpl(dbInteractor, new AppMetricaDataSender(reporter));
        }

        AnalyticsMetaCollector metaCollector = configurator.metaCollectorGetter();
        AnalyticsProfileCollector profileCollector = configurator.profileCollectorGetter();
        SberbankAnalyticsMetaAndProfileGatewayImpl metaAndProfileGateway
                = new SberbankAnalyticsMetaAndProfileGatewayImpl(metaCollector, profileCollector);
        // This is the process-wide singleton storage that every SberbankAnalyticsTextInputWatcher
        // also writes to, so the watchers and this gateway share pending inputs and the callback.
        SberbankAnalyticsTextInputHandlerStorage singletonStorage = SberbankAnalyticsTextInputEntitiesFactory.getSingletonStorage();
        SberbankAnalyticsInputHandlerGatewayImpl inputHandlerGateway = new SberbankAnalyticsInputHandlerGatewayImpl(singletonStorage);
        SberbankAnalyticsConfigurator mediatorConfigurator = configurator;
        HandlerThread thread = new HandlerThread("Timer thread");
        // The thread must be started before getLooper, which returns null for a thread that is not
        // yet running; the handler is then bound to that looper and given the configured delay.
        thread.start();
        Looper threadLooper = thread.getLooper();
        EntityJob jobToTimerHandle = new EntityJob(entity);
        long delay = configurator.timerDelay();
        TimerHandler handler = new TimerHandler(threadLooper, jobToTimerHandle, delay);
        return new SberbankAnalyticsMediatorImpl(networkGateway, dbGateway, metaAndProfileGateway,
                inputHandlerGateway, entity, mediatorConfigurator, handler);
    }
}
