/*
 * Centered dialog that walks the user through enabling one permission, using a horizontally paged
 * strip of guide images with a row of dots below it. init builds both RecyclerViews, snaps paging
 * to whole pages, and on each scroll highlights the dot for the page the snap helper would land
 * on. setPermissionCode must come after init, because initData refills the lists and hands them to
 * adapters created there. Any dismiss, including a touch outside, reports the current code to the
 * listener.
 */
package com.lornetra.szbcxs.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.leon.base.base.BaseCenterDialog;
import com.lornetra.szbcxs.R;
import com.lornetra.szbcxs.adapter.IndicatorAdapter;
import com.lornetra.szbcxs.adapter.PermissionGuideAdapter;
import com.lornetra.szbcxs.listener.OnPermissionGuideListener;
import com.lornetra.szbcxs.model.Indicator;
import com.lornetra.szbcxs.utils.CodeUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionGuideDialog extends BaseCenterDialog {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.indicator_rv)
    RecyclerView indicator_rv;

    /**
     * Drawable resource ids of the guide pages, in display order. The same list object is cleared
     * and refilled on each code change and stays held by the adapter.
     */
    private List<Integer> list = new ArrayList<>();
    /**
     * Holds one Indicator per page in list, in the same order, with only the first selected, so
     * every page position is also a valid dot position.
     */
    private List<Indicator> indicatorList = new ArrayList<>();

    private PermissionGuideAdapter adapter;
    private IndicatorAdapter indicatorAdapter;

    private int permission_code;

    public void setPermissionCode(int permission_code) {
        this.permission_code = permission_code;
        initData();
    }

    public PermissionGuideDialog(Context context, final OnPermissionGuideListener onPermissionGuideListener) {
        super(context);
        setCanceledOnTouchOutside(true);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (onPermissionGuideListener != null) {
                    // Reads permission_code at dismiss time, so it reports the last code set, or 0
                    // if setPermissionCode never ran.
                    onPermissionGuideListener.onDismiss(permission_code);
                }
            }
        });
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        //设置recyclerView布局为行布局横向
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_view.setLayoutManager(layoutManager);
        adapter = new PermissionGuideAdapter(getContext());//配置recycler_view 适配器
        recycler_view.setAdapter(adapter);
        final PagerSnapHelper snapHelper = new PagerSnapHelper();//按页对齐滑动
        snapHelper.attachToRecyclerView(recycler_view);
        // Only onScrolled does work; the state callback just defers to the base class.
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The page nearest the centre, the one a release snaps to; NO_POSITION (-1) when
                // there is none, which the check below skips.
                View snapView = snapHelper.findSnapView(layoutManager);
                int targetPosition = snapView == null ? RecyclerView.NO_POSITION : layoutManager.getPosition(snapView);
                Log.d("permission_guide", "targetPosition " + targetPosition);
                // Skipping -1 keeps update from throwing. With the three overlay pages, settling
                // on the second page gives 1, and the dots become gray, blue, gray.
                if (targetPosition >= 0) {
                    indicatorAdapter.update(targetPosition);
                }
            }
        });
        //设置indicator布局为行布局横向
        LinearLayoutManager indicatorLayoutManager = new LinearLayoutManager(getContext());
        indicatorLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        indicator_rv.setLayoutManager(indicatorLayoutManager);
        indicatorAdapter = new IndicatorAdapter(getContext());//指示器适配器
        indicator_rv.setAdapter(indicatorAdapter);
    }

    /**
     * 数据初始化
     * 按权限码填充引导图片和指示器
     */
    private void initData() {
        list.clear();
        indicatorList.clear();
        // A code outside these cases also leaves both lists empty, so the pager and the dot row
        // show nothing.
        switch (permission_code) {
            case CodeUtils.USAGE_STATS_CODE:
                // Usage stats shows no guide pages, so both lists stay empty.
                break;
            case CodeUtils.OVERLAY_CODE:
                list.add(R.mipmap.guide_overlay_1);
                list.add(R.mipmap.guide_overlay_2);
                list.add(R.mipmap.guide_overlay_3);
                indicatorList.add(new Indicator(true));
                indicatorList.add(new Indicator(false));
                indicatorList.add(new Indicator(false));
                break;
            case CodeUtils.BATTERY_CODE:
            // Battery and autostart share the same auto-start images.
            case CodeUtils.AUTO_START_CODE:
                list.add(R.mipmap.guide_auto_start_1);
                list.add(R.mipmap.guide_auto_start_2);
                indicatorList.add(new Indicator(true));
                indicatorList.add(new Indicator(false));
                break;
            case CodeUtils.NOTIFICATION_CODE:
                list.add(R.mipmap.guide_notification_1);
                list.add(R.mipmap.guide_notification_2);
                indicatorList.add(new Indicator(true));
                indicatorList.add(new Indicator(false));
                break;
            case CodeUtils.QUERY_ALL_PACKAGES_CODE:
                list.add(R.mipmap.guide_query_all_packages_1);
                list.add(R.mipmap.guide_query_all_packages_2);
                list.add(R.mipmap.guide_query_all_packages_3);
                indicatorList.add(new Indicator(true));
                indicatorList.add(new Indicator(false));
                indicatorList.add(new Indicator(false));
                break;
        }

        //为adapter设置List并显示recyclerView“0”位置
        adapter.setList(list);
        // Resets to the first page, which initData always marks as the selected dot, so a dialog
        // reused for another code starts in step.
        recycler_view.scrollToPosition(0);
        indicatorAdapter.setList(indicatorList);
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_permission_guide;
    }
}
