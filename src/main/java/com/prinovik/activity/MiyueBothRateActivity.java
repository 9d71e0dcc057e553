/*
 * Shows one miyue passed in as an Intent extra, together with both parties' ratings. onCreate
 * registers with ActivityStack and creates the ApiClient. setupViews then fills a MiyueItemView
 * holder with this layout's views and calls bindView with the miyue, and bindRates lists
 * miyue.getRates() in a ScrollListView.
 */
package com.prinovik.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.view.ScrollListView;
import com.prinovik.android.adapter.MiyueItemView;
import com.prinovik.android.adapter.MiyueRateAdapter;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.dto.Miyue;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.miyue_both_rate)
public class MiyueBothRateActivity extends BaseActivity {
	/**
	 * Holder that bindView writes into; here it is filled with this screen's views rather than a
	 * list row's.
	 */
	MiyueItemView bothRateHelper;

	@ViewById
	ScrollListView rateList;
	
	@ViewById
	public TextView selfRateView;

	@ViewById
	public TextView partnerRateView;

	@ViewById
	public ImageView selfAvatar;

	@ViewById
	public ImageView partnerAvatar;

	@ViewById
	public RelativeLayout rateContainer;

	@App
	MyApplication app;

	ApiClient api;

	@ViewById
	TextView titleView;

	@Extra
	Miyue miyue;

	@ViewById
	public TextView nicknameView;

	@ViewById
	public TextView ageView;

	@ViewById
	public ImageView genderIcon;

	@ViewById
	public TextView distanceView;

	@ViewById
	public TextView heightView;

	@ViewById
	public TextView jobView;

	@ViewById
	public TextView ageScoreView;

	@ViewById
	public TextView incomeView;

	@ViewById
	public TextView educationView;

	@ViewById
	public TextView marriageView;

	@ViewById
	public TextView houseView;

	@ViewById
	public TextView carView;

	@ViewById
	public TextView hobbyView;

	@ViewById
	public TextView selfScoreView;

	@ViewById
	public TextView partnerScoreView;

	@ViewById
	public LinearLayout ratesLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);

		api = new ApiClient();
	}

	@AfterViews
	void setupViews() {
		titleView.setText("双方互评");

		bothRateHelper = new MiyueItemView();

		// The holder's field names do not match the views they receive (goldView gets ageView,
		// payView gets ageScoreView), so this pairing decides where each value appears. These
		// assignments must all happen before bindView.
		bothRateHelper.leftLayout = ratesLayout;
		bothRateHelper.titleView = nicknameView;
		bothRateHelper.goldView = ageView;
		bothRateHelper.avatarView = genderIcon;
		bothRateHelper.phoneView = distanceView;
		bothRateHelper.nickView = heightView;
		bothRateHelper.genderView = jobView;
		bothRateHelper.payView = ageScoreView;
		bothRateHelper.locationView = incomeView;
		bothRateHelper.distanceView = educationView;
		bothRateHelper.dateView = marriageView;
		bothRateHelper.sexFollowView = houseView;
		bothRateHelper.descView = carView;
		bothRateHelper.visitsView = hobbyView;
		bothRateHelper.joinsView = selfScoreView;
		bothRateHelper.commentsView = partnerScoreView;
		bothRateHelper.bottomView = partnerRateView;
		bothRateHelper.joinedIcon = selfAvatar;
		bothRateHelper.borderLayout = rateContainer;
		bothRateHelper.joinGoldView = selfRateView;
		bothRateHelper.vipView = partnerAvatar;
		// Requires the miyue extra to be set; the holder writes its values into the views paired
		// above.
		bothRateHelper.bindView(this, miyue, true);
		
		bindRates();
	}

	private void bindRates() {
		// When rates is null no adapter is set and the list stays empty.
		if (miyue.getRates() != null) {
			MiyueRateAdapter adapter = new MiyueRateAdapter(this, miyue.getRates());
			rateList.setAdapter(adapter);
		}
	}

	@Click
	void closeActivity() {
		finish();
	}

}
