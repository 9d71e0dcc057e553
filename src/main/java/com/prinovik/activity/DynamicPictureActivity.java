/*
 * Full-screen pager over a post's pictures. onCreate reads a serializable map extra named "data":
 * its "data" entry is the list of picture paths and its "pos" entry is the starting index. A saved
 * position overrides that index when the activity is recreated. Once the views are bound,
 * setupPager builds the image options, installs PictureAdapter and jumps to that index. Each page
 * loads its picture by appending its path to a fixed URL prefix and passes the page's spinner to a
 * loading listener. The current page is written back in onSaveInstanceState, and back finishes the
 * screen.
 */
package com.prinovik.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.solvomex.network.R;
import com.prinovik.activity.view.PhotoViewPager;
import com.prinovik.activity.view.piczoom.PhotoView;
import com.prinovik.android.utils.ActivityStack;

import java.util.HashMap;
import java.util.List;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * 动态图片详情页
 */
@EActivity(value = R.layout.dynamic_picture_view)
public class DynamicPictureActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Bundle key under which the current page index survives recreation.
     */
    private static final String STATE_POSITION_PIC = "STATE_POSITION_PIC";
    private List<String> picturePaths;
	private PictureAdapter adapter;
	private int position;
	private DisplayImageOptions displayOptions;

	// --------------View--------------
	@ViewById
	PhotoViewPager pager;
    // --------------------------------

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addActivity(this);
		// The intent must carry this map with both entries; a null "pos" would fail when it is
		// unboxed to int.
		HashMap<String, Object> map = (HashMap<String, Object>) getIntent()
				.getSerializableExtra("data");
		picturePaths = (List<String>) map.get("data");
		position = (Integer) map.get("pos");
		// A saved index wins over the one in the intent, e.g. intent pos 0 but saved 3 reopens on
		// page 3.
		if (savedInstanceState != null) {
			position = savedInstanceState.getInt(STATE_POSITION_PIC, position);
		}
		super.onCreate(savedInstanceState);
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @AfterViews
	void setupPager() {
		pager.setOnPageChangeListener(this);

        // Pages are cleared before loading, cached on disk, scaled exactly, decoded as ARGB_8888
        // with EXIF orientation applied, and faded in over 300 ms.
        displayOptions = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();

		adapter = new PictureAdapter();
		pager.setAdapter(adapter);
		// false jumps straight to the start page without a scroll animation.
		pager.setCurrentItem(position, false);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the page actually shown, so swipes made since opening are kept rather than the
		// original pos.
		outState.putInt(STATE_POSITION_PIC, pager.getCurrentItem());
	}
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

	class PictureAdapter extends PagerAdapter {

		private LayoutInflater inflater;

		PictureAdapter() {
			inflater = getLayoutInflater();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return picturePaths.size();
		}

		@Override
		public Object instantiateItem(ViewGroup view, int position) {
			// Inflated without attaching so it can be added below with an explicit MATCH_PARENT
			// size.
			View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
			assert imageLayout != null;
			PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.photoview_pager_img);
			final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading_pager_img);

            String imageUrl = "http://upload.example/photo/" + picturePaths.get(position);
            imageLoader.displayImage(imageUrl, imageView, displayOptions, new DynamicPictureLoadingListener(this, spinner));
			view.addView(imageLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

			// The layout is both the page view and its key object, which is why isViewFromObject
			// compares the two and destroyItem removes the object directly.
			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		/**
		 * Returning null here and ignoring restoreState means the adapter keeps no state of its
		 * own; the position is restored only through onSaveInstanceState.
		 */
		@Override
		public Parcelable saveState() {
			return null;
		}
	}
}
