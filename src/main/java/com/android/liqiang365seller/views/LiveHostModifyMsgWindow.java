/*
 * Shows a full-screen, focusable editor popup with a title and one text field. When the save
 * button is tapped, it hands the trimmed text to a registered ISaveMsg callback. The caller fills
 * it with setMsg, registers the callback with setiSaveMsg, and then shows it. The close button
 * dismisses it, while saving leaves the window open.
 */
package com.android.liqiang365seller.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.liqiang365seller.R;

public class LiveHostModifyMsgWindow extends PopupWindow{
    public View mView;
    private TextView tv_modify_title;
    private EditText et_modify_content;
    private TextView btn_modify_save;
    private ImageView btn_modify_close;
    private ISaveMsg iSaveMsg;

    public LiveHostModifyMsgWindow(Context context) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.dialog_live_host_modify, null);
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);//获取焦点
        // Touches outside the content do not dismiss it, so with this layout the close button's
        // dismiss() is the way out that this class provides.
        setOutsideTouchable(false);
        update();
        setAnimationStyle(R.style.dialog_style);
        tv_modify_title = mView.findViewById(R.id.tv_modify_title);
        et_modify_content = mView.findViewById(R.id.et_modify_content);
        btn_modify_save = mView.findViewById(R.id.btn_modify_save);
        btn_modify_close = mView.findViewById(R.id.btn_modify_close);
        btn_modify_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btn_modify_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a registered callback the tap does nothing. Typed text "  hello " is
                // passed as "hello", and an all-blank field is passed as an empty string.
                if (iSaveMsg!=null){
                    iSaveMsg.saveMsg(et_modify_content.getText().toString().trim());
                }
            }
        });
    }
    /**
     * Call this after construction and before showing to prefill the popup. It replaces any text
     * the user typed earlier in the same instance.
     */
    public void setMsg(String title,String content) {
        tv_modify_title.setText(title);
        et_modify_content.setText(content);
    }
    /**
     * The save handler reads this field at tap time, so the callback can be registered before or
     * after the window is shown.
     */
    public void setiSaveMsg(ISaveMsg iSaveMsg){
        this.iSaveMsg = iSaveMsg;
    }
    public interface ISaveMsg{
        void saveMsg(String content);
    }
}
