/*
 * Adapter that shows each drawable resource id in the list as one image page; setList() replaces
 * the data and redraws every row.
 */
package com.lornetra.szbcxs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lornetra.szbcxs.R;

import java.util.List;

/**
 * One guide page per image id.
 */
public class PermissionGuideAdapter extends RecyclerView.Adapter<PermissionGuideAdapter.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView guide_iv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.guide_iv = itemView.findViewById(R.id.guide_iv);
        }
    }

    /**
     * Drawable resource ids; null until setList() is called.
     */
    private List<Integer> list;
    private Context context;

    public PermissionGuideAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<Integer> list) {
        this.list = list;
        // Full refresh, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item itself, while parent still
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_permission_guide, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.guide_iv.setImageResource(list.get(position));
    }

    @Override
    public int getItemCount() {
        // Zero before setList(), so onBindViewHolder never runs against a null list.
        return list == null ? 0 : list.size();
    }
}
