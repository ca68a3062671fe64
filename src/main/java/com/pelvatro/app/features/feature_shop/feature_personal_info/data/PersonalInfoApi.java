/*
 * Retrofit interface for the user's personal information: one call fills the information in, one
 * reads it back and one updates it. Every method takes the Authorization header value as an
 * argument and asks for a JSON response.
 */
package com.pelvatro.app.features.feature_shop.feature_personal_info.data;

import com.pelvatro.app.features.feature_shop.feature_personal_info.data.dto.ConfirmInformationDto;
import com.pelvatro.app.features.feature_shop.feature_personal_info.data.dto.InfoDto;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PersonalInfoApi {

    /**
     * Form-encoded POST of names, national id, email, mobile, province and city ids, address and
     * postal code; Retrofit omits a field whose value is null, such as a null provinceId.
     */
    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST("address/fillInformation")
    Call<ConfirmInformationDto> confirmInforamtion(
            @Header("Authorization") String token,
            @Field("fname") String fname,
            @Field("lname") String lname,
            @Field("id_card") String idCard,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("province_id") Integer provinceId,
            @Field("city_id") Integer cityId,
            @Field("address") String address,
            @Field("postal_code") String postal
    );

    /**
     * Plain GET whose only input is the Authorization header.
     */
    @Headers("Accept: application/json")
    @GET("address/getInformation")
    Call<InfoDto> getInfo(@Header("Authorization") String token);

    /**
     * Updates a smaller set of fields than fillInformation, adds iban, and answers with the same
     * InfoDto type that getInfo returns.
     */
    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST("address/updateInformation")
    Call<InfoDto> updateInfo(@Header("Authorization") String token
            , @Field("fname") String fname
            , @Field("lname") String lname
            , @Field("id_card") String idCard
            , @Field("email") String email
            , @Field("iban") String iban
    );
}
