/*
 * Draws a row of page dots, one per Indicator: the selected dot is a wider blue bar and every
 * other dot a small gray square. Both shapes' layout parameters are computed once in the
 * constructor and reused on every bind. A caller hands over the list with setList, then moves the
 * highlight with update, which rebinds the whole row so the old dot shrinks as the new one widens.
 */
package com.lornetra.szbcxs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lornetra.szbcxs.R;
import com.lornetra.szbcxs.model.Indicator;

import java.util.List;

public class IndicatorAdapter extends RecyclerView.Adapter<IndicatorAdapter.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        View indicator_view;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.indicator_view = itemView.findViewById(R.id.indicator_view);
        }
    }

    private List<Indicator> list;
    private Context context;
    /**
     * Each object is shared by every dot of the same colour, and onBindViewHolder swaps them in,
     * so a dot's size depends only on its selected flag.
     */
    private LinearLayout.LayoutParams params_blue, params_gray;

    public IndicatorAdapter(Context context) {
        this.context = context;//实例化上下文

        // getDimension returns pixels as a float and the int cast drops any fraction, so a size of
        // 68.75 px becomes 68.
        int width_blue = (int) context.getResources().getDimension(R.dimen.dp_25);
        int width_gray = (int) context.getResources().getDimension(R.dimen.dp_10);
        int height = (int) context.getResources().getDimension(R.dimen.dp_10);
        int margin = (int) context.getResources().getDimension(R.dimen.dp_5);

        //设置 蓝色/灰色 指示器的布局参数
        this.params_blue = new LinearLayout.LayoutParams(width_blue, height);
        this.params_gray = new LinearLayout.LayoutParams(width_gray, height);

        params_blue.leftMargin = margin;
        params_blue.rightMargin = margin;
        params_gray.leftMargin = margin;
        params_gray.rightMargin = margin;
    }

    public void setList(List<Indicator> list) {
        this.list = list;//实例化list
        notifyDataSetChanged();//设置list变化提供通知提醒更新ViewHolder
    }

    /**
     * Needs setList to have been called, and 0 <= position < size, or the loop or get throws. With
     * three dots, update(2) leaves false, false, true, whatever was selected before.
     */
    public void update(int position){//更新选定列表视图
        for (Indicator item : list) {//遍历list中的每一项，设置其选定状态为未选定
            item.setSelected(false);
        }
        list.get(position).setSelected(true);//设置于输入位置为选定状态
        notifyDataSetChanged();//设置list变化提供通知提醒更新ViewHolder
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_indicator, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        //选定项设置蓝色背景和蓝色参数
        //否则设置背景为灰色，参数设置为灰色参数
        if (list.get(position).isSelected()) {
            holder.indicator_view.setBackground(context.getResources().getDrawable(R.drawable.shape_indicator_blue));
            holder.indicator_view.setLayoutParams(params_blue);
        } else {
            holder.indicator_view.setBackground(context.getResources().getDrawable(R.drawable.shape_indicator_gray));
            holder.indicator_view.setLayoutParams(params_gray);
        }
    }

    @Override
    public int getItemCount() {//获得Item元素数量
        // Until setList runs the list is null and the row shows no dots.
        return list == null ? 0 : list.size();
    }

}
