/*
 * Loads the `dazhong_city` string array as "spelling,name" pairs and groups the cities by the
 * uppercase first letter of the spelling, putting entries that don't start with a letter under
 * "#". The groups, their letters and their start offsets feed a pinned-header list, with a side
 * letter bar next to it. Text-change callbacks swap that list for a flat list filtered by the
 * typed text. Clicks go to separate listener objects that are given this activity, and
 * `returnCity` hands a chosen name back to the caller as the "city" result extra. `initViews` has
 * to run before `initData`, because `initData` attaches the adapters to views that `initViews`
 * looks up.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.view.BladeView;
import com.prinovik.activity.view.PinnedHeaderListView;
import com.prinovik.android.adapter.CityAdapter;
import com.prinovik.android.adapter.PinnedCityAdapter;
import com.prinovik.api.dto.dianping.CityMainItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MiyueDianpingCityList extends BaseActivity implements TextWatcher, View.OnClickListener {
	/**
	 * The character class also admits a literal comma, so a letter that is a comma counts as a
	 * letter and gets its own group instead of "#".
	 */
	private static final String LETTER_PATTERN = "^[a-z,A-Z].*$";
	private TextView titleView;
	private Button leftButton;
	private View cityContainer;
	private View searchContainer;
	private ListView searchList;
	PinnedCityAdapter cityAdapter;
	CityAdapter searchAdapter;
	private List<CityMainItem> cities;
	private String[] cityStrings;
	PinnedHeaderListView citysList;
	private BladeView bladeView;
	private List<String> letters;
	private Map<String, List<CityMainItem>> cityGroups;
	/**
	 * Start offset of each letter group in the flat list, in the same order as the sorted
	 * `letters`.
	 */
	private List<Integer> positions;
	/**
	 * The same offsets as `positions`, keyed by letter so the side bar can look up a letter
	 * directly.
	 */
	Map<String, Integer> letterPositions;

	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.miyue_dianping_city);
		// The views must be bound first, since `initData` calls `setAdapter` on `citysList`.
		initViews();
		initData();
	};

	private void initData() {
		cities = new ArrayList<CityMainItem>();
		letters = new ArrayList<String>();
		cityGroups = new HashMap<String, List<CityMainItem>>();
		positions = new ArrayList<Integer>();
		letterPositions = new HashMap<String, Integer>();
		cityStrings = getResources().getStringArray(R.array.dazhong_city);
		for (int i = 0; i < cityStrings.length; i++) {
			CityMainItem city = new CityMainItem();
			// Every entry needs a comma and a non-empty spelling; otherwise index [1] or
			// `substring(0, 1)` throws. For example, "shanghai,Shanghai" gives the spelling
			// "shanghai", the name "Shanghai" and the letter "S".
			city.setSpell(cityStrings[i].split(",")[0]);
			city.setName(cityStrings[i].split(",")[1]);

			// The letter and the first pinyin are both the first character of the spelling,
			// uppercased.
			city.setLetter(cityStrings[i].split(",")[0].substring(0, 1).toUpperCase());
			city.setFirstPY(cityStrings[i].split(",")[0].substring(0, 1).toUpperCase());
			cities.add(city);
		}
		// The groups, letters and positions are filled here and then passed to the adapter, so
		// this call must come before the adapter is built.
		buildIndex();
		cityAdapter = new PinnedCityAdapter(this, cities, cityGroups, letters, positions);
		citysList.setAdapter(cityAdapter);
		citysList.setOnScrollListener(cityAdapter);
		// The header row is inflated against the list for its layout params but not attached
		// (false), because the list draws it itself.
		citysList.setPinnedHeaderView(LayoutInflater.from(this).inflate(R.layout.city_biz_plugin_weather_list_group_item, citysList, false));
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// A new adapter over the full city list is built on every keystroke, so each filter pass
		// starts from all cities rather than from the previous result.
		searchAdapter = new CityAdapter(this, cities);
		searchList.setAdapter(searchAdapter);
		searchList.setTextFilterEnabled(true);
		// Empty text, or no cities at all, brings the grouped list back.
		if (cities.size() >= 1 && !TextUtils.isEmpty(s)) {
			cityContainer.setVisibility(View.INVISIBLE);
			searchContainer.setVisibility(View.VISIBLE);

			// Android's `Filter.filter` runs asynchronously, so the list can update after this
			// method returns.
			searchAdapter.getFilter().filter(s);
		} else {
			cityContainer.setVisibility(View.VISIBLE);
			searchContainer.setVisibility(View.INVISIBLE);
		}

	}

	@Override
	public void onClick(View item) {
		if (item == leftButton) {
			finish();
		}
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.titile_tv_title);
		titleView.setText("切换城市");
		leftButton = (Button) findViewById(R.id.titile_bt_left);
		leftButton.setOnClickListener(this);
		cityContainer = (View) findViewById(R.id.city_content_container);
		searchContainer = (View) findViewById(R.id.search_content_container);
		citysList = (PinnedHeaderListView) findViewById(R.id.citys_list);
		bladeView = (BladeView) findViewById(R.id.citys_bladeview);
		bladeView.setOnItemClickListener(new CityBladeListener(this));
		searchList = (ListView) findViewById(R.id.search_list);
		searchList.setEmptyView(findViewById(R.id.search_empty));
		// The search panel starts as GONE; after the first text change it only switches between
		// VISIBLE and INVISIBLE.
		searchContainer.setVisibility(View.GONE);
		searchList.setOnTouchListener(new CityListTouchListener(this));
		citysList.setOnItemClickListener(new CityBrowseItemClickListener(this));
		searchList.setOnItemClickListener(new CitySearchItemClickListener(this));
	}

	// Groups the cities by first letter and records where each group starts in the list
	private boolean buildIndex() {
		int pos = 0;
		for (CityMainItem city : cities) {
			String validLetter = city.getLetter();
			if (validLetter.matches(LETTER_PATTERN)) { // 英文
				// `letters` doubles as the set of groups already created, so each letter is added
				// only once and later cities join the existing group.
				if (letters.contains(validLetter)) {
					cityGroups.get(validLetter).add(city);
				} else {
					letters.add(validLetter);
					List<CityMainItem> newCities = new ArrayList<CityMainItem>();
					newCities.add(city);
					cityGroups.put(validLetter, newCities);
				}
			} else { // 其他文字
				if (letters.contains("#")) {
					cityGroups.get("#").add(city);
				} else {
					letters.add("#");
					List<CityMainItem> newCities = new ArrayList<CityMainItem>();
					newCities.add(city);
					cityGroups.put("#", newCities);
				}
			}

		}
		// Only the letters are sorted, and a group keeps the array's order. "#" sorts before "A"
		// because '#' has a lower character code.
		Collections.sort(letters);
		for (int i = 0; i < letters.size(); i++) {
			letterPositions.put(letters.get(i), pos);
			positions.add(pos);
			// Each offset is the running total of the earlier group sizes: groups A=3, B=2, C=4
			// give positions 0, 3 and 5.
			pos = pos + cityGroups.get(letters.get(i)).size();
		}
		return true;
	}

	/**
	 * Puts the name under the "city" extra with `RESULT_OK` and closes, so the caller receives it
	 * in its `onActivityResult`.
	 */
	final void returnCity(String name) {
		Intent data = new Intent();
		data.putExtra("city", name);
		setResult(Activity.RESULT_OK, data);
		finish();
	}

}
