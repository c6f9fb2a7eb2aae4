/*
 * Sizes a ListView, XListView or GridView to its full content height so it shows every row inside
 * a scrolling parent. It measures fresh item views from the adapter and writes the total into the
 * view's layout params. The XListView overload reuses the ListView measurement and also sets the
 * height of an enclosing layout. The result depends on the adapter's current count, so call it
 * after the data is set.
 */
package com.android.liqiang365seller.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.android.liqiang365seller.pulltorefresh.XListView;

/**
 * 让嵌套在 ScrollView 里的 ListView/GridView 按内容撑开高度。
 */
public class ListviewHelper {

    /** 所有条目高度之和加分割线，设为 ListView 的高度；返回该高度 */
    public static int getTotalHeightofListView(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return 0;
        }
        // Before layout the list width is 0, so items are measured without a width limit. Once
        // laid out, items are capped at the list width so wrapped text gets its real height.
        int widthSpec = listView.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View item = adapter.getView(i, null, listView);
            // measure needs layout params, so any item returned without them gets match-parent
            // width and wrap-content height.
            if (item.getLayoutParams() == null) {
                item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        // n items have n−1 dividers. For example, 3 items of 100px with divider 2 and padding
        // 10+10 give 300 + 4 + 20 = 324.
        if (count > 1) {
            totalHeight += listView.getDividerHeight() * (count - 1);
        }
        totalHeight += listView.getPaddingTop() + listView.getPaddingBottom();
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // With no layout params the height is only returned, not applied.
        if (params != null) {
            params.height = totalHeight;
            listView.setLayoutParams(params);
        }
        return totalHeight;
    }

    /**
     * 订单列表用：XListView 按内容撑开，并把外层布局的高度设为列表高度加 extraHeight
     * （列表为空时传入一个固定高度，用来显示空视图）。
     */
    public static void getTotalHeightofListView(XListView listView, LinearLayout parent, int extraHeight) {
        // extraHeight is added only to the parent's height; the list itself keeps its measured
        // content height.
        int height = getTotalHeightofListView(listView) + extraHeight;
        if (parent != null) {
            ViewGroup.LayoutParams params = parent.getLayoutParams();
            if (params != null) {
                params.height = height;
                parent.setLayoutParams(params);
            }
        }
    }

    /** GridView 按行数撑开高度 */
    public static void setGridViewHeightBasedOnChildren(GridView gridView) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        // A non-positive column count, as before layout, falls back to a single column.
        int columns = gridView.getNumColumns() > 0 ? gridView.getNumColumns() : 1;
        int count = adapter.getCount();
        int totalHeight = 0;
        // Only the first item of each row is measured and taken as that row's height. For example,
        // 7 items in 3 columns measure items 0, 3 and 6.
        for (int i = 0; i < count; i += columns) {
            View item = adapter.getView(i, null, gridView);
            if (item.getLayoutParams() == null) {
                item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        // This is ceiling division: 7 items in 3 columns give (7+2)/3 = 3 rows, so 2 vertical
        // spacings are added.
        int rows = (count + columns - 1) / columns;
        if (rows > 1) {
            totalHeight += gridView.getVerticalSpacing() * (rows - 1);
        }
        totalHeight += gridView.getPaddingTop() + gridView.getPaddingBottom();
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        if (params != null) {
            params.height = totalHeight;
            gridView.setLayoutParams(params);
        }
    }
}
