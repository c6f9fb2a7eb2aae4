/*
 * Declares the Retrofit endpoints that the seller home pages call. Each method POSTs a
 * form-encoded body to app.php, with the controller and action picked by the c and a query
 * parameters in the path, and returns an RxJava Observable of the parsed response. Every method
 * sends ticket and store_id as its first two fields. Most responses are a BaseObjectBean wrapping
 * a typed payload. confirmWriteOff and applyWithdrawal return their own bean types, and saveLevel
 * and setFXPrice return a raw BaseObjectBean.
 */
package com.android.liqiang365seller.newhomepage.net;

import com.android.liqiang365seller.entity.physicalstore.PhysicalStoreManagerMsgVo;
import com.android.liqiang365seller.newhomepage.bean.AnchorLiveBean;
import com.android.liqiang365seller.newhomepage.bean.AnchorLiveOrderBean;
import com.android.liqiang365seller.newhomepage.bean.AssAnchorBean;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.bean.BondBillBean;
import com.android.liqiang365seller.newhomepage.bean.ComfirmWriteOffBean;
import com.android.liqiang365seller.newhomepage.bean.DrawDetailBean;
import com.android.liqiang365seller.newhomepage.bean.FensiLevelBean;
import com.android.liqiang365seller.newhomepage.bean.FxProductModel;
import com.android.liqiang365seller.newhomepage.bean.HXCardBean;
import com.android.liqiang365seller.newhomepage.bean.MerPermissionBean;
import com.android.liqiang365seller.newhomepage.bean.StoreMessageBean;
import com.android.liqiang365seller.newhomepage.bean.WithdrawalBean;
import com.android.liqiang365seller.newhomepage.bean.WithdrawalInfoBean;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation from these annotations. Each returned Observable is cold, so
 * no request is sent until something subscribes to it, and each new subscription sends the request
 * again.
 */
public interface APIService {

    /**
     * Fetches write-off details for the given code, with an HXCardBean payload. request_from is a
     * form field here, while getphysicalStore and getStoreMessage fix it in the URL instead.
     */
    @FormUrlEncoded
    @POST("app.php?c=order&a=write_off_info")
    Observable<BaseObjectBean<HXCardBean>> getWriteOffInfo(@Field("ticket") String ticket,
                                                           @Field("store_id") String store_id,
                                                           @Field("request_from") String request_from,
                                                           @Field("code") String code);

    /**
     * card_no_arr is a single String field, so a caller with several card numbers must first join
     * or encode them into one string. physical_id picks the physical store the write-off is
     * confirmed against.
     */
    @FormUrlEncoded
    @POST("app.php?c=order&a=confirm_write_off")
    Observable<ComfirmWriteOffBean> confirmWriteOff(@Field("ticket") String ticket,
                                                    @Field("store_id") String store_id,
                                                    @Field("request_from") String request_from,
                                                    @Field("physical_id") String physical_id,
                                                    @Field("card_no_arr") String card_no_arr);

    /**
     * Paged bond bill list, filtered by type and by the start_time and stop_time strings. The int
     * parameters type and page are sent as their decimal text, for example page 2 becomes page=2
     * in the body.
     */
    @FormUrlEncoded
    @POST("app.php?c=bond_bill&a=index")
    Observable<BaseObjectBean<BondBillBean>> getBondBill(@Field("ticket") String ticket,
                                                         @Field("store_id") String store_id,
                                                         @Field("type") int type,
                                                         @Field("page") int page,
                                                         @Field("start_time") String start_time,
                                                         @Field("stop_time") String stop_time);

    /**
     * wholesale_id is a String here but an int in applyWithdrawal. Both end up as text in the form
     * body, so the same id gives the same field value from either method.
     */
    @FormUrlEncoded
    @POST("app.php?c=bond_bill&a=withdrawal_info")
    Observable<BaseObjectBean<WithdrawalInfoBean>> getWithdrawalInfo(@Field("ticket") String ticket,
                                                                     @Field("store_id") String store_id,
                                                                     @Field("wholesale_id") String wholesale_id);

    /**
     * apply_amount is sent as a String, so the amount reaches the server exactly as the caller
     * formats it, with no floating-point rounding in the client. The trailing three fields carry
     * the bank account details for the withdrawal.
     */
    @FormUrlEncoded
    @POST("app.php?c=bond_bill&a=apply_withdrawal")
    Observable<WithdrawalBean> applyWithdrawal(@Field("ticket") String ticket,
                                                 @Field("store_id") String store_id,
                                                 @Field("wholesale_id") int wholesale_id,
                                                 @Field("type") int type,
                                                 @Field("apply_amount") String apply_amount,
                                                 @Field("source") int source,
                                                 @Field("m2_type") String m2_type,
                                                 @Field("bank_id") String bank_id,
                                                 @Field("opening_bank") String opening_bank, //	开户行
                                                 @Field("bank_card") String bank_card, //	银行卡号
                                                 @Field("bank_card_user") String bank_card_user); //	用户名


    /**
     * Reads the merchant's permissions for this store. request_from travels as a form field, like
     * most endpoints here.
     */
    @FormUrlEncoded
    @POST("app.php?c=store_user&a=get_merchant_permission")
    Observable<BaseObjectBean<MerPermissionBean>> getMerPermission(@Field("ticket") String ticket,
                                                                   @Field("store_id") String store_id,
                                                                   @Field("request_from") String request_from);

