/*
 * Connects the avatar, message, fan-level badge image, badge text and user-name views of
 * LiveCommentAdap.ViewHolder to their layout ids when ButterKnife.bind runs, and clears them on
 * unbind.
 */
package com.android.liqiang365seller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.utils.circular.CircularImage;

/**
 * ButterKnife locates this class by the holder's binary name plus "_ViewBinding", so it must keep
 * this exact name.
 */
public class LiveCommentAdap$ViewHolder_ViewBinding implements Unbinder {
  private LiveCommentAdap.ViewHolder target;

  public LiveCommentAdap$ViewHolder_ViewBinding(LiveCommentAdap.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has a
    // different type.
    target.iv_live_comment_icon = Utils.findRequiredViewAsType(source, R.id.iv_live_comment_icon, "field 'iv_live_comment_icon'", CircularImage.class);
    target.tv_live_comment = Utils.findRequiredViewAsType(source, R.id.tv_live_comment, "field 'tv_live_comment'", TextView.class);
    target.iv_fensi = Utils.findRequiredViewAsType(source, R.id.iv_fensi, "field 'iv_fensi'", ImageView.class);
    target.tv_fensi = Utils.findRequiredViewAsType(source, R.id.tv_fensi, "field 'tv_fensi'", TextView.class);
    target.tv_live_user_name = Utils.findRequiredViewAsType(source, R.id.tv_live_user_name, "field 'tv_live_user_name'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveCommentAdap.ViewHolder target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_live_comment_icon = null;
    target.tv_live_comment = null;
    target.iv_fensi = null;
    target.tv_fensi = null;
    target.tv_live_user_name = null;
  }
}
