/*
 * Draws the same seven-day line chart as its sibling view, but every dot is filled with one fixed
 * color. setPoint turns eight y values into pixel points. onDraw paints the top and bottom rules,
 * the connecting segments, the vertical grid lines, and then the dots with date labels under the
 * first and last point, in that order. The label array still follows
 * AlertDialogTitle.titleCurrPosition. onTouchEvent scrolls horizontally within bounds computed by
 * the most recent onDraw.
 */
package com.android.liqiang365seller.utils.horline;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.GraphViewActivity;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.alert.AlertDialogTitle;

import java.util.ArrayList;
import java.util.List;

public class HorLineViewOrderPaid extends View {
    // 线条宽度
    int line_width = 1;
    // 点之间的连接线
    float startX, stopX, startY, stopY;
    // 滚动宽度
    private int width;
    // 和View的Width Height
    private int height_view;

    private int width_view;
    /**
     * Touch x positions. xDown advances to xUp on each move, so every step scrolls by the distance
     * since the previous event.
     */
    int xDown, xUp;

    Canvas canvas;
    Paint paint;
    private static final String TAG = "HorLineViewOrderPaid";

    /**
     * Dot spacing used only for the scroll width in onDraw, read from LINE attribute 0 with
     * default 30. Without attributes it stays 0, and so does txt_size_x.
     */
    @SuppressWarnings("unused")
    private int item_width;
    int line_width_and = 2; // 点之间的连接线

    private Context context;

    // 文字大小
    private int txt_size_x;

    private List<Integer> pointY;
    int copies = 100;
    /**
     * Point spacing of (screenWidth - 50) / 11; e.g. a 720 px screen gives 670 / 11 = 60.
     */
    int itemWidth;
    private List<Point> list = new ArrayList<Point>();
    /**
     * The height is split into this many bands. The last band holds the labels, and the horizontal
     * rules sit at the top and after six bands.
     */
    private int item = 7;
    // 设置背景颜色
    private int color_bg = Color.parseColor("#00000000");

    public HorLineViewOrderPaid(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public HorLineViewOrderPaid(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HorLineViewOrderPaid(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        itemWidth = (Constant.screenWidth - 50) / 11;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LINE);
            item_width = typedArray.getLayoutDimension(0, 30);
            txt_size_x = typedArray.getLayoutDimension(1, 30);
            typedArray.recycle();
        }
    }

