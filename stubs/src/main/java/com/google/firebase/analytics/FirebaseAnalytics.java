// Stand-in for Firebase Analytics (it would send events to Google's servers, which this machine must not
// reach): records the events and user properties that the app logs, in memory, for tests to read.
package com.google.firebase.analytics;

import android.os.Bundle;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    public final List<String> events = new CopyOnWriteArrayList<>();
    public final Map<String, String> userProperties = new ConcurrentHashMap<>();
    public volatile String userId;
    public volatile boolean collectionEnabled;

    public static FirebaseAnalytics getInstance() {
        return INSTANCE;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void logEvent(String name, Bundle params) {
        events.add(name);
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }
}
