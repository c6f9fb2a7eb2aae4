/*
 * Looks up NewHomePageActivity's title, switch, avatar, user name, user id, list and two rule
 * views by id and stores them in its fields. Clicks on the switch view, both rule views and
 * tv_tuichu_home all go to the single onViewClick, which has to tell them apart by view id. Every
 * lookup is required, so each id must exist in the source view. unbind clears the fields and the
 * four listeners and may run only once.
 */
package com.android.liqiang365seller.newhomepage.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.utils.circular.CircularImage;

public class NewHomePageActivity_ViewBinding implements Unbinder {
  private NewHomePageActivity target;

  private View view7f090883;

  private View view7f0907d1;

  private View view7f0907d2;

  private View view7f0908a8;

  public NewHomePageActivity_ViewBinding(NewHomePageActivity target) {
    // Without an explicit source view, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NewHomePageActivity_ViewBinding(final NewHomePageActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle_home, "field 'mTvTittle'", TextView.class);
    // The switch view is both stored in a field and given a click listener, so it is fetched once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_switch_home, "field 'mTvSwitch' and method 'onViewClick'");
    // castView checks that the view found is a TextView and reports the named field when it is
    // not.
    target.mTvSwitch = Utils.castView(view, R.id.tv_switch_home, "field 'mTvSwitch'", TextView.class);
    view7f090883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The avatar, name, id and list views are display-only here; none of them gets a click
    // listener.
    target.mCimgIcon = Utils.findRequiredViewAsType(source, R.id.cimg_icon_home, "field 'mCimgIcon'", CircularImage.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username_home, "field 'mTvUserName'", TextView.class);
    target.mTvUserId = Utils.findRequiredViewAsType(source, R.id.tv_userid_home, "field 'mTvUserId'", TextView.class);
    target.rcv_home = Utils.findRequiredViewAsType(source, R.id.rcv_home, "field 'rcv_home'", RecyclerView.class);
    // Both rule views follow the same pattern as the switch: stored in a field and wired to
    // onViewClick.
    view = Utils.findRequiredView(source, R.id.tv_personal_rule, "field 'tv_personal_rule' and method 'onViewClick'");
    target.tv_personal_rule = Utils.castView(view, R.id.tv_personal_rule, "field 'tv_personal_rule'", TextView.class);
    view7f0907d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_rule2, "field 'tv_personal_rule2' and method 'onViewClick'");
    target.tv_personal_rule2 = Utils.castView(view, R.id.tv_personal_rule2, "field 'tv_personal_rule2'", TextView.class);
    view7f0907d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The exit view only gets a click listener; it is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.tv_tuichu_home, "method 'onViewClick'");
    view7f0908a8 = view;
    // The debouncing listener ignores clicks that follow another too quickly, so one tap reaches
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewHomePageActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTittle = null;
    target.mTvSwitch = null;
    target.mCimgIcon = null;
    target.mTvUserName = null;
    target.mTvUserId = null;
    target.rcv_home = null;
    target.tv_personal_rule = null;
    target.tv_personal_rule2 = null;

    // Each stored view loses its listener, so none of them keeps a reference back to the activity.
    view7f090883.setOnClickListener(null);
    view7f090883 = null;
    view7f0907d1.setOnClickListener(null);
    view7f0907d1 = null;
    view7f0907d2.setOnClickListener(null);
    view7f0907d2 = null;
    view7f0908a8.setOnClickListener(null);
    view7f0908a8 = null;
  }
}
