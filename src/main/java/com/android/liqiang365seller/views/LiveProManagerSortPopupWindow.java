/*
 * Offers three product sort orders as a drop-down of text buttons. Tapping one colors it
 * main_color, resets the other two to deep, and reports a type code and label to the ISelectSort
 * callback. The window does not dismiss itself on a choice. The highlight stays on the same
 * instance between showings, because the views are built once in the constructor.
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

public class LiveProManagerSortPopupWindow extends PopupWindow{
    private View mView;
    private TextView btn_pro_sort_price21;
    private TextView btn_pro_sort_price12;
    private TextView btn_pro_sort_timenew;
    private ISelectSort iSelectSort;

    /**
     * The click handlers read this field at tap time, so the callback can be registered at any
     * point before the user picks.
     */
    public void setiSelectSort(ISelectSort iSelectSort) {
        this.iSelectSort = iSelectSort;
    }

    public LiveProManagerSortPopupWindow( final Activity context) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.popuwin_live_pro_sort, null);
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height follows the inflated layout's content, while the width spans the full parent.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);//获取焦点
        setOutsideTouchable(true);//触摸外部有反应
        update();
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        btn_pro_sort_price21 = (TextView) mView.findViewById(R.id.btn_pro_sort_price21);
        btn_pro_sort_price12 = (TextView) mView.findViewById(R.id.btn_pro_sort_price12);
        btn_pro_sort_timenew = (TextView) mView.findViewById(R.id.btn_pro_sort_timenew);

        // Type "1" pairs with the high-to-low price label. The colors are set before the callback,
        // so the highlight changes even when no callback is registered.
        btn_pro_sort_price21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_pro_sort_price21.setTextColor(context.getResources().getColor(R.color.main_color));
                btn_pro_sort_price12.setTextColor(context.getResources().getColor(R.color.deep));
                btn_pro_sort_timenew.setTextColor(context.getResources().getColor(R.color.deep));
                if (iSelectSort!=null){
                    iSelectSort.getSelectType("1","价格从高到低");
                }
            }
        });
        // Type "2" pairs with the low-to-high price label; only this button ends up in main_color.
        btn_pro_sort_price12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_pro_sort_price21.setTextColor(context.getResources().getColor(R.color.deep));
                btn_pro_sort_price12.setTextColor(context.getResources().getColor(R.color.main_color));
                btn_pro_sort_timenew.setTextColor(context.getResources().getColor(R.color.deep));
                if (iSelectSort!=null){
                    iSelectSort.getSelectType("2","价格从低到高");
                }
            }
        });
        // Type "3" pairs with the newest-published label.
        btn_pro_sort_timenew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_pro_sort_price21.setTextColor(context.getResources().getColor(R.color.deep));
                btn_pro_sort_price12.setTextColor(context.getResources().getColor(R.color.deep));
                btn_pro_sort_timenew.setTextColor(context.getResources().getColor(R.color.main_color));
                if (iSelectSort!=null){
                    iSelectSort.getSelectType("3","最新发布");
                }
            }
        });
    }

    /**
     * Receives the sort code as a string, "1", "2" or "3", together with its label; for example,
     * "2" with 价格从低到高.
     */
    public interface ISelectSort{
        void getSelectType(String type,String text);
    }
}
