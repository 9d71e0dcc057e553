/*
 * Opens the map activity for one miyue when its location text is tapped, passing the coordinates
 * and shop name as extras through ActivityNavigator.
 */
package com.prinovik.android.adapter;

import android.app.Activity;
import android.view.View;

import com.prinovik.activity.BaiduMapLocation_;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.dto.Miyue;


import java.util.HashMap;
import org.common.lang.util.StringUtils;

/**
 * Opens the map screen at the miyue's location when both coordinates are set.
 */
class MapClickListener implements View.OnClickListener {
    final MiyueItemView owner;
    private final Miyue miyue;
    private final Activity activity;

    MapClickListener(MiyueItemView owner,
            Miyue miyue,final Activity activity) {
        this.owner = owner;
        this.miyue = miyue;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	// A null or empty coordinate turns the tap into a no-op, so Double.valueOf below only sees
    	// non-empty text; text that is not a number still throws NumberFormatException.
    	if(StringUtils.isEmpty(miyue.getLat()) ||
    			StringUtils.isEmpty(miyue.getLng())){
    		return ;
    	}
        HashMap<String,Object> extras = new HashMap<String,Object>();
        // Both coordinates are parsed to Double and stored under "lat" and "log"; for example
        // "39.9" becomes 39.9. The shop text goes in unparsed.
        extras.put("lat", Double.valueOf(miyue.getLat()));
        extras.put("log", Double.valueOf(miyue.getLng()));
        extras.put("locationString", miyue.getShop());
    	ActivityNavigator.start(this.activity,
    			BaiduMapLocation_.class,extras);
    }
}
