package com.android.liqiang365seller.utils.address;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库相关操作
 */
public class DatabaseUtil {
    /**
     * Each DatabaseUtil makes its own MyHelper instead of using getInstance, so its locks guard
     * only this instance.
     */
    private MyHelper helper;

    public DatabaseUtil(Context context) {
        helper = new MyHelper(context);
    }

    /**
     * 查询所有的省级行政区域
     *
     * @return
     */
    public List<AreaVo> queryProvince() {
        // Reads the whole table and keeps rows whose pcode ends in "0000". Rows with a null
        // pcode are skipped. An exception is swallowed, and the rows collected so far are returned.
        synchronized (helper) {
            SQLiteDatabase db = helper.getReadableDatabase();
            List<AreaVo> list = new ArrayList<AreaVo>();
            Cursor cursor = null;
            try {
                cursor = db.query(MyHelper.TABLE_NAME, null, null, null, null, null, null);

                while (cursor.moveToNext()) {
                    AreaVo city = new AreaVo();
                    String pcode = cursor.getString(cursor.getColumnIndex("pcode"));
                    //判断是否是省级行政区域
                    if (pcode != null && pcode.endsWith("0000")) {
                        city.setPcode(cursor.getString(cursor.getColumnIndex("pcode")));
                        city.setName(cursor.getString(cursor.getColumnIndex("name")));
                        city.setHigher_pcode(cursor.getString(cursor.getColumnIndex("higher_pcode")));
                        list.add(city);
                    }
                }

            } catch (Exception e) {
            } finally {
                cursor.close();
            }
            return list;

        }
    }

    /**
     * 根据上级地区编码，查询下级地区
     *
     * @param code
     * @return
     */
    public List<AreaVo> queryCityOrArea(String code) {
        // Reads the whole table and keeps rows whose higher_pcode equals code exactly. A row with
        // a null higher_pcode is skipped. An exception is swallowed, and the matches found so far
        // are returned.
        synchronized (helper) {
            SQLiteDatabase db = helper.getReadableDatabase();
            List<AreaVo> list = new ArrayList<AreaVo>();
            Cursor cursor = null;
            try {
                cursor = db.query(MyHelper.TABLE_NAME, null, null, null, null, null, null);

                while (cursor.moveToNext()) {
                    AreaVo city = new AreaVo();

                    String higher_pcode = cursor.getString(cursor.getColumnIndex("higher_pcode"));
                    //获取制定code的地区下一级的
                    if (higher_pcode != null && higher_pcode.equals(code)) {
                        city.setName(cursor.getString(cursor.getColumnIndex("name")));
                        city.setPcode(cursor.getString(cursor.getColumnIndex("pcode")));
                        city.setHigher_pcode(cursor.getString(cursor.getColumnIndex("higher_pcode")));
                        list.add(city);
                    }
                }

            } catch (Exception e) {
            } finally {
                cursor.close();
            }
            return list;

        }
    }

    /**
     * The code of the area named name in list (as queryProvince or queryCityOrArea gives it), or ""
     * when none has that name.
     */
    public static String pcodeOf(List<AreaVo> list, String name) {
        for (AreaVo area : list) {
            if (area.getName().equals(name)) {
                return area.getPcode();
            }
        }
        return "";
    }
}
