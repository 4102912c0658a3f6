/*
 * Stand-in for the PDF viewer library (PDFView and its Configurator), which no registry serves.
 * It reads the PDF stream, takes the page count from the PDF and shows one plain numbered page
 * per page in a vertical column; it renders nothing of the pages' content.
 */
package com.lornetra.szbcxs.widget.pdfview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lornetra.szbcxs.widget.pdfview.listener.OnLoadCompleteListener;
import com.lornetra.szbcxs.widget.pdfview.listener.OnLongPressListener;
import com.lornetra.szbcxs.widget.pdfview.listener.OnPageChangeListener;
import com.lornetra.szbcxs.widget.pdfview.scroll.ScrollHandle;
import com.lornetra.szbcxs.widget.pdfview.util.FitPolicy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends ScrollView {

    private static final String TAG = "PDFView";

    private final LinearLayout column;
    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(Color.parseColor("#DDDDDD"));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromStream(InputStream inputStream) {
        return new Configurator(inputStream);
    }

    public int getPageCount() {
        return pageCount;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Counts the page objects (/Type /Page); when there are none, as with compressed object
     * streams, takes the largest /Count of a /Pages node instead.
     */
    static int countPages(String pdf) {
        int count = 0;
        Matcher page = Pattern.compile("/Type\\s*/Page(?![A-Za-z0-9])").matcher(pdf);
        while (page.find()) {
            count++;
        }
        if (count > 0) {
            return count;
        }
        Matcher pages = Pattern.compile("/Type\\s*/Pages(?![A-Za-z0-9])").matcher(pdf);
        while (pages.find()) {
            int start = Math.max(0, pdf.lastIndexOf("obj", pages.start()));
            int end = pdf.indexOf("endobj", pages.end());
            Matcher total = Pattern.compile("/Count\\s+(\\d+)").matcher(pdf.substring(start, end < 0 ? pdf.length() : end));
            if (total.find()) {
                count = Math.max(count, Integer.parseInt(total.group(1)));
            }
        }
        return count;
    }

    private void showPages(int count, int defaultPage, int spacing, OnPageChangeListener onPageChange, OnLoadCompleteListener onLoad) {
        pageCount = count;
        column.removeAllViews();
        int gap = dp(Math.max(spacing, 8));
        int height = getWidth() > 0 ? getWidth() * 14 / 10 : dp(400);
        for (int i = 1; i <= count; i++) {
            TextView page = new TextView(getContext());
            page.setText("第 " + i + " 页");
            page.setGravity(Gravity.CENTER);
            page.setTextColor(Color.parseColor("#999999"));
            page.setBackgroundColor(Color.WHITE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            params.setMargins(0, gap, 0, i == count ? gap : 0);
            column.addView(page, params);
        }
        if (onPageChange != null) {
            onPageChange.onPageChanged(defaultPage, count);
        }
        if (onLoad != null) {
            onLoad.loadComplete(count);
        }
    }

    public class Configurator {

        private final InputStream inputStream;
        private int defaultPage;
        private int spacing;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;
        private OnLongPressListener onLongPress;

        private Configurator(InputStream inputStream) {
            this.inputStream = inputStream;
        }

        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        /**
         * The direction is ignored in this stub: pages always stack vertically, while the library
         * lays them out side by side when this is true.
         */
        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoad) {
            this.onLoad = onLoad;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChange) {
            this.onPageChange = onPageChange;
            return this;
        }

        public Configurator onLongPress(OnLongPressListener onLongPress) {
            // Stored, but this stub never calls it; the library calls it on a long press.
            this.onLongPress = onLongPress;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        /**
         * The password is dropped here; the library uses it to open an encrypted file.
         */
        public Configurator password(String password) {
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator autoSpacing(boolean autoSpacing) {
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy policy) {
            return this;
        }

        public Configurator fitEachPage(boolean fitEachPage) {
            return this;
        }

        public Configurator pageSnap(boolean pageSnap) {
            return this;
        }

        public Configurator pageFling(boolean pageFling) {
            return this;
        }

        /**
         * Ignored in this stub; the library draws pages with inverted colours when this is true.
         */
        public Configurator nightMode(boolean nightMode) {
            return this;
        }

        /**
         * Like the library, is called on the main thread: it clears the shown pages at once, reads
         * and closes the stream on a thread of its own, then shows the pages on the main thread. A
         * stream that can't be read or holds no pages leaves the view empty.
         */
        public void load() {
            pageCount = 0;
            column.removeAllViews();
            new Thread(this::decode).start();
        }

        private void decode() {
            int count;
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = inputStream.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                count = countPages(new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1));
            } catch (IOException e) {
                Log.e(TAG, "load failed", e);
                return;
            } finally {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (count == 0) {
                Log.e(TAG, "no pages found");
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showPages(count, defaultPage, spacing, onPageChange, onLoad);
                }
            });
        }
    }
}
