/*
 * Registers an extra listener that is told of payment results as a result string plus a message.
 */
package com.belsanex.cn.ganga.base;

import android.content.Context;

import com.belsanex.cn.ganga.helper.SFPayResultExtendListener;

public interface IPayResultExpand {
    void setPayResultExtendListener(Context context, SFPayResultExtendListener listener);
}
