package com.zenvaza.qiren;

/**
 * 常量类
 */
public class Constans {
    /**
     * 游戏登录验证地址
     */
    public static final String CP_LOGIN_CHECK_URL = "https://login.game-server.example/client";

    /**
     * 游戏支付回调地址
     */
    public static final String PAY_CALLBACKURL = "http://pay.game-server.example:24002/pay/ygame";

}
