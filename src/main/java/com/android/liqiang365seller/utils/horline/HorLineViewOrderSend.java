/*
 * Draws a small line chart of eight caller-supplied y values as a custom View. Around the values
 * it draws a white frame of horizontal and vertical guide lines and a label under the first and
 * last point. setPoint copies the values, and addPoints turns them into Point objects spaced
 * itemWidth apart. onDraw then paints the background, horizontal lines, connecting segments,
 * vertical lines and finally points and labels, so each later layer sits on top. The label strings
 * come from one of four static day arrays, chosen by AlertDialogTitle.titleCurrPosition, and
 * horizontal drags scroll the content within limits computed in onDraw.
 */
package com.android.liqiang365seller.utils.horline;

import android.annotation.SuppressLint;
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

/***
 * @desc  订单首页折线图
 */

@SuppressLint("HandlerLeak")
public class HorLineViewOrderSend extends View {
    private Context context;
    /**
     * Stroke width for the guide lines; it is also added as an offset to the x of each vertical
     * line and the y of the lower horizontal line.
     */
    int line_width = 1;
    /**
     * Stroke width for the segments joining the points.
     */
    int line_width_and = 2;
    int copies = 100;

    /**
     * Scroll extent, item_width times the number of points; recomputed on every onDraw and used as
     * the right limit in onTouchEvent.
     */
    private int width;// 整个View的宽度
    /**
     * Read from the LINE styleable in init; it stays 0 when the view is built without attributes,
     * as does txt_size_x.
     */
    private int item_width;// 每个item的宽度
    private int txt_size_x;// 文字大小
    /**
     * Raw y values from setPoint, used unchanged as pixel y coordinates, so a smaller value is
     * drawn higher.
     */
    private List<Integer> pointY;// 点集合

    private int width_view;// View的宽度
    private int height_view;// View的高度

    /**
     * Built by addPoints; index 0 is the point for i = -1, placed one spacing to the left of the
     * first vertical line.
     */
    private List<Point> list = new ArrayList<Point>();// 计算过后的点集合
    /**
     * Horizontal spacing of points and vertical lines, derived from the screen width rather than
     * the view width.
     */
    int itemWidth;// 每个item的宽度

    // 高度方向的分段数
    private int item = 7;

    /**
     * Last touch x during a drag; each ACTION_MOVE measures from it and then moves it forward, so
     * scrolling is incremental.
     */
    int xDown;
    int xUp;

    /**
     * Alpha is zero, so drawColor in onDraw leaves whatever is behind the view visible.
     */
    private int color_bg = Color.parseColor("#00000000");

    public HorLineViewOrderSend(Context context) {
        super(context);
        init(context, null);
    }

    public HorLineViewOrderSend(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HorLineViewOrderSend(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    /**
     * 初始化数据
     *
     * @param context
     * @param attrs
     */

    private void init(Context context, AttributeSet attrs) {

        this.context = context;

        // Example: with Constant.screenWidth 1080, (1080 - 50) / 11 = 93 by integer division, so
        // the points sit 93 px apart starting at x = 26.
        itemWidth = (Constant.screenWidth - 50) / 11;

        if (attrs != null) {
            // Attribute indices 0 and 1 of the LINE styleable fall back to 30 when absent; the
            // TypedArray is recycled once both are read.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LINE);
            item_width = a.getLayoutDimension(0, 30);
            txt_size_x = a.getLayoutDimension(1, 30);
            a.recycle();
        }
    }

    /**
     * 初始化点数据
     *
     * @param list
     */

    public void setPoint(List<Integer> list) {

        // Reuses one backing list so only the latest call is charted; the input needs at least
        // eight values because addPoints reads indices 0 to 7, and no redraw is requested here.
        if (pointY != null) {
            pointY.clear();
        } else {
            pointY = new ArrayList<Integer>();
        }
        pointY.addAll(list);
        addPoints();
    }

    /**
     * 根据y的坐标值， 算出坐标在二维屏幕上面的真实位置
     */

    private void addPoints() {

        // Keeps pointY non-null when addPoints runs before any setPoint call.
        if (pointY == null) {
            pointY = new ArrayList<Integer>();
        }
        list.clear();
        // i runs from -1 to 6, giving eight points at x = itemWidth * i + 26, the same x drawY
        // uses for line i; points 1 to 7 sit on the seven lines and point 0 lies left of them (x =
        // -67 for itemWidth 93).
        for (int i = -1; i < 7; i++) {

            int x = itemWidth * i;
            Point point = new Point();

            point.x = x + 25 + 1;
            point.y = pointY.get(i+1);

            list.add(point);
        }

    }

    /*
     * handler，收到消息时弹出提示
     */
    private Handler drawHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Shows a short toast with fixed text for message code 1 and ignores every other code.
            if (msg.what == 1) {
                ToastTools.showShort(context,"das");
            }

        }
    };

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        /****************** 控件尺寸 START *********************************************/

