package ru.melrano.mobile.clickstream.boundary;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import ru.melrano.mobile.clickstream.configuration.SberbankAnalyticsConfigurator;
import ru.melrano.mobile.clickstream.configuration.SberbankAnalyticsDefaultConfigurator;
import ru.melrano.mobile.clickstream.configuration.SberbankAnalyticsDefaultConfiguratorManager;
import ru.melrano.mobile.clickstream.factory.DefaultNetworkFactory;
import ru.melrano.mobile.clickstream.factory.NetworkFactory;
import ru.melrano.mobile.clickstream.factory.SberbankAnalyticsFactory;
import ru.melrano.mobile.clickstream.interactor.SberbankAnalyticsMediator;
import ru.melrano.mobile.clickstream.meta.AnalyticsMetaCollector;
import ru.melrano.mobile.clickstream.meta.AnalyticsProfileCollector;
import ru.melrano.mobile.clickstream.models.data.SberbankAnalyticsEvent;
import ru.melrano.mobile.clickstream.network.SberbankAnalyticsNetworkResult;
import ru.melrano.mobile.clickstream.utils.Preconditions;
import ru.melrano.mobile.clickstream.utils.StringUtils;

/**
 * Класс, предназначенный для отправки любых событий Аналитики Сбербанка.
 */
public class SberbankAnalytics implements ISberbankAnalytics {

    /**
     * Список слушателей для отлавливания сформированных batch-запросов событий. Не может быть null!
     */
    public final List<RequestReadyListener> listeners;

    /**
     * Конкретная имплементация медиатора, посредника для взаимодействий объектов.
     */
    public final SberbankAnalyticsMediator mediator;

    /**
     * Конструктор.
     *
     * @param listeners Список слушателей.
     * @param interactor Конкретная имплементация взаимодействий с объектом.
     */
    private SberbankAnalytics(@NonNull List listeners,
                                  SberbankAnalyticsMediator interactor) {
        // Copies the given list, so later changes to the caller's list do not affect this
        // instance.
        this.listeners = new ArrayList<>();
        this.listeners.addAll(listeners);
        mediator = interactor;
    }

    /**
     * @see ISberbankAnalytics#sendEvent(SberbankAnalyticsEvent).
     */
    @Override
    public void sendEvent(@NonNull SberbankAnalyticsEvent event) {
        sendEvent(event, null);
    }

    /**
     * @see ISberbankAnalytics#sendEvent(SberbankAnalyticsEvent, RequestReadyListener).
     */
    @Override
    public void sendEvent(@NonNull SberbankAnalyticsEvent event, @Nullable RequestReadyListener listener) {
        // The listener is added only when non-null and not yet registered.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        // The event is handed to the mediator and is not sent immediately here.
        mediator.retainEvent(event);
    }

    /**
     * @see ISberbankAnalytics#sendUsersDataEvent(SberbankAnalyticsEvent).
     */
    @Override
    public void sendUsersDataEvent(@NonNull SberbankAnalyticsEvent event) {
        mediator.retainUsersDataEvent(event);
    }

    /**
     * Конкретный билдер по созданию ядра модуля аналитики
     */
    public static class Builder {

        /**
         * Дефолтный NetworkFactory
         */
        public static final NetworkFactory defaultNetworkFactory = new DefaultNetworkFactory();
        /**
         * Список получателей сведений о сформированном пакете с событиями
         */
        public final List<RequestReadyListener> listeners;
        /**
         * Список ключей мета профайла, которые нужно восстанавливать из БД
         */
        public final List<String> restoreProfileKeys;
        /**
         * Контекст
         */
        @NonNull
        public final Context context;
        /**
         * Getter мета данных.
         */
        public AnalyticsMetaCollector metaCollector;
        /**
         * Getter данных профайла.
         */
        public AnalyticsProfileCollector profileCollector;
        /**
         * Конфигуратор.
         */
        public SberbankAnalyticsConfigurator configurator;
        /**
         * NetworkFactory.
         */
        public NetworkFactory networkFactory;
        /**
         * Флаг активации логики работы с БД. По-умолчанию выключена.
         */
        public boolean dbEnabled;
        /**
         * Кастомный адрес сервера для отправки запросов
         */
        public String customUrl;

        /**
         * Конструктор для билдера.
         *
         * @param context Контекст.
         */
        public Builder(@NonNull Context context) {
            // The network factory starts as the default, so build works without setNetworkFactory.
            this.context = Preconditions.checkNotNull(context);
            this.networkFactory = defaultNetworkFactory;
            this.listeners = new ArrayList<>();
            this.restoreProfileKeys = new ArrayList<>();
        }

