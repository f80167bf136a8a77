/*
 * Holds the settings an app supplies: its id and key, a channel id, a server URL, a user id, a
 * token, debug and test flags, and an optional Extra key/value pair. Values are collected by a
 * Builder constructor and copied into a new AppConfig by build(). All fields stay public and can
 * be changed afterwards.
 */
package com.bravavik.android.device;

public class AppConfig {

    public String appId;

    public String appKey;

    public String channelId; //渠道号

    public String serverUrl;

    public String userId;

    public String token;

    public boolean debugEnabled;

    public boolean testEnabled = false;

    public Extra extra = new Extra();

    /**
     * Copies every Builder field as it is, which replaces the initializers above, so extra is null
     * whenever the eight-argument Builder constructor was used.
     */
    public AppConfig(Builder builder) {
        this.appId = builder.appId;
        this.appKey = builder.appKey;
        this.channelId = builder.channelId;
        this.serverUrl = builder.serverUrl;
        this.userId = builder.userId;
        this.token = builder.token;
        this.debugEnabled = builder.debugEnabled;
        this.testEnabled = builder.testEnabled;
        this.extra = builder.extra;
    }

    public static class Builder {

        public String appId;

        public String appKey;

        public String channelId; //渠道号

        public String serverUrl;

        public String userId;

        public String token;

        public boolean debugEnabled;

        public boolean testEnabled;

        public Extra extra;

        /**
         * Delegates to the full constructor with a null Extra.
         */
        public Builder(String appId, String appKey, String channelId, String serverUrl, String userId, String token, boolean debugEnabled, boolean testEnabled) {
            this(appId, appKey, channelId, serverUrl, userId, token, debugEnabled, testEnabled, null);
        }

        public Builder(String appId, String appKey, String channelId, String serverUrl, String userId, String token, boolean debugEnabled, boolean testEnabled, Extra extra) {
            this.appId = appId;
            this.appKey = appKey;
            this.channelId = channelId;
            this.serverUrl = serverUrl;
            this.userId = userId;
            this.token = token;
            this.debugEnabled = debugEnabled;
            this.testEnabled = testEnabled;
            this.extra = extra;
        }

        public AppConfig build() {
            return new AppConfig(this);
        }

    }

    /**
     * Both fields default to the empty string rather than null, so an Extra built with no
     * assignments still has non-null key and value.
     */
    public static class Extra {

        public String key = "";

        public String value = "";
    }

}
