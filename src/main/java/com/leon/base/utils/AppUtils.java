/*
 * Fetches the title and address of four server documents. Each public method passes its own type
 * string to document(), which runs HttpUtils.request on the shared thread pool. It then posts a
 * ProxyEvent, either with the result or with a failure message.
 */
package com.leon.base.utils;

import android.content.Context;

import com.leon.base.event.ProxyEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The four documents (privacy policy, user agreement, SDK list, shared-information list): each
 * call asks the server for the title and page address, then posts ProxyEvent.
 */
public class AppUtils {

    /**
     * Created lazily on the first getInstance() call and reused afterwards.
     */
    private static AppUtils utils;

    public static AppUtils getInstance() {
        if (utils == null) {
            synchronized (AppUtils.class) {
                utils = new AppUtils();
            }
        }
        return utils;
    }

    public void yinSiZhengCe(Context context) {
        document(context, "yinsi");
    }

    public void yongHuXieYi(Context context) {
        document(context, "yonghu");
    }

    public void sdkList(Context context) {
        document(context, "sdk");
    }

    public void gongXiangQingDan(Context context) {
        document(context, "qingdan");
    }

    private void document(Context context, String type) {
        ThreadPoolUtils.getInstance().getExecutor().execute(() -> {
            try {
                // A null body makes request send a GET; the type rides in the query string, for
                // example api/document?type=sdk.
                JSONObject json = HttpUtils.getInstance().request(context, "api/document?type=" + type, null);
                // Posted from the pool thread; each subscriber's ThreadMode decides where it runs.
                EventBus.getDefault().post(new ProxyEvent(true, json.getString("title"), json.getString("url"), null));
            } catch (Exception e) {
                // Any exception ends here with the same fixed message: a network error, a non-zero
                // code, or a missing title or url key.
                EventBus.getDefault().post(new ProxyEvent(false, null, null, "网络请求失败，请稍后重试"));
            }
        });
    }
}
