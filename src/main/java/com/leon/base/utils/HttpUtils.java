package com.leon.base.utils;

import android.content.Context;

import com.leon.base.R;
import com.leon.base.event.SysPdfEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Requests to the maker's server, whose address is the server_url setting. Every call runs on the
 * thread pool and answers through the EventBus.
 */
public class HttpUtils {

    private static HttpUtils utils;

    public static HttpUtils getInstance() {
        if (utils == null) {
            synchronized (HttpUtils.class) {
                utils = new HttpUtils();
            }
        }
        return utils;
    }

    /**
     * Asks for the FAQ PDF and posts SysPdfEvent with its name and address.
     */
    public void sysPdf(Context context) {
        ThreadPoolUtils.getInstance().getExecutor().execute(() -> {
            try {
                JSONObject json = request(context, "api/faq", null);
                // Posted from the pool thread; a missing "name" or "url" throws and becomes the
                // failure event.
                EventBus.getDefault().post(new SysPdfEvent(true, json.getString("name"), json.getString("url"), null));
            } catch (Exception e) {
                EventBus.getDefault().post(new SysPdfEvent(false, null, null, "网络请求失败，请稍后重试"));
            }
        });
    }

    /**
     * GET when body is null, else POST of the body. Throws when the server can't be reached or
     * answers with a code other than 0.
     */
    public JSONObject request(Context context, String path, String body) throws Exception {
        // path is appended with no separator, so server_url keeps its trailing slash.
        URL url = new URL(context.getString(R.string.server_url) + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // At most 3 s to connect and 5 s per read; either timeout throws.
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(5000);
        if (body != null) {
            connection.setRequestMethod("POST");
            // setDoOutput is needed before getOutputStream; with no body the connection stays a
            // GET.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // getInputStream throws on an HTTP error status, so such answers never reach the code
        // check.
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        } finally {
            // Disconnected in finally, so the connection is released after a failed read too.
            connection.disconnect();
        }
        // The whole answer is decoded as UTF-8 and has to be one JSON object with an integer
        // "code".
        JSONObject json = new JSONObject(bytes.toString("UTF-8"));
        if (json.getInt("code") != 0) {
            // The server's "msg" becomes the exception message; optString gives "" when it is
            // absent.
            throw new Exception(json.optString("msg"));
        }
        return json;
    }
}
