/*
 * Connects the four views of a LiveAssistantLotteryRvAdap.FinishHolder to their ids in the row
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
 * ButterKnife finds this class by the holder's binary name plus "_ViewBinding", so renaming the
 * holder or this class breaks the lookup.
 */
public class LiveAssistantLotteryRvAdap$FinishHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private LiveAssistantLotteryRvAdap.FinishHolder target;

  public LiveAssistantLotteryRvAdap$FinishHolder_ViewBinding(
      LiveAssistantLotteryRvAdap.FinishHolder target, View source) {
    this.target = target;

    // A required lookup fails with an exception that names the quoted field if the id is missing
    // or the view is not a TextView.
    target.tvNotyetLotteryName = Utils.findRequiredViewAsType(source, R.id.tv_notyet_lottery_name, "field 'tvNotyetLotteryName'", TextView.class);
    target.tvNotyetLotteryDuration = Utils.findRequiredViewAsType(source, R.id.tv_notyet_lottery_duration, "field 'tvNotyetLotteryDuration'", TextView.class);
    target.tvNotyetLotteryCount = Utils.findRequiredViewAsType(source, R.id.tv_notyet_lottery_count, "field 'tvNotyetLotteryCount'", TextView.class);
    target.btnNotyetLotterySending = Utils.findRequiredViewAsType(source, R.id.btn_notyet_lottery_sending, "field 'btnNotyetLotterySending'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveAssistantLotteryRvAdap.FinishHolder target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotyetLotteryName = null;
    target.tvNotyetLotteryDuration = null;
    target.tvNotyetLotteryCount = null;
    target.btnNotyetLotterySending = null;
  }
}
