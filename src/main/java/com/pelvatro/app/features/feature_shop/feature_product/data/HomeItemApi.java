/*
 * Retrofit interface with one form-encoded POST to products/extraIndex that sends an Authorization
 * header plus the market, vcode and vname fields, and reads the JSON reply into HomeItemDto.
 * Calling getHomeItems only builds a Call, and nothing is sent until that Call is executed or
 * enqueued.
 */
package com.pelvatro.app.features.feature_shop.feature_product.data;

import com.pelvatro.app.features.feature_shop.feature_product.data.dto.HomeItemDto;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface HomeItemApi {

    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @POST("products/extraIndex")
    Call<HomeItemDto> getHomeItems(@Header("Authorization") String authHeader,
                                   @Field("market") String market,
                                   @Field("vcode") String vcode,
                                   @Field("vname") String vname
    );

}
