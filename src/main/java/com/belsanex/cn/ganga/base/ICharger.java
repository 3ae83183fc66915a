/*
 * Takes one pay request and starts the channel's payment for it.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;

public interface ICharger {
    void charge(Activity activity, PayInfo payInfo);
}
