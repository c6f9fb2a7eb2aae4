/*
 * Sends seller-side live-streaming actions as form-encoded POST requests through the xUtils
 * HttpUtils client and turns the JSON replies into calls on the IService listener passed in. These
 * actions cover coupons, draws, products attached to a live, recordings, anchor and assistant
 * data, beauty settings, and starting or ending a live. A method fills a RequestParams from
 * APPRestClient.getRequestParams, logs a URL-like debug line and sends asynchronously; the outcome
 * arrives later in an anonymous RequestCallBack. In that callback a body holding err_code is
 * parsed with Gson. Code 0 means success, codes 10000 and 20000 open LoginActivity on a fresh task
 * instead of calling the listener, and other codes report err_msg as a failure. No instance state
 * is kept; ticket, store_id, physical_id and the config secret are read from the static Constant
 * class.
 */
package com.android.liqiang365seller.controller;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.android.liqiang365seller.activity.LoginActivity;
import com.android.liqiang365seller.application.MyApplication;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.LiveProCatBean;
import com.android.liqiang365seller.entity.live.AnchorBean;
import com.android.liqiang365seller.entity.live.AssistantBean;
import com.android.liqiang365seller.entity.live.BeautyManager;
import com.android.liqiang365seller.entity.live.LiveAnchorInfo;
import com.android.liqiang365seller.entity.live.LiveConfigBean;
import com.android.liqiang365seller.entity.live.LiveCoupon;
import com.android.liqiang365seller.entity.live.LiveCouponListBean;
import com.android.liqiang365seller.entity.live.LiveData;
import com.android.liqiang365seller.entity.live.LiveDetailBean;
import com.android.liqiang365seller.entity.live.LiveList;
import com.android.liqiang365seller.entity.live.LiveLotteryDetailListBean;
import com.android.liqiang365seller.entity.live.LiveLotteryListBean;
import com.android.liqiang365seller.entity.live.LiveProList;
import com.android.liqiang365seller.entity.live.LiveProfitMsg;
import com.android.liqiang365seller.entity.live.LiveTag;
import com.android.liqiang365seller.entity.live.ProLive;
import com.android.liqiang365seller.entity.live.Recordvideo;
import com.android.liqiang365seller.newhomepage.bean.AssRoleBean;
import com.android.liqiang365seller.newhomepage.bean.BeautyConfigRootBean;
import com.android.liqiang365seller.newhomepage.bean.DrpLiveBean;
import com.android.liqiang365seller.newhomepage.bean.FSBBean;
import com.android.liqiang365seller.utils.EventBusUtil;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

/**
 * Stateless holder of request methods: a caller invokes one method per server action and waits for
 * the listener it supplied, because every public method here is void and reports its outcome only
 * through callbacks. Two methods also post the refreshLiveList event.
 */
public class LiveController extends BaseController {
    private static final String TAG = "LiveController";
    /**
     * Event payload handed to EventBusUtil.sendEvent. addLive posts it when a create request
     * returns err_code 0. finishLive posts it as soon as its request returns a body, before that
     * body is examined. Keeping it as a public constant lets other classes match the same string
     * rather than a copied literal.
     */
    public static final String refreshLiveList = "refreshLiveList";

