/*
 * Location callback used during registration to fill in the user's city and province from the
 * device location. The city name from the location result is looked up through CityQuery, which
 * falls back to the district when the city name is empty. The match is kept in the owner's
 * daoSession field, and its ids are copied onto the owner's user.
 */
package com.prinovik.activity;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.prinovik.city.CityQuery;
import org.common.lang.util.StringUtils;

class UserRegLocationListener implements BDLocationListener {
    final UserReg1 owner;
    
    UserRegLocationListener(UserReg1 owner) {
        this.owner = owner;
    }
    
    /**
     * POI results are only logged and change no state.
     */
    @Override
    public void onReceivePoi(BDLocation bdlocation) {
        Log.i("tag", "onReceivePoi");
    }
    
    @Override
    public void onReceiveLocation(BDLocation bdlocation) {
        Log.i("tag", "onReceiveLocation");
        // A null location ends the callback before any lookup, so the user's city and province
        // keep their earlier values.
        if (bdlocation == null) {
            return;
        }
        bdlocation.getAddrStr();
        Log.i("tag", "add:" + bdlocation.getAddrStr() + "city:"
                + bdlocation.getCity() + "code:" + bdlocation.getCityCode());
        String cityName = bdlocation.getCity();
        if (StringUtils.isEmpty(cityName)) {
            cityName = bdlocation.getDistrict();
        }
        // A name with no match leaves daoSession null, and the user fields are then left
        // untouched.
        owner.daoSession = CityQuery.getInstance(owner)
                .findByName(cityName);
        if (owner.daoSession != null) {
            // Each id is copied only when it is present, converted with intValue; a null id leaves
            // the matching user field as it was.
            if (owner.daoSession.getCityId() != null) {
                owner.user
                        .setCity(owner.daoSession.getCityId().intValue());
            }
            if (owner.daoSession.getProvinceId() != null) {
                owner.user
                        .setPro(owner.daoSession.getProvinceId().intValue());
            }
            Log.d("tag", "cityId:" + owner.daoSession.getCityId()
                    + "proId:" + owner.daoSession.getProvinceId());
        }
    }
}
