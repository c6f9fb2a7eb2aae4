/*
 * Shows product attribute values as pill-shaped text cells in a grid, one cell per
 * PropertyValueBean with its value text. A cell's look comes only from that item's selected field:
 * the string "selected" gives a red fill with white text, and anything else gives an outline. To
 * change the highlight, callers update the items and then call setMenuMode, which only triggers a
 * redraw.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.productedit.Shuxing;

import java.util.List;

/**
 * 商品规格适配器
 * 
 *
 */
public class ShuxingItemAdapter extends BaseAdapter {

	@Override
	public int getCount() {

		return strList.size();
	}

	@Override
	public Object getItem(int position) {
		return strList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private List<Shuxing.ErrMsgBean.PropertyValueBean> strList;
	private Context context;

	private int clickPosition = -1;

	public ShuxingItemAdapter(Context context, List<Shuxing.ErrMsgBean.PropertyValueBean> strList) {
		super();

		this.context = context;
		this.strList = strList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// A null convertView means no recycled cell is available, so one is inflated and its
		// TextView is cached in a ViewHolder tag, which saves a findViewById on each reuse.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shuxing_item, null);
			holder.shop_gridview_item_text = (TextView) convertView.findViewById(R.id.shop_gridview_item_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.shop_gridview_item_text.setText(strList.get(position).getValue());
		// Calling equals on the literal treats a null selected field as unselected instead of
		// throwing.
		if ("selected".equals(strList.get(position).getSelected())) {
			holder.shop_gridview_item_text.setBackgroundResource(R.drawable.circle_red_bg);
			holder.shop_gridview_item_text.setTextColor(context.getResources().getColor(R.color.white));
		}else{
			holder.shop_gridview_item_text.setBackgroundResource(R.drawable.circle_bg_red_trans_new);
			holder.shop_gridview_item_text.setTextColor(context.getResources().getColor(R.color.product_manager_add_product_bg_new));
		}
		return convertView;
	}

	/**
	 * 设置GridView的点击效果
	 */
	public void setSelect(int position) {
		// Only records the position; getView takes its highlight from each item's selected field.
		clickPosition = position;
	}

	public void setMenuMode(int menuMode) {
		// The argument is not read; the call only redraws every cell from the current list.
		notifyDataSetChanged();
	}

	class ViewHolder {
		public TextView shop_gridview_item_text;
	}

}
