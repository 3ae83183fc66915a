package com.belsanex.cn.ganga.core;

import com.belsanex.cn.ganga.helper.SFOnlineUser;

/**
 * Holds the signed-in user of the process, or null.
 */
public final class UserHolder {
    private static final UserHolder instance = new UserHolder();

    /**
     * Read and written directly; this class does no locking.
     */
    public SFOnlineUser user;

    public static UserHolder getInstance() {
        return instance;
    }
}
