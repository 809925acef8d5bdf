package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

/**
 * Small replacement for Firebase Remote Config, which has no server here. A fetch reads the values
 * from the properties file that the system property remoteconfig.file names, and activates them;
 * with no such setting or an unreadable file it fails, as a fetch does offline, and the active
 * values stay as they were.
 */
public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private final Properties active = new Properties();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        String file = System.getProperty("remoteconfig.file");
        if (file == null) {
            return Tasks.forException(new IOException("remoteconfig.file is not set"));
        }
        Properties fetched = new Properties();
        try (Reader reader = new FileReader(file)) {
            fetched.load(reader);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(true);
    }

    /** The active value, false where the key is absent. */
    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(active.getProperty(key));
    }
}
