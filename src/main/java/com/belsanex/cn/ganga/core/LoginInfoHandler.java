package com.belsanex.cn.ganga.core;

import android.util.Log;

import com.belsanex.cn.ganga.base.LoginInfo;

/**
 * There is no server to report a sign-in to, so it is logged under the manager's tag.
 */
final class LoginInfoHandler {
    void handle(LoginInfo info) {
        // The ids are joined as text, so a null id prints as null.
        Log.w("sfwarning", "login app = " + info.getProductCode() + " sdk = " + info.getChannelId()
                + " uin = " + info.getChannelUserId());
    }
}
