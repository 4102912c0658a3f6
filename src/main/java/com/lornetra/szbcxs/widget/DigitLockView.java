/*
 * Implements a four-digit PIN pad: ten digit keys and a remove key feed taps into pwdList, and
 * each change repaints a row of four small progress dots and the tapped key's big circle between
 * filled and outline drawables. When the fourth digit arrives, the digits are joined into one
 * string and passed to the registered OnDigitLockViewListener. Callers signal a wrong code with
 * onShowErrorStatus, which paints the entered keys red and later calls clearView on the main
 * thread; clearView is also the reset callers can invoke directly. The binding class fills the
 * annotated fields and wires the click methods when the constructor calls ButterKnife.bind.
 */
package com.lornetra.szbcxs.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.utils.ThreadPoolUtils;
import com.leon.base.widget.MyToast;
import com.lornetra.szbcxs.R;
import com.lornetra.szbcxs.listener.OnDigitLockViewListener;

import java.util.ArrayList;
import java.util.List;

public class DigitLockView extends LinearLayout {

    /**
     * Four small progress dots; dot n is filled while at least n digits are entered, driven by
     * pwdTopChange.
     */
    @BindView(R.id.pwd_1_top_tv)
    TextView pwd_1_top_tv;
    @BindView(R.id.pwd_2_top_tv)
    TextView pwd_2_top_tv;
    @BindView(R.id.pwd_3_top_tv)
    TextView pwd_3_top_tv;
    @BindView(R.id.pwd_4_top_tv)
    TextView pwd_4_top_tv;

    /**
     * Big key circles for digits 0 to 9; each stays filled while its digit appears anywhere in
     * pwdList, and turns red during the error state.
     */
    @BindView(R.id.pwd_0_tv)
    TextView pwd_0_tv;
    @BindView(R.id.pwd_1_tv)
    TextView pwd_1_tv;
    @BindView(R.id.pwd_2_tv)
    TextView pwd_2_tv;
    @BindView(R.id.pwd_3_tv)
    TextView pwd_3_tv;
    @BindView(R.id.pwd_4_tv)
    TextView pwd_4_tv;
    @BindView(R.id.pwd_5_tv)
    TextView pwd_5_tv;
    @BindView(R.id.pwd_6_tv)
    TextView pwd_6_tv;
    @BindView(R.id.pwd_7_tv)
    TextView pwd_7_tv;
    @BindView(R.id.pwd_8_tv)
    TextView pwd_8_tv;
    @BindView(R.id.pwd_9_tv)
    TextView pwd_9_tv;

    /**
     * Digits entered so far, as one-character strings in tap order; never exceeds four entries
     * because digit stops adding at four.
     */
    private List<String> pwdList = new ArrayList<>();

    /**
     * May be null; digit then skips the completion callback but still fills the pad.
     */
    private OnDigitLockViewListener onDigitLockViewListener;

    public void setOnDigitLockViewListener(OnDigitLockViewListener onDigitLockViewListener) {
        this.onDigitLockViewListener = onDigitLockViewListener;
    }