    /**
     * Fetches one coupon of a live by posting live_id and coupon_id, and passes the first
     * LiveCoupon that ResultManager.resolveEntity builds from the reply to iFinish.onSuccess.
     * live_id is declared final, which lets the anonymous callback capture it, although the
     * callback does not read it.
     */
    public void getCouponDetail(final String live_id, String coupon_id, final IService.ILiveCouponDetail iFinish) {
        // getRequestParams supplies the shared starting parameter set; the fields added below are
        // appended to it, so whatever defaults it carries travel in the same POST body.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("live_id", live_id);
        params.addBodyParameter("coupon_id", coupon_id);

        // The logged text imitates a GET URL for debugging only. The real request is the POST
        // below with the fields in its body, and the ticket shown in the log is read from Constant
        // at this moment.
        Log.e("获取优惠券明细>>>", RequestUrlConsts.getCouponDetail() + "&live_id=" + live_id + "&live_id=" + live_id + "&coupon_id=" + coupon_id + "&ticket=" + Constant.ticket);

        // A new APPRestClient is created for each call just to obtain an HttpUtils client. send
        // returns at once, and the callback object runs later when a response or a transport error
        // arrives, so nothing after this line can rely on the result.
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.getCouponDetail(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, "获取优惠券明细: " + responseInfo.result);
                // The err_code test is a plain substring match on the raw text, done before any
                // parsing. A body without that text, such as an HTML error page, skips JSON
                // parsing and goes to onFailure unchanged in the outer else branch.
                if (responseInfo.result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    // parse followed by getAsJsonObject expects the whole body to be a single JSON
                    // object; a top-level array or a malformed text would throw here rather than
                    // reach the listener.
                    JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                    // err_code is read as a string, so a numeric 0 and a quoted "0" both become
                    // the text "0". Gson's getAsString on a number primitive yields its decimal
                    // text, and the comparisons below use exact string equality.
                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        // Success here also needs an err_msg key. The whole body, not just the
                        // err_msg member, is then handed to resolveEntity to build the LiveCoupon
                        // list.
                        if (jsonObject.has("err_msg")) {
                            List<LiveCoupon> datas = new ResultManager<LiveCoupon>().resolveEntity(LiveCoupon.class, responseInfo.result, "获取抽奖列表");
                            // The first resolved entity is passed on, so this path expects
                            // resolveEntity to return a non-empty list for a code-0 reply that has
                            // err_msg.
                            iFinish.onSuccess(datas.get(0));
                        } else {
                            iFinish.onFailure(responseInfo.result);
                        }
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the
                        // application context rather than from an Activity.
                        // FLAG_ACTIVITY_CLEAR_TASK removes the activities of the existing task, so
                        // Back cannot lead to the screen that made this request.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        // For a nonzero code other than the two login codes, a failure is reported
                        // when err_msg exists. If that key is absent, neither onSuccess nor
                        // onFailure is called for this reply.
                        if (jsonObject.has("err_msg")) {
                            // JsonElement.toString serializes the value as JSON, so a string
                            // err_msg arrives wrapped in double quotes. For example, err_msg
                            // "expired" reaches onFailure as the seven characters plus two quote
                            // marks; getAsString would give it bare.
                            iFinish.onFailure(jsonObject.get("err_msg").toString());
                        }
                    }
                } else {
                    iFinish.onFailure(responseInfo.result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);
            }
        });
    }

    /**
     * Saves a live coupon from thirteen caller-supplied values posted as form fields. The three
     * int arguments are turned into decimal text, and the remaining values are sent exactly as
     * given. The outcome reaches iFinish as a fixed confirmation text on code 0 or as an error
     * message otherwise; nothing from the reply body is passed on when the call succeeds.
     */
    public void createCoupon(final String live_id, String coupon_id, String coupon_name, final int live_type, final int value_type, String face_money,
                             String limit_money, String total_amount, String start_time, String end_time,
                             String late_value, String time_type, final int is_all_product, final IService.ILiveTip iFinish) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("live_id", live_id);
        params.addBodyParameter("coupon_id", coupon_id);
        params.addBodyParameter("coupon_name", coupon_name);
        // Appending "" converts the int to its decimal form, so a live_type of 2 is posted as "2";
        // value_type and is_all_product below are converted the same way.
        params.addBodyParameter("live_type", live_type + "");
        params.addBodyParameter("value_type", value_type + "");
        params.addBodyParameter("face_money", face_money);
        params.addBodyParameter("limit_money", limit_money);
        params.addBodyParameter("total_amount", total_amount);
        // start_time, end_time and late_value are posted unchanged; no format or ordering check
        // between the two times happens on the client side.
        params.addBodyParameter("start_time", start_time);
        params.addBodyParameter("end_time", end_time);
        params.addBodyParameter("late_value", late_value);
        params.addBodyParameter("time_type", time_type);
        params.addBodyParameter("is_all_product", is_all_product + "");


        // Besides the posted fields, the debug line prints store_id and ticket from Constant. This
        // method does not add them to params itself, so their presence in the real body depends on
        // getRequestParams.
        Log.e("添加修改优惠券>>>", RequestUrlConsts.createCoupon() + "&live_id =" + live_id + "&coupon_id =" + coupon_id + "&coupon_name =" + coupon_name +
                "&live_type =" + live_type + "&value_type =" + value_type + "&face_money =" + face_money + "&limit_money =" + limit_money +
                "&total_amount=" + total_amount + "&start_time=" + start_time + "&end_time =" + end_time + "&late_value =" + late_value +
                "&time_type =" + time_type + "&is_all_product=" + is_all_product + "&store_id=" + Constant.store_id + "&ticket=" + Constant.ticket);


        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.createCoupon(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The body is copied into a local once so the branches below can use the shorter
                // name; it refers to the same string as responseInfo.result.
                String result = responseInfo.result;
                Log.e(TAG, "启用关注优惠券: " + result);
                if (result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(result).getAsJsonObject();
                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        // On code 0 the reply's err_msg, if any, is ignored and a fixed
                        // confirmation string is reported instead, so callers cannot show a
                        // server-side message for a successful save.
                        iFinish.onSuccess("操作成功");
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        // Unlike getCouponDetail, a nonzero code without err_msg still reaches the
                        // listener here, because the raw body is reported as the failure text.
                        if (jsonObject.has("err_msg")) {
                            iFinish.onFailure(jsonObject.get("err_msg").toString());
                        } else {
                            iFinish.onFailure(result);
                        }
                    }
                } else {
                    iFinish.onFailure(result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);
            }
        });
    }

    /**
     * Posts a status change for one coupon of a live: status is sent as decimal text, for example
     * 1 as "1". The listener receives a fixed confirmation on code 0, or the server's message or
     * raw body on any other code apart from the login codes.
     */
    public void startSubCoupon(String live_id, String coupon_id, final int status, final IService.ILiveTip iFinish) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("live_id", live_id);
        params.addBodyParameter("coupon_id", coupon_id);
        params.addBodyParameter("status", status + "");

        Log.e("启用关注优惠券>>>", RequestUrlConsts.startSubCoupon() + "&" + live_id + "=" + live_id + "&" + coupon_id + "=" + coupon_id + "&" + status + "=" + status + "&store_id=" + Constant.store_id + "&ticket=" + Constant.ticket);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.startSubCoupon(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                // The reply is logged before inspection, so the logcat trace shows the raw server
                // text even when the branches below report only a message.
                Log.e(TAG, "启用关注优惠券: " + result);
                if (result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(result).getAsJsonObject();
                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        // The success message is a constant defined in code, not read from the
                        // reply, so it is the same for every successful status change.
                        iFinish.onSuccess("操作成功");
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        // A nonzero code with err_msg reports that message in its JSON form;
                        // without err_msg the whole reply text is reported instead, so this branch
                        // always notifies the listener.
                        if (jsonObject.has("err_msg")) {
                            iFinish.onFailure(jsonObject.get("err_msg").toString());
                        } else {
                            iFinish.onFailure(result);
                        }
                    }
                } else {
                    iFinish.onFailure(result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);
            }
        });
    }

    /**
     * Loads the set of live tags. No fields of its own are posted, and the first LiveTag resolved
     * from a code-0 reply goes to iFinish.
     */
    public void getLiveTag(final IService.ILiveTag iFinish) {
        // No fields are added after this, so the POST body holds just what getRequestParams
        // preloads.
        RequestParams params = APPRestClient.getRequestParams();

        Log.e("直播标签>>>", RequestUrlConsts.getLiveTag() + "&store_id=" + Constant.store_id + "&ticket=" + Constant.ticket);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.getLiveTag(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e(TAG, "直播标签: " + result);
                if (result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(result).getAsJsonObject();
                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        // A code-0 reply without err_msg is treated as a failure, and the raw body
                        // is reported, since there is nothing to resolve a LiveTag from.
                        if (jsonObject.has("err_msg")) {
                            List<LiveTag> datas = new ResultManager<LiveTag>().resolveEntity(LiveTag.class, responseInfo.result, "获取商品利润信息");
                            iFinish.onSuccess(datas.get(0));
                        } else {
                            iFinish.onFailure(result);
                        }
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onFailure(jsonObject.get("err_msg").toString());
                        } else {
                            iFinish.onFailure(result);
                        }
                    }
                } else {
                    iFinish.onFailure(result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);
            }
        });
    }

    /**
     * Creates an assistant account from a nickname, a phone number and two password fields. pwd
     * and confirmpwd are not compared here; both are posted as given. The first AssistantBean
     * resolved from a code-0 reply is passed to iFinish.
     */
    public void creatAssistant(String nickname, String phone, String pwd, String confirmpwd, final IService.ILiveAssistant iFinish) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("nickname", nickname);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("pwd", pwd);
        params.addBodyParameter("confirmpwd", confirmpwd);

        // Both password values are replaced with *** in the debug line, while the nickname and
        // phone number are printed in clear.
        Log.e("创建助理>>>", RequestUrlConsts.creatAssistant() + "&nickname=" + nickname + "&phone=" + phone + "&pwd=***&confirmpwd=***" + "&store_id=" + Constant.store_id + "&ticket=" + Constant.ticket);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.creatAssistant(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e(TAG, "创建助理: " + result);
                if (result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(result).getAsJsonObject();
                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            // resolveEntity receives the whole reply and the AssistantBean class,
                            // so the bean's field names decide which parts of err_msg are read.
                            List<AssistantBean> datas = new ResultManager<AssistantBean>().resolveEntity(AssistantBean.class, responseInfo.result, "获取商品利润信息");
                            iFinish.onSuccess(datas.get(0));
                        } else {
                            iFinish.onFailure(result);
                        }
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onFailure(jsonObject.get("err_msg").toString());
                        } else {
                            iFinish.onFailure(result);
                        }
                    }
                } else {
                    iFinish.onFailure(result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);
            }
        });
    }

    /**
     * Updates a single anchor field whose body key is chosen by the caller: type becomes the
     * parameter name and value its content. For example, type "nickname" with value "abc" posts
     * nickname=abc. On code 0 the listener gets err_msg as text when present, otherwise a fixed
     * confirmation.
     */
    public void modifyAnchorInfo(String type, String value, final IService.ILiveTip iFinish) {
        RequestParams params = APPRestClient.getRequestParams();
        // Because the key comes from the argument, a null or empty type yields a body field
        // without a usable name; callers are expected to pass the server's field name.
        params.addBodyParameter(type, value);

        Log.e("修改主播信息>>>", RequestUrlConsts.modifyAnchorInfo() + "&" + type + "=" + value + "&store_id=" + Constant.store_id + "&ticket=" + Constant.ticket);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.modifyAnchorInfo(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e(TAG, "修改主播信息: " + result);
                if (result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(result).getAsJsonObject();
                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            // getAsString gives err_msg without JSON quotes, so the success text
                            // can be shown directly. It needs err_msg to be a primitive, since
                            // Gson's getAsString on a JSON object throws.
                            iFinish.onSuccess(jsonObject.get("err_msg").getAsString());
                        } else {
                            iFinish.onSuccess("操作成功");
                        }
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onFailure(jsonObject.get("err_msg").toString());
                        } else {
                            iFinish.onFailure(result);
                        }
                    }
                } else {
                    iFinish.onFailure(result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);
            }
        });
    }

    /**
     * Fetches the anchor's personal-centre data with no extra fields and passes the first
     * AnchorBean resolved from a code-0 reply to iFinish; a code-0 reply without err_msg is
     * reported as a failure with the raw body.
     */
    public void getHostInfo(final IService.ILiveAnchor iFinish) {
        RequestParams params = APPRestClient.getRequestParams();

        Log.e("主播个人中心>>>", RequestUrlConsts.getHostInfo() + "&store_id=" + Constant.store_id + "&ticket=" + Constant.ticket);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.getHostInfo(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e(TAG, "主播个人中心: " + result);
                if (result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(result).getAsJsonObject();
                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            // The class token AnchorBean tells resolveEntity which type to build;
                            // a mismatch between the bean and the reply shape shows up as missing
                            // fields rather than as a failure callback.
                            List<AnchorBean> datas = new ResultManager<AnchorBean>().resolveEntity(AnchorBean.class, responseInfo.result, "获取商品利润信息");
                            iFinish.onSuccess(datas.get(0));
                        } else {
                            iFinish.onFailure(result);
                        }
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onFailure(jsonObject.get("err_msg").toString());
                        } else {
                            iFinish.onFailure(result);
                        }
                    }
                } else {
                    iFinish.onFailure(result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);
            }
        });
    }

    /**
     * Removes one product from the anchor's list by product_id. Unlike the methods above, its
     * ILiveTip2 listener has onStart, and the callback forwards it so the caller can show progress
     * before the reply arrives.
     */
    public void delHostPro(String product_id, final IService.ILiveTip2 iFinish) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("product_id", product_id);

        Log.e("删除主播商品>>>", RequestUrlConsts.delHostPro() + "&product_id=" + product_id + "&store_id=" + Constant.store_id + "&ticket=" + Constant.ticket);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.delHostPro(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                // xUtils calls this before the request is executed, so the listener's onStart
                // always precedes its onSuccess or onFailure for this call.
                iFinish.onStart();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e(TAG, "删除主播商品: " + result);
                if (result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(result).getAsJsonObject();
                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            // err_msg is read as plain text and used as the success message; a
                            // code-0 reply without it falls back to a fixed confirmation below.
                            String data1 = jsonObject.get("err_msg").getAsString();
                            iFinish.onSuccess(data1);
                        } else {
                            iFinish.onSuccess("操作成功");
                        }
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onFailure(jsonObject.get("err_msg").toString());
                        }
                    }
                } else {
                    iFinish.onFailure(responseInfo.result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);
            }
        });
    }

    /**
     * Saves three level-profit values for a product as strings, plus the lower_set_self_profit
     * flag converted with String.valueOf, so 1 is posted as "1". The listener gets onStart first,
     * then err_msg text or a fixed confirmation on code 0.
     */
    public void saveProfit(String product_id, String level_1_profit, String level_2_profit, String level_3_profit, int lower_set_self_profit, final IService.ILiveTip2 iFinish) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("product_id", product_id);
        params.addBodyParameter("level_1_profit", level_1_profit);
        params.addBodyParameter("level_2_profit", level_2_profit);
        params.addBodyParameter("level_3_profit", level_3_profit);
        // String.valueOf and the + "" used elsewhere give the same decimal text for an int; 0
        // becomes "0".
        params.addBodyParameter("lower_set_self_profit", String.valueOf(lower_set_self_profit));

        // The three profit values are logged exactly as posted, so a malformed number typed by the
        // user can be spotted in logcat before the server answers.
        Log.e("保存各级利润>>>", RequestUrlConsts.saveProfit() + "&product_id=" + product_id
                + "&level_1_profit=" + level_1_profit + "&level_2_profit=" + level_2_profit + "&level_3_profit=" + level_3_profit
                + "&lower_set_self_profit=" + lower_set_self_profit
                + "&store_id=" + Constant.store_id + "&ticket=" + Constant.ticket);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.saveProfit(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                // Forwarded as in delHostPro, so the screen can lock its save control while the
                // request runs.
                iFinish.onStart();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e(TAG, "保存各级利润: " + result);
                if (result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(result).getAsJsonObject();
                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onSuccess(jsonObject.get("err_msg").getAsString());
                        } else {
                            iFinish.onSuccess("操作成功");
                        }
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onFailure(jsonObject.get("err_msg").toString());
                        }
                    }
                } else {
                    iFinish.onFailure(responseInfo.result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);
            }
        });
    }

    /**
     * Reads the stored profit settings of one product and forwards the first LiveProfitMsg
     * resolved from a code-0 reply that contains err_msg.
     */
    public void getSetProfit(String product_id, final IService.ILiveProfitMsg iFinish) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("product_id", product_id);

        Log.e("获取商品利润信息>>>", RequestUrlConsts.getSetProfit() + "&product_id=" + product_id + "&store_id=" + Constant.store_id + "&ticket=" + Constant.ticket);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.getSetProfit(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e(TAG, "获取商品利润信息: " + result);
                if (result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(result).getAsJsonObject();
                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            // The entity is built from the full reply text, not from the err_msg
                            // element parsed above; the JsonObject is used only to read the code
                            // and check for keys.
                            List<LiveProfitMsg> datas = new ResultManager<LiveProfitMsg>().resolveEntity(LiveProfitMsg.class, responseInfo.result, "获取商品利润信息");
                            iFinish.onSuccess(datas.get(0));
                        } else {
                            iFinish.onFailure(responseInfo.result);
                        }
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onFailure(jsonObject.get("err_msg").toString());
                        }
                    }
                } else {
                    iFinish.onFailure(responseInfo.result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);
            }
        });
    }

    /**
     * Adds several products to the anchor's list by expanding the Java list into indexed body
     * keys. The ids ["7","9"] become product_ids[0]=7 and product_ids[1]=9, the bracket form
     * commonly used for arrays in form-encoded bodies. An empty list adds no product field at all.
     */
    public void addProToHost(List<String> product_ids, final IService.ILiveTip iFinish) {
        RequestParams params = APPRestClient.getRequestParams();
        // Indexes follow list order, so the element at position i is sent as product_ids[i];
        // duplicate ids are sent as they are, each under its own index.
        for (int i = 0; i < product_ids.size(); i++) {
            params.addBodyParameter("product_ids[" + i + "]", product_ids.get(i));
        }


        // Concatenating the List uses its toString, so the log shows something like [7, 9], not
        // the indexed keys actually posted.
        Log.e("添加商品到主播商品库>>>", RequestUrlConsts.addProToHost() + "&product_ids=" + product_ids + "&store_id=" + Constant.store_id + "&ticket=" + Constant.ticket);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.addProToHost(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e(TAG, "添加商品到主播商品库: " + result);
                if (result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(result).getAsJsonObject();
                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onSuccess(jsonObject.get("err_msg").getAsString());
                        } else {
                            iFinish.onSuccess("操作成功");
                        }
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onFailure(jsonObject.get("err_msg").toString());
                        }
                    }
                } else {
                    iFinish.onFailure(responseInfo.result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);
            }
        });
    }

    /**
     * Loads one page of the anchor's products using six filter fields: price type, parent and
     * child category, product name, sort order and page. The filters are posted as the caller's
     * strings, page as decimal text, and the first LiveProList resolved from a code-0 reply goes
     * to iFinish.
     */
    public void getHostGoodsList(String price_type, String category_fid, String category_id, String product_name, String order_by_type, int page, final IService.ILiveProList iFinish) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("price_type", price_type);
        params.addBodyParameter("category_fid", category_fid);
        params.addBodyParameter("category_id", category_id);
        params.addBodyParameter("product_name", product_name);
        params.addBodyParameter("order_by_type", order_by_type);
        // page is converted to text, so page 3 is posted as "3"; the numbering base is whatever
        // the server expects and is not adjusted here.
        params.addBodyParameter("page", page + "");

        Log.e("主播货架>>>", RequestUrlConsts.getHostGoodsList() + "&price_type=" + price_type + "&category_fid=" + category_fid
                + "&category_id=" + category_id + "&product_name=" + product_name + "&order_by_type=" + order_by_type
                + "&page=" + page + "&store_id=" + Constant.store_id + "&ticket=" + Constant.ticket);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.getHostGoodsList(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e(TAG, "主播货架: " + result);
                if (result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(result).getAsJsonObject();
                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            // LiveProList is the same result type used by getPlatformGoodsList,
                            // getLivePro and the show lists, so one listener interface serves all
                            // of those pages.
                            List<LiveProList> datas = new ResultManager<LiveProList>().resolveEntity(LiveProList.class, responseInfo.result, "主播货架");
                            iFinish.onSuccess(datas.get(0));
                        } else {
                            iFinish.onFailure(responseInfo.result);
                        }
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onFailure(jsonObject.get("err_msg").toString());
                        }
                    }
                } else {

                    iFinish.onFailure(responseInfo.result);
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);
            }
        });
    }

    /**
     * Uses the same six-field request shape as getHostGoodsList but sends it to the platform
     * product endpoint. The reply is also resolved into LiveProList, so a screen can switch
     * between the two sources with one listener.
     */
    public void getPlatformGoodsList(String price_type, String category_fid, String category_id, String product_name, String order_by_type, int page, final IService.ILiveProList iFinish) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("price_type", price_type);
        params.addBodyParameter("category_fid", category_fid);
        params.addBodyParameter("category_id", category_id);
        params.addBodyParameter("product_name", product_name);
        params.addBodyParameter("order_by_type", order_by_type);
        params.addBodyParameter("page", page + "");

        Log.e("平台商品库>>>", RequestUrlConsts.getPlatformGoodsList() + "&price_type=" + price_type + "&category_fid=" + category_fid
                + "&category_id=" + category_id + "&product_name=" + product_name + "&order_by_type=" + order_by_type
                + "&page=" + page + "&store_id=" + Constant.store_id + "&ticket=" + Constant.ticket);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.getPlatformGoodsList(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e(TAG, "平台商品库: " + result);
                if (result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(result).getAsJsonObject();
                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            // As in the anchor list, the first resolved page object is passed on;
                            // an empty resolved list is not handled separately on this path.
                            List<LiveProList> datas = new ResultManager<LiveProList>().resolveEntity(LiveProList.class, responseInfo.result, "平台商品库");
                            iFinish.onSuccess(datas.get(0));
                        } else {
                            iFinish.onFailure(responseInfo.result);
                        }
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onFailure(jsonObject.get("err_msg").toString());
                        }
                    }
                } else {
                    iFinish.onFailure(responseInfo.result);
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);

            }
        });
    }

    /**
     * Loads the product category tree with no extra fields; the first LiveProCatBean resolved from
     * a code-0 reply is passed to iFinish, and replies without err_code reach onFailure as raw
     * text.
     */
    public void getCategoryList(final IService.ILiveCategory iFinish) {
        RequestParams params = APPRestClient.getRequestParams();

        Log.e("获取商品分类>>>", RequestUrlConsts.getCategoryList() + "&store_id=" + Constant.store_id + "&ticket=" + Constant.ticket);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.getCategoryList(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e(TAG, "获取商品分类: " + result);
                if (result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(result).getAsJsonObject();
                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            // The class token LiveProCatBean drives how resolveEntity maps the
                            // reply; the string argument beside it is passed through to
                            // ResultManager unchanged.
                            List<LiveProCatBean> datas = new ResultManager<LiveProCatBean>().resolveEntity(LiveProCatBean.class, responseInfo.result, "中奖明细");
                            iFinish.onSuccess(datas.get(0));
                        } else {
                            iFinish.onFailure(responseInfo.result);
                        }
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onFailure(jsonObject.get("err_msg").toString());
                        }
                    }
                } else {

                    iFinish.onFailure(responseInfo.result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);

            }
        });
    }

    /**
     * Resets the login state of a live by posting live_id. Besides the usual codes, it maps
     * err_code "1000" to a fixed failure text, checked before the 10000/20000 test.
     */
    public void resetLogin(String live_id, final IService.ILiveTip iFinish) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("live_id", live_id);

        Log.e("重置登录状态>>>", RequestUrlConsts.creatLottery() + "&live_id=" + live_id + "&ticket=" + Constant.ticket);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.resetLogin(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e(TAG, "重置登录状态: " + result);
                if (result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(result).getAsJsonObject();
                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            // A successful reset reports the server's err_msg text when present,
                            // so the confirmation shown to the user can come from the server.
                            iFinish.onSuccess(jsonObject.get("err_msg").getAsString());
                        } else {
                            iFinish.onSuccess("操作成功");
                        }
                    } else if (data.equals("1000")) {
                        iFinish.onFailure("本场直播未开始");
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onFailure(jsonObject.get("err_msg").toString());
                        }
                    }
                } else {
                    iFinish.onFailure(responseInfo.result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);
            }
        });
    }

    /**
     * Loads one page of winners for one draw of a live, sending live_id, draw_id and the page
     * number as decimal text. The first LiveLotteryDetailListBean resolved from a code-0 reply
     * goes to iFinish.
     */
    public void getLotteryDetail(String live_id, String draw_id, int page, final IService.ILiveLotteryDetail iFinish) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("live_id", live_id);
        params.addBodyParameter("draw_id", draw_id);
        params.addBodyParameter("page", page + "");

        Log.e("中奖明细>>>", RequestUrlConsts.getLotteryDetail() + "&live_id=" + live_id + "&draw_id=" + draw_id + "&page=" + page + "&ticket=" + Constant.ticket);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.getLotteryDetail(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e(TAG, "中奖明细: " + result);
                if (result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(result).getAsJsonObject();
                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            // The full reply goes to resolveEntity; the element type chosen here
                            // decides how the winner rows inside err_msg are mapped.
                            List<LiveLotteryDetailListBean> datas = new ResultManager<LiveLotteryDetailListBean>().resolveEntity(LiveLotteryDetailListBean.class, responseInfo.result, "中奖明细");
                            iFinish.onSuccess(datas.get(0));
                        } else {
                            iFinish.onFailure(responseInfo.result);
                        }
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onFailure(jsonObject.get("err_msg").toString());
                        }
                    }
                } else {
                    iFinish.onFailure(responseInfo.result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);
            }
        });
    }

    /**
     * Changes a draw's status, posting status as decimal text together with live_id and draw_id.
     * Code 0 yields err_msg text or a fixed confirmation, other codes their message in JSON form.
     */
    public void startLottery(String live_id, String draw_id, int status, final IService.ILiveTip iFinish) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("live_id", live_id);
        params.addBodyParameter("draw_id", draw_id);
        params.addBodyParameter("status", status + "");

        Log.e("开始抽奖>>>", RequestUrlConsts.startLottery() + "&live_id=" + live_id + "&draw_id=" + draw_id + "&status=" + status + "&ticket=" + Constant.ticket);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.startLottery(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e(TAG, "开始抽奖: " + result);
                if (result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(result).getAsJsonObject();
                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            // The server's own message is preferred as the success text; the fixed
                            // confirmation is used only when err_msg is absent.
                            iFinish.onSuccess(jsonObject.get("err_msg").getAsString());
                        } else {
                            iFinish.onSuccess("操作成功");
                        }
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onFailure(jsonObject.get("err_msg").toString());
                        }
                    }
                } else {
                    iFinish.onFailure(responseInfo.result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);
            }
        });
    }

    /**
     * Creates a draw for a live from a name, a prize name, a duration and a number of winners.
     * duration and number are the caller's strings and are neither parsed nor range-checked here,
     * so values such as "0" or "-5" are posted unchanged.
     */
    public void createLottery(String live_id, String name, String draw_name, String duration, String number, final IService.ILiveTip iFinish) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("live_id", live_id);
        params.addBodyParameter("name", name);
        params.addBodyParameter("draw_name", draw_name);
        params.addBodyParameter("duration", duration);
        params.addBodyParameter("number", number);

        Log.e("创建抽奖>>>", RequestUrlConsts.creatLottery() + "&live_id=" + live_id + "&name=" + name + "&draw_name=" + draw_name + "&duration=" + duration + "&number=" + number + "&ticket=" + Constant.ticket);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.creatLottery(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e(TAG, "创建抽奖: " + result);
                if (result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(result).getAsJsonObject();
                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            // A successful creation reports err_msg as text; the created draw is
                            // not resolved into a bean, so callers that need it must reload the
                            // list with getLotteryList.
                            iFinish.onSuccess(jsonObject.get("err_msg").getAsString());

                        } else {
                            iFinish.onSuccess("操作成功");
                        }
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onFailure(jsonObject.get("err_msg").toString());
                        }
                    }
                } else {
                    iFinish.onFailure(result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);
            }
        });
    }


    /**
     * Lists one page of draws for a live filtered by status and keyword. The two int arguments
     * become decimal text, and the first LiveLotteryListBean resolved from a code-0 reply is
     * forwarded.
     */
    public void getLotteryList(String live_id, int status, String keyword, int page, final IService.ILiveLottery iFinish) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("live_id", live_id);
        params.addBodyParameter("status", status + "");
        params.addBodyParameter("keyword", keyword);
        params.addBodyParameter("page", page + "");

        // The keyword is concatenated into the debug line without URL encoding, so spaces or
        // non-ASCII text appear raw in the log; the body itself is encoded by xUtils.
        Log.e("获取抽奖列表>>>", RequestUrlConsts.getLotteryList() + "&live_id=" + live_id + "&status=" + status + "&keyword=" + keyword + "&page=" + page + "&ticket=" + Constant.ticket);


        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.getLotteryList(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, "获取抽奖列表: " + responseInfo.result);
                if (responseInfo.result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            List<LiveLotteryListBean> datas = new ResultManager<LiveLotteryListBean>().resolveEntity(LiveLotteryListBean.class, responseInfo.result, "获取抽奖列表");
                            iFinish.onSuccess(datas.get(0));
                        } else {
                            iFinish.onFailure(responseInfo.result);
                        }
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onFailure(jsonObject.get("err_msg").toString());
                        }
                    }
                } else {
                    iFinish.onFailure(responseInfo.result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);
            }
        });
    }

    /**
     * Sets the grant_status of one live coupon, posted as decimal text. Code 0 reports err_msg
     * text or a fixed confirmation; other codes report their message in JSON form.
     */
    public void operateLiveCoupon(String live_id, String coupon_id, int grant_status, final IService.ILiveTip iFinish) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("live_id", live_id);
        params.addBodyParameter("coupon_id", coupon_id);
        params.addBodyParameter("grant_status", grant_status + "");

        // The debug line shows the grant_status number that is posted, which helps match a user
        // action to the server reply logged in onSuccess.
        Log.e("发放直播间优惠券>>>", RequestUrlConsts.operateLiveCoupon() + "&live_id=" + live_id + "&coupon_id=" + coupon_id + "&grant_status=" + grant_status + "&ticket=" + Constant.ticket);

        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.operateLiveCoupon(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e(TAG, "发放直播间优惠券: " + result);
                if (result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(result).getAsJsonObject();
                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onSuccess(jsonObject.get("err_msg").getAsString());
                        } else {
                            iFinish.onSuccess("操作成功");
                        }
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onFailure(jsonObject.get("err_msg").toString());
                        }
                    }
                } else {
                    iFinish.onFailure(responseInfo.result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);
            }
        });
    }

    /**
     * Lists one page of the live-room coupons for the assistant view. ctype and page are posted as
     * decimal text alongside the keyword filter.
     */
    public void getLiveCouponList(String live_id, int ctype, String keyword, int page, final IService.ILiveCoupon iFinish) {
        // ctype and page are ints and are converted below, while keyword is posted exactly as
        // passed.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("live_id", live_id);
        params.addBodyParameter("ctype", ctype + "");
        params.addBodyParameter("keyword", keyword);
        params.addBodyParameter("page", page + "");

        Log.e("助理直播优惠券>>>", RequestUrlConsts.getLiveCouponList2() + "&live_id=" + live_id + "&keyword=" + keyword + "&ctype=" + ctype + "&page=" + page + "&ticket=" + Constant.ticket);

        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.getLiveCouponList2(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, "助理直播优惠券: " + responseInfo.result);
                if (responseInfo.result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            // The first LiveCouponListBean built from the whole reply is the page
                            // result; no other part of the reply reaches the caller.
                            List<LiveCouponListBean> datas = new ResultManager<LiveCouponListBean>().resolveEntity(LiveCouponListBean.class, responseInfo.result, "助理直播优惠券");
                            iFinish.onSuccess(datas.get(0));
                        } else {
                            iFinish.onFailure(responseInfo.result);
                        }
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onFailure(jsonObject.get("err_msg").toString());
                        }
                    }
                } else {
                    iFinish.onFailure(responseInfo.result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);
            }
        });
    }

    /**
     * Fetches the live configuration by posting Constant.liveConfig_secret as app_secret. Code 0
     * goes straight to resolveEntity without requiring err_msg. A null or empty result list
     * becomes a failure with a fixed text, so a code-0 reply with nothing to map does not reach
     * onSuccess.
     */
    public void getLiveConfig(final IService.ILiveConfig iFinish) {
        RequestParams params = APPRestClient.getRequestParams();
        // The secret is read from the static Constant when the call is made, so it has to be set
        // before this method runs.
        params.addBodyParameter("app_secret", Constant.liveConfig_secret);
        // The secret value is masked as *** in the debug output.
        Log.e("获取直播配置url:", RequestUrlConsts.addLive() + "&app_secret=***");
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.getLiveConfig(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, "获取直播配置: " + responseInfo.result);
                // A null body is handled before contains is called, so it yields the fixed no-data
                // failure rather than a NullPointerException.
                if (responseInfo.result != null) {
                    if (responseInfo.result.contains("err_code")) {
                        JsonParser parser = new JsonParser();
                        JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                        String data = jsonObject.get("err_code").getAsString();
                        if (data.equals("0")) {
                            List<LiveConfigBean> datas = new ResultManager<LiveConfigBean>().resolveEntity(LiveConfigBean.class, responseInfo.result, "直播列表");
                            // Both null and size zero are guarded, so datas.get(0) runs only when
                            // at least one LiveConfigBean was resolved.
                            if (datas != null && datas.size() > 0) {
                                iFinish.onSuccess(datas.get(0));
                            } else {
                                iFinish.onFailure("没有获取到数据");
                            }
                        } else if (data.equals("10000") || data.equals("20000")) {
                            Logs.e("TAG", jsonObject.get("err_msg").toString());
                            Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            MyApplication.getInstance().startActivity(intent);
                        } else {
                            if (jsonObject.has("err_msg")) {
                                // A nonzero code with err_msg reports it in JSON form; without
                                // err_msg the raw body is reported, so this branch always reaches
                                // the listener.
                                iFinish.onFailure(jsonObject.get("err_msg").toString());
                            } else {
                                iFinish.onFailure(responseInfo.result);
                            }
                        }
                    } else {
                        iFinish.onFailure(responseInfo.result);
                    }
                } else {
                    iFinish.onFailure("没有获取到数据");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);
            }
        });
    }

    /**
     * Creates a live from eight caller-supplied strings, including product_ids and tagids, which
     * are each posted as one string whose format the caller decides. It returns the first
     * LiveDetailBean of a code-0 reply and posts the refreshLiveList event.
     */
    public void addLive(String title, String description, String start_time, String product_ids, String staffadminuid, String tagids, String is_show, String cover_img, final IService.ILiveDetail iFinish) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("title", title);
        params.addBodyParameter("description", description);
        params.addBodyParameter("start_time", start_time);
        params.addBodyParameter("product_ids", product_ids);
        params.addBodyParameter("staffadminuid", staffadminuid);
        params.addBodyParameter("tagids", tagids);
        params.addBodyParameter("is_show", is_show);
        params.addBodyParameter("cover_img", cover_img);
        // tagids and cover_img are posted but not printed in the debug line, so the log does not
        // show the full body.
        Log.e("添加直播url:", RequestUrlConsts.addLive() + "&store_id=" + Constant.store_id + "&title=" + title + "&description=" + description +
                "&start_time=" + start_time + "&product_ids=" + product_ids + "&staffadminuid=" + staffadminuid + "&is_show=" + is_show + "&ticket=" + Constant.ticket);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.addLive(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, "添加直播: " + responseInfo.result);
                if (responseInfo.result != null) {
                    if (responseInfo.result.contains("err_code")) {
                        JsonParser parser = new JsonParser();
                        JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                        String data = jsonObject.get("err_code").getAsString();
                        if (data.equals("0")) {
                            //刷新直播列表
                            EventBusUtil.sendEvent(refreshLiveList);
                            // The refreshLiveList event has already been posted at this point.
                            // List screens therefore reload even if resolveEntity then finds no
                            // entity and the listener receives the no-data failure.
                            List<LiveDetailBean> datas = new ResultManager<LiveDetailBean>().resolveEntity(LiveDetailBean.class, responseInfo.result, "直播列表");
                            if (datas != null && datas.size() > 0) {
                                iFinish.onSuccess(datas.get(0));
                            } else {
                                iFinish.onFailure("没有获取到数据");
                            }
                        } else if (data.equals("10000") || data.equals("20000")) {
                            Logs.e("TAG", jsonObject.get("err_msg").toString());
                            Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            MyApplication.getInstance().startActivity(intent);
                        } else {
                            if (jsonObject.has("err_msg")) {
                                // Here err_msg is read with getAsString, so the failure text has
                                // no JSON quotes, unlike the toString reads used by the shorter
                                // methods above.
                                iFinish.onFailure(jsonObject.get("err_msg").getAsString());
                            } else {
                                iFinish.onFailure(responseInfo.result);
                            }
                        }
                    } else {
                        iFinish.onFailure(responseInfo.result);
                    }
                } else {
                    iFinish.onFailure("没有获取到数据");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);

            }
        });
    }

    /**
     * Loads assistant or anchor information, posting page and dtype as the caller's strings. The
     * first LiveAnchorInfo resolved from a code-0 reply goes to iFinish.
     */
    public void getAnchorInfo(String dtype, String page, final IService.ILiveAnchorInfo iFinish) {
        RequestParams params = APPRestClient.getRequestParams();
        // page is already a String in this method, so no conversion happens; the caller is
        // responsible for passing digits.
        params.addBodyParameter("page", page);
        params.addBodyParameter("dtype", dtype);


        Log.e("获取助理、主播 信息>>>", RequestUrlConsts.getAssistantInfo() + "&store_id=" + Constant.store_id + "&ticket=" + Constant.ticket);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.getAssistantInfo(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, "获取助理、主播 信息: " + responseInfo.result);
                if (responseInfo.result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            List<LiveAnchorInfo> datas = new ResultManager<LiveAnchorInfo>().resolveEntity(LiveAnchorInfo.class, responseInfo.result, "获取助理");
                            iFinish.onSuccess(datas.get(0));
                        } else {
                            iFinish.onFailure(responseInfo.result);
                        }
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onFailure(jsonObject.get("err_msg").toString());
                        }
                    }
                } else {
                    iFinish.onFailure(responseInfo.result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);
            }
        });
    }

    /**
     * Saves four beauty levels without a listener: the reply and any transport error are only
     * written to the log, so callers learn nothing about the outcome. The ints are posted as
     * decimal text, for example a beautyLevel of 5 as "5".
     */
    public void saveBeauty(int beautyStyle, int beautyLevel, int whitenessLevel, int ruddyLevel) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("beautyStyle", beautyStyle + "");
        params.addBodyParameter("beautyLevel", beautyLevel + "");
        params.addBodyParameter("whitenessLevel", whitenessLevel + "");
        params.addBodyParameter("ruddyLevel", ruddyLevel + "");

        Log.e("保存美颜设置>>>", RequestUrlConsts.saveBeauty() + "&beautyStyle=" + beautyStyle + "&beautyLevel=" + beautyLevel + "&whitenessLevel=" + whitenessLevel + "&ruddyLevel=" + ruddyLevel + "&ticket=" + Constant.ticket);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.saveBeauty(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The body is logged but not parsed, so a nonzero err_code, including a login
                // code, causes no redirect and no message in the app.
                Log.e(TAG, "保存美颜设置: " + responseInfo.result);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
            }
        });
    }

    /**
     * Deletes a recording of a live identified by record_taskid and recordid. product_id is not
     * posted in this request; it is kept, with the other arguments, for the resetRecord fallback,
     * which is why all four parameters are final and captured by the callback.
     */
    public void deleteRecord(final String live_id, final String product_id, final String record_taskid, final String recordid, final IService.ILiveTip iFinish) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("live_id", live_id);
        params.addBodyParameter("record_taskid", record_taskid);
        params.addBodyParameter("recordid", recordid);

        Log.e("删除录播>>>", RequestUrlConsts.deleteRecord() + "&record_taskid=" + record_taskid + "&recordid=" + recordid + "&live_id=" + live_id + "&ticket=" + Constant.ticket);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.deleteRecord(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e(TAG, "删除录播: " + result);
                // The fallback test below is reached only when the body has no err_code text at
                // all, so a JSON error that carries err_code never triggers resetRecord.
                if (result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(result).getAsJsonObject();
                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onSuccess(jsonObject.get("err_msg").getAsString());
                        } else {
                            // The fixed text used when a successful reply has no err_msg differs
                            // from the one stopRecord uses, so the caller can tell the two actions
                            // apart.
                            iFinish.onSuccess("删除录制成功");
                        }
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onFailure(jsonObject.get("err_msg").toString());
                        }
                    }
                } else if (responseInfo.result.contains("Can not delete running task")) {
                    // a running recording cannot be deleted, so reset it instead
                    resetRecord(live_id, product_id, record_taskid, recordid, iFinish);
                } else {
                    iFinish.onFailure(responseInfo.result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);
            }
        });
    }

    /**
     * Stops a recording, posting the same three identifiers that deleteRecord sends. Code 0
     * reports err_msg text or a fixed confirmation, and other codes report their message in JSON
     * form.
     */
    public void stopRecord(String live_id, String record_taskid, String recordid, final IService.ILiveTip iFinish) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("live_id", live_id);
        params.addBodyParameter("record_taskid", record_taskid);
        params.addBodyParameter("recordid", recordid);

        Log.e("停止录播>>>", RequestUrlConsts.stopRecord() + "&record_taskid=" + record_taskid + "&recordid=" + recordid + "&live_id=" + live_id + "&ticket=" + Constant.ticket);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.stopRecord(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, "停止录播: " + responseInfo.result);
                if (responseInfo.result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onSuccess(jsonObject.get("err_msg").getAsString());
                        } else {
                            // A code-0 reply without err_msg still counts as success and reports a
                            // fixed text, so the caller can close its recording view either way.
                            iFinish.onSuccess("终止录制成功");
                        }
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onFailure(jsonObject.get("err_msg").toString());
                        }
                    }
                } else {
                    iFinish.onFailure(responseInfo.result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);
            }
        });
    }

    /**
     * Resets a recording, posting product_id along with the three recording identifiers.
     * deleteRecord calls it with its own arguments and listener, so a caller of deleteRecord may
     * receive this method's messages instead of a deletion message.
     */
    public void resetRecord(String live_id, String product_id, String record_taskid, String recordid, final IService.ILiveTip iFinish) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("live_id", live_id);
        params.addBodyParameter("product_id", product_id);
        params.addBodyParameter("record_taskid", record_taskid);
        params.addBodyParameter("recordid", recordid);

        // The logged product_id lets the fallback call from deleteRecord be told apart in logcat
        // from a direct reset, since both use the same log label.
        Log.e("重置录播>>>", RequestUrlConsts.resetRecord() + "&record_taskid=" + record_taskid + "&recordid=" + recordid + "&live_id=" + live_id + "&product_id=" + product_id + "&ticket=" + Constant.ticket);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.resetRecord(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, "重置录播: " + responseInfo.result);
                if (responseInfo.result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onSuccess(jsonObject.get("err_msg").getAsString());
                        } else {
                            iFinish.onSuccess("修改成功");
                        }
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onFailure(jsonObject.get("err_msg").toString());
                        }
                    }
                } else {
                    iFinish.onFailure(responseInfo.result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);
            }
        });
    }

    /**
     * Starts a recording for live_id and product_id and forwards the first Recordvideo resolved
     * from a code-0 reply through the ILiveStartRecord listener.
     */
    public void startRecord(String live_id, String product_id, final IService.ILiveStartRecord iFinish) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("live_id", live_id);
        params.addBodyParameter("product_id", product_id);

        Log.e("开始录播>>>", RequestUrlConsts.startRecord() + "&live_id=" + live_id + "&product_id=" + product_id + "&ticket=" + Constant.ticket);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.startRecord(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, "开始录播: " + responseInfo.result);
                if (responseInfo.result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            // The Recordvideo passed on is the first entity that resolveEntity
                            // builds from the full reply; stopRecord, resetRecord and deleteRecord
                            // take record_taskid and recordid as arguments.
                            List<Recordvideo> datas = new ResultManager<Recordvideo>().resolveEntity(Recordvideo.class, responseInfo.result, "开始录播");
                            iFinish.onSuccess(datas.get(0));
                        } else {
                            iFinish.onFailure("修改成功");
                        }
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onFailure(jsonObject.get("err_msg").toString());
                        }
                    }
                } else {
                    iFinish.onFailure(responseInfo.result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);
            }
        });
    }

    /**
     * Adds products with quantities to a live using two-level indexed keys. A list of ProLive (id
     * "7", quantity "3") and (id "9", quantity "1") becomes product_arr[0][product_id]=7,
     * product_arr[0][quantity]=3, product_arr[1][product_id]=9 and product_arr[1][quantity]=1.
     */
    public void addLivePro(String live_id, List<ProLive> product_arr, final IService.ILiveTip iFinish) {

        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("live_id", live_id);

        // An empty list posts just live_id, and each list entry contributes exactly two keys under
        // the same index.
        for (int i = 0; i < product_arr.size(); i++) {
            params.addBodyParameter("product_arr[" + i + "][product_id]", product_arr.get(i).getProduct_id());
            params.addBodyParameter("product_arr[" + i + "][quantity]", product_arr.get(i).getQuantity());
        }
        Log.e("直播添加产品>>>", RequestUrlConsts.addLivePro() + "&live_id=" + live_id + "&product_arr=" + product_arr + "&ticket=" + Constant.ticket);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.addLivePro(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, "直播添加产品: " + responseInfo.result);
                if (responseInfo.result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onSuccess(jsonObject.get("err_msg").getAsString());
                        } else {
                            iFinish.onSuccess("修改成功");
                        }
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onFailure(jsonObject.get("err_msg").toString());
                        }
                    }
                } else {
                    iFinish.onFailure(responseInfo.result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);
            }
        });
    }

    /**
     * Loads one page of the products attached to a live and forwards the first LiveProList; page
     * is posted as decimal text, for example 1 as "1".
     */
    public void getLivePro(String live_id, int page, final IService.ILiveProList iFinish) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("live_id", live_id);
        params.addBodyParameter("page", page + "");
        // Unlike the other methods, this request's debug line goes out under the class TAG, so it
        // appears beside the reply log that follows in onSuccess.
        Log.e(TAG, "直播添加产品列表: " + RequestUrlConsts.getLivePro() + "&live_id=" + live_id + "&page=" + page + "&ticket=" + Constant.ticket);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.getLivePro(), params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, "直播添加产品列表: " + responseInfo.result);
                if (responseInfo.result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            List<LiveProList> datas = new ResultManager<LiveProList>().resolveEntity(LiveProList.class, responseInfo.result, "直播添加产品列表");
                            iFinish.onSuccess(datas.get(0));
                        } else {
                            iFinish.onFailure(responseInfo.result);
                        }
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onFailure(jsonObject.get("err_msg").toString());
                        }
                    }
                } else {
                    iFinish.onFailure(responseInfo.result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);
            }
        });
    }

    /**
     * Changes the stock of one product in a live. sync_data and quantity are posted as the
     * caller's strings, with no numeric check here. Code 0 reports err_msg text or a fixed
     * confirmation.
     */
    public void changeProQuantity(String live_id, String product_id, String sync_data, String quantity, final IService.ILiveTip iFinish) {

        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("live_id", live_id);
        params.addBodyParameter("product_id", product_id);
        params.addBodyParameter("sync_data", sync_data);
        params.addBodyParameter("quantity", quantity);

        Log.e(TAG, "修改直播产品库存: " + RequestUrlConsts.changeProQuantity() + "&live_id=" + live_id + "&product_id=" + product_id + "&sync_data=" + sync_data + "&quantity=" + quantity + "&ticket=" + Constant.ticket);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.changeProQuantity(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, "修改直播产品库存: " + responseInfo.result);
                if (responseInfo.result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onSuccess(jsonObject.get("err_msg").getAsString());
                        } else {
                            iFinish.onSuccess("修改成功");
                        }
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onFailure(jsonObject.get("err_msg").toString());
                        }
                    }
                } else {
                    iFinish.onFailure(responseInfo.result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);
            }
        });
    }

    /**
     * Changes a product's price in a live. change_type is the one int parameter and is posted as
     * decimal text, while price, sku_data and sync_status go out exactly as given.
     */
    public void changeProPrice(String live_id, String product_id, String price, String sku_data, String sync_status, int change_type, final IService.ILiveTip iFinish) {

        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("live_id", live_id);
        params.addBodyParameter("product_id", product_id);
        params.addBodyParameter("price", price);
        params.addBodyParameter("sku_data", sku_data);
        params.addBodyParameter("sync_status", sync_status);
        params.addBodyParameter("change_type", change_type + "");

        Log.e(TAG, RequestUrlConsts.changeProPrice() + "&live_id=" + live_id + "&product_id=" + product_id + "&price=" + price + "&sku_data=" + sku_data + "&sync_status=" + sync_status + "&change_type=" + change_type);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.changeProPrice(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, "商品改价: " + responseInfo.result);
                if (responseInfo.result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            // The success text comes from the server when err_msg is present, so
                            // the caller can display the server's confirmation of the new price.
                            iFinish.onSuccess(jsonObject.get("err_msg").getAsString());
                        } else {
                            iFinish.onSuccess("修改成功");
                        }
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_msg")) {
                            iFinish.onFailure(jsonObject.get("err_msg").toString());
                        }
                    }
                } else {
                    iFinish.onFailure(responseInfo.result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);
            }
        });
    }

    /**
     * Loads one page of lives with a status filter and adds Constant.physical_id to the body.
     * status is final because the callback puts it in its log line. Code 0 goes straight to
     * resolveEntity, and an empty result becomes a fixed no-data failure.
     */
    public void getLiveList(final String status, String page, final IService.ILiveList iFinish) {
        RequestParams params = APPRestClient.getRequestParams();
        // physical_id is read from the static Constant at call time, so the list reflects whatever
        // value was stored last.
        params.addBodyParameter("physical_id", Constant.physical_id);
        params.addBodyParameter("status", status);
        params.addBodyParameter("page", page);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.getLiveList(), params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                // Prefixing the log with status lets the replies of several status tabs, loaded in
                // parallel, be told apart in logcat.
                Log.e("LiveController", status + "直播管理列表: " + responseInfo.result);


                if (responseInfo.result != null) {
                    if (responseInfo.result.contains("err_code")) {
                        JsonParser parser = new JsonParser();
                        JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                        String data = jsonObject.get("err_code").getAsString();

                        if (data.equals("0")) {

                            List<LiveList> datas = new ResultManager<LiveList>().resolveEntity(LiveList.class, responseInfo.result, "直播列表");
                            if (datas != null && datas.size() > 0) {
                                iFinish.onSuccess(datas.get(0));
                            } else {
                                iFinish.onFailure("没有获取到数据");
                            }
                        } else if (data.equals("10000") || data.equals("20000")) {
                            Logs.e("TAG", jsonObject.get("err_msg").toString());
                            Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            MyApplication.getInstance().startActivity(intent);
                        } else {
                            if (jsonObject.has("err_msg")) {
                                // Failure text is taken with getAsString here, so list screens
                                // receive the message without JSON quotes.
                                iFinish.onFailure(jsonObject.get("err_msg").getAsString());
                            } else {
                                iFinish.onFailure(responseInfo.result);
                            }
                        }
                    } else {
                        iFinish.onFailure(responseInfo.result);
                    }
                } else {
                    iFinish.onFailure("没有获取到数据");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s);
                iFinish.onFailure(s);
            }
        });
    }

    /**
     * Loads the data of one live by id. As in the other methods, a body without err_code is
     * passed whole to onFailure before any parsing.
     */
    public void getLiveData(String id, final IService.ILiveData iFinish) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("id", id);

        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.getLiveData(), params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(
                            ResponseInfo<String> responseInfo) {
                        Log.e("getLiveData---", "onSuccess: " + responseInfo.result);
                        // Negating the substring test and returning early keeps the JSON parse
                        // below from running on bodies that carry no err_code text.
                        if (!responseInfo.result.contains("err_code")) {
                            iFinish.onFailure(responseInfo.result);
                            return;
                        }
                        JsonParser parser = new JsonParser();
                        JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                        Log.e("getLiveData---", "onSuccess: " + jsonObject.toString());
                        String data = jsonObject.get("err_code").getAsString();
                        if (data.equals("0")) {

                            if (responseInfo.result != null) {
                                List<LiveData> datas = new ResultManager<LiveData>().resolveEntity(LiveData.class, responseInfo.result, "直播列表");
                                if (datas != null && datas.size() > 0) {
                                    // The first LiveData is handed on; a null or empty resolved
                                    // list reports the fixed no-data text instead.
                                    iFinish.onSuccess(datas.get(0));
                                } else {
                                    iFinish.onFailure("没有获取到数据");
                                }
                            } else {
                                iFinish.onFailure("没有获取到数据");
                            }
                        } else if (data.equals("10000") || data.equals("20000")) {
                            Logs.e("TAG", jsonObject.get("err_msg").toString());
                            Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            MyApplication.getInstance().startActivity(intent);
                        } else {
                            if (jsonObject.has("err_msg")) {
                                iFinish.onFailure(jsonObject.get("err_msg").toString());
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // Transport errors are forwarded without logging in this method, so they
                        // appear only where the listener shows them.
                        iFinish.onFailure(s);
                    }
                });
    }

    /**
     * Loads one live's details by id for the stream-start screen. Besides the first
     * LiveDetailBean, it extracts an optional beauty_manager object from err_msg and delivers both
     * through IStartLive.onSuccess.
     */
    public void getStartLive(String id, final IService.IStartLive iFinish) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("id", id);

        Log.e("推流页信息", RequestUrlConsts.getStartLive() + "&ticket=" + Constant.ticket + "&id=" + id + "&store_id=" + Constant.store_id);

        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.getStartLive(), params,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(
                            ResponseInfo<String> responseInfo) {

                        if (responseInfo.result != null) {
                            Log.e("进入直播---", "onSuccess: " + responseInfo.result);

                            if (responseInfo.result.contains("err_code")) {
                                JsonParser parser = new JsonParser();
                                JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                                String data = jsonObject.get("err_code").getAsString();
                                if (data.equals("0")) {
                                    List<LiveDetailBean> datas = new ResultManager<LiveDetailBean>().resolveEntity(LiveDetailBean.class, responseInfo.result, "直播列表");
                                    if (datas != null && datas.size() > 0) {

                                        // err_msg must be a JSON object at this point, because
                                        // getAsJsonObject throws when it is a string or an array.
                                        JsonObject jsonObject1 = jsonObject.get("err_msg").getAsJsonObject();
                                        if (jsonObject1.has("beauty_manager")) {
                                            // The instanceof test accepts just a JSON object: a
                                            // beauty_manager of null or [] gives a null
                                            // BeautyManager, so {"beauty_manager":[]} inside
                                            // err_msg leads to onSuccess(detail, null).
                                            if (jsonObject1.get("beauty_manager") instanceof JsonObject) {
                                                Gson gson = new Gson();
                                                // Gson maps the object's members onto BeautyManager
                                                // fields by name; members that have no matching
                                                // field are skipped.
                                                BeautyManager beautyManager = gson.fromJson(jsonObject1.get("beauty_manager").getAsJsonObject(), BeautyManager.class);
                                                iFinish.onSuccess(datas.get(0), beautyManager);
                                            } else {
                                                iFinish.onSuccess(datas.get(0), null);
                                            }
                                        } else {
                                            iFinish.onSuccess(datas.get(0), null);
                                        }
                                    } else {
                                        iFinish.onFailure("没有获取到数据");
                                    }
                                } else if (data.equals("10000") || data.equals("20000")) {
                                    Logs.e("TAG", jsonObject.get("err_msg").toString());
                                    Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    MyApplication.getInstance().startActivity(intent);
                                } else {
                                    if (jsonObject.has("err_msg")) {
                                        // getAsString yields an unquoted message here, while
                                        // startLive and resumeLive report failures in JSON form
                                        // via toString.
                                        iFinish.onFailure(jsonObject.get("err_msg").getAsString());
                                    } else {
                                        iFinish.onFailure(responseInfo.result);
                                    }
                                }
                            } else {
                                iFinish.onFailure(responseInfo.result);
                            }
                        } else {
                            iFinish.onFailure("没有获取到数据");
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        Log.e("LiveController", "进入直播onFailure: " + s);
                        iFinish.onFailure(s);
                    }
                });
    }

    /**
     * 开始直播
     *
     * @param id
     * @param iFinish
     */

    public void startLive(String id, final IService.IStartLive iFinish) {

        RequestParams params = APPRestClient.getRequestParams();
        // The same id is posted under both id and live_id, so the endpoint receives the value
        // under either key.
        params.addBodyParameter("id", id);
        params.addBodyParameter("live_id", id);
        Log.e("开始直播url:", RequestUrlConsts.startLive() + "&live_id=" + id + "&id=" + id + "&store_id=" + Constant.store_id + "&ticket=" + Constant.ticket);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.startLive(), params,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(
                            ResponseInfo<String> responseInfo) {
                        Log.e("开始直播---", "onSuccess: " + responseInfo.result);

                        if (responseInfo.result != null) {
                            if (responseInfo.result.contains("err_code")) {
                                JsonParser parser = new JsonParser();
                                JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                                String data = jsonObject.get("err_code").getAsString();
                                if (data.equals("0")) {
                                    List<LiveDetailBean> datas = new ResultManager<LiveDetailBean>().resolveEntity(LiveDetailBean.class, responseInfo.result, "直播列表");
                                    if (datas != null && datas.size() > 0) {
                                        // The second IStartLive argument is null here because this
                                        // reply is not searched for beauty data, unlike
                                        // getStartLive.
                                        iFinish.onSuccess(datas.get(0), null);
                                    } else {
                                        iFinish.onFailure("没有获取到数据");
                                    }
                                } else if (data.equals("10000") || data.equals("20000")) {
                                    Logs.e("TAG", jsonObject.get("err_msg").toString());
                                    Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    MyApplication.getInstance().startActivity(intent);
                                } else {
                                    if (jsonObject.has("err_msg")) {
                                        iFinish.onFailure(jsonObject.get("err_msg").toString());
                                    }
                                }
                            } else {
                                iFinish.onFailure(responseInfo.result);
                            }
                        } else {
                            iFinish.onFailure("没有获取到数据");
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        iFinish.onFailure(s);
                    }

                });
    }

    /**
     * 结束直播
     *
     * @param id
     * @param dryLive
     */
    public void finishLive(String id, final IService.DryLive dryLive) {

        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("id", id);
        Log.e("结束直播url:", RequestUrlConsts.startLive() + "&live_id=" + id + "&id=" + id + "&store_id=" + Constant.store_id + "&ticket=" + Constant.ticket);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.finishLive(), params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.e("结束直播---", "onSuccess: " + responseInfo.result);
                        // The refresh event is posted as soon as a body arrives, before the code
                        // is checked, so list screens reload after a failed ending too.
                        EventBusUtil.sendEvent(refreshLiveList);

                        // A null body ends the callback here without calling dryLive.
                        if (responseInfo.result != null) {
                            JsonParser parser = new JsonParser();
                            // There is no substring check for err_code first; the body is parsed
                            // directly, so it has to be a JSON object that contains err_code.
                            JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                            String data = jsonObject.get("err_code").getAsString();
                            if (data.equals("0")) {
                                Gson gson = new Gson();
                                // On code 0 the whole reply is mapped to DrpLiveBean by Gson
                                // rather than through ResultManager, so the bean mirrors the
                                // reply's top level.
                                DrpLiveBean drpLiveBean = gson.fromJson(responseInfo.result, DrpLiveBean.class);
                                dryLive.onSuccess(drpLiveBean);
                                Log.e(TAG, "onSuccess:  结束直播成功");
                            } else {
                                Log.e(TAG, "onSuccess:  结束直播失败");
                                // Every nonzero code, including 10000 and 20000, goes to onFailure
                                // with the raw body, because this method has no login redirect.
                                dryLive.onFailure(responseInfo.result);
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        dryLive.onFailure(s);
                    }

                });
    }

    /**
     * 恢复直播
     *
     * @param liveid
     * @param iFinish
     */
    public void resumeLive(String liveid, final IService.IStartLive iFinish) {

        RequestParams params = APPRestClient.getRequestParams();
        // Just live_id is posted here, not the additional id key that startLive also sends.
        params.addBodyParameter("live_id", liveid);
        Log.e("恢复直播", RequestUrlConsts.resumeLive() + "&ticket=" + Constant.ticket + "&live_id=" + liveid);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.resumeLive(), params,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException e, String s) {
                        iFinish.onFailure(s);
                    }

                    @Override
                    public void onSuccess(
                            ResponseInfo<String> responseInfo) {
                        Log.e("恢复直播---", "onSuccess: " + responseInfo.result);

                        if (responseInfo.result != null) {
                            if (responseInfo.result.contains("err_code")) {
                                JsonParser parser = new JsonParser();
                                JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                                String data = jsonObject.get("err_code").getAsString();
                                if (data.equals("0")) {
                                    List<LiveDetailBean> datas = new ResultManager<LiveDetailBean>().resolveEntity(LiveDetailBean.class, responseInfo.result, "直播列表");
                                    if (datas != null && datas.size() > 0) {
                                        // As in startLive, no beauty data is extracted, so the
                                        // second argument to onSuccess is null.
                                        iFinish.onSuccess(datas.get(0), null);
                                    } else {
                                        iFinish.onFailure("没有获取到数据");
                                    }
                                } else if (data.equals("10000") || data.equals("20000")) {
                                    Logs.e("TAG", jsonObject.get("err_msg").toString());
                                    Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    MyApplication.getInstance().startActivity(intent);
                                } else {
                                    if (jsonObject.has("err_msg")) {
                                        iFinish.onFailure(jsonObject.get("err_msg").toString());
                                    }
                                }
                            } else {
                                iFinish.onFailure(responseInfo.result);
                            }
                        } else {
                            iFinish.onFailure("没有获取到数据");
                        }
                    }

                    @Override
                    public void onStart() {
                    }
                });
    }

    /**
     * Loads a product list of a live from the getLiveProListHie endpoint. The first LiveProList of
     * a code-0 reply goes to iFinish, and an empty result goes to the no-data failure.
     */
    public void getProHide(String liveId, final IService.ILiveProList iFinish) {
        RequestParams params = APPRestClient.getRequestParams();
        // This endpoint takes the live id under the key id, while getProShow posts it as live_id;
        // swapping the keys would send the value under a name the other endpoint does not read.
        params.addBodyParameter("id", liveId);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.getLiveProListHie(), params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (responseInfo.result != null) {

                            Log.e("未展示的商品列表---", "onSuccess: " + responseInfo.result);
                            if (responseInfo.result.contains("err_code")) {
                                JsonParser parser = new JsonParser();
                                JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                                String data = jsonObject.get("err_code").getAsString();
                                if (data.equals("0")) {
                                    List<LiveProList> datas = new ResultManager<LiveProList>().resolveEntity(LiveProList.class, responseInfo.result, "直播列表");
                                    if (datas != null && datas.size() > 0) {
                                        iFinish.onSuccess(datas.get(0));
                                    } else {
                                        iFinish.onFailure("没有获取到数据");
                                    }
                                } else if (data.equals("10000") || data.equals("20000")) {
                                    Logs.e("TAG", jsonObject.get("err_msg").toString());
                                    Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    MyApplication.getInstance().startActivity(intent);
                                } else {
                                    if (jsonObject.has("err_msg")) {
                                        // The failure text is unquoted here via getAsString, so it
                                        // can be shown in a toast as it is.
                                        iFinish.onFailure(jsonObject.get("err_msg").getAsString());
                                    } else {
                                        iFinish.onFailure(responseInfo.result);
                                    }
                                }
                            } else {
                                iFinish.onFailure(responseInfo.result);
                            }
                        } else {
                            iFinish.onFailure("没有获取到数据");
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        iFinish.onFailure(s);
                    }
                });
    }

    public void getProShow(String liveId, final IService.ILiveProList iFinish) {
        RequestParams params = APPRestClient.getRequestParams();
        // live_id is the key for the show-list endpoint, unlike the id key getProHide posts.
        params.addBodyParameter("live_id", liveId);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.getLiveProListShow(), params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.e("已展示的商品列表---", "onSuccess: " + responseInfo.result);
                        if (responseInfo.result != null) {

                            Log.e("已展示的商品列表---", "onSuccess: " + responseInfo.result);
                            if (responseInfo.result.contains("err_code")) {
                                JsonParser parser = new JsonParser();
                                JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                                String data = jsonObject.get("err_code").getAsString();
                                if (data.equals("0")) {
                                    List<LiveProList> datas = new ResultManager<LiveProList>().resolveEntity(LiveProList.class, responseInfo.result, "直播列表");
                                    if (datas != null && datas.size() > 0) {
                                        // An empty resolved list reports the fixed no-data text
                                        // rather than an empty page, so callers treat it as a
                                        // failure.
                                        iFinish.onSuccess(datas.get(0));
                                    } else {
                                        iFinish.onFailure("没有获取到数据");
                                    }
                                } else if (data.equals("10000") || data.equals("20000")) {
                                    Logs.e("TAG", jsonObject.get("err_msg").toString());
                                    Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    MyApplication.getInstance().startActivity(intent);
                                } else {
                                    if (jsonObject.has("err_msg")) {
                                        iFinish.onFailure(jsonObject.get("err_msg").getAsString());
                                    } else {
                                        iFinish.onFailure(responseInfo.result);
                                    }
                                }
                            } else {
                                iFinish.onFailure(responseInfo.result);
                            }
                        } else {
                            iFinish.onFailure("没有获取到数据");
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        iFinish.onFailure(s);

                    }
                });
    }

    /**
     * Sets one product's is_show flag in a live, posting isShow as decimal text. The err_msg text
     * goes to onSuccess or onFailure depending on the code.
     */
    public void showPro(String liveId, String productId, int isShow, final IService.ILiveTip iFinish) {

        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("live_id", liveId);
        params.addBodyParameter("product_id", productId);
        params.addBodyParameter("is_show", isShow + "");
        Log.e("展示商品---", RequestUrlConsts.showLivePro() + "&live_id=" + liveId + "&product_id=" + productId + "&is_show=" + isShow + "&store_id=" + Constant.store_id + "&ticket=" + Constant.ticket);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.showLivePro(), params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.e("展示商品---", "onSuccess: " + responseInfo.result);
                        if (responseInfo.result != null) {
                            if (responseInfo.result.contains("err_code")) {
                                JsonParser parser = new JsonParser();
                                JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                                String data = jsonObject.get("err_code").getAsString();
                                // err_msg is read before the code is tested, so every reply
                                // containing err_code is expected to carry err_msg as a primitive;
                                // both the success and failure branches below use this text.
                                String data1 = jsonObject.get("err_msg").getAsString();
                                if (data.equals("0")) {
                                    iFinish.onSuccess(data1);
                                } else if (data.equals("10000") || data.equals("20000")) {
                                    Logs.e("TAG", jsonObject.get("err_msg").toString());
                                    Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    MyApplication.getInstance().startActivity(intent);
                                } else {
                                    iFinish.onFailure(data1);
                                }
                            } else {
                                iFinish.onFailure(responseInfo.result);
                            }
                        } else {
                            iFinish.onFailure("没有获取到数据");
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        iFinish.onFailure(s);
                    }
                });
    }

    /**
     * Posts just live_id to the show-all endpoint. It uses the same handling as showPro: the
     * err_msg text goes to the listener on success and on failure.
     */
    public void showAllPro(String liveId, final IService.ILiveTip iFinish) {

        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("live_id", liveId);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.showLivePro_all(), params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.e("一键展示商品---", "onSuccess: " + responseInfo.result);
                        if (responseInfo.result != null) {

                            if (responseInfo.result.contains("err_code")) {
                                JsonParser parser = new JsonParser();
                                JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                                String data = jsonObject.get("err_code").getAsString();
                                // As in showPro, err_msg is required before the branch; a missing
                                // key would make get return null and the getAsString call would
                                // fail.
                                String data1 = jsonObject.get("err_msg").getAsString();
                                if (data.equals("0")) {
                                    iFinish.onSuccess(data1);
                                } else if (data.equals("10000") || data.equals("20000")) {
                                    Logs.e("TAG", jsonObject.get("err_msg").toString());
                                    Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    MyApplication.getInstance().startActivity(intent);
                                } else {
                                    iFinish.onFailure(data1);
                                }
                            } else {
                                iFinish.onFailure(responseInfo.result);
                            }
                        } else {
                            iFinish.onFailure("没有获取到数据");
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        iFinish.onFailure(s);

                    }
                });
    }

    /**
     * Posts live_id and product_id to the endpoint that RequestUrlConsts.biuLivePro returns,
     * reporting err_msg text as showPro does.
     */
    public void biuPro(String liveId, String productId, final IService.ILiveTip iFinish) {

        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("live_id", liveId);
        params.addBodyParameter("product_id", productId);
        Log.e("置顶商品", "***liveId:*** " + liveId + "***proId***" + productId);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.biuLivePro(), params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.e("置顶商品---", "onSuccess: " + responseInfo.result);
                        if (responseInfo.result != null) {
                            if (responseInfo.result.contains("err_code")) {
                                JsonParser parser = new JsonParser();
                                JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                                String data = jsonObject.get("err_code").getAsString();
                                // The message read here serves as the success text and, for codes
                                // other than 0, 10000 and 20000, as the failure text.
                                String data1 = jsonObject.get("err_msg").getAsString();
                                if (data.equals("0")) {
                                    iFinish.onSuccess(data1);
                                } else if (data.equals("10000") || data.equals("20000")) {
                                    Logs.e("TAG", jsonObject.get("err_msg").toString());
                                    Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    MyApplication.getInstance().startActivity(intent);
                                } else {
                                    iFinish.onFailure(data1);
                                }
                            } else {
                                iFinish.onFailure(responseInfo.result);
                            }
                        } else {
                            iFinish.onFailure("没有获取到数据");
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        iFinish.onFailure(s);

                    }
                });
    }

    /**
     * Posts a status for one product in a live, using String.valueOf so 1 becomes "1". err_msg
     * text is reported as in showPro.
     */
    public void introPro(String liveId, String productId, int status, final IService.ILiveTip iFinish) {

        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("live_id", liveId);
        params.addBodyParameter("product_id", productId);
        params.addBodyParameter("status", String.valueOf(status));
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.introPro(), params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.e("讲解商品---", "onSuccess: " + responseInfo.result);
                        if (responseInfo.result != null) {
                            if (responseInfo.result.contains("err_code")) {
                                JsonParser parser = new JsonParser();
                                JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                                String data = jsonObject.get("err_code").getAsString();
                                // Both outcomes carry the server's own wording, so the caller can
                                // show it directly without mapping codes.
                                String data1 = jsonObject.get("err_msg").getAsString();
                                if (data.equals("0")) {
                                    iFinish.onSuccess(data1);
                                } else if (data.equals("10000") || data.equals("20000")) {
                                    Logs.e("TAG", jsonObject.get("err_msg").toString());
                                    Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    MyApplication.getInstance().startActivity(intent);
                                } else {
                                    iFinish.onFailure(data1);
                                }
                            } else {
                                iFinish.onFailure(responseInfo.result);
                            }
                        } else {
                            iFinish.onFailure("没有获取到数据");
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        iFinish.onFailure(s);

                    }
                });
    }

    /**
     * Loads one page of a live's products for the assistant view, filtered by keyword and status.
     * Results go to iLivePro, and an empty resolved list becomes the no-data failure.
     */
    public void getAssitantProStore(String liveId, String keyword, int status, int page, final IService.ILiveProList iLivePro) {


        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("live_id", liveId);
        params.addBodyParameter("keyword", keyword);
        params.addBodyParameter("page", page + "");
        // status uses String.valueOf while page uses + ""; both produce the same decimal text.
        params.addBodyParameter("status", String.valueOf(status));
        Log.e("助理页商品", RequestUrlConsts.getAssitantPro() + "&keyword=" + keyword + "&page=" + page + "&status=" + status + "&live_id=" + liveId + "&ticket=" + Constant.ticket);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.getAssitantPro(), params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.e("助理页商品---", "onSuccess: " + responseInfo.result);
                        if (responseInfo.result != null) {
                            if (responseInfo.result.contains("err_code")) {
                                JsonParser parser = new JsonParser();
                                JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                                String data = jsonObject.get("err_code").getAsString();
                                if (data.equals("0")) {
                                    List<LiveProList> datas = new ResultManager<LiveProList>().resolveEntity(LiveProList.class, responseInfo.result, "直播列表");
                                    if (datas != null && datas.size() > 0) {
                                        iLivePro.onSuccess(datas.get(0));
                                    } else {
                                        iLivePro.onFailure("没有获取到数据");
                                    }
                                } else if (data.equals("10000") || data.equals("20000")) {
                                    Logs.e("TAG", jsonObject.get("err_msg").toString());
                                    Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    MyApplication.getInstance().startActivity(intent);
                                } else {
                                    if (jsonObject.has("err_msg")) {
                                        // This failure text is in JSON form through toString,
                                        // unlike getProShow, which reads err_msg with getAsString.
                                        iLivePro.onFailure(jsonObject.get("err_msg").toString());
                                    }
                                }
                            } else {
                                iLivePro.onFailure(responseInfo.result);
                            }
                        } else {
                            iLivePro.onFailure("没有获取到数据");
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        iLivePro.onFailure(s);

                    }
                });
    }


    /**
     * @param adrole
     * @param uid
     * @param iLiveTip
     * @topic 将账号绑定成助理
     */
    public void setRelationAssistantRole(String adrole, String uid, final IService.AssistantRole iLiveTip) {
        // adrole and uid are posted as the caller's strings.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("adrole", adrole);
        params.addBodyParameter("uid", uid);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.setRelationAssistantRole(), params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.e("LiveController", "获取助理、主播 信息: " + responseInfo.result);
                        if (responseInfo.result.contains("err_code")) {
                            JsonParser parser = new JsonParser();
                            JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                            String data = jsonObject.get("err_code").getAsString();
                            if (data.equals("0")) {
                                if (jsonObject.has("err_msg")) {
                                    Gson gson = new Gson();
                                    // The whole reply, including err_code, is mapped to
                                    // AssRoleBean by Gson, so the bean mirrors the reply's top
                                    // level rather than err_msg alone.
                                    AssRoleBean assRoleBean = gson.fromJson(responseInfo.result, AssRoleBean.class);
                                    iLiveTip.onSuccess(assRoleBean);
                                } else {
                                    iLiveTip.onFailure(responseInfo.result);
                                }
                            } else if (data.equals("10000") || data.equals("20000")) {
                                Logs.e("TAG", jsonObject.get("err_msg").toString());
                                Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                MyApplication.getInstance().startActivity(intent);
                            } else {
                                if (jsonObject.has("err_msg")) {
                                    iLiveTip.onFailure(jsonObject.get("err_msg").toString());
                                }
                            }
                        } else {
                            iLiveTip.onFailure(responseInfo.result);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        Log.e("LiveController", "onFailure: " + s);
                        iLiveTip.onFailure(s);
                    }
                });
    }

    /**
     * 将账号与助理或者主播绑定
     *
     * @param uid
     * @param iLiveTip
     */
    public void relationAssistant(String uid, final IService.AssistantRole iLiveTip) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("stype", "0"); //绑定

        // uid identifies the account to bind; together with the fixed stype above it makes up the
        // whole added body.
        params.addBodyParameter("uid", uid);

        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.relationAssistant(), params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {

                        Log.e("LiveController", "获取助理、主播 信息: " + responseInfo.result);
                        if (responseInfo.result.contains("err_code")) {
                            JsonParser parser = new JsonParser();
                            JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                            String data = jsonObject.get("err_code").getAsString();
                            if (data.equals("0")) {
                                if (jsonObject.has("err_msg")) {
                                    Gson gson = new Gson();
                                    // As in setRelationAssistantRole, the full reply is mapped, so
                                    // the same AssRoleBean type serves both binding calls.
                                    AssRoleBean assRoleBean = gson.fromJson(responseInfo.result, AssRoleBean.class);
                                    iLiveTip.onSuccess(assRoleBean);
                                } else {

                                    iLiveTip.onFailure(responseInfo.result);
                                }
                            } else if (data.equals("10000") || data.equals("20000")) {
                                Logs.e("TAG", jsonObject.get("err_msg").toString());
                                Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                MyApplication.getInstance().startActivity(intent);
                            } else {
                                if (jsonObject.has("err_msg")) {
                                    iLiveTip.onFailure(jsonObject.get("err_msg").toString());
                                }
                            }
                        } else {
                            iLiveTip.onFailure(responseInfo.result);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        Log.e("LiveController", "onFailure: " + s);
                        iLiveTip.onFailure(s);
                    }
                });
    }

    /**
     * Posts an express number for a draw record of a live, identified by id. Code 0 with err_msg
     * calls the argument-less onSuccess, so nothing from the reply content is passed on.
     */
    public void draw_send(String liveId, String id, String express_no, final IService.LiveLottery getlivelottery) {

        RequestParams params = APPRestClient.getRequestParams();

        params.addBodyParameter("live_id", liveId);
        params.addBodyParameter("id", id);
        params.addBodyParameter("express_no", express_no);

        // The client is created and used in one expression; as elsewhere, send returns before the
        // reply arrives.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.DRAW_SEND(), params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (responseInfo.result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            getlivelottery.onSuccess();
                        } else getlivelottery.onFailure(responseInfo.result);
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_msg")) {
                            getlivelottery.onFailure(jsonObject.get("err_msg").toString());
                        }
                    }
                } else {
                    // A reply without err_code is reported with its raw text, which keeps non-JSON
                    // answers visible to the caller.
                    getlivelottery.onFailure(responseInfo.result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.e("LiveController", "onFailure: " + msg);
                getlivelottery.onFailure(msg);

            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * Loads the reward list of a live. On code 0 the whole reply is mapped to FSBBean by Gson and
     * passed to rewardList.
     */
    public void get_reward_list(String liveId, final IService.RewardList rewardList) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("live_id", liveId);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.GET_REWARD_LIST(), params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                if (responseInfo.result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();

                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            Gson gson = new Gson();
                            // Gson builds FSBBean from the top-level reply, so its fields must
                            // match err_code and err_msg, with the list nested inside err_msg.
                            FSBBean fsbBean = gson.fromJson(responseInfo.result, FSBBean.class);
                            rewardList.onSuccess(fsbBean);
                        } else rewardList.onFailure(responseInfo.result);


                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_msg")) {

                            rewardList.onFailure(jsonObject.get("err_msg").toString());
                        }
                    }
                } else {
                    rewardList.onFailure(responseInfo.result);
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("LiveController", "onFailure: " + s);
                rewardList.onFailure(s);
            }

            @Override
            public void onStart() {

            }
        });
    }


    /**
     * Reads the stored beauty configuration with no extra fields and returns the config string
     * held under err_msg.config.
     */
    public void get_beauty_list(final IService.getBeautyList getBeautyList) {
        RequestParams params = APPRestClient.getRequestParams();
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.getBeautyConfig(), params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                if (responseInfo.result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();

                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            Gson gson = new Gson();
                            BeautyConfigRootBean beautyConfigRootBean = gson.fromJson(responseInfo.result, BeautyConfigRootBean.class);

                            // Success needs a parsed bean, a non-null err_msg and a non-empty
                            // config. Otherwise no callback is made, for example
                            // {"err_code":0,"err_msg":{"config":null}} produces neither onSuccess
                            // nor onFailure.
                            if (beautyConfigRootBean != null && beautyConfigRootBean.getErr_msg()!=null&& !TextUtils.isEmpty(beautyConfigRootBean.getErr_msg().getConfig())) {
                                String config = beautyConfigRootBean.getErr_msg().getConfig();
                                getBeautyList.onSuccess(config);
                            }
                        } else getBeautyList.onFailure("");
                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_msg")) {

                            getBeautyList.onFailure(jsonObject.get("err_msg").toString());
                        }
                    }
                } else {
                    getBeautyList.onFailure(responseInfo.result);
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("LiveController", "onFailure: " + s);
                getBeautyList.onFailure(s);
            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * Stores a beauty configuration string under the beauty_config field. The text is posted
     * exactly as passed; the server's err_msg is returned on success.
     */
    public void set_beauty_list(String msg, final IService.setBeantyList setBeantyList) {
        RequestParams params = APPRestClient.getRequestParams();

        params.addBodyParameter("beauty_config", msg);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.setBeautyConfig(), params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                if (responseInfo.result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();

                    String data = jsonObject.get("err_code").getAsString();
                    if (data.equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            // This local msg shadows the method parameter of the same name; it
                            // holds the server's reply text, not the configuration that was
                            // posted.
                            String msg = jsonObject.get("err_msg").getAsString();

                            setBeantyList.onSuccess(msg);
                        } else setBeantyList.onFailure("");


                    } else if (data.equals("10000") || data.equals("20000")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_msg")) {

                            setBeantyList.onFailure(jsonObject.get("err_msg").toString());
                        }
                    }
                } else {
                    // A reply without err_code is reported raw, as in get_beauty_list.
                    setBeantyList.onFailure(responseInfo.result);
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("LiveController", "onFailure: " + s);
                setBeantyList.onFailure(s);
            }

            @Override
            public void onStart() {

            }
        });
    }


}
