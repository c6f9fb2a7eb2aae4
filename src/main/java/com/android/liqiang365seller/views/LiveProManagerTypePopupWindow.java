/*
 * Offers a pricing-type filter of up to four text buttons: all, self-priced, platform-priced and
 * anchor products. The anchor option appears only when the constructor's isAnchor flag is true.
 * Each tap highlights the chosen button in main_color, turns the other three to deep, and passes a
 * type code and label to ISelectType. Choosing does not dismiss the window, and the highlight
 * persists while the same instance is reused.
 */
package com.android.liqiang365seller.views;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.liqiang365seller.R;

public class LiveProManagerTypePopupWindow extends PopupWindow{
    public View mView;
    private TextView btn_pro_type_price_normal;
    private TextView btn_pro_type_price_self;
    private TextView btn_pro_type_price_plat;
    private TextView btn_pro_type_price_anchor;
    private ISelectType iSelectType;

    /**
     * The handlers read this field when tapped, so the callback can be registered any time before
     * the user picks.
     */
    public void setiSelectType(ISelectType iSelectType) {
        this.iSelectType = iSelectType;
    }

    /**
     * isAnchor is applied once here, so showing or hiding the anchor option for a different user
     * needs a new instance.
     */
    public LiveProManagerTypePopupWindow(final Activity context,boolean isAnchor) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.popuwin_live_pro_type, null);
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);//获取焦点
        setOutsideTouchable(true);//触摸外部有反应
        update();
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        btn_pro_type_price_normal = (TextView) mView.findViewById(R.id.btn_pro_type_price_normal);
        btn_pro_type_price_self = (TextView) mView.findViewById(R.id.btn_pro_type_price_self);
        btn_pro_type_price_plat = (TextView) mView.findViewById(R.id.btn_pro_type_price_plat);
        btn_pro_type_price_anchor = (TextView) mView.findViewById(R.id.btn_pro_type_price_anchor);
        // GONE removes the anchor button from the layout rather than leaving blank space. Its
        // listener is still attached but cannot be tapped while it is hidden.
        btn_pro_type_price_anchor.setVisibility(isAnchor ? View.VISIBLE : View.GONE);
        btn_pro_type_price_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_pro_type_price_normal.setTextColor(context.getResources().getColor(R.color.main_color));
                btn_pro_type_price_self.setTextColor(context.getResources().getColor(R.color.deep));
                btn_pro_type_price_plat.setTextColor(context.getResources().getColor(R.color.deep));
                // Every handler recolors all four buttons, including the hidden anchor one, so
                // switching options always leaves exactly one highlighted.
                btn_pro_type_price_anchor.setTextColor(context.getResources().getColor(R.color.deep));
                if (iSelectType!=null){
                    // The all option reports an empty string as its code rather than a number.
                    iSelectType.getSelectType("","全部");
                }
            }
        });
        btn_pro_type_price_self.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_pro_type_price_normal.setTextColor(context.getResources().getColor(R.color.deep));
                btn_pro_type_price_self.setTextColor(context.getResources().getColor(R.color.main_color));
                btn_pro_type_price_plat.setTextColor(context.getResources().getColor(R.color.deep));
                btn_pro_type_price_anchor.setTextColor(context.getResources().getColor(R.color.deep));
                if (iSelectType!=null){
                    // Self-priced maps to code "1".
                    iSelectType.getSelectType("1","自行定价");
                }
            }
        });
        btn_pro_type_price_plat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_pro_type_price_normal.setTextColor(context.getResources().getColor(R.color.deep));
                btn_pro_type_price_self.setTextColor(context.getResources().getColor(R.color.deep));
                btn_pro_type_price_plat.setTextColor(context.getResources().getColor(R.color.main_color));
                btn_pro_type_price_anchor.setTextColor(context.getResources().getColor(R.color.deep));
                if (iSelectType!=null){
                    // Platform-priced maps to code "0", so the codes do not follow button order:
                    // all "", self "1", platform "0", anchor "2".
                    iSelectType.getSelectType("0","平台定价");
                }
            }
        });
        btn_pro_type_price_anchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_pro_type_price_normal.setTextColor(context.getResources().getColor(R.color.deep));
                btn_pro_type_price_self.setTextColor(context.getResources().getColor(R.color.deep));
                btn_pro_type_price_plat.setTextColor(context.getResources().getColor(R.color.deep));
                btn_pro_type_price_anchor.setTextColor(context.getResources().getColor(R.color.main_color));
                if (iSelectType!=null){
                    iSelectType.getSelectType("2","主播商品");
                }
            }
        });
    }
    /**
     * Receives the code and its label; for example, "0" with 平台定价 when the platform button is
     * tapped.
     */
    public interface ISelectType{
        void getSelectType(String type,String text);
    }
}
