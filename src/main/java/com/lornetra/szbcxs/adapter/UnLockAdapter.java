/*
 * Lists apps that can be locked, each row showing an AppLock's icon, its name and a lock or unlock
 * badge chosen by the item's selected flag. Icons load through Glide with ic_default_app as
 * fallback. A null icon triggers a DrawableUtils request keyed by package name and position, which
 * updateAppIcon can fill in later. Taps change no state here: they post an UnLockAdapterEvent with
 * the row position. updateSelectStatus is the way to set one row's flag and redraw its badge.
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
import com.lornetra.szbcxs.event.UnLockAdapterEvent;
import com.lornetra.szbcxs.utils.DrawableUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UnLockAdapter extends RecyclerView.Adapter<UnLockAdapter.ViewHolder> {
    private Context context;
    private List<AppLock> list;
    private LockedAdapter lockedAdapter;

    public void setLockedAdapter(LockedAdapter lockedAdapter) {
        this.lockedAdapter = lockedAdapter;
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

    public UnLockAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<AppLock> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void updateAppIcon(Drawable icon, int position) {//更新App的图标
        list.get(position).setIcon(icon);//设置list.get(position)的图标为icon
        notifyItemChanged(position);//通知有项目变化且为位置position
    }

    /**
     * Changes only the item at position, which must be valid, and rebinds that row alone. For
     * example, updateSelectStatus(true, 3) switches row 3's badge to ic_lock and leaves the rest
     * untouched.
     */
    public void updateSelectStatus(boolean selected, final int position) {//更新图标状态
        list.get(position).setSelected(selected);//设置list.get(position)的选定状态为selected
        notifyItemChanged(position);//通知有项目变化且为位置position
    }

    @NonNull
    @Override
    public UnLockAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new UnLockAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_unlock_app, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UnLockAdapter.ViewHolder viewHolder, final int position) {
        //加载应用图标
        Glide.with(context).load(list.get(position).getIcon()).error(R.drawable.ic_default_app).into(viewHolder.icon_iv);
        //选定状态显示锁图标，否则显示未锁图标
        viewHolder.lock_iv.setImageDrawable(context.getResources().getDrawable(list.get(position).isSelected() ? R.mipmap.ic_lock : R.mipmap.ic_unlock));
        //图标尚未加载时请求获取
        if (list.get(position).getIcon() == null) {
            // Repeats on each bind until an icon has been stored with updateAppIcon, since only a
            // non-null icon on the item skips it.
            DrawableUtils.getInstance().getUnLockAppIcon(list.get(position).getPkg_name(), position);
        }
        viewHolder.name_tv.setText(list.get(position).getName());//设置应用名称
        // The event carries the position captured at bind time, not the package name, so the
        // receiver has to map it back into this same list.
        viewHolder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击时发送该位置的事件
                EventBus.getDefault().post(new UnLockAdapterEvent(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before setList, counts as zero rows.
        return list == null ? 0 : list.size();
    }

}