        /**
         * Setter для слушателя.
         *
         * @param listener Слушатель.
         * @return билдер.
         */
        public Builder addListener(@NonNull RequestReadyListener listener) {
            listeners.add(Preconditions.checkNotNull(listener, "Listener can't be null!"));
            return this;
        }

        /**
         * Сборка ядра аналитики.
         *
         * @return ядро аналитики.
         */
        public ISberbankAnalytics build() {
            // A supplied configurator replaces the whole default setup; the collectors, URL,
            // network factory, DB flag and restore keys are then ignored.
            if (configurator == null) {
                SberbankAnalyticsDefaultConfiguratorManager manager = new SberbankAnalyticsDefaultConfiguratorManager();
                // Collectors may still be null here if setAnalyticsMetaCollector was never called.
                manager.setAnalyticsMetaCollector(metaCollector, profileCollector);
                // The default server address is kept unless a custom URL was given.
                if (customUrl != null) {
                    manager.setUrl(customUrl);
                }
                manager.setEventSender(networkFactory.createEventSender());
                manager.setConverter(SberbankAnalyticsNetworkResult::getRequestBean);
                manager.setDbEnabled(dbEnabled);
                manager.setRestoreProfileKeys(restoreProfileKeys);
                configurator = new SberbankAnalyticsDefaultConfigurator(manager);
            }
            SberbankAnalyticsFactory factory = new SberbankAnalyticsFactory(configurator, context);
            // Listeners are copied into the new instance, so adding listeners to the builder
            // afterwards has no effect on it.
            return new SberbankAnalytics(listeners, factory.buildSberbankAnalyticsMediator());
        }

        /**
         * Опциональный setter для задания state флага работы с БД модуля аналитики.
         * Подробное описание флага дано в {@link Builder#dbEnabled }.
         *
         * @param enabled Желаемый статус БД модуля аналитики.
         * @return Builder для повторного использования во избежание лишних действий.
         */
        public Builder setAnalyticsDbEnabled(boolean enabled) {
            dbEnabled = enabled;
            return this;
        }

        /**
         * Setter для getter'a мета данных и данных профайла.
         *
         * @param metaCollector    getter мета данных. Не может быть <b>null</b>.
         * @param profileCollector getter профайла пользователя. Не может быть <b>null</b>.
         */
        public Builder setAnalyticsMetaCollector(@NonNull AnalyticsMetaCollector metaCollector, @NonNull AnalyticsProfileCollector profileCollector) {
            this.metaCollector = Preconditions.checkNotNull(metaCollector, "Meta getter can't be null!");
            this.profileCollector = Preconditions.checkNotNull(profileCollector, "Profile getter can't be null!");
            return this;
        }

        /**
         * Setter для {@link SberbankAnalyticsConfigurator}.
         *
         * @param configurator конфигуратор. Не может быть <b>null</b>.
         * @return Ядро модуля аналитики.
         */
        public ISberbankAnalytics setConfiguratorAndBuild(@NonNull SberbankAnalyticsConfigurator configurator) {
            // Sets the configurator and builds at once, so the default configuration branch is
            // skipped.
            this.configurator = Preconditions.checkNotNull(configurator, "Configurator can't be null!");
            return build();
        }

        /**
         * Опциональный setter для задания кастомного адреса
         *
         * @param url Целевой адрес
         */
        public Builder setCustomUrl(@NonNull String url) {
            this.customUrl = Preconditions.checkNotNull(url, "Url can't be null!");
            return this;
        }

        /**
         * Setter для {@link NetworkFactory}. При null используется фабрика по умолчанию.
         *
         * @param factory new implementation
         * @return builder for continue configuring {@link SberbankAnalytics}
         */
        public Builder setNetworkFactory(@Nullable NetworkFactory factory) {
            // Null resets the factory to the default rather than clearing it.
            networkFactory = factory == null ? defaultNetworkFactory : factory;
            return this;
        }

        /**
         * Принимает на вход список ключей из профайла, которые нужно восстанавливать из БД
         *
         * @param profileKeys 0 или более ключей
         * @return builder для продолжения конфигурирования {@link SberbankAnalytics}
         */
        public Builder setRestoreProfileKeys(@NonNull String... profileKeys) {
            for (String profileKey : profileKeys) {
                // Null or empty keys are skipped; for example, ("a", "", null) adds only "a". Keys
                // accumulate across calls.
                if (StringUtils.isNotEmpty(profileKey)) {
                    restoreProfileKeys.add(profileKey);
                }
            }
            return this;
        }
    }
}
