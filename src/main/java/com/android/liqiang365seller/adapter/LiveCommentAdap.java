/*
 * Shows live chat comments. Each row's sender name is colored by its position, cycling through
 * four colors. The message goes through TextViewUtil.toDBC before display. A fan-level badge image
 * and text appear only when the comment has a level name. Row taps go to IService.ItemClick with
 * the row view and position, and both setList and remove redraw the whole list.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.controller.IService;
import com.android.liqiang365seller.utils.TextViewUtil;
import com.android.liqiang365seller.utils.circular.CircularImage;
import com.android.liqiang365seller.utils.live.LiveComment;
import com.bumptech.glide.Glide;

import java.util.List;

public class LiveCommentAdap extends RecyclerView.Adapter<LiveCommentAdap.ViewHolder> {

    /**
     * Held by reference; remove changes this same list object, which the caller may also hold.
     */
    private List<LiveComment> list;
    private IService.ItemClick itemClick;
    private Context context;

    public LiveCommentAdap(List<LiveComment> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setItemClick(IService.ItemClick itemClick) {
        this.itemClick = itemClick;
    }


    public void setList(List<LiveComment> list) {

        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * The index must be within the list. Every row is redrawn afterwards, not just the removed
     * one.
     */
    public void remove(int index) {

        list.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The listener is set on every bind, and the null check runs at tap time, so setItemClick
        // works even after rows are shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null)
                    itemClick.itemClick(holder.itemView, position);
            }
        });
        LiveComment liveComment = list.get(position);

        // Only the avatar's visibility depends on the URL; no image is loaded into it here.
        if (liveComment.getFaceUrl() == null || liveComment.getFaceUrl().equals("")) {
            holder.iv_live_comment_icon.setVisibility(View.GONE);
        } else {
            holder.iv_live_comment_icon.setVisibility(View.VISIBLE);
        }

        int color_one = Color.parseColor("#84daf6");
        int color_two = Color.parseColor("#ecbb50");
        int color_three = Color.parseColor("#b8d59f");
        int color_four = Color.parseColor("#fbcfae");

        int[] colors = new int[]{
                color_one, color_two, color_three, color_four
        };

        // The color follows the row position, not the sender; for example, position 6 gives 6 % 4
        // = 2 and picks the third color, "#b8d59f".
        switch (position % 4) {
            case 0:
                TextViewUtil.setSomeColor(holder.tv_live_user_name, colors[0], "", liveComment.getSender());
                break;
            case 1:
                TextViewUtil.setSomeColor(holder.tv_live_user_name, colors[1], "", liveComment.getSender());
                break;
            case 2:
                TextViewUtil.setSomeColor(holder.tv_live_user_name, colors[2], "", liveComment.getSender());
                break;
            default:
                TextViewUtil.setSomeColor(holder.tv_live_user_name, colors[3], "", liveComment.getSender());
                break;
        }


        // toDBC converts the message before it is set on the view.
        holder.tv_live_comment.setText(TextViewUtil.toDBC(liveComment.getMsg()));

        // A non-empty level name shows the badge and calls one TextViewUtil helper on the message;
        // otherwise the badge is hidden, its text is cleared, and a different helper is called.
        if (!liveComment.getLevelName().isEmpty()) {
            holder.iv_fensi.setVisibility(View.VISIBLE);
            // The drawable name is "degree_bg" plus the level; for example, level 3 looks up
            // "degree_bg3" through getDrawableIdByName.
            Glide.with(context).load(getDrawableIdByName(context, "degree_bg" + liveComment.getLevel())).dontAnimate().into(holder.iv_fensi);
            holder.tv_fensi.setText(liveComment.getLevelName());
            TextViewUtil.setTwoMissTen(holder.tv_live_comment, liveComment.getSender());
        } else {
            // Clearing the text matters because a reused holder may still show the previous
            // comment's level name.
            holder.tv_fensi.setText("");
            holder.iv_fensi.setVisibility(View.GONE);
            TextViewUtil.setTwoMissFive(holder.tv_live_comment,liveComment.getSender());
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_live_comment_icon)
        CircularImage iv_live_comment_icon;
        @BindView(R.id.tv_live_comment)
        TextView tv_live_comment;
        @BindView(R.id.iv_fensi)
        ImageView iv_fensi;
        @BindView(R.id.tv_fensi)
        TextView tv_fensi;
        @BindView(R.id.tv_live_user_name)
        TextView tv_live_user_name;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Resolves a drawable by name in the app's own package; Resources.getIdentifier returns 0 when
     * no drawable has that name.
     */
    public int getDrawableIdByName(Context ctx, String imageName) {
        ApplicationInfo appInfo = ctx.getApplicationInfo();
        return ctx.getResources().getIdentifier(imageName, "drawable", appInfo.packageName);
    }

}
