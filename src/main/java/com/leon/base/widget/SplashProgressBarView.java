/*
 * Draws a bar that grows from left to right. start() schedules a step every 30 ms; each step adds
 * 1 to progress and redraws. After 100 steps SplashFinishEvent is posted, and BaseSplashActivity
 * answers it with goHome().
 */
package com.leon.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.leon.base.event.SplashFinishEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Splash progress bar: fills in about three seconds, then posts SplashFinishEvent.
 */
public class SplashProgressBarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            progress++;
            invalidate();
            // 100 steps of 30 ms give the roughly three seconds.
            if (progress < 100) {
                postDelayed(this, 30);
            } else {
                // Posted once per run, and no further step is scheduled.
                EventBus.getDefault().post(new SplashFinishEvent());
            }
        }
    };

    public SplashProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#2F80ED"));
    }

    public void start() {
        progress = 0;
        // Removing a pending step first keeps two chains from running at once, which would fill
        // the bar twice as fast.
        removeCallbacks(step);
        postDelayed(step, 30);
    }

    public void stop() {
        // Stopping before the end means no finish event is posted.
        removeCallbacks(step);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With width 400 and progress 25, the bar is 400*25/100 = 100 px wide.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
