/*
 * Calls a channel feature by name with an argument map and returns its result as text.
 */
package com.belsanex.cn.ganga.base;

import android.content.Context;

import java.util.Map;

public interface IExpand {
    String expand(Context context, String method, Map arguments);
}