    private Handler drawHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ToastTools.showShort(context, "das");
            }
        }
    };

    /**
     * Replaces the stored values with a copy of the argument, then rebuilds the pixel points.
     * Fewer than eight values makes addPoints fail with an index error, and a null argument fails
     * at addAll.
     */
    public void setPoint(List<Integer> pointY) {
        if (this.pointY != null) {
            this.pointY.clear();
        } else {
            this.pointY = new ArrayList<>();
        }

        this.pointY.addAll(pointY);

        addPoints();
    }

    private void addPoints() {
        if (this.pointY == null) {
            this.pointY = new ArrayList<>();
        }
        list.clear();
        // Eight points from i = -1 to 6. With a spacing of 60, x is -34, 26, 86 and so on up to
        // 386, so point 0 sits left of the first grid line.
        for (int i = -1; i < 7; i++) {
            int x = itemWidth * i;
            Point point = new Point();
            point.x = x + 26;
            // The y value is taken as a pixel coordinate without scaling.
            point.y = this.pointY.get(i + 1);
            // The list is cleared first, so each setPoint call holds exactly eight points.
            list.add(point);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Point count times the attribute spacing, e.g. 8 * 30 = 240. onTouchEvent uses it as the
        // content width.
        width = item_width * list.size();
        height_view = getHeight();
        width_view = getWidth();
        Log.i(TAG, "滚动宽度:" + width);
        Log.i(TAG, "View宽度:" + width_view);
        Log.i(TAG, "View高度:" + height_view);
        canvas.drawColor(color_bg);// 设置背景
        // 画横线
        drawHorLines(canvas);
        // 画连接线
        drawPointLines(canvas);
        //画y
        drawY(canvas);
        // 画点
        drawPointsAndDate(canvas);
    }


    private void drawY(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setStrokeWidth(line_width);
        //y
        for (int i = 0; i < 7; i++) {
            // Grid lines at 26 + i*itemWidth pass through points 1 to 7. They end 15 px below 6/7
            // of the height, e.g. 840*6/7 + 15 = 735.
            canvas.drawLine(i * (itemWidth) + line_width + 25, 0, i * (itemWidth) + line_width + 25, height_view * (item - 1) / item + 15, paint);
        }
    }


    /**
     * Shades the area under each segment down to the label band with a translucent fill; onDraw
     * does not call it.
     */
    @SuppressWarnings("unused")
    private void drawRect(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#AAD6EFDF"));
        int item_height = height_view / (item);
        for (int i = 1; i < list.size(); i++) {
            Point startp = list.get(i - 1);// 得到开始的坐标点
            Point endp = list.get(i);// 得到终点的坐标点
            Path path = new Path();
            path.lineTo(startp.x, startp.y);
            path.lineTo(startp.x, height_view - item_height);
            path.lineTo(endp.x, height_view - item_height);
            path.lineTo(endp.x, endp.y);
            path.lineTo(startp.x, startp.y);
            canvas.drawPath(path, paint);
        }
    }

    // 画点之间的连接线
    private void drawPointLines(Canvas canvas) {
        this.canvas = canvas;
        paint = new Paint();
        paint.setColor(Color.parseColor("#EBEBEB"));
        paint.setStrokeWidth(line_width_and);
        // Segments run only between points 1 to 7; point 0 is never joined.
        for (int i = 2; i < list.size(); i++) {
            Point startp = list.get(i - 1);// 得到开始的坐标点
            Point endp = list.get(i);// 得到终点的坐标点
            startX = startp.x;
            startY = startp.y;
            stopX = endp.x;
            stopY = endp.y;
            canvas.drawLine(startX, startY, stopX, stopY, paint);
            Logs.i(TAG, "------画点之间的连接线------");
        }
    }

    // 画点的原点和日期
    private void drawPointsAndDate(Canvas canvas) {

        Paint paint = new Paint();
        for (int i = 0; i < list.size(); i++) {
            Point point = list.get(i);
            paint.setStrokeWidth(point.stroke);// 设置轮廓的厚度
            // The fill color does not depend on titleCurrPosition here, unlike the dot colors in
            // HorLineView.
            paint.setColor(Color.parseColor("#FE5455"));// 设置填充颜色
            paint.setStyle(Paint.Style.FILL);// 设置实心
            canvas.drawCircle(point.x, point.y, point.radus, paint);// 画圆

            paint.setColor(Color.parseColor("#FFFFFF"));// 设置轮廓颜色
            paint.setStyle(Paint.Style.STROKE);// 设置空心
            canvas.drawCircle(point.x, point.y, point.radus, paint);// 画圆的轮廓

            // A fresh Paint for the text, so the dot stroke width and style do not carry over to
            // the label.
            paint = new Paint();// 画文字
            String[] descOne = Point.desc;
            // Positions 0 to 3 select income, order, view or fan labels; any other value keeps the
            // income labels.
            if (AlertDialogTitle.titleCurrPosition == 0) {
                descOne = Point.desc;
            } else if (AlertDialogTitle.titleCurrPosition == 1) {
                descOne = Point.descOrder;
            } else if (AlertDialogTitle.titleCurrPosition == 2) {
                descOne = Point.descView;
            } else if (AlertDialogTitle.titleCurrPosition == 3) {
                descOne = Point.descFans;
            }
            paint.setColor(Color.parseColor("#FFFFFF"));// 设置文字颜色
            paint.setTextSize(txt_size_x);// 普通文本大小
            Rect bounds = new Rect();
            // Bounds of the first entry, excluding its last character, set both the horizontal
            // offset and the band centering for both labels.
            paint.getTextBounds(descOne[0], 0, descOne[0].length() - 1, bounds);
            int wi = bounds.width();// 获取文字的宽
            int he = bounds.height();// 获取文字的高

            int width = wi / 2 + point.x;// 文字的X轴
            // For an 840 px view with 24 px text: 840 - (120 - 24) / 2 = 792, drawn at 797.
            int height = height_view - (height_view / item - he) / 2;// 文字的Y轴
            // 只在首尾两个点下方画日期
            if (i == 0) {
                // The first and last characters are stripped, so each entry needs at least two
                // characters, and index 6 must exist.
                String label = descOne[0].substring(1, descOne[0].length() - 1);
                canvas.drawText(label, width + getResources().getDimension(R.dimen.graphview_margin_left), height + 5, paint);
            } else if (i == list.size() - 1) {
                String label = descOne[6].substring(1, descOne[6].length() - 1);
                // The last label moves left by the right-margin dimension, and the first moves
                // right by the left margin.
                canvas.drawText(label, width - getResources().getDimension(R.dimen.graphview_margin_right), height + 5, paint);
            }
        }
    }

    // 水平拖动时在可滚动范围内滚动视图，事件全部消耗
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                xDown = (int) event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                xUp = (int) event.getX();
                // A rightward drag gives a positive distance and a smaller scroll offset.
                int dis = xUp - xDown;
                int scrollX = getScrollX();
                int dx = scrollX - dis;
                // Out-of-range targets are skipped, not clamped. If width is less than width_view,
                // every target fails this check and nothing scrolls.
                if (dx < 0 || dx > (width - width_view)) {
                } else {
                    scrollTo(dx, 0);
                }
                xDown = xUp;
                break;
        }
        // Every event is consumed, so the view keeps receiving the rest of the gesture.
        return true;
    }

    private void drawHorLines(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setStrokeWidth(line_width);
        // 横线：只画最上和最下两条
        for (int i = 0; i < item - 1; i++) {
            // Band height, e.g. 840 / 7 = 120. The lower rule lands at 120 * 6 + 1 = 721.
            int item_height = height_view / item;
            int right = line_width;
            int top = item_height * (i + 1) + right;
            if (i == 0) {
                canvas.drawLine(0, 0, Constant.screenWidth, 0, paint);
            } else if (i == item - 2) {
                canvas.drawLine(0, top, Constant.screenWidth, top, paint);
            }
        }
    }

    /**
     * Chart point with x, y, a 6 px radius and a 2 px outline. The label arrays are read once,
     * when the class is initialized.
     */
    static class Point {
        int x;
        int y;
        int radus = 6;
        int stroke = 2;
        static String[] desc = GraphViewActivity.incomeDaysArray;
        static String[] descOrder = GraphViewActivity.orderDaysArray;
        static String[] descView = GraphViewActivity.viewDaysArray;
        static String[] descFans = GraphViewActivity.fansDaysArray;
    }
}
