/*
 * Bottom dialog that explains one permission and lets the user go on to request it or back out.
 * setPermissionCode records the code and fills the title and description for it. The confirm
 * button hands that code to the OnPermissionListener and closes; the cancel button just closes.
 * Back presses and outside touches cannot dismiss it, so those two buttons are the only way out.
 */
package com.lornetra.szbcxs.dialog;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.base.BaseBottomDialog;
import com.lornetra.szbcxs.R;
import com.lornetra.szbcxs.listener.OnPermissionListener;
import com.lornetra.szbcxs.utils.CodeUtils;

public class PermissionDialog extends BaseBottomDialog {
    @BindView(R.id.permission_name_tv)
    TextView permission_name_tv;
    @BindView(R.id.permission_desc_tv)
    TextView permission_desc_tv;

    private int permission_code;

    /**
     * Writes into the bound TextViews, so it must run after init has called ButterKnife.bind, or
     * both setText calls hit null fields. A code that matches no case leaves both texts empty, and
     * that code is still passed to the listener on confirm.
     */
    public void setPermissionCode(int permission_code) {
        this.permission_code = permission_code;
        String permission_name = "";
        String permission_desc = "";
        switch (permission_code) {
            // The CodeUtils codes must match those handled in PermissionGuideDialog.
            case CodeUtils.USAGE_STATS_CODE:
                permission_name = "查看应用使用情况";
                permission_desc = getContext().getResources().getString(R.string.usage_stats_desc);
                break;
            case CodeUtils.OVERLAY_CODE:
                permission_name = "显示在其他应用上层";
                permission_desc = getContext().getResources().getString(R.string.overlay_desc);
                break;
            case CodeUtils.BATTERY_CODE:
                permission_name = "受保护应用";
                permission_desc = getContext().getResources().getString(R.string.battery_desc);
                break;
            case CodeUtils.AUTO_START_CODE:
                permission_name = "自启动";
                permission_desc = getContext().getResources().getString(R.string.auto_start_desc);
                break;
            case CodeUtils.NOTIFICATION_CODE:
                permission_name = "通知权限";
                permission_desc = getContext().getResources().getString(R.string.notification_desc);
                break;
            case CodeUtils.QUERY_ALL_PACKAGES_CODE:
                permission_name = "查看应用列表";
                permission_desc = getContext().getResources().getString(R.string.query_all_packages_desc);
                break;
        }
        this.permission_name_tv.setText(permission_name);
        this.permission_desc_tv.setText(permission_desc);
    }

    private OnPermissionListener onPermissionListener;

    public PermissionDialog(Context context, OnPermissionListener onPermissionListener) {
        super(context);
        this.onPermissionListener = onPermissionListener;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected void init() {
        // Fills the @BindView fields and hooks up the @OnClick methods.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.confirm_tv)
    public void confirmClick() {
        // The listener may be null; dismiss still runs, so confirm always closes the dialog.
        if (onPermissionListener != null) {
            onPermissionListener.onRequest(permission_code);
        }
        dismiss();
    }

    @OnClick(R.id.cancel_tv)
    public void cancelClick() {
        dismiss();
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_permission;
    }
}
