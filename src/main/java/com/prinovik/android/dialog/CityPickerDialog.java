/*
 * Presents a linked province, city and district picker filled from CityQuery, with the level (1, 2
 * or 3) deciding how many wheels show. A constructor inflates the layout and finds the wheels.
 * setSelected must run next: it loads the three lists, positions them, and attaches
 * ProvinceChangeListener and CityChangeListener, which reach into the package-visible wheels and
 * adapters to reload lower levels. With the second constructor, every list gets an extra entry
 * built from defaultId and defaultName at its head. The adapters the getters read stay null until
 * setSelected has run.
 */
package com.prinovik.android.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.solvomex.network.R;
import com.prinovik.android.utils.AppUtils;
import com.prinovik.dao.gen.Tag;
import com.prinovik.city.CityQuery;
import com.widget.time.ArrayWheelAdapter;
import com.widget.time.OnWheelChangedListener;
import com.widget.time.WheelView;

import java.util.List;

/**
 * 三级联动选择框
 */
public class CityPickerDialog extends GenericDialog {

    private Context context;

    private Activity activity;
    /**
     * 1 shows only provinces, 2 adds cities and 3 adds districts. Any other value leaves the
     * wheels as the layout has them and gives them no text size.
     */
    private int level;

    private WheelView provinceWheel;

    /**
     * Package-visible so the change listeners can swap adapters and reset positions.
     */
    WheelView cityWheel;
    WheelView districtWheel;

    ArrayWheelAdapter provinceAdapter;
    ArrayWheelAdapter cityAdapter;
    ArrayWheelAdapter districtAdapter;

    /**
     * Set only by the five-argument constructor. When true, loadChildren and setSelected insert a
     * Tag with defaultId and defaultName at index 0 of each list.
     */
    private boolean hasDefault = false;
    private int defaultId;
    private String defaultName;

    public CityPickerDialog(Context context, Activity activity, int level) {
        super(context);

        this.context = context;
        this.activity = activity;
        this.level = level;
        this.setContentLayout(R.layout.wheel_three_city_dialog);

        provinceWheel = (WheelView) findViewById(R.id.city_picker_province);
        cityWheel = (WheelView) findViewById(R.id.city_picker_city);
        districtWheel = (WheelView) findViewById(R.id.city_picker_districts);

    }

    public CityPickerDialog(Context context, Activity activity, int level, int defaultId, String defaultName) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.level = level;
        this.defaultId = defaultId;
        this.defaultName = defaultName;
        hasDefault = true;

        this.setContentLayout(R.layout.wheel_three_city_dialog);

