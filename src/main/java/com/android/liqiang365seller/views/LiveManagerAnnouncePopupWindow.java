/*
 * Displays announcement text in a full-screen popup whose only control is a close button.
 * setmAnnounce supplies the text, and the text view scrolls when the announcement is longer than
 * its box.
 */
package com.android.liqiang365seller.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.liqiang365seller.R;

public class LiveManagerAnnouncePopupWindow extends PopupWindow{
    public View mView;
    private TextView tv_live_manager_announce;

    public LiveManagerAnnouncePopupWindow(Context context) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.dialog_live_manager_announce, null);
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);//获取焦点
        setOutsideTouchable(false);
        update();
        // Color value 0 is fully transparent, so the window draws no background of its own around
        // the inflated layout.
        setBackgroundDrawable(new ColorDrawable(0));
        tv_live_manager_announce = mView.findViewById(R.id.tv_live_manager_announce);
        // Lets the TextView scroll its own content by dragging, without a surrounding ScrollView.
        tv_live_manager_announce.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView btn_live_manager_announce_close = mView.findViewById(R.id.btn_live_manager_announce_close);
        btn_live_manager_announce_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setmAnnounce(String mAnnounce) {
        // A null announcement is ignored, so whatever text was shown before, or the layout's own
        // text, stays in place.
        if (tv_live_manager_announce!=null&&mAnnounce!=null){
            tv_live_manager_announce.setText(mAnnounce);
        }
    }
}