    /**
     * Inflating with this as root attaches the layout and returns this view, so ButterKnife binds
     * fields on this view's own children, and every annotated id must exist in the layout.
     */
    public DigitLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.widget_digit_lock_view, this);
        ButterKnife.bind(this,view);
    }

    /**
     * Each key handler forwards its digit as a string, which digit, pwdChange and pwdError all
     * switch on.
     */
    @OnClick(R.id.pwd_0_tv)
    public void pwd0Click(){
        digit("0");
    }

    @OnClick(R.id.pwd_1_tv)
    public void pwd1Click(){
        digit("1");
    }

    @OnClick(R.id.pwd_2_tv)
    public void pwd2Click(){
        digit("2");
    }

    @OnClick(R.id.pwd_3_tv)
    public void pwd3Click(){
        digit("3");
    }

    @OnClick(R.id.pwd_4_tv)
    public void pwd4Click(){
        digit("4");
    }

    @OnClick(R.id.pwd_5_tv)
    public void pwd5Click(){
        digit("5");
    }

    @OnClick(R.id.pwd_6_tv)
    public void pwd6Click(){
        digit("6");
    }

    @OnClick(R.id.pwd_7_tv)
    public void pwd7Click(){
        digit("7");
    }

    @OnClick(R.id.pwd_8_tv)
    public void pwd8Click(){
        digit("8");
    }

    @OnClick(R.id.pwd_9_tv)
    public void pwd9Click(){
        digit("9");
    }

    @OnClick(R.id.pwd_remove_layout)
    public void removeClick(){
        remove();
    }

    /**
     * Taps after the fourth digit are ignored until remove or clearView frees a slot. The new size
     * picks the dot to fill, e.g. a second digit fills dot 2. On reaching four, taps 1, 9, 9, 3
     * are concatenated to "1993" and passed to onComplete; the list stays full, so further taps do
     * nothing until the caller resets it.
     */
    private void digit(String number){
        if (pwdList.size() <4) {
            pwdList.add(number);
            pwdTopChange(pwdList.size(), true);
            pwdChange(number,true);
            if (pwdList.size()==4) {
                StringBuilder input = new StringBuilder();
                for (String pwd : pwdList) {
                    input.append(pwd);
                }
                if (onDigitLockViewListener!=null){
                    onDigitLockViewListener.onComplete(input.toString());
                }
            }
        }
    }

    /**
     * Both repaints read the list before the last entry is removed: the dot index is the old size,
     * so removing from three digits empties dot 3. For 5, 2, 5 the last 5 has a copy at index 0,
     * which is less than 2, so key 5 stays filled; for 5, 2 the 2 sits at index 1, not less than
     * 1, so key 2 is outlined. With nothing entered it only shows a toast.
     */
    private void remove(){
        if (pwdList.size()>0) {
            // A key stays filled when an earlier copy of its digit is still in the list.
            String last = pwdList.get(pwdList.size()-1);
            pwdChange(last, pwdList.indexOf(last) < pwdList.size()-1);
            pwdTopChange(pwdList.size(), false);
            pwdList.remove(pwdList.size() - 1);
        }else {
            MyToast.show(getContext(),"已清空");
        }
    }

    /**
     * Sizes outside 1 to 4, such as 0, match no case and change nothing.
     */
    private void pwdTopChange(int size, boolean has){
        switch (size){
            case 1:
                pwd_1_top_tv.setBackground(getResources().getDrawable(has ? R.drawable.shape_oval_solid_white_small : R.drawable.shape_oval_stroke_white_small));
                break;
            case 2:
                pwd_2_top_tv.setBackground(getResources().getDrawable(has ? R.drawable.shape_oval_solid_white_small : R.drawable.shape_oval_stroke_white_small));
                break;
            case 3:
                pwd_3_top_tv.setBackground(getResources().getDrawable(has ? R.drawable.shape_oval_solid_white_small : R.drawable.shape_oval_stroke_white_small));
                break;
            case 4:
                pwd_4_top_tv.setBackground(getResources().getDrawable(has ? R.drawable.shape_oval_solid_white_small : R.drawable.shape_oval_stroke_white_small));
                break;
        }
    }

    /**
     * Only the circle of the given digit changes; a string other than "0" to "9" matches no case
     * and is ignored.
     */
    private void pwdChange(String pwd, boolean has){
        switch (pwd){
            case "0":
                pwd_0_tv.setBackground(getResources().getDrawable(has ? R.drawable.shape_oval_solid_white_big : R.drawable.shape_oval_stroke_white_big));
                break;
            case "1":
                pwd_1_tv.setBackground(getResources().getDrawable(has ? R.drawable.shape_oval_solid_white_big : R.drawable.shape_oval_stroke_white_big));
                break;
            case "2":
                pwd_2_tv.setBackground(getResources().getDrawable(has ? R.drawable.shape_oval_solid_white_big : R.drawable.shape_oval_stroke_white_big));
                break;
            case "3":
                pwd_3_tv.setBackground(getResources().getDrawable(has ? R.drawable.shape_oval_solid_white_big : R.drawable.shape_oval_stroke_white_big));
                break;
            case "4":
                pwd_4_tv.setBackground(getResources().getDrawable(has ? R.drawable.shape_oval_solid_white_big : R.drawable.shape_oval_stroke_white_big));
                break;
            case "5":
                pwd_5_tv.setBackground(getResources().getDrawable(has ? R.drawable.shape_oval_solid_white_big : R.drawable.shape_oval_stroke_white_big));
                break;
            case "6":
                pwd_6_tv.setBackground(getResources().getDrawable(has ? R.drawable.shape_oval_solid_white_big : R.drawable.shape_oval_stroke_white_big));
                break;
            case "7":
                pwd_7_tv.setBackground(getResources().getDrawable(has ? R.drawable.shape_oval_solid_white_big : R.drawable.shape_oval_stroke_white_big));
                break;
            case "8":
                pwd_8_tv.setBackground(getResources().getDrawable(has ? R.drawable.shape_oval_solid_white_big : R.drawable.shape_oval_stroke_white_big));
                break;
            case "9":
                pwd_9_tv.setBackground(getResources().getDrawable(has ? R.drawable.shape_oval_solid_white_big : R.drawable.shape_oval_stroke_white_big));
                break;
        }
    }

    /**
     * Keys for every entered digit turn red at once, a repeated digit simply repainting the same
     * key; an empty list paints nothing but still schedules the reset.
     */
    public void onShowErrorStatus(final int milliSecond){
        if (pwdList.size() > 0){
            for (String pwd : pwdList) {
                pwdError(pwd);
            }
        }
        // Keep the error state visible for the given time, then reset on the main thread
        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The wait runs on a pool thread so the UI thread is not blocked. If the sleep is
                // interrupted, or milliSecond is negative, the exception is printed and no reset
                // is posted. Digits tapped during the wait are wiped too, because clearView
                // empties the list.
                try {
                    Thread.sleep(milliSecond);
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            clearView();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Paints one key with the red fill; unknown strings are ignored and the progress dots are left
     * as they are.
     */
    private void pwdError(String pwd){
        switch (pwd){
            case "0":
                pwd_0_tv.setBackground(getResources().getDrawable(R.drawable.shape_oval_solid_red_big));
                break;
            case "1":
                pwd_1_tv.setBackground(getResources().getDrawable(R.drawable.shape_oval_solid_red_big));
                break;
            case "2":
                pwd_2_tv.setBackground(getResources().getDrawable(R.drawable.shape_oval_solid_red_big));
                break;
            case "3":
                pwd_3_tv.setBackground(getResources().getDrawable(R.drawable.shape_oval_solid_red_big));
                break;
            case "4":
                pwd_4_tv.setBackground(getResources().getDrawable(R.drawable.shape_oval_solid_red_big));
                break;
            case "5":
                pwd_5_tv.setBackground(getResources().getDrawable(R.drawable.shape_oval_solid_red_big));
                break;
            case "6":
                pwd_6_tv.setBackground(getResources().getDrawable(R.drawable.shape_oval_solid_red_big));
                break;
            case "7":
                pwd_7_tv.setBackground(getResources().getDrawable(R.drawable.shape_oval_solid_red_big));
                break;
            case "8":
                pwd_8_tv.setBackground(getResources().getDrawable(R.drawable.shape_oval_solid_red_big));
                break;
            case "9":
                pwd_9_tv.setBackground(getResources().getDrawable(R.drawable.shape_oval_solid_red_big));
                break;
        }
    }

    /**
     * Resets regardless of what was entered: empties pwdList and outlines all four dots and all
     * ten keys. It touches views, so it has to run on the UI thread.
     */
    public void clearView(){
        pwdList.clear();
        pwd_1_top_tv.setBackground(getResources().getDrawable(R.drawable.shape_oval_stroke_white_small));
        pwd_2_top_tv.setBackground(getResources().getDrawable(R.drawable.shape_oval_stroke_white_small));
        pwd_3_top_tv.setBackground(getResources().getDrawable(R.drawable.shape_oval_stroke_white_small));
        pwd_4_top_tv.setBackground(getResources().getDrawable(R.drawable.shape_oval_stroke_white_small));

        pwd_0_tv.setBackground(getResources().getDrawable(R.drawable.shape_oval_stroke_white_big));
        pwd_1_tv.setBackground(getResources().getDrawable(R.drawable.shape_oval_stroke_white_big));
        pwd_2_tv.setBackground(getResources().getDrawable(R.drawable.shape_oval_stroke_white_big));
        pwd_3_tv.setBackground(getResources().getDrawable(R.drawable.shape_oval_stroke_white_big));
        pwd_4_tv.setBackground(getResources().getDrawable(R.drawable.shape_oval_stroke_white_big));
        pwd_5_tv.setBackground(getResources().getDrawable(R.drawable.shape_oval_stroke_white_big));
        pwd_6_tv.setBackground(getResources().getDrawable(R.drawable.shape_oval_stroke_white_big));
        pwd_7_tv.setBackground(getResources().getDrawable(R.drawable.shape_oval_stroke_white_big));
        pwd_8_tv.setBackground(getResources().getDrawable(R.drawable.shape_oval_stroke_white_big));
        pwd_9_tv.setBackground(getResources().getDrawable(R.drawable.shape_oval_stroke_white_big));
    }

}
