/*
 * Lists locked apps, each row showing an AppLock's icon and name. Icons load through Glide,
 * falling back to ic_default_app. A row bound while its icon is still null asks DrawableUtils for
 * it by package name and row position, and updateAppIcon stores an icon on the item and rebinds
 * just that row. A tap posts a LockedAdapterEvent carrying the row's package name on the default
 * EventBus, so listeners react without holding the adapter.
 */
package com.lornetra.szbcxs.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.leon.base.model.AppLock;
import com.lornetra.szbcxs.R;
import com.lornetra.szbcxs.event.LockedAdapterEvent;
import com.lornetra.szbcxs.utils.DrawableUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LockedAdapter extends RecyclerView.Adapter<LockedAdapter.ViewHolder> {
    private Context context;
    private List<AppLock> list;
    private UnLockAdapter unLockAdapter;

    public void setUnLockAdapter(UnLockAdapter unLockAdapter) {
        this.unLockAdapter = unLockAdapter;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        ImageView icon_iv, lock_iv;
        TextView name_tv, remark_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.item_layout = itemView.findViewById(R.id.item_layout);
            this.icon_iv = itemView.findViewById(R.id.icon_iv);
            this.name_tv = itemView.findViewById(R.id.name_tv);
            this.remark_tv = itemView.findViewById(R.id.remark_tv);
            this.lock_iv = itemView.findViewById(R.id.lock_iv);
        }
    }

    public LockedAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<AppLock> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Position must be within the current list. The icon is kept on the AppLock itself, so later
     * binds of that row find it non-null and skip the DrawableUtils request.
     */
    public void updateAppIcon(Drawable icon, int position) {
        list.get(position).setIcon(icon);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_locked_app, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        //根据加载data并设置viewHolder
        Glide.with(context).load(list.get(i).getIcon()).error(R.drawable.ic_default_app).into(viewHolder.icon_iv);
        // Runs on every bind while the icon is null, so a row that scrolls back into view before
        // its icon arrives asks again.
        if (list.get(i).getIcon() == null) {
            DrawableUtils.getInstance().getLockedAppIcon(list.get(i).getPkg_name(), i);
        }
        viewHolder.name_tv.setText(list.get(i).getName());
        viewHolder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击时发送该应用包名的事件
                // The list is read when the tap happens, at the index the row was bound with.
                EventBus.getDefault().post(new LockedAdapterEvent(list.get(i).getPkg_name()));
            }
        });
    }

    @Override
    public int getItemCount() {//返回全局数据list item数量
        return list == null ? 0 : list.size();
    }
}
