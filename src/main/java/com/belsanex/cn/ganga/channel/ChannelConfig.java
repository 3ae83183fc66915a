package com.belsanex.cn.ganga.channel;

/**
 * The config class of this build, which SFOnlineManager reads by name: each method names the
 * class that serves that part, and this build's one channel adapter serves them all.
 */
public final class ChannelConfig {
    private ChannelConfig() {
    }

    /**
     * Each name must be a class that SFOnlineManager can create and use as that part. Renaming the
     * adapter changes all five at once.
     */
    public static String getAdapterFactoryName() {
        return C3733Adapter.class.getName();
    }

    public static String getPayExtendName() {
        return C3733Adapter.class.getName();
    }

    public static String getInitListenerName() {
        return C3733Adapter.class.getName();
    }

    public static String getExpandName() {
        return C3733Adapter.class.getName();
    }

    public static String getPayResultExpandName() {
        return C3733Adapter.class.getName();
    }
}
