/*
 * Looks up provinces and their cities in an in-memory province list. Lookups are linear scans by
 * id that return the first match, or null on no match or on an exception inside the scan.
 * getAllCities flattens every province's cities into one new list.
 */
package com.pelvatro.app.features.feature_shop.domain.util;

import com.pelvatro.app.features.feature_shop.feature_address.data.model.City;
import com.pelvatro.app.features.feature_shop.feature_address.data.model.Province;

import java.util.ArrayList;
import java.util.List;

public class ProvinceController {
    private final List<Province> provinces;

    public ProvinceController(List<Province> provinces) {
        this.provinces = provinces;
    }

    public List<City> getCitiesOfProvince(Province province){
        // The province is looked up again by id in the held list rather than using the passed
        // object's cities. An unknown id makes getProvince return null, and the getCities call
        // then throws here, uncaught.
        Province provinceFinded = getProvince(province.getId());
        return provinceFinded.getCities();
    }
    public City getCity(Province province, int cityId){
        // This call sits outside the try, so its exceptions propagate. A null city list inside the
        // try makes the method return null.
        List<City> cities = getCitiesOfProvince(province);
        try {
            for (int i = 0; i < cities.size(); i++) {
                City city = cities.get(i);
                if (city.getId() == cityId) {
                    return city;
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }
    public Province getProvince(int provinceId){
        try {
            for (int i = 0; i < provinces.size(); i++) {
                Province province = provinces.get(i);
                if (province.getId() == provinceId) {
                    return province;
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Resolves a city's province through its getProvince_id value. It returns null when no held
     * province has that id.
     */
    public Province getProvinceFromCity(City city){
        return getProvince(city.getProvince_id());
    }

    public List<City> getAllCities(){
        // A new list is built, so adding to or removing from it leaves the provinces' own lists
        // untouched. Provinces with null cities are skipped, and an exception keeps whatever was
        // gathered so far.
        List<City> cities = new ArrayList<>();
        try{
            for (int i = 0; i < provinces.size(); i++) {
                Province province = provinces.get(i);
                if(province.getCities() != null) {
                    cities.addAll(province.getCities());
                }
            }
        }catch (Exception ignored){}
        return cities;
    }
}
