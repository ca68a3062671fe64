/*
 * Retrofit interface for the address endpoints. Every method sends "Accept: application/json" and
 * takes the Authorization header value as its first argument, such as the string built by
 * getSharedToken. Listing and province requests, along with delete and make-default, use GET.
 * Store and modify send form-url-encoded POST bodies. Each method returns an unexecuted Call that
 * the caller must enqueue or execute.
 */
package com.pelvatro.app.features.feature_shop.feature_address.data;

import com.pelvatro.app.features.feature_shop.feature_address.data.dto.AddEditAddressDto;
import com.pelvatro.app.features.feature_shop.feature_address.data.dto.AddressDto;
import com.pelvatro.app.features.feature_shop.feature_address.data.dto.ProvinceDto;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AddressApi {

    /**
     * Fetches the address list, parsed into AddressDto.
     */
    @Headers("Accept: application/json")
    @GET("address/all_with_doctor_id")
    Call<AddressDto> getAllAddress(@Header("Authorization") String authorization);

    /**
     * Fetches provinces. The address screen reads getProvinces() from the ProvinceDto result and
     * hands it to the view model.
     */
    @Headers("Accept: application/json")
    @GET("provinces/")
    Call<ProvinceDto> getAllProvinces(@Header("Authorization") String authorization);

    /**
     * Creates an address from six form fields. The address screen sends 0 for a province or city
     * id when none is selected.
     */
    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST("address/store")
    Call<AddEditAddressDto> storeAddress(@Header("Authorization") String authorization,
                                         @Field("province_id") int province_id,
                                         @Field("city_id") int city_id,
                                         @Field("name") String name,
                                         @Field("phone") String phone,
                                         @Field("address") String address,
                                         @Field("postal_code") String postal_code);

    /**
     * Takes the same fields as storeAddress plus address_id, which identifies the record to
     * change.
     */
    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST("address/modify")
    Call<AddEditAddressDto> updateAddress(@Header("Authorization") String authorization,
                                                 @Field("address_id") int address_id,
                                                 @Field("province_id") int province_id,
                                                 @Field("city_id") int city_id,
                                                 @Field("name") String name,
                                                 @Field("phone") String phone,
                                                 @Field("address") String address,
                                                 @Field("postal_code") String postal_code);


    /**
     * Delete and make-default carry the id in the URL path over GET, so no body is sent.
     */
    @Headers("Accept: application/json")
    @GET("address/delete/{address_id}")
    Call<AddEditAddressDto> deleteAddress(@Header("Authorization") String authorization,
                                                 @Path("address_id") int address_id);

    @Headers("Accept: application/json")
    @GET("address/makeDefault/{address_id}")
    Call<AddEditAddressDto> makeDefault(@Header("Authorization") String authorization,
                                               @Path("address_id") int address_id);
}
