/*
 * Main screen showing two lists: locked apps loaded from DBUtils, and installed apps delivered to
 * appListCallback. The two adapters hold references to each other, and EventBus events drive the
 * changes. Choosing an app stores its position and asks for permissions; only
 * permissionsGrantedCallback then adds the app to the database. Removing a locked app deletes it
 * and clears its tick in the other list. Each reload of the locked list sets
 * LockService.isUpdateData, and initViews starts LockService.
 */
package com.lornetra.szbcxs.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.ad.AdSparkUtils;
import com.leon.base.model.AppLock;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.SPUtils;
import com.lornetra.szbcxs.App;
import com.lornetra.szbcxs.R;
import com.lornetra.szbcxs.adapter.LockedAdapter;
import com.lornetra.szbcxs.adapter.UnLockAdapter;
import com.lornetra.szbcxs.event.LockedAdapterEvent;
import com.lornetra.szbcxs.event.LockedAppIconEvent;
import com.lornetra.szbcxs.event.UnLockAdapterEvent;
import com.lornetra.szbcxs.event.UnLockAppIconEvent;
import com.lornetra.szbcxs.service.LockService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseHomeActivity {

    @BindView(R.id.locked_rc)
    RecyclerView locked_rc;

    @BindView(R.id.unlock_rc)
    RecyclerView unlock_rc;

    @BindView(R.id.app_list_cv)
    CardView app_list_cv;

    private LockedAdapter lockedAdapter;
    private List<AppLock> lockedList;

    private UnLockAdapter unLockAdapter;
    private List<AppLock> unLockList;

    private int position;

    @Override
    protected int getViewId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initViews() {
        AdSparkUtils.getInstance().initAdSpark(this);

        App.app.addActivity(this);
        setStatusBarFontColor(false);
        ButterKnife.bind(this);
        // Registers the @Subscribe methods below for main-thread delivery; onDestroy unregisters
        // them.
        EventBus.getDefault().register(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        locked_rc.setLayoutManager(linearLayoutManager);
        lockedAdapter = new LockedAdapter(this);
        lockedList = new ArrayList<>();
        locked_rc.setAdapter(lockedAdapter);
        // The locked adapter gets an empty list at once; lockedAppList replaces it with the
        // database contents at the end of initViews.
        lockedAdapter.setList(lockedList);
        locked_rc.setItemAnimator(null);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        unlock_rc.setLayoutManager(linearLayoutManager1);
        unLockAdapter = new UnLockAdapter(this);
        unLockList = new ArrayList<>();
        unlock_rc.setAdapter(unLockAdapter);
        // The unlock adapter receives no list here; its list arrives later through
        // appListCallback.
        unlock_rc.setItemAnimator(null);

        // Each adapter is given the other so that a change in one list can reach the other.
        lockedAdapter.setUnLockAdapter(unLockAdapter);
        unLockAdapter.setLockedAdapter(lockedAdapter);

        // Without the stored grant flag, the card is shown and tapping it calls queryAllPackages;
        // otherwise the query runs at once. Either way the result comes back through
        // appListCallback, which hides the card.
        if (!SPUtils.getInstance(this).getQueryAllPackagesPermissionGranted()) {
            app_list_cv.setVisibility(View.VISIBLE);
        } else {
            app_list_cv.setVisibility(View.GONE);
            queryAllPackages();
        }

        lockedAppList();
        startService(new Intent(this, LockService.class));
    }

    @Override
    protected void appListCallback(List<AppLock> appLocks) {
        // Replaces unLockList wholesale; positions carried by later events index into this list.
        unLockList = appLocks;

        app_list_cv.setVisibility(View.GONE);

        unLockAdapter.setList(unLockList);

        // Ticks each row from the database, for example with three apps where only the second is
        // locked, updateSelectStatus(true, 1) runs and the other two get false.
        if (unLockList != null && unLockList.size() > 0) {
            for (int i = 0; i < unLockList.size(); i++) {
                boolean select = DBUtils.getInstance().checkAppLockSelect(unLockList.get(i).getPkg_name());
                unLockAdapter.updateSelectStatus(select, i);
            }
        }
    }

    private void lockedAppList() {
        lockedList = DBUtils.getInstance().lockAppList();
        Log.d("home_aty", "lockedList " + (lockedList == null ? 0 : lockedList.size()));
        lockedAdapter.setList(lockedList);

        // A static flag read by LockService, set after every reload so the service picks up the
        // new locked set.
        LockService.isUpdateData = true;
    }

    @OnClick(R.id.app_list_cv)
    public void appListClck() {
        queryAllPackages();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unLockAdapterEvent(UnLockAdapterEvent unLockAdapterEvent) {
        // The position is kept in a field because the permission result arrives later, in
        // permissionsGrantedCallback.
        position = unLockAdapterEvent.getPosition();
        checkPermissions();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unLockAppIconEvent(UnLockAppIconEvent unLockAppIconEvent) {
        unLockAdapter.updateAppIcon(unLockAppIconEvent.getIcon(), unLockAppIconEvent.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lockedAppIconEvent(LockedAppIconEvent lockedAppIconEvent) {
        lockedAdapter.updateAppIcon(lockedAppIconEvent.getIcon(), lockedAppIconEvent.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lockedAdapterEvent(LockedAdapterEvent lockedAdapterEvent) {
        // Deletes first and then reloads, so the locked list shown matches the database.
        DBUtils.getInstance().removeLockApp(lockedAdapterEvent.getPkg_name());
        lockedAppList();

        if (unLockList != null && unLockList.size() > 0) {
            // If the package is not in unLockList, position stays -1 and no row is deselected.
            int position = -1;
            for (int i=0; i<unLockList.size(); i++) {
                // Matches by package name, and the first match wins.
                if (unLockList.get(i).getPkg_name().equals(lockedAdapterEvent.getPkg_name())) {
                    position = i;
                    break;
                }
            }
            Log.d("locked_adapter", "LockedAdapterEvent position "+position);
            if (position >= 0) {
                unLockAdapter.updateSelectStatus(false, position);
            }
        }
    }

    @Override
    protected void permissionsGrantedCallback() {
        Log.e("home_aty", "所有权限已获取 permissionsGrantedCallback");
        // Uses the position saved from the last UnLockAdapterEvent, so unLockList must still be
        // the list that position was taken from.
        DBUtils.getInstance().addLockApp(unLockList.get(position));

        unLockAdapter.updateSelectStatus(true, position);
        lockedAppList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops event delivery before the activity leaves the app's activity list.
        EventBus.getDefault().unregister(this);

        App.app.removeActivity(this);
    }

    @OnClick(R.id.setting_iv)
    public void settingClick() {
        startActivity(SettingActivity.class);
    }
}