    /**
     * request_from=app is part of the fixed URL query, so this method has no request_from
     * parameter. type is passed as a String, not an int.
     */
    @FormUrlEncoded
    @POST("app.php?c=store_user&a=physical_store&request_from=app")
    Observable<BaseObjectBean<PhysicalStoreManagerMsgVo>> getphysicalStore(@Field("ticket") String ticket,
                                                                           @Field("store_id") String store_id,
                                                                           @Field("type") String type);

    /**
     * Same shape as getphysicalStore: request_from is fixed to app in the URL, and only ticket,
     * store_id and a String type go in the body.
     */
    @FormUrlEncoded
    @POST("app.php?c=store_user&a=store_select&request_from=app")
    Observable<BaseObjectBean<StoreMessageBean>> getStoreMessage(@Field("ticket") String ticket,
                                                                 @Field("store_id") String store_id,
                                                                 @Field("type") String type);

    /**
     * Fetches the anchor information for the store, returned as an AssAnchorBean payload.
     */
    @FormUrlEncoded
    @POST("app.php?c=store_user&a=get_anchor_info")
    Observable<BaseObjectBean<AssAnchorBean>> getAnchorInfo(@Field("ticket") String ticket,
                                                            @Field("store_id") String store_id,
                                                            @Field("request_from") String request_from);

    /**
     * Paged, keyword-filtered list of the anchor's live sessions. page is an int sent as text.
     */
    @FormUrlEncoded
    @POST("app.php?c=store_user&a=get_anchor_live")
    Observable<BaseObjectBean<AnchorLiveBean>> getAnchorLive(@Field("ticket") String ticket,
                                                             @Field("store_id") String store_id,
                                                             @Field("request_from") String request_from,
                                                             @Field("keyword") String keyword,
                                                             @Field("page") int page);

    /**
     * Paged, keyword-filtered orders for one live session, chosen by live_id.
     */
    @FormUrlEncoded
    @POST("app.php?c=store_user&a=get_anchor_live_order")
    Observable<BaseObjectBean<AnchorLiveOrderBean>> getAnchorLiveOrder(@Field("ticket") String ticket,
                                                                       @Field("store_id") String store_id,
                                                                       @Field("request_from") String request_from,
                                                                       @Field("keyword") String keyword,
                                                                       @Field("page") int page,
                                                                       @Field("live_id") String live_id);

    /**
     * Fetches the fan level list, returned as a FensiLevelBean payload.
     */
    @FormUrlEncoded
    @POST("app.php?c=anchor_center&a=get_fans_level_list")
    Observable<BaseObjectBean<FensiLevelBean>> getFansLevelList(@Field("ticket") String ticket,
                                                                @Field("store_id") String store_id,
                                                                @Field("request_from") String request_from);

    /**
     * level_arr carries all levels to save as one string, so the caller must serialise the levels
     * first. The raw BaseObjectBean response has no typed payload.
     */
    @FormUrlEncoded
    @POST("app.php?c=anchor_center&a=save_level")
    Observable<BaseObjectBean> saveLevel(@Field("ticket") String ticket,
                                         @Field("store_id") String store_id,
                                         @Field("request_from") String request_from,
                                         @Field("level_arr") String level_arr);

    /**
     * Paged draw details for one draw, scoped by both live_id and draw_id and filtered by keyword.
     */
    @FormUrlEncoded
    @POST("app.php?c=store_user&a=get_draw_detail")
    Observable<BaseObjectBean<DrawDetailBean>> getDrawDetail(@Field("ticket") String ticket,
                                                             @Field("store_id") String store_id,
                                                             @Field("request_from") String request_from,
                                                             @Field("live_id") String live_id,
                                                             @Field("draw_id") String draw_id,
                                                             @Field("keyword") String keyword,
                                                             @Field("page") int page);

    /**
     * Fetches the product's fx pricing data for a given anchor_id and product_id, as an
     * FxProductModel payload.
     */
    @FormUrlEncoded
    @POST("app.php?c=goods_create&a=fx_product_info")
    Observable<BaseObjectBean<FxProductModel>> getFXProductInfo(@Field("ticket") String ticket,
                                                                @Field("store_id") String store_id,
                                                                @Field("request_from") String request_from,
                                                                @Field("anchor_id") String anchor_id,
                                                                @Field("product_id") String product_id);

    /**
     * All seven pricing values are Strings, and price_data is a single field, so any per-item
     * price list must be serialised into one string first. The response is a raw BaseObjectBean.
     */
    @FormUrlEncoded
    @POST("app.php?c=goods_create&a=set_fx_price")
    Observable<BaseObjectBean> setFXPrice(@Field("ticket") String ticket,
                                          @Field("store_id") String store_id,
                                          @Field("request_from") String request_from,
                                          @Field("product_id") String product_id,
                                          @Field("unified_setting") String unified_setting,
                                          @Field("add_price") String add_price,
                                          @Field("original_price") String original_price,
                                          @Field("setting_wholesale_fx") String setting_wholesale_fx,
                                          @Field("original_unified_setting") String original_unified_setting,
                                          @Field("price_data") String price_data);
}
