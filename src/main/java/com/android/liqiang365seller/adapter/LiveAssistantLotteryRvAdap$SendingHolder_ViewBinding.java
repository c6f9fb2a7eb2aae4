/*
 * Connects the four views of a LiveAssistantLotteryRvAdap.SendingHolder to their ids in the shared
 * row layout when ButterKnife.bind runs in the holder's constructor, and clears those references
 * when unbind is called.
 */
package com.android.liqiang365seller.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

/**
 * ButterKnife loads this class by the holder's binary name plus "_ViewBinding", so neither name
 * can change on its own.
 */
public class LiveAssistantLotteryRvAdap$SendingHolder_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; afterwards the holder's view fields are null too.
   */
  private LiveAssistantLotteryRvAdap.SendingHolder target;

  public LiveAssistantLotteryRvAdap$SendingHolder_ViewBinding(
      LiveAssistantLotteryRvAdap.SendingHolder target, View source) {
    this.target = target;

    // The quoted field name only appears in the exception thrown when the id is missing or is not
    // a TextView.
    target.tvNotyetLotteryName = Utils.findRequiredViewAsType(source, R.id.tv_notyet_lottery_name, "field 'tvNotyetLotteryName'", TextView.class);
    target.tvNotyetLotteryDuration = Utils.findRequiredViewAsType(source, R.id.tv_notyet_lottery_duration, "field 'tvNotyetLotteryDuration'", TextView.class);
    target.tvNotyetLotteryCount = Utils.findRequiredViewAsType(source, R.id.tv_notyet_lottery_count, "field 'tvNotyetLotteryCount'", TextView.class);
    target.btnNotyetLotterySending = Utils.findRequiredViewAsType(source, R.id.btn_notyet_lottery_sending, "field 'btnNotyetLotterySending'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveAssistantLotteryRvAdap.SendingHolder target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotyetLotteryName = null;
    target.tvNotyetLotteryDuration = null;
    target.tvNotyetLotteryCount = null;
    target.btnNotyetLotterySending = null;
  }
}
