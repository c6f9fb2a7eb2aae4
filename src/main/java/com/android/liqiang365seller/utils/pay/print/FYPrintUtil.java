/*
 * Drives a receipt printer exposed as a bound service in another app package. The constructor
 * registers a broadcast receiver and binds to that service, and onServiceConnected stores the
 * remote interface. print then turns a PrintInfoVo into a JSON job and hands it over. Printing
 * works only after the asynchronous bind completes, and results broadcast back by the printer are
 * only logged. The owner must call unbindService when finished so both the receiver and the
 * binding are released.
 */
package com.android.liqiang365seller.utils.pay.print;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.android.liqiang365seller.entity.offline.PrintInfoVo;
import com.android.liqiang365seller.utils.StringTools;
import com.android.liqiang365seller.utils.pay.listener.PrintListener;
import com.fuyousf.android.fuious.service.PrintInterface;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 富友打印机工具类
 */

public class FYPrintUtil {
    private Context context;
    private PrintReceiver printReceiver;
    public FYPrintUtil(Context context) {
        this.context = context;
        initPrintService();
    }

    /**
     * Stays null until onServiceConnected runs, which happens asynchronously after the constructor
     * returns; print relies on its catch block to turn an unready service into printFail.
     */
    private PrintInterface printService = null;
    private ServiceConnection printServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            printService = PrintInterface.Stub.asInterface(service);
            Log.e("*********", "onServiceConnected" + componentName.getClassName());
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.e("*********", "onServiceDisconnected\n" + componentName.getClassName());
        }
    };

    /**
     * Builds the job as {"spos":[...]}, one entry per receipt line in print order, ending with a
     * free-line entry. For example, two goods items add a "订单详情: " header plus two lines shaped
     * like " name x2  ￥9.9", while an empty or null goods list skips the header. Other fields are
     * concatenated as they are, so a null getter prints as "null".
     */
    private static String getPrintData(PrintInfoVo vo) {
        JSONObject obj = new JSONObject();
        JSONArray array = new JSONArray();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String selectTime = formatter.format(curDate);

        try {
            array.put(PrintDataUtils.setStringContent("商家名称: " + vo.getMername(), 1, 2));
            array.put(PrintDataUtils.setStringContent("店铺名称: " + vo.getStorename(), 1, 2));
            array.put(PrintDataUtils.setStringContent("消费者:" + StringTools.getNotNullStr(vo.getTruename()), 1, 2));
            array.put(PrintDataUtils.setStringContent("消费描述: " + vo.getPaydesc(), 1, 2));
            array.put(PrintDataUtils.setStringContent("下单时间: " + vo.getBuytime(), 1, 2));
            if (vo.getInfoStr() != null && vo.getInfoStr().size() > 0){
                array.put(PrintDataUtils.setStringContent("订单详情: ", 1, 2));
                for(int i=0;i<vo.getInfoStr().size();i++){
                    array.put(PrintDataUtils.setStringContent(" " + ((PrintInfoVo.Goodsinfo)vo.getInfoStr().get(i)).getName() + " x"+((PrintInfoVo.Goodsinfo)vo.getInfoStr().get(i)).getQuantity()+"  ￥"+((PrintInfoVo.Goodsinfo)vo.getInfoStr().get(i)).getPrice() , 1, 2));
                }
            }
            array.put(PrintDataUtils.setStringContent("消费金额: ￥"+vo.getGoods_price(), 1, 2));
            array.put(PrintDataUtils.setStringContent("订单号:" + vo.getOrderid(), 1, 2));
            array.put(PrintDataUtils.setStringContent("支付方式: " + vo.getPaytype(), 1, 2));
            array.put(PrintDataUtils.setStringContent("打印时间:" + selectTime, 1, 2));
            array.put(PrintDataUtils.setStringContent("※※※※※※※※※※※※※※※※", 1, 2));
            array.put(PrintDataUtils.setStringContent("谢谢惠顾，欢迎再次光临！", 1, 2));
            array.put(PrintDataUtils.setfreeLine("2"));

            obj.put("spos", array);
        } catch (JSONException e) {
            Log.e("***getPrintData***", "error:" + e.getMessage());
        }
        return obj.toString();
    }

    /**
     * Registering the receiver before binding means it is in place before any print can be sent;
     * the action and package target the printer service explicitly, and BIND_AUTO_CREATE starts it
     * if needed.
     */
    private void initPrintService() {
        printRegisterReceiver();
        Intent intent = new Intent();
        intent.setAction("com.fuyousf.android.fuious.service.PrintInterface");
        intent.setPackage("com.fuyousf.android.fuious");
        context.bindService(intent, printServiceConnection, Context.BIND_AUTO_CREATE);
    }

    private void printRegisterReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.fuyousf.android.fuious.service.print");
        printReceiver = new PrintReceiver();
        context.registerReceiver(printReceiver, filter);
    }

    /**
     * Receives the printer's result broadcasts and logs the "result" extra; it never reaches the
     * PrintListener.
     */
    class PrintReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String data = intent.getStringExtra("result");
            Log.e("打印返回参数", "result:" + data);
        }
    }

    /**
     * Success is reported as soon as the remote call returns, not when the result broadcast
     * arrives. Any exception, including a null service before binding completes, is logged and
     * reported through printFail.
     */
    public void print(PrintInfoVo vo,PrintListener listener){
        String data = getPrintData(vo);
        try {
            printService.print(data);
            listener.printSucess();
        }catch (Exception e){
            Log.e("***print***", "error:" + e.getMessage());
            listener.printFail();
        }
    }

    /**
     * Uses the construction context; a second call throws from the Android calls because nothing
     * is registered or bound any more.
     */
    public void unbindService(){
        if(printReceiver != null){
            context.unregisterReceiver(printReceiver);
        }
        context.unbindService(printServiceConnection);
    }
}
