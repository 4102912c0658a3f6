/*
 * Feedback screen: a tap on submit trims the text and refuses an empty one with a toast. Otherwise
 * the text goes to the server through HttpUtils.request on the shared thread pool. The result
 * comes back to the main thread as a toast, and the screen closes only on success.
 */
package com.leon.base.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.leon.base.R;
import com.leon.base.base.BaseActivity;
import com.leon.base.utils.HttpUtils;
import com.leon.base.utils.ThreadPoolUtils;
import com.leon.base.widget.MyToast;

/**
 * Sends the typed feedback to the server; an empty text is refused.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        EditText content_et = findViewById(R.id.content_et);
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        findViewById(R.id.submit_tv).setOnClickListener(v -> {
            // Trimming means text made only of spaces also counts as empty.
            String content = content_et.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                MyToast.show(this, "请输入反馈内容");
                return;
            }
            // The request runs off the main thread, because Android forbids network calls there.
            ThreadPoolUtils.getInstance().getExecutor().execute(() -> {
                try {
                    HttpUtils.getInstance().request(this, "api/feedback", content);
                    // Toasts and finish() must run on the main thread, so the result is handed
                    // back there.
                    runOnUiThread(() -> {
                        MyToast.show(this, "反馈成功，感谢您的建议");
                        finish();
                    });
                } catch (Exception e) {
                    // Any failure, whether a network error or a non-zero server code, leaves the
                    // screen open with the text kept, so the user can send it again.
                    runOnUiThread(() -> MyToast.show(this, "反馈失败，请稍后重试"));
                }
            });
        });
    }
}