        width = item_width * list.size();
        // width above depends on the point count (eight points with item_width 30 give 240); the
        // view size is re-read each draw because every helper and the scroll limit use it.
        height_view = getHeight();
        width_view = getWidth();
        /****************** 控件尺寸 END *********************************************/

        Log.i("HorLineViewOrderSend", "滚动宽度:" + width);
        Log.i("HorLineViewOrderSend", "View宽度:" + width_view);
        Log.i("HorLineViewOrderSend", "View高度:" + height_view);

        /****************** 画背景 START *********************************************/
        canvas.drawColor(color_bg);
        /****************** 画背景 END *********************************************/


        /**************** 画横向线 START ************************************************/
        drawHorLines(canvas);
        /**************** 画横向线 END **************************************************/

        /**************** 画顶点线连接线 START ************************************************/

        drawPointLines(canvas);

        /**************** 画顶点线连接线 END **************************************************/

        /**************** 画7条竖线 START ************************************************/
        drawY(canvas);

        /**************** 画7条竖线 END **************************************************/

        /**************** 画点和点对应的日期 START ************************************************/
        drawPointsAndDate(canvas);

        /**************** 画点和点对应的日期 END ************************************************/
    }

    /****************
     * 画Y轴
     *
     * @param canvas 画布 START
     ************************************************/

    private void drawY(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setStrokeWidth(line_width);

        int startX = 0;
        int stopX = 0;
        int startY = 0;
        int stopY = 0;

        // Seven lines from the top down to six sevenths of the height plus 15; with height 700
        // they end at y = 615, just below the lower horizontal line at 601.
        for (int i = 0; i < 7; i++) {

            startX = line_width + itemWidth * i + 25;
            stopX = line_width + itemWidth * i + 25;
            startY = 0;
            stopY = height_view * (item - 1) / item + 15;

            canvas.drawLine(startX, startY, stopX, stopY, paint);
        }

    }

    /**************** 画Y轴 END ************************************************/

    /******************
     * 画点的背景坐标 START
     ************************************************************/

    private void drawRect(Canvas canvas) {

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#AAD6EFDF"));
        // Each segment's area is filled down to a baseline one band above the bottom, y = 600 for
        // height 700.
        int itemHeight = height_view / item;

        for (int i = 1; i < list.size(); i++) {

            Point start = list.get(i - 1);
            Point end = list.get(i);

            Path path = new Path();
            path.lineTo(start.x, start.y);
            path.lineTo(start.x, height_view - itemHeight);
            path.lineTo(end.x, height_view - itemHeight);
            path.lineTo(end.x, end.y);
            path.lineTo(start.x, start.y);

            canvas.drawPath(path, paint);
        }

    }

    /******************** 画点的背景坐标 END **************************************************/

    private Canvas canvas;
    private Paint paint;
    float startX;
    float stopX;
    float startY;
    float stopY;
    /******************
     * 画各个点之间的连接线 START
     ************************************************************/

    private void drawPointLines(Canvas canvas) {
        // Canvas, paint and segment ends are kept in fields, so after this returns they hold the
        // values of the last segment drawn.
        this.canvas = canvas;
        paint = new Paint();

        paint.setColor(Color.parseColor("#EBEBEB"));
        paint.setStrokeWidth(line_width_and);

        // Starting at 2 joins points 1 through the last, so point 0, left of the first vertical
        // line, gets no segment.
        for (int i = 2; i < list.size(); i++) {

            Point start = list.get(i - 1);
            Point end = list.get(i);
            startX = start.x;
            startY = start.y;
            stopX = end.x;
            stopY = end.y;


                canvas.drawLine(startX, startY, stopX, stopY, paint);
                Logs.i("HorLineViewOrderSend", "------画点之间的连接线------");
        }
    }


    /**************** 画各个点之间的连接线 END ************************************************/

    /****************
     * 画点 START
     ************************************************************/

    private void drawPointsAndDate(Canvas canvas) {
        Paint paint = new Paint();
        for (int i = 0; i < list.size(); i++) {
            Point point = list.get(i);

            // Each point is a filled circle of radius 6, then a white outline of stroke 2 over the
            // same circle.
            paint.setStrokeWidth(point.stroke);
            paint.setColor(Color.parseColor("#00FA9A"));
            paint.setStyle(Paint.Style.FILL);

            canvas.drawCircle(point.x, point.y, point.radus, paint);

            paint.setColor(Color.parseColor("#FFFFFF"));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(point.x, point.y, point.radus, paint);

						/* 点对应的日期文字 */
            paint = new Paint();

            // Picks the label array by AlertDialogTitle.titleCurrPosition: 0 desc, 1 descOrder, 2
            // descView, 3 descFans; any other value keeps desc.
            String[] desc=Point.desc;

            if (AlertDialogTitle.titleCurrPosition == 0){
                desc=Point.desc;
            }
            else if (AlertDialogTitle.titleCurrPosition == 1){
                desc=Point.descOrder;
            }
            else if (AlertDialogTitle.titleCurrPosition == 2){
                desc=Point.descView;

            }else if (AlertDialogTitle.titleCurrPosition == 3){
                desc=Point.descFans;
            }


            paint.setColor(Color.parseColor("#FFFFFF"));
            paint.setTextSize(txt_size_x);

            Rect rect = new Rect();
            // Measures desc[0] without its last character; the text is shifted right by half that
            // width and its baseline centred in the bottom band: height 700, text height 30 gives
            // 700 - (100 - 30) / 2 = 665.
            paint.getTextBounds(desc[0], 0, desc[0].length() - 1, rect);
            int w = rect.width();
            int h = rect.height();
            int textX = point.x + w / 2;
            int textY = height_view - (height_view / item - h) / 2;

            // Only the first and last points are labelled, each string losing its first and last
            // character; the last label reads desc[6], so the chosen array needs at least seven
            // entries of two or more characters.
            if (i == 0) {

                String first = desc[0].substring(1,
                        desc[0].length() - 1);

                // The first label is moved right by graphview_margin_left, the last one left by
                // graphview_margin_right.
                canvas.drawText(first, textX + getResources().getDimension(R.dimen.graphview_margin_left), textY + 5,
                        paint);

            } else if (i == list.size() - 1) {

                String last = desc[6].substring(1,
                        desc[6].length() - 1);
                canvas.drawText(last, textX - getResources().getDimension(R.dimen.graphview_margin_right),
                        textY + 5, paint);

            }


        }
    }


    /**************** 画点 END ************************************************/

    /****************
     * 画横向线START
     ************************************************************/

    private void drawHorLines(Canvas canvas) {

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setStrokeWidth(line_width);// 线的宽度

        int startX = 0;
        int stopX = 0;
        int startY = 0;
        int stopY = 0;

        // Loops over bands 1 to 6 but draws only two lines across the full screen width: the top
        // edge at y = 0 and one at six sevenths of the height plus line_width (601 for height
        // 700).
        for (int i = 0; i < item - 1; i++) {

            startX = 0;
            stopX = Constant.screenWidth;

            startY = (height_view / item) * (1 + i) + line_width;
            stopY = startY;

            if (i == 0) {
                canvas.drawLine(startX, 0, stopX, 0, paint);
            } else if (i == item - 2) {
                canvas.drawLine(startX, startY, stopX, stopY, paint);
            }

        }

    }

    /**************** 画横向线 END ************************************************/

    static class Point {

        // 半径
        int radus = 6;
        // 实心点描边宽度
        int stroke = 2;
        // 坐标系x值
        int x;
        int y;

        /**
         * These statics copy the array references once, when Point is first initialized; a new
         * array stored in the GraphViewActivity fields later is not seen here, while element
         * changes in the same arrays are.
         */
        static String[] desc=  GraphViewActivity.incomeDaysArray;
        static String[] descOrder=GraphViewActivity.orderDaysArray;
        static String[] descView=GraphViewActivity.viewDaysArray;
        static String[] descFans=GraphViewActivity.fansDaysArray;
    }

    /**************** 触屏滚动事件 STAR ************************************************/
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                xDown = (int) event.getX();

                break;

            case MotionEvent.ACTION_MOVE:
                xUp = (int) event.getX();

                int mPastScrollX = getScrollX();
                // Dragging left raises scrollX: from scrollX 0, a move from 300 to 280 gives 20; a
                // step whose result falls outside 0 to width - width_view is dropped.
                int mActualScrollX = mPastScrollX - (xUp - xDown);
                if (mActualScrollX >= 0 && mActualScrollX <= width - width_view)
                    scrollTo(mActualScrollX, 0);
                xDown = xUp;
                break;

        }

        // Consumes every event, including ACTION_DOWN, so the view keeps receiving the move events
        // of the gesture.
        return true;
    }

    /**************** 触屏滚动事件 END ************************************************/
}
