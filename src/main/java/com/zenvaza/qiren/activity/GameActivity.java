/*
 * Hosts the game: a login panel is shown first, then a WebView with the game server's page.
 * Tapping the login text starts the channel login through SFOnlineHelper. On success, LoginCheck
 * builds a query from the user's credentials off the UI thread, then swaps the panel for the
 * WebView and loads the page. The page calls back into the app through the JavaScript object "app"
 * for payment, event data and role data, which are forwarded to SFOnlineHelper. Back and every
 * lifecycle callback are passed to SFOnlineHelper as well.
 */
package com.zenvaza.qiren.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zenvaza.qiren.Constans;
import com.zenvaza.qiren.R;
import com.zenvaza.qiren.bean.PayBean;
import com.zenvaza.qiren.bean.RoleBean;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 游戏主页面
 *
 */
public class GameActivity extends Activity {
    private static final String TAG = "GameActivity";

    /**
     * Login panel, visible at start and hidden once the login check page opens.
     */
    RelativeLayout rl_login;
    TextView tv_login;

    /**
     * Hidden until LoginCheck opens the server page in it, and set to null in onDestroy.
     */
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // The helper is set up before initView registers its login listener.
        initSDK();

        initView(savedInstanceState);
    }

    protected void initSDK() {
        SFOnlineHelper.onCreate(GameActivity.this);
    }

    protected void initView(Bundle savedInstanceState) {

        rl_login = findViewById(R.id.rl_login);
        webView = findViewById(R.id.webview_papa);

        rl_login.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);

        tv_login = findViewById(R.id.tv_login);

        // Only onLoginSuccess does more than log: it hands the user to LoginCheck. A failed login
        // leaves the panel visible with its click listener, so the user can tap again.
        SFOnlineHelper.setLoginListener(this, new SFOnlineLoginListener() {

            @Override
            public void onLoginFailed(String reason, Object customParams) {
                Log.e(TAG, "onLoginFailed");
            }

            @Override
            public void onLoginSuccess(SFOnlineUser user, Object customParams) {
                Log.e(TAG, "onLoginSuccess");
                // 请求游戏服进行验证
                LoginCheck(user);
            }

            @Override
            public void onLogout(Object customParams) {
                Log.e(TAG, "onLogout");
                // 账户注销
            }
        });

        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调用登录接口
                login();
            }
        });
    }

    private void login() {
        SFOnlineHelper.login(GameActivity.this, "Login");
    }

    /**
     * JavaScript, DOM storage and app cache are enabled. The later setSupportZoom(true) replaces
     * the earlier false, so zoom with built-in controls ends up on. The client and the "app"
     * JavaScript object are attached right after loadUrl.
     */
    private void openUrl(String url) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        Log.e("TAG", "url:" + url);
        webView.loadUrl(url);
        webView.setWebViewClient(getWebClient());
        webView.addJavascriptInterface(new JsInterface(this), "app");
    }

    private WebViewClient getWebClient() {
        return new WebViewClient() {

            // A link stays in the WebView only when both its scheme and host match the login check
            // URL. For example, another path on the same host loads here, while a different host,
            // or http instead of https, is sent out. A link with no scheme fails the check. Both
            // branches return true, so the WebView never follows a link by itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                Uri game = Uri.parse(Constans.CP_LOGIN_CHECK_URL);
                if (game.getScheme().equals(uri.getScheme()) && game.getHost().equals(uri.getHost())) {
                    view.loadUrl(url);
                } else {
                    // 其他网站不在带有 app 接口的页面中打开，交给系统浏览器
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException e) {
                        Log.e(TAG, "no app opens " + url);
                    }
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Any SSL error cancels the load instead of proceeding.
            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

        };
    }

    /**
     * Builds the query on a background thread, then moves to the UI thread, because views may only
     * be changed there. Each value is URL-encoded. For example, the token "a b+c" becomes
     * "a+b%2Bc", giving ...&sess=a+b%2Bc. If encoding threw, the URL would keep only the parts
     * appended so far.
     */
    public void LoginCheck(final SFOnlineUser user) {

        // 拼接登录验证参数，在WebView中打开验证地址
        new Thread(new Runnable() {
            public void run() {
                StringBuilder body = new StringBuilder();
                body.append("?app=");
                try {
                    body.append(URLEncoder.encode(user.getProductCode(), "utf-8"));
                    body.append("&sdk=");
                    body.append(URLEncoder.encode(user.getChannelId(), "utf-8"));
                    body.append("&uin=");
                    body.append(URLEncoder.encode(user.getChannelUserId(), "utf-8"));
                    body.append("&sess=");
                    body.append(URLEncoder.encode(user.getToken(), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                final String url = Constans.CP_LOGIN_CHECK_URL + body;
                runOnUiThread(new Runnable() {
                    public void run() {
                        rl_login.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                        openUrl(url);
                    }
                });

            }
        }).start();

    }

    @Override
    public void onBackPressed() {
        // The channel SDK decides how to exit. With its own exit UI it calls onSDKExit, and
        // otherwise onNoExiterProvide shows a local confirm dialog. Back never finishes the
        // activity directly, since super is not called.
        SFOnlineHelper.exit(this, new SFOnlineExitListener() {

            @Override
            public void onNoExiterProvide() {// 当渠道不提供退出界面时调用该方法
                AlertDialog.Builder dialog = new AlertDialog.Builder(GameActivity.this);
                dialog.setTitle("");
                dialog.setMessage("是否退出游戏？");
                dialog.setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        GameActivity.this.finish();
                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                    }
                });
                dialog.show();
            }

            @Override
            public void onSDKExit(boolean isExit) {
                if (isExit) {
                    GameActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The page and history are blanked, then the WebView is removed from its parent and
        // destroyed before SDK and super teardown. Nulling it makes a second pass skip this block.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        SFOnlineHelper.onDestroy(this);
        super.onDestroy();
    }

    /**
     * Each of these lifecycle callbacks calls super first and then forwards to SFOnlineHelper, the
     * reverse of the order in onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();
        SFOnlineHelper.onPause(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        SFOnlineHelper.onRestart(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        SFOnlineHelper.onResume(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        SFOnlineHelper.onStop(this);
    }


    /*
    * 接收JavaScript函数所传值
    * */
    private class JsInterface {

        /**
         * Used for SDK calls and toasts; it is the GameActivity passed in openUrl.
         */
        private Context mContext;

        public JsInterface(Context context) {
            mContext = context;
        }


        /*
        * js支付时回调，获取支付所需参数
        * jsonData为json字符串，需要自己解析
        * pay为自己定义的方法名称
        * */
        @JavascriptInterface
        public void pay(String jsonData) {

            // Page script calls this as app.pay(json), on a WebView background thread. total_fee
            // must be a whole-number string: "600" gives price 600, while "6.00" or a missing
            // value throws. The count is fixed at 1, and the order number passed to onOderNo is
            // ignored.
            Gson gson = new Gson();
            PayBean payBean = gson.fromJson(jsonData, PayBean.class);

            int price = Integer.valueOf(payBean.getTotal_fee());
            String cpOrderNum = payBean.getGame_orderno();
            String itemName = payBean.getSubject();
            int count = 1;
            String callBackUrl = Constans.PAY_CALLBACKURL;// 游戏方提供的支付回调服务器地址

            SFOnlineHelper.pay(mContext, price, itemName, count, cpOrderNum, callBackUrl, new SFOnlinePayResultListener() {
                @Override
                public void onOderNo(String orderNo) {

                }

                @Override
                public void onFailed(String reason) {
                    Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(String result) {
                    Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                }
            });


        }


        /**
         * createRole is forwarded under the name createrole, and the other two keys keep their
         * names. Any other key is ignored.
         */
        @JavascriptInterface
        public void setData(String key, String json) {
            if ("createRole".equals(key)) {
                SFOnlineHelper.setData(mContext, "createrole", json);
            } else if ("levelup".equals(key)) {
                SFOnlineHelper.setData(mContext, "levelup", json);
            } else if ("enterServer".equals(key)) {
                SFOnlineHelper.setData(mContext, "enterServer", json);
            }
        }


        /**
         * Fields absent from the JSON keep their Java defaults and are passed on as they are.
         */
        @JavascriptInterface
        public void setRoleData(String jsonData) {
            Gson gson = new Gson();
            RoleBean roleBean = gson.fromJson(jsonData, RoleBean.class);

            SFOnlineHelper.setRoleData(mContext, roleBean.getRoleId(), roleBean.getRoleName(), roleBean.getRoleLevel(), roleBean.getZoneId(), roleBean.getZoneName());
        }
    }
}
