/*
 * Retrofit calls for the wishlist, each taking the Authorization header value exactly as the
 * caller passes it and asking for JSON; getWishList fetches one numbered page, while adding and
 * removing a product are both GET requests with the product id in the path and share one response
 * type.
 */
package com.pelvatro.app.features.feature_shop.feature_wishlist.data;

import com.pelvatro.app.features.feature_shop.feature_wishlist.data.dto.AddRemoveWishListDto;
import com.pelvatro.app.features.feature_shop.feature_wishlist.data.dto.WishListDto;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WishListApi {

    @GET("wishlists")
    @Headers("Accept: application/json")
    Call<WishListDto> getWishList(@Header("Authorization") String token, @Query("page") int page);

    @GET("wishlists/add/{id}")
    @Headers("Accept: application/json")
    Call<AddRemoveWishListDto> addToWish(@Header("Authorization") String token, @Path("id") int productId);

    @GET("wishlists/remove/{id}")
    @Headers("Accept: application/json")
    Call<AddRemoveWishListDto> removeFromWish(@Header("Authorization") String token, @Path("id") int productId);

}
