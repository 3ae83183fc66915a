package com.belsanex.cn.ganga.helper;

public interface SFOnlineExitListener {
    /**
     * The channel shows no exit screen of its own, so the game asks the player itself.
     */
    void onNoExiterProvide();

    /**
     * From C3733Adapter this is only ever true, sent when the player confirms leaving.
     */
    void onSDKExit(boolean isExit);
}
