/*
 * Small local replacement for the Fetch2 library (com.tonyodev.fetch2), written from this
 * project's calls: the settings a Fetch instance is made from.
 */
package com.tonyodev.fetch2;

import android.content.Context;

/**
 * How many downloads may run at once and whether failed ones start again when a network comes
 * up.
 */
public class FetchConfiguration {

    final Context context;
    final int downloadConcurrentLimit;
    final boolean retryOnNetworkGain;

    private FetchConfiguration(Builder builder) {
        this.context = builder.context;
        this.downloadConcurrentLimit = builder.downloadConcurrentLimit;
        this.retryOnNetworkGain = builder.retryOnNetworkGain;
    }

    /**
     * Collects the settings; one download at a time and no retry unless told otherwise.
     */
    public static class Builder {

        private final Context context;
        private int downloadConcurrentLimit = 1;
        private boolean retryOnNetworkGain;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setDownloadConcurrentLimit(int downloadConcurrentLimit) {
            this.downloadConcurrentLimit = downloadConcurrentLimit;
            return this;
        }

        public Builder enableRetryOnNetworkGain(boolean enabled) {
            this.retryOnNetworkGain = enabled;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(this);
        }
    }
}
