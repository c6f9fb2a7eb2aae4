/*
 * Opens mydata.db at schema version 2. On first open it creates the single areaInfo table, with an
 * integer _id key and text columns pcode, name and higher_pcode. Helpers come either from the
 * constructor or from getInstance, which keeps one shared helper. onUpgrade changes nothing, so
 * raising the version only logs.
 */
package com.android.liqiang365seller.utils.address;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.android.liqiang365seller.utils.Logs;

/**
 * SQLiteOpenHelper初始化数据库，升级数据库等等
 */
public class MyHelper extends SQLiteOpenHelper {
    private static String DB_NAME = "mydata.db";
    /**
     * This table name is also read by AreaVo.insert and by DatabaseUtil's queries, besides
     * onCreate.
     */
    public static String TABLE_NAME = "areaInfo";

    /**
     * Version 2 is passed to SQLiteOpenHelper. An existing database at a lower version goes to
     * onUpgrade, which leaves its data unchanged.
     */
    public MyHelper(Context context) {
        //第一个参数：上下文
        //第二个参数：数据库名称
        //第四个参数：版本号
        super(context, DB_NAME, null, 2);
    }

    private static MyHelper helper;

    /**
     * Synchronized so that concurrent first calls build only one helper. The first caller's
     * context is kept, and later callers' contexts are ignored.
     */
    public static synchronized MyHelper getInstance(Context context) {
        if (helper == null) {
            helper = new MyHelper(context);
        }
        return helper;
    }

    /****
     * 当前数据库没有创建的时候，.db文件不存在，
     **/
    @Override
    public void onCreate(SQLiteDatabase db) {
        //1.编写创建表的sql 语句
        //默认有一个主键，
        String sql = "CREATE TABLE " + TABLE_NAME + "("
                + "_id INTEGER PRIMARY KEY,"
                + "pcode TEXT,"
                + "name TEXT,"
                + "higher_pcode TEXT);";
        Logs.e("TAG", "create table");
        //2、执行sql
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.e("update", "update");
    }


    /**
     * Wraps the framework call in this helper's own monitor, the same lock that AreaVo.insert and
     * DatabaseUtil's queries take on their helper.
     */
    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        return super.getWritableDatabase();
    }
}
