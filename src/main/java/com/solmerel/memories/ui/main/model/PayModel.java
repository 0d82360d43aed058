/*
 * Creates payment orders for goods, balance top-ups and memberships through two channels, Alipay
 * and WeChat, and looks up a payment result by id. Each order method builds an org.json body and
 * posts it to a service call for its channel. The Alipay orders and the WeChat goods order return
 * PayInfoBean, while the WeChat recharge and member orders return WXPayInfoBean. Unlike
 * ArticleModel2, ConfigModel, MemorialModel, MessageModel and ResourceModel, this class does not
 * extend BaseModel, and it keeps no fields.
 */
package com.solmerel.memories.ui.main.model;

import com.solmerel.memories.bean.PayInfoBean;
import com.solmerel.memories.bean.PayResultBean;
import com.solmerel.memories.bean.WXPayInfoBean;
import com.solmerel.memories.api.MemoriesApiService;
import com.solmerel.memories.utils.RetrofitClient;
import com.solmerel.mvvmlib.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PayModel {

    /**
     * Alipay goods order. goodsId is sent under the key goodsPriceId, so createPayOrder(8, 2, 15,
     * 1) sends {"memorialId":8,"goodsCount":2,"goodsPriceId":15,"memorialSite":1}.
     */
    public Observable<BaseResponse<PayInfoBean>> createPayOrder(int memorialId, int goodsCount, int goodsId, int memorialSite) {
        MemoriesApiService memorialService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("memorialId",memorialId);
            jsonObject.put("goodsCount",goodsCount);
            jsonObject.put("goodsPriceId",goodsId);
            jsonObject.put("memorialSite",memorialSite);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody rawBody=
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The body is the same as in createGoodsPayOrder; only the endpoint, payAlipayGoods,
        // differs.
        return memorialService.payAlipayGoods(rawBody);

    }

    /**
     * 购买商品,微信
     */
    public Observable<BaseResponse<PayInfoBean>> createGoodsPayOrder(int memorialId, int goodsCount, int goodsId, int memorialSite) {
        MemoriesApiService memorialService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("memorialId",memorialId);
            jsonObject.put("goodsCount",goodsCount);
            jsonObject.put("goodsPriceId",goodsId);
            jsonObject.put("memorialSite",memorialSite);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody rawBody=
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Posted to payWechatGoods, yet the response type stays PayInfoBean rather than
        // WXPayInfoBean.
        return memorialService.payWechatGoods(rawBody);
    }

    /**
     * 查询支付结果
     */
    public Observable<BaseResponse<PayResultBean>> queryPayResult(String id) {
        // id is forwarded unchanged to getPayResult.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).getPayResult(id);
    }

    /**
     * 创建支付宝充值支付订单
     */
    public Observable<BaseResponse<PayInfoBean>> createRechargePayInfo(int type, int price) {
        MemoriesApiService memorialService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject=new JSONObject();
        try {
            // Parameters and keys cross over: the parameter type goes under "count" and price goes
            // under "type", so createRechargePayInfo(3, 50) sends {"count":3,"type":50}.
            jsonObject.put("count",type);
            jsonObject.put("type",price);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody rawBody=
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The top-up body is posted to payAlipayTopup.
        return memorialService.payAlipayTopup(rawBody);
    }

    /**
     * 微信充值支付
     */
    public Observable<BaseResponse<WXPayInfoBean>> createWechatRechargePay(int count, int type) {
        MemoriesApiService memorialService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject=new JSONObject();
        try {
            // Here count and type map to the keys of the same names, so createWechatRechargePay(3,
            // 50) sends {"count":3,"type":50}.
            jsonObject.put("count",count);
            jsonObject.put("type",type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody rawBody=
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return memorialService.payWechatTopup(rawBody);
    }


    /**
     * 创建支付宝购买包月包年支付订单
     *
     * @param priceId:number
     * @return
     */
    public Observable<BaseResponse<PayInfoBean>> createMemberPayInfo(int priceId) {
        MemoriesApiService memorialService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject=new JSONObject();
        try {
            // priceId is sent under the key memberPriceId and posted to payAlipayMember.
            jsonObject.put("memberPriceId",priceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody rawBody=
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return memorialService.payAlipayMember(rawBody);
    }

    /**
     * 创建微信购买包月包年支付订单
     *
     * @param priceId:number
     * @return
     */
    public Observable<BaseResponse<WXPayInfoBean>> createWechatMemberPay(int priceId) {
        MemoriesApiService memorialService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject=new JSONObject();
        try {
            // Builds the same memberPriceId body as createMemberPayInfo, posts it to
            // payWechatMember and gets back a WXPayInfoBean.
            jsonObject.put("memberPriceId",priceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody rawBody=
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        return memorialService.payWechatMember(rawBody);
    }
}
