package com.belsanex.cn.ganga.helper;

/**
 * The game's listener for sign-in events. customParams is what the channel hands back with the
 * event, and may be null.
 */
public interface SFOnlineLoginListener {
    void onLoginSuccess(SFOnlineUser user, Object customParams);

    /**
     * reason is the channel's message as it gave it.
     */
    void onLoginFailed(String reason, Object customParams);

    void onLogout(Object customParams);
}
