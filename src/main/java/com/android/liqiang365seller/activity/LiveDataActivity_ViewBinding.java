/*
 * Connects a LiveDataActivity to its layout by filling its view fields with views found by id, and
 * sends clicks on five views to the activity's onViewClicked. Either constructor does all the
 * binding at once, so the views must already be in the hierarchy. unbind reverses the work: it
 * clears the activity's fields and removes the click listeners. It can succeed only once per
 * binding.
 */
package com.android.liqiang365seller.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.utils.circular.CircularImage;

public class LiveDataActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null also marks the
   * bindings as cleared.
   */
  private LiveDataActivity target;

  /**
   * The five clickable views are held here only so unbind can remove their listeners. The activity
   * has no fields for them.
   */
  private View viewWebviewTitleLeftLin;

  private View viewPayCount;

  private View viewAmount;

  private View viewXiadanNum;

  private View viewShangjia;

  public LiveDataActivity_ViewBinding(LiveDataActivity target) {
    // Uses the window's decor view as the root of the search, so the activity's content view must
    // be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LiveDataActivity_ViewBinding(final LiveDataActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist under source and to match the given class. The quoted
    // text names the field in the failure message.
    target.webviewTitleText = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'webviewTitleText'", TextView.class);
    target.tvLivedTitle = Utils.findRequiredViewAsType(source, R.id.tv_lived_title, "field 'tvLivedTitle'", TextView.class);
    // This view must be a CircularImage, not a plain ImageView, or the type check fails.
    target.ivLivedIcon = Utils.findRequiredViewAsType(source, R.id.iv_lived_icon, "field 'ivLivedIcon'", CircularImage.class);
    target.tvLivedNickname = Utils.findRequiredViewAsType(source, R.id.tv_lived_nickname, "field 'tvLivedNickname'", TextView.class);
    target.tvLivedTime = Utils.findRequiredViewAsType(source, R.id.tv_lived_time, "field 'tvLivedTime'", TextView.class);
    target.tv_live_long = Utils.findRequiredViewAsType(source, R.id.tv_live_long, "field 'tv_live_long'", TextView.class);
    target.tv_lived_zhushou = Utils.findRequiredViewAsType(source, R.id.tv_lived_zhushou, "field 'tv_lived_zhushou'", TextView.class);
    target.ll_draw = Utils.findRequiredViewAsType(source, R.id.ll_draw, "field 'll_draw'", LinearLayout.class);
    target.cl_draw = Utils.findRequiredViewAsType(source, R.id.cl_draw, "field 'cl_draw'", ConstraintLayout.class);
    target.tv_live_audience_num = Utils.findRequiredViewAsType(source, R.id.tv_live_audience_num, "field 'tv_live_audience_num'", TextView.class);
    target.tv_live_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_live_comment_num, "field 'tv_live_comment_num'", TextView.class);
    target.tv_dianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'tv_dianzan'", TextView.class);
    target.tv_fensi_num = Utils.findRequiredViewAsType(source, R.id.tv_fensi_num, "field 'tv_fensi_num'", TextView.class);
    target.tv_live_shangjia = Utils.findRequiredViewAsType(source, R.id.tv_live_shangjia, "field 'tv_live_shangjia'", TextView.class);
    target.tv_live_xiadan_num = Utils.findRequiredViewAsType(source, R.id.tv_live_xiadan_num, "field 'tv_live_xiadan_num'", TextView.class);
    target.tv_pay_count = Utils.findRequiredViewAsType(source, R.id.tv_pay_count, "field 'tv_pay_count'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_title_sjsp = Utils.findRequiredViewAsType(source, R.id.tv_title_sjsp, "field 'tv_title_sjsp'", TextView.class);
    target.tv_title_xdsl = Utils.findRequiredViewAsType(source, R.id.tv_title_xdsl, "field 'tv_title_xdsl'", TextView.class);
    target.tv_title_zfdd = Utils.findRequiredViewAsType(source, R.id.tv_title_zfdd, "field 'tv_title_zfdd'", TextView.class);
    target.tv_title_zfje = Utils.findRequiredViewAsType(source, R.id.tv_title_zfje, "field 'tv_title_zfje'", TextView.class);
    // The view is found only to attach a listener, so its type is not checked. The local is reused
    // for each of the five clickable views.
    view = Utils.findRequiredView(source, R.id.webview_title_leftLin, "method 'onViewClicked'");
    viewWebviewTitleLeftLin = view;
    // Every listener calls the same onViewClicked with the clicked View, so the activity must tell
    // the sources apart by the view's id. The debouncing base class filters rapid repeat clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The wrapper ids here carry an ll_ prefix, so taps anywhere on a row reach the handler, not
    // just taps on the inner text field bound above.
    view = Utils.findRequiredView(source, R.id.ll_tv_pay_count, "method 'onViewClicked'");
    viewPayCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tv_amount, "method 'onViewClicked'");
    viewAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tv_live_xiadan_num, "method 'onViewClicked'");
    viewXiadanNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tv_live_shangjia, "method 'onViewClicked'");
    viewShangjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LiveDataActivity target = this.target;
    // The target is copied to a local and the field is cleared first, so a second call throws
    // instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them in the activity
    // must handle null.
    target.webviewTitleText = null;
    target.tvLivedTitle = null;
    target.ivLivedIcon = null;
    target.tvLivedNickname = null;
    target.tvLivedTime = null;
    target.tv_live_long = null;
    target.tv_lived_zhushou = null;
    target.ll_draw = null;
    target.cl_draw = null;
    target.tv_live_audience_num = null;
    target.tv_live_comment_num = null;
    target.tv_dianzan = null;
    target.tv_fensi_num = null;
    target.tv_live_shangjia = null;
    target.tv_live_xiadan_num = null;
    target.tv_pay_count = null;
    target.tv_amount = null;
    target.tv_title_sjsp = null;
    target.tv_title_xdsl = null;
    target.tv_title_zfdd = null;
    target.tv_title_zfje = null;

    // Each anonymous listener captures target, so clearing the listeners drops the references from
    // these views back to the activity.
    viewWebviewTitleLeftLin.setOnClickListener(null);
    viewWebviewTitleLeftLin = null;
    viewPayCount.setOnClickListener(null);
    viewPayCount = null;
    viewAmount.setOnClickListener(null);
    viewAmount = null;
    viewXiadanNum.setOnClickListener(null);
    viewXiadanNum = null;
    viewShangjia.setOnClickListener(null);
    viewShangjia = null;
  }
}
