/*
 * Extra channel calls the game can reach: reporting role data and key-value data to the channel,
 * showing or hiding its centre and toolbar, and opening its BBS and gift pages.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;
import android.content.Context;

public interface IExtend {
    void setRoleData(Context context, String roleId, String roleName, String roleLevel, String zoneId, String zoneName);

    void setData(Context context, String key, Object value);

    void showCenter(Activity activity);

    void hideCenter(Activity activity);

    void openBBS(Activity activity);

    void openGift(Activity activity);

    void showToolbar(Activity activity, Object param);

    void hideToolbar(Activity activity, Object param);
}
