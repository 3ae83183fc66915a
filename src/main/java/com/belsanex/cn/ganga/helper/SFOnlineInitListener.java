package com.belsanex.cn.ganga.helper;

/**
 * In C3733Adapter this is called once per start, and at once if the result came before the
 * listener was set.
 */
public interface SFOnlineInitListener {
    /**
     * result is "success" or "fail"; message says why a start failed.
     */
    void onResponse(String result, String message);
}
