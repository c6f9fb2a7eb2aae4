/*
 * Connects the four views of a LiveAssistantLotteryRvAdap.NotYetHolder to their ids in the row
 * layout when ButterKnife.bind runs in the holder's constructor, and clears those references when
 * unbind is called.
 */
package com.android.liqiang365seller.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

/**
 * ButterKnife loads this class by the holder's binary name plus "_ViewBinding", so both names must
 * stay in step.
 */
public class LiveAssistantLotteryRvAdap$NotYetHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private LiveAssistantLotteryRvAdap.NotYetHolder target;

  public LiveAssistantLotteryRvAdap$NotYetHolder_ViewBinding(
      LiveAssistantLotteryRvAdap.NotYetHolder target, View source) {
    this.target = target;

    // Fails with an exception naming the quoted field if the id is absent from the layout or the
    // view is not a TextView.
    target.tvNotyetLotteryName = Utils.findRequiredViewAsType(source, R.id.tv_notyet_lottery_name, "field 'tvNotyetLotteryName'", TextView.class);
    target.tvNotyetLotteryDuration = Utils.findRequiredViewAsType(source, R.id.tv_notyet_lottery_duration, "field 'tvNotyetLotteryDuration'", TextView.class);
    target.tvNotyetLotteryCount = Utils.findRequiredViewAsType(source, R.id.tv_notyet_lottery_count, "field 'tvNotyetLotteryCount'", TextView.class);
    target.btnNotyetLotterySending = Utils.findRequiredViewAsType(source, R.id.btn_notyet_lottery_sending, "field 'btnNotyetLotterySending'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveAssistantLotteryRvAdap.NotYetHolder target = this.target;
    // Unbinding twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotyetLotteryName = null;
    target.tvNotyetLotteryDuration = null;
    target.tvNotyetLotteryCount = null;
    target.btnNotyetLotterySending = null;
  }
}
