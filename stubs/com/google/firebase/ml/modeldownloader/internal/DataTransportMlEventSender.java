// Stand-in for firebase-ml-modeldownloader, which is not served here: sends ML log events through the transport factory it is given.
package com.google.firebase.ml.modeldownloader.internal;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.inject.Provider;

public class DataTransportMlEventSender {
    private final Provider<TransportFactory> transportFactory;

    public DataTransportMlEventSender(Provider<TransportFactory> transportFactory) {
        this.transportFactory = transportFactory;
    }
}
