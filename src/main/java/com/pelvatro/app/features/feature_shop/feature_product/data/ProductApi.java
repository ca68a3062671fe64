/*
 * Retrofit interface for one product's detail. It issues a form-encoded POST to products/product
 * carrying the Authorization header, product_id and the same market, vcode and vname fields as the
 * home-items call, and reads the JSON into ProductDetailDto. productId travels as a plain string
 * form field.
 */
package com.pelvatro.app.features.feature_shop.feature_product.data;

import com.pelvatro.app.features.feature_shop.feature_product.data.dto.ProductDetailDto;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ProductApi {

    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @POST("products/product")
    Call<ProductDetailDto> getProduct(@Header("Authorization") String authHeader,
                                      @Field("product_id") String productId,
                                      @Field("market") String market,
                                      @Field("vcode") String vcode,
                                      @Field("vname") String vname
    );

}