        provinceWheel = (WheelView) findViewById(R.id.city_picker_province);
        cityWheel = (WheelView) findViewById(R.id.city_picker_city);
        districtWheel = (WheelView) findViewById(R.id.city_picker_districts);
    }

    /**
     * Searches linearly by id. An id that is absent yields 0, so the wheel falls back to the first
     * entry: id 99 in a list without it selects index 0.
     */
    private int indexOfId(List<Tag> tags, long id) {
        int index = 0;
        for (Tag tag : tags) {
            if (tag.getId() == id)
                return index;
            index++;
        }
        return 0;
    }

    /**
     * Queries the children of the given tag's id and, when a default is set, prepends the default
     * entry. The list CityQuery returns is changed in place, so it must accept add.
     */
    List<Tag> loadChildren(Tag tag) {
        List<Tag> cities = CityQuery.getInstance(context).listChildren(tag.getId().intValue());


        if (hasDefault) {
            Tag tag1 = new Tag();
            tag1.setId(Long.valueOf(defaultId));
            tag1.setTitle(defaultName);
            cities.add(0, tag1);
        }

        return cities;
    }

    /**
     * Fills the wheels top-down. The province index found here decides whose cities load, and the
     * city index decides whose districts load, so each id only matters within its parent's list.
     */
    public void setSelected(long provinceId, long cityId, long districtId) {
        List<Tag> provinces = CityQuery.getInstance(context).listRootCities();


        if (hasDefault) {
            Tag tag = new Tag();
            tag.setId(Long.valueOf(defaultId));
            tag.setTitle(defaultName);
            provinces.add(0, tag);
        }
        provinceAdapter = new ArrayWheelAdapter<>(provinces.toArray());
        provinceWheel.setAdapter(provinceAdapter);

        int provinceIndex = indexOfId(provinces, provinceId);
        provinceWheel.setCurrentItem(provinceIndex);

        Tag province = provinces.get(provinceIndex);

        List<Tag> cities = loadChildren(province);

        cityAdapter = new ArrayWheelAdapter<>(cities.toArray());
        cityWheel.setAdapter(cityAdapter);

        int cityIndex = indexOfId(cities, cityId);
        cityWheel.setCurrentItem(cityIndex);

        Tag city = cities.get(cityIndex);
        List<Tag> districts = loadChildren(city);

        districtAdapter = new ArrayWheelAdapter<>(districts.toArray());
        districtWheel.setAdapter(districtAdapter);

        // 获取第默认区
        int districtIndex = indexOfId(districts, districtId);
        districtWheel.setCurrentItem(districtIndex);

        switch (level) {
            case 1:
                provinceWheel.setVisibility(View.VISIBLE);
                cityWheel.setVisibility(View.GONE);
                districtWheel.setVisibility(View.GONE);
                break;
            case 2:
                provinceWheel.setVisibility(View.VISIBLE);
                cityWheel.setVisibility(View.VISIBLE);
                districtWheel.setVisibility(View.GONE);
                break;
            case 3:
                provinceWheel.setVisibility(View.VISIBLE);
                cityWheel.setVisibility(View.VISIBLE);
                districtWheel.setVisibility(View.VISIBLE);
                break;
        }

        // The listeners are attached after the starting positions are set, so the setCurrentItem
        // calls above run before any of these listeners exists.
        OnWheelChangedListener provinceChange = new ProvinceChangeListener(this);
        OnWheelChangedListener cityChange = new CityChangeListener(this);

        provinceWheel.addChangingListener(provinceChange);
        cityWheel.addChangingListener(cityChange);

        // Text size is three hundredths of the AppUtils.getScreenHeight value, dividing first, so
        // 1280 gives 12 * 3 = 36. Only the wheels the level shows get it.
        int dp = AppUtils.getScreenHeight(activity);
        switch (this.level) {
            case 1:
                dp = dp / 100 * 3;
                provinceWheel.textSize = dp;
                break;
            case 2:
                dp = dp / 100 * 3;
                provinceWheel.textSize = dp;
                cityWheel.textSize = dp;
                break;
            case 3:
                dp = dp / 100 * 3;
                provinceWheel.textSize = dp;
                cityWheel.textSize = dp;
                districtWheel.textSize = dp;
                break;
        }

    }

    /**
     * Returns -1 when the adapter yields no item at the current index, and otherwise the Tag id
     * narrowed to int.
     */
    public int getProvinceId() {
        Tag tag = (Tag) provinceAdapter.getItem(provinceWheel.getCurrentItem());
        return tag == null ? -1 : tag.getId().intValue();
    }

    public int getCityId() {
        Tag tag = (Tag) cityAdapter.getItem(cityWheel.getCurrentItem());
        return tag == null ? -1 : tag.getId().intValue();
    }

    public int getDistrictId() {
        Tag tag = (Tag) districtAdapter.getItem(districtWheel.getCurrentItem());
        return tag == null ? -1 : tag.getId().intValue();
    }

    /**
     * Joins names with a middle dot: level 2 gives province·city. At level 3 the district part is
     * dropped when the adapter yields no item, and any other level gives an empty string.
     */
    public String getAddress() {
        StringBuffer sb = new StringBuffer();
        switch (level) {
            case 1:
                sb.append(provinceAdapter.getItem(provinceWheel.getCurrentItem()).toString());
                break;
            case 2:
                sb.append(provinceAdapter.getItem(provinceWheel.getCurrentItem()).toString());
                sb.append("·");
                sb.append(cityAdapter.getItem(cityWheel.getCurrentItem()).toString());
                break;
            case 3:
                sb.append(provinceAdapter.getItem(provinceWheel.getCurrentItem()).toString());
                sb.append("·");
                sb.append(cityAdapter.getItem(cityWheel.getCurrentItem()).toString());
                if (null != districtAdapter.getItem(districtWheel.getCurrentItem())) {
                    sb.append("·");
                    sb.append(districtAdapter.getItem(districtWheel.getCurrentItem()).toString());
                }
                break;
        }
        return sb.toString();
    }

    /**
     * 获取城市名
     */
    public String getCityName() {
        // Needs cityAdapter filled by setSelected. The text is the toString of the Tag under the
        // city wheel.
        return cityAdapter.getItem(cityWheel.getCurrentItem()).toString();
    }

    /**
     * 获取省名
     */
    public String getProvinceName() {
        return provinceAdapter.getItem(provinceWheel.getCurrentItem()).toString();
    }

}
