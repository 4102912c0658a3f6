/*
 * Singleton over one private SharedPreferences file that stores the chosen lock mode and the digit
 * and gesture passwords. The first getInstance call also opens the preferences and one shared
 * editor, so every method must be reached through it. Setters commit synchronously.
 */
package com.lornetra.szbcxs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lornetra.szbcxs.App;

public class PasswordUtils {

    private static PasswordUtils utils;
    private static SharedPreferences sp;
    private static SharedPreferences.Editor editor;

    /**
     * Mode values stored under password_model. LockService opens the digit screen for 1, the
     * gesture screen for 2, and nothing for 0.
     */
    public static final int MODEL_NONE = 0;
    public static final int MODEL_DIGIT = 1;
    public static final int MODEL_GESTURE = 2;

    public static PasswordUtils getInstance() {
        if (utils == null) {
            synchronized (PasswordUtils.class) {
                utils = new PasswordUtils();
            }
        }
        if (sp == null) {
            sp = App.app.getSharedPreferences("password_model_sp", Context.MODE_PRIVATE);
        }
        if (editor == null) {
            editor = sp.edit();
        }
        return utils;
    }

    public void setPasswordModel(int model) {
        editor.putInt("password_model", model);
        editor.commit();
    }

    public int getPasswordModel() {
        // Defaults to MODEL_NONE when no model was ever saved.
        return sp.getInt("password_model", MODEL_NONE);
    }

    public void setDigitPassword(String digit) {
        editor.putString("digit_password", digit);
        editor.commit();
    }

    public String getDigitPassword() {
        // Null means no digit password was ever saved.
        return sp.getString("digit_password", null);
    }

    public void setGesturePassword(String gesture) {
        editor.putString("gesture_password", gesture);
        editor.commit();
    }

    public String getGesturePassword() {
        // Null means no gesture password was ever saved.
        return sp.getString("gesture_password", null);
    }
}
