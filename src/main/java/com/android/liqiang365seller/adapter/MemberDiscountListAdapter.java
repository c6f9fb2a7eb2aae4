/*
 * Builds a list of member levels, each row showing a level name and an editable decimal discount.
 * Typing writes the text straight back into the DegreeListVo at that row's position. Because rows
 * are recycled, each bind detaches the previous TextWatcher before setting text and then attaches
 * a new one tied to the current position. The watcher also blocks a leading dot and trims input to
 * two decimal places.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.productedit.DegreeListVo;

import java.util.List;

public class MemberDiscountListAdapter extends BaseAdapter {
    private List<DegreeListVo> degree_list;
    private Context context;

    public MemberDiscountListAdapter(Context context, List<DegreeListVo> degree_list) {
        this.context = context;
        this.degree_list = degree_list;
    }

    @Override
    public int getCount() {
        return degree_list.size();
    }

    @Override
    public Object getItem(int position) {
        return degree_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The holder is reused through the view tag, so the holder's watcher field belongs to
        // whichever row last used this view.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_productedit_member, null);
            viewHolder.tv_member = (TextView) convertView.findViewById(R.id.tv_member);
            viewHolder.et_discount = (EditText) convertView.findViewById(R.id.et_discount);

            convertView.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) convertView.getTag();

        }

        viewHolder.tv_member.setText(degree_list.get(position).getName());
        // Removing the old watcher before setText stops the recycled view from writing this row's
        // discount into the previous row's item.
        viewHolder.et_discount.removeTextChangedListener(viewHolder.watcher);
        viewHolder.et_discount.setText(degree_list.get(position).getDiscount());
        viewHolder.et_discount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        final ViewHolder finalViewHolder = viewHolder;
        // The watcher is kept on the holder so that the next bind of this view can remove it.
        viewHolder.et_discount.addTextChangedListener(viewHolder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();

                // Empty text is skipped, which also stops a loop when setText("") below fires this
                // watcher again.
                if (!"".equals(temp.toString())) {

                    int posDot = temp.indexOf(".");
                    // A leading dot clears the field and returns before setDiscount, so the item
                    // keeps its previous discount.
                    if (temp.startsWith(".")) {
                        finalViewHolder.et_discount.setText("");
                        return;
                    }

                    // keep at most two digits after the decimal point
                    if (posDot > 0) {
                        // Deleting one character re-fires this watcher on the shortened text. For
                        // example, "12.345" has posDot = 2 and 6 − 2 − 1 = 3 decimals, so
                        // delete(5, 6) leaves "12.34".
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }


                    // position is the final value captured at bind, so the edit lands on the item
                    // this view is currently showing.
                    degree_list.get(position).setDiscount(s.toString());
                }
            }
        });

        return convertView;

    }

    class ViewHolder {
        private TextView tv_member;
        private EditText et_discount;
        private TextWatcher watcher;

    }
}
