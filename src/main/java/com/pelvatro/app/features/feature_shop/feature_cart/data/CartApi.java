/*
 * Declares the Retrofit endpoints for reading and changing the shopping cart, relative to the base
 * URL of whatever Retrofit instance builds this interface. Every method is a GET that asks for
 * JSON and sends the caller's Authorization value unchanged as a header. Each returns a Call that
 * does nothing until the caller executes or enqueues it.
 */
package com.pelvatro.app.features.feature_shop.feature_cart.data;

import com.pelvatro.app.features.feature_shop.feature_cart.data.dto.AddToCartDto;
import com.pelvatro.app.features.feature_shop.feature_cart.data.dto.CartDto;
import com.pelvatro.app.features.feature_shop.feature_cart.data.dto.RemoveFromCartDto;
import com.pelvatro.app.features.feature_shop.feature_cart.data.dto.ReorderDto;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CartApi {

    @Headers({"Accept: application/json"})
    @GET("carts")
    Call<CartDto> getCart(@Header("Authorization") String Authorization);

    @Headers({"Accept: application/json"})
    @GET("carts/removecart/{key}")
    Call<RemoveFromCartDto> removeFromCart(@Header("Authorization") String Authorization, @Path("key") String key);


    /**
     * Adds one unit to an existing cart line, which is named by both the product id and the item
     * key of that cart entry.
     */
    @Headers({"Accept: application/json"})
    @GET("carts/addbyone")
    Call<AddToCartDto> addByOneCart(
            @Header("Authorization") String Authorization,
            @Query("id") int id,
            @Query("itemid") String itemid
    );


    /**
     * Mirrors addByOneCart, subtracting one unit, and uses the same response type.
     */
    @Headers({"Accept: application/json"})
    @GET("carts/reducebyone")
    Call<AddToCartDto> reduceByOne(
            @Header("Authorization") String Authorization,
            @Query("id") int id,
            @Query("itemid") String itemid
    );


    /**
     * Adds a product by id alone, with the id placed in the path instead of the query.
     */
    @Headers({"Accept: application/json"})
    @GET("carts/addcart/{id}")
    Call<AddToCartDto> addToCartDef(
            @Header("Authorization") String Authorization,
            @Path("id") int id
    );

    /**
     * Sends a quantity together with the chosen options, all as query parameters; Retrofit leaves
     * out any query parameter whose value is null, so unused options can be passed as null.
     */
    @Headers({"Accept: application/json"})
    @GET("carts/addnumcart")
    Call<AddToCartDto> addToCart(

            @Header("Authorization") String Authorization,
            @Query("id") int id,
            @Query("qty") int Qty,
            @Query("size") String Size,
            @Query("color") String Color,
            @Query("size_qty") String Size_qty,
            @Query("size_price") String Size_price,
            @Query("size_key") String size_key,
            @Query("keys") String keys,
            @Query("values") String values,
            @Query("prices") String prices

    );

    /**
     * Takes the order id as a string query value.
     */
    @Headers({"Accept: application/json"})
    @GET("carts/reorder")
    Call<ReorderDto> reorder(@Header("Authorization") String Authorization,
                             @Query("order_id") String order_id);

}
