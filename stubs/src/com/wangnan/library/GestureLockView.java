/*
 * Stand-in for the gesture lock library's view (com.wangnan.library), which no registry serves:
 * a 3x3 grid of dots; a touch path over the dots gives their indices (0-8, row-major) in order.
 */
package com.wangnan.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.wangnan.library.listener.OnGestureLockListener;

import java.util.ArrayList;
import java.util.List;

public class GestureLockView extends View {

    private static final int COLOR_NORMAL = Color.parseColor("#CCCCCC");
    private static final int COLOR_SELECTED = Color.parseColor("#2F80ED");
    private static final int COLOR_ERROR = Color.parseColor("#E53935");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> path = new ArrayList<>();
    private boolean error;
    private OnGestureLockListener listener;

    private final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            clearView();
        }
    };

    public GestureLockView(Context context) {
        this(context, null);
    }

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGestureLockListener(OnGestureLockListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the current path in red, then clears it after milliSecond.
     */
    public void showErrorStatus(int milliSecond) {
        error = true;
        invalidate();
        removeCallbacks(clearRunnable);
        postDelayed(clearRunnable, milliSecond);
    }

    public void clearView() {
        removeCallbacks(clearRunnable);
        path.clear();
        error = false;
        invalidate();
    }

    // The grid is a square of side min(width, height), centred in the view, split into 3x3 cells.
    private float cell() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int index) {
        return (getWidth() - cell() * 3) / 2 + cell() * (index % 3 + 0.5f);
    }

    private float centerY(int index) {
        return (getHeight() - cell() * 3) / 2 + cell() * (index / 3 + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clearView();
                if (listener != null) {
                    listener.onStarted();
                }
                hit(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                hit(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!path.isEmpty() && listener != null) {
                    listener.onComplete(pathString());
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Adds the dot under (x, y), if any and not yet in the path.
     */
    private void hit(float x, float y) {
        float radius = cell() / 3;
        for (int i = 0; i < 9; i++) {
            float dx = x - centerX(i);
            float dy = y - centerY(i);
            if (dx * dx + dy * dy <= radius * radius && !path.contains(i)) {
                path.add(i);
                invalidate();
                if (listener != null) {
                    listener.onProgress(pathString());
                }
                return;
            }
        }
    }

    private String pathString() {
        StringBuilder result = new StringBuilder();
        for (int index : path) {
            result.append(index);
        }
        return result.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dot = cell() / 8;
        int color = error ? COLOR_ERROR : COLOR_SELECTED;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dot / 2);
        paint.setColor(color);
        for (int i = 1; i < path.size(); i++) {
            int from = path.get(i - 1);
            int to = path.get(i);
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), paint);
        }

        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 9; i++) {
            paint.setColor(path.contains(i) ? color : COLOR_NORMAL);
            canvas.drawCircle(centerX(i), centerY(i), dot, paint);
        }
    }
}
