/*
 * Shows a user's photos full-screen in a swipeable pager, with date, title, like and view counts,
 * a page counter and like/report controls for the photo in view. The launching intent carries a
 * map with the photo list, the start index and whether the viewer owns the photos. The activity's
 * current index (`position`) is shared by the pager callbacks, `bindPhotoInfo`, `praise` and
 * `onActivityResult`. `onPageSelected` keeps that index current and refreshes the info bar.
 * Leaving returns the possibly changed photo list to the caller through `finishWithResult`.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.solvomex.network.R;
import com.prinovik.activity.view.PhotoViewPager;
import com.prinovik.activity.view.piczoom.PhotoView;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.dto.Photo;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;
import com.prinovik.service.PaopaoService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.squareup.picasso.Picasso;
import org.common.lang.util.StringUtils;

@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS})
@EActivity(R.layout.user_info_photo_zoom_preview_vp)
public class UserInfoZoomViewPagerImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    // Photo list taken from the launching intent; also the list handed back as the result when the
    // activity finishes.
    List<Photo> photos;
    @ViewById
    PhotoViewPager viewPager;
    @ViewById
    TextView pageCounterView;

    @ViewById
    TextView dateView;
    @ViewById
    TextView titleView;
    @ViewById
    TextView praiseCountView;
    @ViewById
    TextView viewCountView;

    // True when the viewer owns the photos: the like button is hidden and the right title button
    // opens the owner's menu instead of reporting.
    boolean isMe = false;
    boolean needsResult = false;
    @ViewById
    ImageView reportButton;

    @ViewById
    TextView praiseOneView;
    @ViewById
    ImageButton praiseButton;
    Animation praiseAnimation;

    ApiClient photoApi;

    PaopaoService.LocalBinder serviceBinder;
    MyApplication app10;

    // Bound in `onCreate` and unbound in `onDestroy`; `serviceBinder` stays unset here, so it is
    // presumably filled by this connection callback.
    private ServiceConnection serviceConnection = new ZoomViewPagerServiceConnection(this);

    /**
     * 保存在list中的位置
     */
    int position;
    // Bundle key for the pager index, written in `onSaveInstanceState` and read back in
    // `onCreate`.
    private static final String positionKey = "STATE_POSITION";

    private DisplayImageOptions imageOptions;

    PhotoPagerAdapter pagerAdapter;
    PopupWindow actionSheet = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addActivity(this);

        // The "data" extra is a map: "data" holds the photo list, "pos" the start index and "isme"
        // the owner flag. These are parsed from their string forms, so "3" gives index 3 and any
        // "isme" other than "true" (any case) gives false.
        HashMap<String, Object> hm = (HashMap<String, Object>) this.getIntent().getSerializableExtra("data");
        photos = (List<Photo>) hm.get("data");
        app10 = (MyApplication) getApplication();
        photoApi = new ApiClient();
        position = Integer.valueOf(hm.get("pos").toString());
        isMe = Boolean.valueOf(hm.get("isme").toString());
        // After a rotation or process restore, the saved pager index replaces the one from the
        // intent.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt(positionKey);
        }

        bindService(new Intent(this, PaopaoService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        // These fields must be set before the layout is attached, because attaching it triggers
        // `initViews`, which reads them.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        state.putInt(positionKey, viewPager.getCurrentItem());
    }

    @AfterViews
    void initViews() {
        // Wires the title buttons by ownership, fills the info bar for index 0, then attaches the
        // adapter and jumps to the start index.
        praiseAnimation = AnimationUtils.loadAnimation(UserInfoZoomViewPagerImageActivity.this, R.anim.photo_praise_zan);

        if (isMe) {
            reportButton.setImageResource(R.drawable.image_zoom_view_title_btn_right_me);

            praiseButton.setVisibility(View.GONE);

            reportButton.setOnClickListener(new ZoomViewPagerFirstClickListener(this));
        } else {
            reportButton.setImageResource(R.drawable.title_btn_right);
            praiseButton.setVisibility(View.VISIBLE);

            reportButton.setOnClickListener(new ZoomViewPagerReportClickListener(this));
        }

        // `setCurrentItem` only reports a selection when the index differs from the pager's
        // current one, and a new pager starts at 0. Index 0 therefore never reaches
        // `onPageSelected`, so its info and view count are done here; any other start index gets
        // them from that callback.
        if (position == 0) {
            Photo photo = photos.get(0);
            photo.getStatus();

            dateView.setText(photo.getCreateDay());
            if (photo.getTitle() != null) {
                titleView.setText(photo.getTitle());
            }
            praiseCountView.setText(String.format(getResources().getString(R.string.user_info_photo_zoom_preview_item_zang), photo.getLikes()));
            viewCountView.setText(String.format(getResources().getString(R.string.user_info_photo_zoom_preview_item_visitor), photo.getViews()));

            if (photo.getLiked() == 1) {
                Picasso.with(this).load(R.drawable.bigphoto_btn_admire_b).into(praiseButton);
            } else {
                praiseButton.setImageResource(R.drawable.btn_user_photo_view_zan_selector);
            }

            // Reported photos show the reported icon; an unreported photo shown to a non-owner
            // gets the normal report icon; the owner keeps the icon chosen above.
            if (photo.getReported() == 1) {
                Picasso.with(this).load(R.drawable.title_btn_right_reported).into(reportButton);
            } else if (photo.getReported() == 0 && !isMe) {
                reportButton.setImageResource(R.drawable.title_btn_right);
            }

            pageCounterView.setText("1/" + photos.size());
            photoApi.viewPhoto(photo.getPid(), null);

        }

        viewPager.setOnPageChangeListener(this);
        // Clears recycled views before loading, caches on disk, scales to the view's exact size in
        // ARGB_8888, honours EXIF orientation and fades images in over 300 ms.
        imageOptions = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
        pagerAdapter = new PhotoPagerAdapter();

        viewPager.setAdapter(pagerAdapter);

        // No animation, so the pager opens directly on the start photo instead of sliding from the
        // first one.
        viewPager.setCurrentItem(position, false);
    }

    // Shows the owner's bottom menu with delete and cancel buttons.
    final void showActionSheet() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View menuView = inflater.inflate(R.layout.me_actionsheet_dialog_view_image_action, null);

        Button delBtn = (Button) menuView
                .findViewById(R.id.btn_me_actionsheet_dialog_bottom_delete_photo);
        Button cancleBtn = (Button) menuView
                .findViewById(R.id.btn_me_actionsheet_dialog_bottom_cancle);
        delBtn.setOnClickListener(new ZoomViewPagerDeleteClickListener(this));
        cancleBtn.setOnClickListener(new ZoomViewPagerDismissClickListener(this));

        // The popup is created once and reused. It is constructed focusable, and a background
        // drawable is set so that touches outside it and the back key can dismiss it.
        if (actionSheet == null) {
            actionSheet = new PopupWindow(menuView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            actionSheet.setAnimationStyle(R.style.ActionSheetAnimation);
            actionSheet.setBackgroundDrawable(new BitmapDrawable());
        }

        actionSheet.showAtLocation(UserInfoZoomViewPagerImageActivity.this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Click
    void praise() {
        // Only asks the server to like a photo that is not already liked, so repeated taps send
        // nothing more.
        if (photos.get(position).getLiked() != 1) {
            photoApi.likePhoto(photos.get(position).getPid(), new ZoomViewPagerLikeResponseHandler(this));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    // Keeps the "no more pictures" toast to one showing per drag: only a drag resets it.
    private boolean endToastShown = false;

    @Override
    public void onPageScrollStateChanged(int state) {
        Log.d("tag", "onPageScrollStateChanged---state:" + state);

        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                // The toast shows only when the pager is on the last page and goes idle straight
                // after a drag, with no settling step. This happens when the user pulls past the
                // end and lets go: on a 5-photo list, that means index 4.
                if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1 && !endToastShown) {
                    ToastUtil.makeToast(this, "没有图片了...", Toast.LENGTH_SHORT).show();
                }
                endToastShown = true;
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                endToastShown = false;
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                endToastShown = true;
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        Log.d("tag", "onPageSelected---position:" + position);
        Photo photo = photos.get(position);
        photoApi.viewPhoto(photo.getPid(), null);

        this.position = position;
        bindPhotoInfo(photo);
    }

    // Fills the info bar for one photo, in the same way `initViews` does for index 0. The counter
    // uses the `position` field, which must already be updated: index 2 of 5 shows "3/5".
    void bindPhotoInfo(Photo photo) {
        dateView.setText(photo.getCreateDay());
        if (photo.getTitle() != null) {
            titleView.setText(photo.getTitle());
        }
        praiseCountView.setText(String.format(getResources().getString(R.string.user_info_photo_zoom_preview_item_zang), photo.getLikes()));
        viewCountView.setText(String.format(getResources().getString(R.string.user_info_photo_zoom_preview_item_visitor), photo.getViews()));
        pageCounterView.setText((position + 1) + "/" + photos.size());

        if (photo.getLiked() == 1) {
            Picasso.with(this).load(R.drawable.bigphoto_btn_admire_b).into(praiseButton);
        } else {
            praiseButton.setImageResource(R.drawable.btn_user_photo_view_zan_selector);
        }

        if (photo.getReported() == 1) {
            Picasso.with(this).load(R.drawable.title_btn_right_reported).into(reportButton);
        } else if (photo.getReported() == 0 && !isMe)
            reportButton.setImageResource(R.drawable.title_btn_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Result from a screen opened with request code 4003: marks the current photo as
            // reported, both on screen and in the list returned to the caller.
            if (requestCode == 4003) {
                Picasso.with(this).load(R.drawable.title_btn_right_reported).into(reportButton);
                photos.get(position).setReported(1);
            }

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A repeat count of 0 handles a held back key only once; returning true stops the default
        // finish so the result can be set first.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            // An owner leaves without a result unless `needsResult` is set; a non-owner always
            // returns the list, so the caller sees any changed like or report flags.
            if (isMe) {
                if (needsResult) finishWithResult();
                else
                    this.finish();
            } else
                finishWithResult();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Click
    void goBack() {
        if (isMe) {
            if (needsResult) finishWithResult();
            else
                this.finish();
        } else
            finishWithResult();
    }

    // Returns the whole photo list under "data" with RESULT_OK, then closes.
    final void finishWithResult() {
        Intent intent = new Intent();
        Bundle data = new Bundle();
        data.putSerializable("data", (Serializable) photos);
        intent.putExtras(data);
        setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    @Override
    protected void onDestroy() {
        unbindService(serviceConnection);
        System.gc();
        super.onDestroy();
    }

    // Creates one page per photo on demand. Each page's root layout is also its key object, which
    // `isViewFromObject` compares by equality and `destroyItem` removes.
    class PhotoPagerAdapter extends PagerAdapter {

        final UserInfoZoomViewPagerImageActivity activity = UserInfoZoomViewPagerImageActivity.this;
        private LayoutInflater inflater;

        PhotoPagerAdapter() {
            inflater = getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // The page is inflated without attaching and is added to the pager further down, after
            // its image load has been started.
            View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
            assert imageLayout != null;
            PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.photoview_pager_img);
            final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading_pager_img);
            final ImageView loadingViewText = (ImageView) imageLayout.findViewById(R.id.loadingview_pager_img);

            String uri = "";

            final Photo photo = photos.get(position);
            // Location 2 loads a remote image by name through the image loader with spinner
            // callbacks. Location 1 treats the photo string as a file path. Any other value parses
            // the photo string as a drawable resource id. Picasso shows loading and broken
            // placeholders for the last two cases.
            if (photo.getLocation() == 2) {
                uri = "http://upload.example/photo/" + photo.getPhoto();
            } else if (photo.getLocation() == 1) {
                Picasso.with(UserInfoZoomViewPagerImageActivity.this).load(new File(photo.getPhoto()))
                        .placeholder(R.drawable.me_user_pic_loading).error(R.drawable.me_user_pic_broken).into(imageView);
            } else {
                Picasso.with(UserInfoZoomViewPagerImageActivity.this).load(Integer.valueOf(photo.getPhoto()))
                        .placeholder(R.drawable.me_user_pic_loading).error(R.drawable.me_user_pic_broken).into(imageView);
            }
            // `uri` stays empty for the Picasso cases, so only location 2 goes through the image
            // loader.
            if (!StringUtils.isEmpty(uri))
                imageLoader.displayImage(uri, imageView, imageOptions,
                        new ZoomViewPagerImageLoadingListener(this, photo, loadingViewText, spinner));

            view.addView(imageLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        /**
         * The pager keeps no adapter state; the current index is restored by the activity's own
         * bundle instead.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

    }

}
