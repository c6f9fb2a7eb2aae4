/*
 * Holds one area row, made of its code, its name and its parent's code, and inserts such a row
 * into the MyHelper table. Child areas are found by matching their higher_pcode to the parent's
 * pcode, as DatabaseUtil.queryCityOrArea does.
 */
package com.android.liqiang365seller.utils.address;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class AreaVo {
    private String pcode;//省市区的id
    private String name;//省市区的名字
    private String higher_pcode;//父id

    public AreaVo(){}

    public AreaVo(String pcode,String name,String higher_pcode){
        this.pcode=pcode;
        this.name=name;
        this.higher_pcode=higher_pcode;
    }

    /**
     * Writes the fields of areaVo, not of this object, into the pcode, name and higher_pcode
     * columns, and SQLite assigns _id. The insert runs while holding the monitor of the helper
     * passed in.
     */
    public void insert(MyHelper helper,SQLiteDatabase db,AreaVo areaVo){
        synchronized (helper) {
            ContentValues values = new ContentValues();
            values.put("pcode", areaVo.getPcode());
            values.put("name", areaVo.getName());
            values.put("higher_pcode", areaVo.getHigher_pcode());

            //第一个参数是表名
            //第二个参数是SQl 不允许一个空列，如果ContentValues是空的，那这一列被明确的指明为NULL值
            //第三个是ContentValues对象
            db.insert(MyHelper.TABLE_NAME, null, values);
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public String getHigher_pcode() {
        return higher_pcode;
    }

    public void setHigher_pcode(String higer_pcode) {
        this.higher_pcode = higer_pcode;
    }
}
