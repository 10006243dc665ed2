/*
 * Turns each AnalyticsRequestBean into a SberbankAnalyticsRequest aimed at the configured url and
 * hands it to the configurator's AnalyticsEventSender. The constructor registers a
 * GatewayEventSentListener built around this gateway as the sender's result listener, so send
 * outcomes come back through it.
 */
package ru.melrano.mobile.clickstream.network;

import androidx.annotation.NonNull;

import sender.GatewayEventSentListener;

import ru.melrano.mobile.clickstream.configuration.SberbankAnalyticsConfigurator;
import ru.melrano.mobile.clickstream.gateways.SberbankAnalyticsNetworkGateway;
import ru.melrano.mobile.clickstream.models.data.AnalyticsRequestBean;
import ru.melrano.mobile.clickstream.network.callbacks.OnEventsSendedCallback;
import ru.melrano.mobile.clickstream.utils.Preconditions;

public class SberbankAnalyticsNetworkGatewayImpl implements SberbankAnalyticsNetworkGateway {
    public OnEventsSendedCallback eventsSendedCallback;
    public final AnalyticsEventSender sender;
    public String url;

    public SberbankAnalyticsNetworkGatewayImpl(@NonNull SberbankAnalyticsConfigurator configurator) {
        sender = Preconditions.checkNotNull(configurator.senderGetter());
        // Both the sender and the url must be non-null, or construction fails before the listener
        // is registered.
        url = Preconditions.checkNotNull(configurator.ulrGetter());

        sender.onEventSent(new GatewayEventSentListener(this));
    }

    @Override
    public void sendEventToNetwork(@NonNull AnalyticsRequestBean event) {
        // A fresh builder for each event means every request carries the default Content-Type
        // header and has this event as its only body.
        SberbankAnalyticsRequest.Builder builder = new SberbankAnalyticsRequest.Builder(url);
        builder.setBody(event);

        sender.sendToNetwork(builder.build());
    }

    @Override
    public void setEventsSendedCallback(OnEventsSendedCallback eventsSendedCallback) {
        this.eventsSendedCallback = eventsSendedCallback;
    }
}
