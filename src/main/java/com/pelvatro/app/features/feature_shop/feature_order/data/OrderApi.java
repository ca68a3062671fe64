/*
 * Declares the Retrofit endpoints for orders: one order, a paged and status-filtered order list,
 * the available statuses, a check by order id and callback hash, a return submission with up to
 * three images, and a returnable-item lookup. Each method takes the Authorization header value
 * from its caller and sends an Accept header asking for JSON. Each one returns an unexecuted Call,
 * which the caller must enqueue or execute to get the DTO.
 */
package com.pelvatro.app.features.feature_shop.feature_order.data;

import com.pelvatro.app.features.feature_shop.feature_order.data.dto.CheckOrderDto;
import com.pelvatro.app.features.feature_shop.feature_order.data.dto.OrderDetailDto;
import com.pelvatro.app.features.feature_shop.feature_order.data.dto.OrderStatusesDto;
import com.pelvatro.app.features.feature_shop.feature_order.data.dto.OrdersDto;
import com.pelvatro.app.features.feature_shop.feature_order.data.dto.RequestReturnDto;
import com.pelvatro.app.features.feature_shop.feature_order.data.dto.SubmitReturnDto;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OrderApi {


    /**
     * The order id goes into the path and the status filter into the query string.
     */
    @GET("order/{oid}")
    @Headers({"Accept: application/json"})
    Call<OrderDetailDto> getOrder(@Header("Authorization") String token,
                                  @Path("oid") String oid,
                                  @Query("status") String status);

    /**
     * Page number and status filter are both sent as query parameters.
     */
    @GET("orders")
    @Headers({"Accept: application/json"})
    Call<OrdersDto> getAllOrders(@Header("Authorization") String token,
                                 @Query("page") int pageId,
                                 @Query("status") String status);

    @GET("order/statuses")
    @Headers({"Accept: application/json"})
    Call<OrderStatusesDto> getOrderStatuses(@Header("Authorization") String token);


    /**
     * Unlike getOrder, the order id here is an int.
     */
    @GET("order/check/{oid}")
    @Headers({"Accept: application/json"})
    Call<CheckOrderDto> checkOrder(@Header("Authorization") String token,
                                   @Path("oid") int orderId,
                                   @Query("callback_hash") String callbackHash);

    /**
     * Text fields go in the query string and only the three images are multipart parts; Retrofit
     * leaves out a null part, so fewer than three images can be sent.
     */
    @Headers({"Accept: application/json"})
    @Multipart
    @POST("order/return")
    Call<SubmitReturnDto> submitReturn(@Header("Authorization") String token,
                                           @Query("order_id") String orderId,
                                           @Query("item_key") String itemKey,
                                           @Query("reason") String reason,
                                           @Query("detail") String detail,
                                           @Part MultipartBody.Part image,
                                           @Part MultipartBody.Part image2,
                                           @Part MultipartBody.Part image3);

    /**
     * A GET that asks whether the given item of an order can be returned.
     */
    @GET("order/returnable")
    @Headers({"Accept: application/json"})
    Call<RequestReturnDto> requestReturn(@Header("Authorization") String token,
                                   @Query("order_id") String orderId,
                                   @Query("item_key") String itemKey);

}
