// Stand-in for Firebase Remote Config (not served on Maven Central): only the members the app calls.
// Values come from the stub backend at GET {ecommerce.backend.url}remote-config.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.HashMap;
import java.util.Map;
import stubs.backend.BackendClient;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private volatile Map<String, String> active = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        // Fetches on every call, unlike Firebase, which serves cached values within its minimum
        // fetch interval.
        new Thread(() -> {
            try {
                Map<String, String> fetched = new Gson().fromJson(BackendClient.get("remote-config"),
                        new TypeToken<Map<String, String>>() { }.getType());
                boolean changed = !fetched.equals(active);
                active = fetched;
                source.setResult(changed);
            } catch (Exception e) {
                source.setException(e);
            }
        }).start();
        return source.getTask();
    }

    public String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
