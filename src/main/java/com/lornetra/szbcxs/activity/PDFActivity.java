package com.lornetra.szbcxs.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.base.BaseActivity;
import com.leon.base.utils.ThreadPoolUtils;
import com.leon.base.widget.MyToast;
import com.lornetra.szbcxs.App;
import com.lornetra.szbcxs.R;
import com.lornetra.szbcxs.widget.pdfview.PDFView;
import com.lornetra.szbcxs.widget.pdfview.listener.OnLoadCompleteListener;
import com.lornetra.szbcxs.widget.pdfview.util.FitPolicy;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PDFActivity extends BaseActivity {
    @BindView(R.id.pdf_view)
    PDFView pdfView;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @Override
    protected void initViews() {
        App.app.addActivity(this);

        ButterKnife.bind(this);

        String pdf_url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        title_tv.setText(title);

        // The network read runs on a pool thread because opening a connection on the main thread
        // is not allowed on Android.
        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(pdf_url);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    // Only the connect timeout is set; reading the stream has no timeout here. Any
                    // failure, such as a null or malformed url, is printed and shown in a toast,
                    // and the view stays empty.
                    connection.setConnectTimeout(3000);
                    InputStream inputStream = connection.getInputStream();
                    // The view is configured on the main thread, and the stream is handed to the
                    // view rather than closed here.
                    runOnUiThread(() -> loadPdf(inputStream));
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> MyToast.show(PDFActivity.this, "网络请求失败，请稍后重试"));
                }
            }
        });
    }

    private void loadPdf(InputStream inputStream) {
        // Pages are fitted to the view width and laid out vertically with no spacing, snap or
        // fling, starting on page 0.
        pdfView.fromStream(inputStream)
                .enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                    }
                })
                .onPageChange((pageNumber, pageCount) -> {
                })
                .onLongPress(e -> {
                    // The long-press handler returns the event's action code as its result.
                    return e.getAction();
                })
                .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
                .password("123456")
                .scrollHandle(null)
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                // spacing between pages in dp. To define spacing color, set view background
                .spacing(0)
                .autoSpacing(false) // add dynamic spacing to fit each page on its own on the screen
                .pageFitPolicy(FitPolicy.WIDTH) // mode to fit pages in the view
                .fitEachPage(false) // fit each page to the view, else smaller pages are scaled relative to largest page.
                .pageSnap(false) // snap pages to screen boundaries
                .pageFling(false) // make a fling change only a single page like ViewPager
                .nightMode(false) // toggle night mode
                .load();
    }

    @OnClick(R.id.back_iv)
    public void backClick() {
        finish();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_pdf;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        App.app.removeActivity(this);
    }
}
