/*
 * Shows cities grouped into sections, with a header pinned at the top of the list. A flat position
 * is mapped to a section through sectionPositions, the ascending start positions of the sections.
 * The offset from that start then indexes the section's list in citiesBySection, looked up by the
 * section's title. The same mapping drives the SectionIndexer lookups, the in-row group titles,
 * and the pinned header's state and text. onScroll asks a PinnedHeaderListView to reposition its
 * header on each scroll.
 */
package com.prinovik.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.view.PinnedHeaderListView;
import com.prinovik.api.dto.dianping.CityMainItem;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 带置顶栏的城市列表
 */
public class PinnedCityAdapter extends BaseAdapter implements AbsListView.OnScrollListener, SectionIndexer, PinnedHeaderListView.PinnedHeaderAdapter {
    private LayoutInflater inflater;  //列表加载器

    /**
     * Only its size is used, as the row count, so it should match the total of all section lists.
     */
    private List<CityMainItem> cities;
    private Map<String, List<CityMainItem>> citiesBySection;
    private List<String> sectionTitles;
    /**
     * Start position of each section, in the same order as sectionTitles. The values must be
     * ascending for the binary search, and the first must be 0, or rows before it map to section
     * -1.
     */
    private List<Integer> sectionPositions;



    public PinnedCityAdapter(Context context, List<CityMainItem> cities, Map<String,
            List<CityMainItem>> citiesBySection, List<String> sectionTitles, List<Integer> sectionPositions) {
        this.inflater = LayoutInflater.from(context);
        this.cities = cities;
        this.citiesBySection = citiesBySection;
        this.sectionTitles = sectionTitles;
        this.sectionPositions = sectionPositions;
    }

    @Override
    public int getCount() {
        return this.cities.size();
    }

    @Override
    public Object getItem(int position) {
        return getCityAt(position);
    }
    
    /**
     * 通过某一个位置返回对应的对象
     *
     * @param position
     * @return 返回对应位置的城市
     */
    
    public CityMainItem getCityAt(int position) {
        // With section starts [0,5,12], position 7 falls in section 1 and returns item 7 - 5 = 2
        // of that section's list.
        int sectionNumber = getSectionForPosition(position);
        return citiesBySection.get(sectionTitles.get(sectionNumber)).get(position - getPositionForSection(sectionNumber));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    /**
     *  返回position对应的view。如果position对应的view不为空，则可以使用。
     *  
     *  @return 一个显示指定位置数据的view
     */
 
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        int section = getSectionForPosition(position);
        
        if (view == null) {
            view = inflater.inflate(R.layout.city_select_city_item, null);
        }
        
        TextView groupTitleTxt = (TextView) view.findViewById(R.id.group_title);
        TextView columnTitleTxt = (TextView) view.findViewById(R.id.column_title);
        
        // Only the first row of a section shows the group title, and section 0 shows the fixed
        // popular-cities label instead of its own title.
        if (getPositionForSection(section) == position) {
            groupTitleTxt.setVisibility(View.VISIBLE);
            if (section == 0) {
                groupTitleTxt.setText("热门");
            } else {
                groupTitleTxt.setText(sectionTitles.get(section));
            }
        } else {
            groupTitleTxt.setVisibility(View.GONE);
        }
        
        columnTitleTxt.setText(citiesBySection.get(sectionTitles.get(section)).get(position - getPositionForSection(section)).getName());

        return view;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    // 0: header gone, 1: header visible, 2: header pushed up by the next section
    @Override
    public int getPinnedHeaderState(int position) {
        if (position >= 0 && position < getCount()) {
            int realPosition = position;
            int section = getSectionForPosition(realPosition);
            int nextSectionPosition = getPositionForSection(section + 1);
            // Returns 2 on the last row of any section that has a next section, so the next header
            // can push this one up. With starts [0,5,12], positions 4 and 11 return 2. The last
            // section never returns 2, because getPositionForSection gives -1 past the end.
            if (nextSectionPosition != -1 && realPosition == nextSectionPosition - 1) {
                return 2;
            }
            
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        int realPosition = position;
        int section = getSectionForPosition(realPosition);
        // The pinned header shows the raw title from sectionTitles, even for section 0.
        String title = (String) getSections()[section];
        ((TextView) header.findViewById(R.id.group_title)).setText(title);
    }

    // sectionIndexer 中用到的方法

    @Override
    public Object[] getSections() {
        return sectionTitles.toArray();
    }

    @Override
    public int getPositionForSection(int section) {
        if ((section >= 0) && (section < sectionPositions.size())) {
            return sectionPositions.get(section);
        }
        // The -1 result for an out-of-range section is what getPinnedHeaderState reads as having
        // no next section.
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        if ((position >= 0) && (position < getCount())) {
            int index = Arrays.binarySearch(sectionPositions.toArray(), position);
            // An exact hit is that section's start. Otherwise binarySearch returns -(insertion
            // point) - 1, so -index - 2 is the insertion point minus one, the section that began
            // before the position. For starts [0,5,12] and position 7, the insertion point is 2,
            // the search returns -3, and the result is 1.
            return index >= 0 ? index : -index - 2;
        }
        return -1;
    }
}
