// Stand-in for the AppsFlyer SDK (it would report to AppsFlyer's servers, which this machine must not
// reach): records the events that the app logs, in memory, for tests to read.
package com.appsflyer;

import android.content.Context;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    public final List<String> events = new CopyOnWriteArrayList<>();
    public volatile String customerId;
    public volatile boolean started;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, Object conversionListener, Context context) {
        return this;
    }

    public void start(Context context) {
        started = true;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        events.add(eventName);
    }

    public void setCustomerIdAndLogSession(String id, Context context) {
        customerId = id;
    }
}
