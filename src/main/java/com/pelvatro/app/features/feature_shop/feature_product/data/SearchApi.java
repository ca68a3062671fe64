/*
 * Retrofit interface grouping four search-related POSTs: products/suggestion with a term,
 * products/request with name and product_id, paged products/search, and products/top_searches.
 * Each call sends the Authorization header and asks for JSON. Each returns an unexecuted Call,
 * which the caller must execute or enqueue before any request goes out.
 */
package com.pelvatro.app.features.feature_shop.feature_product.data;

import com.pelvatro.app.features.feature_shop.feature_product.data.dto.RequestProductDto;
import com.pelvatro.app.features.feature_shop.feature_product.data.dto.SearchDto;
import com.pelvatro.app.features.feature_shop.feature_product.data.dto.SuggestionProductDto;
import com.pelvatro.app.features.feature_shop.feature_product.data.dto.TopSearchDto;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SearchApi {

    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @POST("products/suggestion")
    Call<SuggestionProductDto> getSuggestion(@Header("Authorization") String authHeader,
                                            @Field("term") String term
    );

    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @POST("products/request")
    Call<RequestProductDto> requestProduct(@Header("Authorization") String authHeader,
                                           @Field("name") String name,
                                           @Field("product_id") String product_id
    );

    /**
     * page is written into the form body as decimal text, and term and target are sent as given.
     */
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @POST("products/search")
    Call<SearchDto> search(@Header("Authorization") String authHeader,
                           @Field("page") int page,
                           @Field("term") String term,
                           @Field("target") String target
    );

    @Headers({"Accept: application/json"})
    @POST("products/top_searches")
    Call<TopSearchDto> topSearches(@Header("Authorization") String authHeader
    );


}
