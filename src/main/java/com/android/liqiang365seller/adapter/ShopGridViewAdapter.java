/*
 * Fills a grid with one cell per label, pairing each string with the drawable at the same index.
 * strList alone sets the cell count, so draList must hold at least as many entries as strList.
 * Otherwise getView fails on the missing index.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.liqiang365seller.R;

import java.util.List;

public class ShopGridViewAdapter extends BaseAdapter {

	private Context context;
	private List<String> strList;
	private List<Drawable> draList;
	public ShopGridViewAdapter(Context context, List<String> strList, List<Drawable> draList) {
		this.context = context;
		this.strList = strList;
		this.draList = draList;
	}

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
		// The row position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder ;
		// Reuses a recycled cell and its tagged holder, so findViewById runs only when a cell is
		// first inflated.
		if(convertView== null){
			holder = new ViewHolder();
			// Inflated without a parent, so the item layout's own root layout params are not
			// applied against the grid.
			convertView = LayoutInflater.from(context).inflate(R.layout.shop_gridview_item,null);
			holder.shop_gridview_item_img = (ImageView) convertView.findViewById(R.id.shop_gridview_item_img);
			holder.shop_gridview_item_text = (TextView) convertView.findViewById(R.id.shop_gridview_item_text);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		holder.shop_gridview_item_text.setText(strList.get(position));
		holder.shop_gridview_item_img.setImageDrawable(draList.get(position));
		return convertView;
	}

	/**
	 * The mode argument is ignored; the call only redraws the grid from the current lists.
	 */
	public void setMenuMode(int mode) {
		this.notifyDataSetChanged();
	}

	class ViewHolder {
		public ImageView shop_gridview_item_img;
		public TextView shop_gridview_item_text;
	}
}
