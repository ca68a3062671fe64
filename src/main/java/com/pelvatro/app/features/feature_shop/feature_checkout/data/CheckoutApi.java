/*
 * Declares the Retrofit GET endpoints the checkout screens call: computing a checkout, applying a
 * coupon code, requesting a payment link and re-querying a checkout by inquiry id. Each method
 * returns an unexecuted Call that the caller must execute or enqueue. Every request asks for JSON
 * and takes the Authorization header value as a ready-made string.
 */
package com.pelvatro.app.features.feature_shop.feature_checkout.data;

import com.pelvatro.app.features.feature_shop.feature_checkout.data.dto.CheckoutDto;
import com.pelvatro.app.features.feature_shop.feature_checkout.data.dto.CouponDto;
import com.pelvatro.app.features.feature_shop.feature_checkout.data.dto.PlinkDto;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface CheckoutApi {

    /**
     * shippingId is a boxed Integer, so passing null makes Retrofit leave shipping_id out of the
     * query, while frs and cartId are always sent.
     */
    @GET("checkout")
    @Headers("Accept: application/json")
    Call<CheckoutDto> checkout(
            @Header("Authorization") String authorization,
            @Query("cart_id") int cartId,
            @Query("use_balance") String useBalance,
            @Query("use_shop_balance") String useShopBalance,
            @Query("shipping_id") Integer shippingId,
            @Query("frs") int frs
    );

    @GET("carts/coupon")
    @Headers("Accept: application/json")
    Call<CouponDto> setCoupon(
            @Header("Authorization") String authorization,
            @Query("code") String coupon
    );

    /**
     * itemsJson travels as a query parameter, so Retrofit URL-encodes the whole JSON text into the
     * URL.
     */
    @GET("checkout/payment/link")
    @Headers("Accept: application/json")
    Call<PlinkDto> getPlink(
            @Header("Authorization") String authorization,
            @Query("cart_id") int cartId,
            @Query("address_id") int addressId,
            @Query("shipping_id") int shippingId,
            @Query("gateway_id") int gatewayId,
            @Query("use_balance") String useBalance,
            @Query("use_shop_balance") String useShopBalance,
            @Query("items") String itemsJson,
            @Query("market") String market
    );

    /**
     * Takes the same balance, shipping and frs options as checkout, but identifies the order by
     * inquiry id and item JSON instead of a cart id.
     */
    @GET("checkout/inquiry")
    @Headers("Accept: application/json")
    Call<CheckoutDto> checkoutInquiry(
            @Header("Authorization") String authorization,
            @Query("inquiry_id") String inquiryId,
            @Query("items") String itemsJson,
            @Query("use_balance") String useBalance,
            @Query("use_shop_balance") String useShopBalance,
            @Query("shipping_id") Integer shippingId,
            @Query("frs") int frs
    );

}
