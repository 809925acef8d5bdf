package com.google.firebase.remoteconfig;

/**
 * Stand-in for Remote Config's settings: the defaults, nothing set.
 */
public class FirebaseRemoteConfigSettings {
    public static class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
