/*
 * Turns a list of DynamicInfo entries into ListView rows, choosing one of seven row types from
 * each entry's type string and, for photo entries, from how many images the entry holds. getView
 * inflates a layout only when it gets no recycled view, caches that layout's child views in a
 * ViewHolder stored as the view's tag, and then binds data on every call. bindCommonViews fills
 * the avatar, nickname, time, distance and like, comment and delete controls according to
 * listMode, and bindCommentList fills the nested comment list; post images load asynchronously
 * through ImageLoader and avatars through Picasso. The adapter holds the caller's list itself, so
 * addDynamics and addComment change it in place and then call notifyDataSetChanged. Click
 * listeners are built anew on every bind so they hold the entry now shown, and picture clicks come
 * back through showPictures, which opens the picture activity at a given index.
 */
package com.prinovik.android.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.DynamicPictureActivity_;
import com.prinovik.activity.view.HorizontalListView;
import com.prinovik.activity.view.ScrollListView;
import com.prinovik.activity.view.SquareImageview;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.AppUtils;
import com.prinovik.api.dto.DynamicComment;
import com.prinovik.api.dto.DynamicInfo;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.request.DictionaryConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.squareup.picasso.Picasso;

public class DynamicAdapter extends BaseAdapter {
    /**
     * Row type codes run from 1 to 7 rather than from 0. getViewTypeCount adds one to the list
     * size so that the largest code, 7, still falls below the count the ListView is given.
     */
    private static final int TYPE_PERSONAL = 1;
    private static final int TYPE_MIYUE = 2;
    private static final int TYPE_PHOTO = 3;
    private static final int TYPE_ONE_PIC = 4;
    private static final int TYPE_TWO_PIC = 5;
    private static final int TYPE_THREE_PIC = 6;
    private static final int TYPE_OTHER = 7;
    /**
     * Only the size of this list matters, because getViewTypeCount derives the recycler's type
     * count from it. initViewTypes fills it with the seven codes in the constructor, and
     * addViewType can add more.
     */
    private ArrayList<Integer> viewTypes = new ArrayList<Integer>();
    /**
     * This is the caller's list itself, not a copy, so changes made here are seen by the caller
     * and changes made by the caller are seen here. Row positions index straight into it.
     */
    List<DynamicInfo> dynamics;
    Activity activity;
    private LayoutInflater inflater;
    /**
     * Shared ImageLoader instance used for post images; avatars are loaded through Picasso
     * instead.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Built once in the constructor and reused for every post-image load in getView.
     */
    private DisplayImageOptions displayOptions;
    /**
     * Selects which controls bindCommonViews shows. Mode 2 adds the distance text, and mode 3
     * shows the likers strip and the delete button in place of the comment button. Any other
     * value, including this default of 1 that the constructor replaces, gets the plain set of
     * controls.
     */
    int listMode = 1;
    ApiClient api;

    /**
     * initViewTypes runs here so the type list is already filled when the adapter is set on a
     * ListView, which reads getViewTypeCount at that point.
     */
    public DynamicAdapter(Activity activity, List<DynamicInfo> dynamics, int lm) {
        super();
        this.activity = activity;
        this.dynamics = dynamics;
        this.listMode = lm;
        this.inflater = LayoutInflater.from(activity);
        api = new ApiClient();
        initViewTypes();
        // One placeholder serves while loading, for an empty URI and on failure.
        // resetViewBeforeLoading clears a recycled view so it does not show the previous row's
        // picture while the new one loads. Images are cached on disk but not in memory, and
        // RGB_565 stores two bytes per pixel instead of the four of ARGB_8888, halving bitmap
        // memory at the cost of transparency.
        displayOptions =
                new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.pic_default_formizhao)
                        .showImageForEmptyUri(R.drawable.pic_default_formizhao)
                        .showImageOnFail(R.drawable.pic_default_formizhao)
                        .resetViewBeforeLoading(true)
                        .cacheInMemory(false)
                        .cacheOnDisk(true)
                        .imageScaleType(ImageScaleType.EXACTLY)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .considerExifParams(true)
                        .build()
        ;
    }

    /**
     * Each call raises getViewTypeCount by one. Because the ListView reads that count when the
     * adapter is set, a code added afterwards does not change the recycler's type count.
     */
    public void addViewType(int viewType) {
        viewTypes.add(viewType);
    }

    /**
     * Inserts the comment at index 0 of the comment list of every entry whose id matches the
     * comment's id, so the newest comment shows first. With no match, nothing changes but the list
     * is still refreshed. A matching entry must already have a non-null comment list.
     */
    public void addComment(DynamicComment comment) {
        int length = dynamics.size();
        for (int i = 0; i < length; i++) {
            if (comment.getId() == dynamics.get(i).getId()) {
                dynamics.get(i).getCommentlists().add(0, comment);
            }
        }
        // Redrawing runs getView again, so bindCommentList builds a fresh comment adapter that
        // includes the new comment.
        notifyDataSetChanged();
    }

    /**
     * Registers codes 1 to 7 once, which gives getViewTypeCount a list of seven.
     */
    private void initViewTypes() {
        viewTypes.add(TYPE_PERSONAL);
        viewTypes.add(TYPE_MIYUE);
        viewTypes.add(TYPE_PHOTO);
        viewTypes.add(TYPE_ONE_PIC);
        viewTypes.add(TYPE_TWO_PIC);
        viewTypes.add(TYPE_THREE_PIC);
        viewTypes.add(TYPE_OTHER);
    }

    /**
     * Compares the entry's type against the DictionaryConfig folder names case-insensitively, in
     * this order. A photo entry is split by image count: one with 1, 2 or 3 images gets its own
     * layout, while 0 or 4 and more fall back to TYPE_OTHER, as does any type that matches
     * nothing. For example, a photo entry with two images returns 5.
     */
    @Override
    public int getItemViewType(int position) {
        int type = TYPE_OTHER;
        DynamicInfo info = dynamics.get(position);
        if (DictionaryConfig.explainFolder.equalsIgnoreCase(info.getType())) {
            type = TYPE_PERSONAL;
        } else if (DictionaryConfig.dateFolder.equalsIgnoreCase(info.getType())) {
            type = TYPE_MIYUE;
        } else if (DictionaryConfig.headFolder.equalsIgnoreCase(info.getType())) {
            type = TYPE_PHOTO;
        } else if (DictionaryConfig.photoFolder.equalsIgnoreCase(info.getType())) {
            // Photo entries must carry a non-null image array here, or reading its length throws.
            int picSize = info.getImageArr().length;
            if (picSize == 1) {
                type = TYPE_ONE_PIC;
            } else if (picSize == 2) {
                type = TYPE_TWO_PIC;
            } else if (picSize == 3) {
                type = TYPE_THREE_PIC;
            }
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // With the seven default codes this returns 8, so codes 1 to 7 are all below the count, as
        // the ListView recycler requires. The empty case returns 1, the smallest count a ListView
        // accepts.
        return viewTypes.size() == 0 ? 1 : viewTypes.size() + 1;
    }

    /**
     * New items go at the end of the shared list, so existing rows keep their positions.
     */
    public void addDynamics(List<DynamicInfo> dyna) {
        dynamics.addAll(dyna);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dynamics.size();
    }

    @Override
    public Object getItem(int arg0) {
        return dynamics.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The position doubles as the id, so an id follows the row's place in the list, not the
        // entry itself.
        return arg0;
    }

    /**
     * A convertView handed back by the ListView comes from a row of the same type, so its tag can
     * be cast to ViewHolder and its fields match this branch's layout. Each branch looks up only
     * the children its layout contains and leaves the other holder fields null. Binding then runs
     * on every call, for new and recycled views alike.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DynamicInfo info = dynamics.get(position);
        ViewHolder holder = null;
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_PERSONAL: {
                if (convertView == null) {
                    holder = new ViewHolder();
                    // With a null parent, the inflated root's own layout width and height are not
                    // applied, and the ListView supplies its layout params instead.
                    convertView = inflater.inflate(R.layout.dynamic_item_personal_exp_update, null);
                    holder.photoView = (ImageView) convertView.findViewById(R.id.iv_dynamic_item_photoimg);
                    holder.timeView = (TextView) convertView.findViewById(R.id.tv_dynamic_item_time);
                    holder.nicknameView = (TextView) convertView.findViewById(R.id.tv_dynamic_item_nickname);
                    holder.likeView = (TextView) convertView.findViewById(R.id.imb_good_dynamic_item_update);
                    holder.rateButton = (ImageButton) convertView.findViewById(R.id.imb_rate_dynamic_item_update);
                    holder.contentView = (TextView) convertView.findViewById(R.id.tv_dynamic_item_personal_update_info_txtid);
                    holder.commentList = (ScrollListView) convertView.findViewById(R.id.listview_dynamic_item_update);
                    holder.deleteButton = (ImageButton) convertView.findViewById(R.id.imb_delete_dynamic_item_update);
                    holder.deleteLine = convertView.findViewById(R.id.view_dynamic_item_delete_lineid);
                    holder.rateLine = convertView.findViewById(R.id.view_dynamic_item_rate_and_good_lineid);
                    holder.locationView = (TextView) convertView.findViewById(R.id.tv_dynamic_item_location);
                    holder.likersLayout = (RelativeLayout) convertView.findViewById(R.id.relay_dynamic_item_update_for_horizongtal);
                    holder.likersMoreButton = (ImageButton) convertView.findViewById(R.id.imgb_dynamic_item_update_for_horizongtal);
                    holder.likersList = (HorizontalListView) convertView.findViewById(R.id.horlistview_dynamic_item_update);
                    holder.likersArrow = (ImageView) convertView.findViewById(R.id.iv_dynamic_me_three_angle_id);
                    // Storing the holder in the tag lets a recycled view skip every findViewById
                    // call on later binds.
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                bindCommonViews(holder, info);
                // The "" + concatenation turns a null content into the text "null" instead of
                // passing null to setText.
                holder.contentView.setText("" + info.getContent());
                bindCommentList(holder, info);
                break;
            }
            // The miyue layout has no like, rate, delete or likers children. Those holder fields
            // stay null, and bindCommonViews skips them through its null checks.
            case TYPE_MIYUE: {
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = inflater.inflate(R.layout.dynamic_item_miyue_update, null);
                    holder.photoView = (ImageView) convertView.findViewById(R.id.iv_dynamic_item_photoimg);
                    holder.timeView = (TextView) convertView.findViewById(R.id.tv_dynamic_item_time);
                    holder.nicknameView = (TextView) convertView.findViewById(R.id.tv_dynamic_item_nickname);
                    holder.contentView = (TextView) convertView.findViewById(R.id.tv_dynamic_item_personal_miyue_info_txtid);
                    holder.miyueLayout = (RelativeLayout) convertView.findViewById(R.id.relay_dynamic_item_miyue_clickid);
                    holder.locationView = (TextView) convertView.findViewById(R.id.tv_dynamic_item_location);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                bindCommonViews(holder, info);
                holder.contentView.setText("" + info.getContent());
                // A fresh listener on each bind ties the click to the entry now shown, not to the
                // one the recycled view first displayed.
                holder.miyueLayout.setOnClickListener(new MiyueViewClickListener2(this, info));
                break;
            }
            case TYPE_PHOTO: {
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = inflater.inflate(R.layout.dynamic_item_photo_update, null);
                    holder.photoView = (ImageView) convertView.findViewById(R.id.iv_dynamic_item_photoimg);
                    holder.timeView = (TextView) convertView.findViewById(R.id.tv_dynamic_item_time);
                    holder.nicknameView = (TextView) convertView.findViewById(R.id.tv_dynamic_item_nickname);
                    holder.likeView = (TextView) convertView.findViewById(R.id.imb_good_dynamic_item_update);
                    holder.rateButton = (ImageButton) convertView.findViewById(R.id.imb_rate_dynamic_item_update);
                    holder.bigPhotoView = (ImageView) convertView.findViewById(R.id.iv_dynamic_item_photo_update_bigimg);
                    holder.commentList = (ScrollListView) convertView.findViewById(R.id.listview_dynamic_item_update);
                    holder.deleteButton = (ImageButton) convertView.findViewById(R.id.imb_delete_dynamic_item_update);
                    holder.deleteLine = convertView.findViewById(R.id.view_dynamic_item_delete_lineid);
                    holder.rateLine = convertView.findViewById(R.id.view_dynamic_item_rate_and_good_lineid);
                    holder.locationView = (TextView) convertView.findViewById(R.id.tv_dynamic_item_location);
                    holder.likersLayout = (RelativeLayout) convertView.findViewById(R.id.relay_dynamic_item_update_for_horizongtal);
                    holder.likersMoreButton = (ImageButton) convertView.findViewById(R.id.imgb_dynamic_item_update_for_horizongtal);
                    holder.likersList = (HorizontalListView) convertView.findViewById(R.id.horlistview_dynamic_item_update);
                    holder.likersArrow = (ImageView) convertView.findViewById(R.id.iv_dynamic_me_three_angle_id);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                bindCommonViews(holder, info);
                // Loads the entry's images string, appended to the photo base URL, into the large
                // view. The display options supply the placeholder used while loading and on
                // failure.
                imageLoader.displayImage("http://upload.photohost.example/photo/" + info.getImages(), holder.bigPhotoView, displayOptions,
                        new BigPhotoLoadListener(this),
                        new CoverProgressListener(this)
                );
                bindCommentList(holder, info);
                break;
            }
            case TYPE_ONE_PIC: {
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = inflater.inflate(R.layout.dynamic_item_onepic_update, null);
                    holder.photoView = (ImageView) convertView.findViewById(R.id.iv_dynamic_item_photoimg);
                    holder.timeView = (TextView) convertView.findViewById(R.id.tv_dynamic_item_time);
                    holder.nicknameView = (TextView) convertView.findViewById(R.id.tv_dynamic_item_nickname);
                    holder.likeView = (TextView) convertView.findViewById(R.id.imb_good_dynamic_item_update);
                    holder.rateButton = (ImageButton) convertView.findViewById(R.id.imb_rate_dynamic_item_update);
                    holder.contentView = (TextView) convertView.findViewById(R.id.tv_dynamic_item_picinfo_txtid);
                    holder.onePicView = (SquareImageview) convertView.findViewById(R.id.iv_dynamic_item_onepic_update);
                    holder.commentList = (ScrollListView) convertView.findViewById(R.id.listview_dynamic_item_update);
                    holder.deleteButton = (ImageButton) convertView.findViewById(R.id.imb_delete_dynamic_item_update);
                    holder.deleteLine = convertView.findViewById(R.id.view_dynamic_item_delete_lineid);
                    holder.rateLine = convertView.findViewById(R.id.view_dynamic_item_rate_and_good_lineid);
                    holder.locationView = (TextView) convertView.findViewById(R.id.tv_dynamic_item_location);
                    holder.likersLayout = (RelativeLayout) convertView.findViewById(R.id.relay_dynamic_item_update_for_horizongtal);
                    holder.likersMoreButton = (ImageButton) convertView.findViewById(R.id.imgb_dynamic_item_update_for_horizongtal);
                    holder.likersList = (HorizontalListView) convertView.findViewById(R.id.horlistview_dynamic_item_update);
                    holder.likersArrow = (ImageView) convertView.findViewById(R.id.iv_dynamic_me_three_angle_id);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                bindCommonViews(holder, info);
                bindCommentList(holder, info);
                holder.contentView.setText("" + info.getContent());
                // The URL is built from getImages(), while the view type was chosen from the
                // length of getImageArr().
                imageLoader.displayImage("http://upload.photohost.example/photo/" + info.getImages(), holder.onePicView, displayOptions,
                        new PhotoLoadListener(this),
                        new PhotoProgressListener(this)
                );
                holder.onePicView.setOnClickListener(new OpenFirstImageListener(this, info));
                break;
            }
            case TYPE_TWO_PIC: {
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = inflater.inflate(R.layout.dynamic_item_twopic_update, null);
                    holder.photoView = (ImageView) convertView.findViewById(R.id.iv_dynamic_item_photoimg);
                    holder.timeView = (TextView) convertView.findViewById(R.id.tv_dynamic_item_time);
                    holder.nicknameView = (TextView) convertView.findViewById(R.id.tv_dynamic_item_nickname);
                    holder.likeView = (TextView) convertView.findViewById(R.id.imb_good_dynamic_item_update);
                    holder.rateButton = (ImageButton) convertView.findViewById(R.id.imb_rate_dynamic_item_update);
                    holder.contentView = (TextView) convertView.findViewById(R.id.tv_dynamic_item_picinfo_txtid);
                    holder.twoPicView1 = (SquareImageview) convertView.findViewById(R.id.iv_dynamic_item_twopic_update_1);
                    holder.twoPicView2 = (SquareImageview) convertView.findViewById(R.id.iv_dynamic_item_twopic_update_2);
                    holder.commentList = (ScrollListView) convertView.findViewById(R.id.listview_dynamic_item_update);
                    holder.deleteButton = (ImageButton) convertView.findViewById(R.id.imb_delete_dynamic_item_update);
                    holder.deleteLine = convertView.findViewById(R.id.view_dynamic_item_delete_lineid);
                    holder.rateLine = convertView.findViewById(R.id.view_dynamic_item_rate_and_good_lineid);
                    holder.locationView = (TextView) convertView.findViewById(R.id.tv_dynamic_item_location);
                    holder.likersLayout = (RelativeLayout) convertView.findViewById(R.id.relay_dynamic_item_update_for_horizongtal);
                    holder.likersMoreButton = (ImageButton) convertView.findViewById(R.id.imgb_dynamic_item_update_for_horizongtal);
                    holder.likersList = (HorizontalListView) convertView.findViewById(R.id.horlistview_dynamic_item_update);
                    holder.likersArrow = (ImageView) convertView.findViewById(R.id.iv_dynamic_me_three_angle_id);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                bindCommonViews(holder, info);
                bindCommentList(holder, info);
                holder.contentView.setText("" + info.getContent());
                // getItemViewType returns TWO_PIC only for exactly two images, so the loop runs
                // for i = 0 and 1 and each index feeds its own square view.
                int size = info.getImageArr().length;
                for (int i = 0; i < size; i++) {
                    if (i == 0) {
                        imageLoader.displayImage("http://upload.photohost.example/photo/" + info.getImageArr()[i], holder.twoPicView1, displayOptions,
                                new CoverLoadListener(this),
                                new ThumbProgressListener(this)
                        );
                    } else if (i == 1) {
                        imageLoader.displayImage("http://upload.photohost.example/photo/" + info.getImageArr()[i], holder.twoPicView2, displayOptions,
                                new ThumbLoadListener(this),
                                new TwoPicSecondProgressListener(this)
                        );
                    }
                }
                // Both pictures open the viewer through showPictures with the entry's full image
                // array, the first at index 0 and the second at index 1.
                holder.twoPicView1.setOnClickListener(new FirstPicClickListener(this, info));
                holder.twoPicView2.setOnClickListener(new SecondPicClickListener(this, info));
                break;
            }
            case TYPE_THREE_PIC: {
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = inflater.inflate(R.layout.dynamic_item_threepic_update, null);
                    holder.photoView = (ImageView) convertView.findViewById(R.id.iv_dynamic_item_photoimg);
                    holder.timeView = (TextView) convertView.findViewById(R.id.tv_dynamic_item_time);
                    holder.nicknameView = (TextView) convertView.findViewById(R.id.tv_dynamic_item_nickname);
                    holder.likeView = (TextView) convertView.findViewById(R.id.imb_good_dynamic_item_update);
                    holder.rateButton = (ImageButton) convertView.findViewById(R.id.imb_rate_dynamic_item_update);
                    holder.contentView = (TextView) convertView.findViewById(R.id.tv_dynamic_item_picinfo_txtid);
                    holder.threePicView1 = (SquareImageview) convertView.findViewById(R.id.iv_dynamic_item_threepic_update_1);
                    holder.threePicView2 = (SquareImageview) convertView.findViewById(R.id.iv_dynamic_item_threepic_update_2);
                    holder.threePicView3 = (SquareImageview) convertView.findViewById(R.id.iv_dynamic_item_threepic_update_3);
                    holder.commentList = (ScrollListView) convertView.findViewById(R.id.listview_dynamic_item_update);
                    holder.deleteButton = (ImageButton) convertView.findViewById(R.id.imb_delete_dynamic_item_update);
                    holder.deleteLine = convertView.findViewById(R.id.view_dynamic_item_delete_lineid);
                    holder.rateLine = convertView.findViewById(R.id.view_dynamic_item_rate_and_good_lineid);
                    holder.locationView = (TextView) convertView.findViewById(R.id.tv_dynamic_item_location);
                    holder.likersLayout = (RelativeLayout) convertView.findViewById(R.id.relay_dynamic_item_update_for_horizongtal);
                    holder.likersMoreButton = (ImageButton) convertView.findViewById(R.id.imgb_dynamic_item_update_for_horizongtal);
                    holder.likersList = (HorizontalListView) convertView.findViewById(R.id.horlistview_dynamic_item_update);
                    holder.likersArrow = (ImageView) convertView.findViewById(R.id.iv_dynamic_me_three_angle_id);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                bindCommonViews(holder, info);
                bindCommentList(holder, info);
                holder.contentView.setText("" + info.getContent());
                // THREE_PIC is chosen only for exactly three images, so indices 0, 1 and 2 each
                // map to one square view.
                int size = info.getImageArr().length;
                for (int i = 0; i < size; i++) {
                    if (i == 0) {
                        imageLoader.displayImage("http://upload.photohost.example/photo/" + info.getImageArr()[i], holder.threePicView1, displayOptions,
                                new ThreePicFirstLoadListener(this),
                                new ThreePicFirstProgressListener(this)
                        );
                    } else if (i == 1) {
                        imageLoader.displayImage("http://upload.photohost.example/photo/" + info.getImageArr()[i], holder.threePicView2, displayOptions,
                                new ThreePicSecondLoadListener(this),
                                new ThreePicSecondProgressListener(this)
                        );
                    } else if (i == 2) {
                        imageLoader.displayImage("http://upload.photohost.example/photo/" + info.getImageArr()[i], holder.threePicView3, displayOptions,
                                new AvatarLoadListener(this),
                                new AvatarProgressListener(this)
                        );
                    }
                }
                holder.threePicView1.setOnClickListener(new OpenImageAtZeroListener(this, info));
                holder.threePicView2.setOnClickListener(new OpenImageAtOneListener(this, info));
                holder.threePicView3.setOnClickListener(new OpenImageAtTwoListener(this, info));
                break;
            }
            // Unmatched types get an empty View with a blank holder and no binding, so the row
            // shows no content. A recycled view of this type is returned unchanged.
            case (TYPE_OTHER):
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = new View(activity);
                    convertView.setTag(holder);
                }
                break;
        }
        return convertView;
    }

    /**
     * Copies the image array into a list and puts it in a map with the start index, under the keys
     * data and pos. The map is handed to ActivityNavigator.start under the key data to open the
     * picture activity. For example, tapping the second picture of a two-picture entry calls this
     * with pos 1, so the viewer opens on that image.
     */
    void showPictures(String[] imageArr, int pos) {
        List<String> photos = new ArrayList<String>();
        for (int i = 0; i < imageArr.length; i++) {
            photos.add(imageArr[i]);
        }
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("data", photos);
        data.put("pos", pos);
        ActivityNavigator.start(activity, DynamicPictureActivity_.class, "data", data);
    }

    /**
     * Shows the nested comment list only when the entry has at least one comment. Otherwise it
     * hides the list, which also stops a recycled row from showing the previous entry's comments.
     * A new CommentListAdapter and a new item listener are built on every bind.
     */
    private void bindCommentList(ViewHolder holder, DynamicInfo info) {
        if (info.getCommentlists() != null && info.getCommentlists().size() >= 1) {
            holder.commentList.setVisibility(View.VISIBLE);
            CommentListAdapter commentadapter = new CommentListAdapter(activity, info.getCommentlists(), holder.commentList);
            holder.commentList.setAdapter(commentadapter);
            holder.commentList.setOnItemClickListener(new CommentItemClickListener(this, info));
        } else {
            holder.commentList.setVisibility(View.GONE);
        }
    }

    /**
     * Called for all six inflated row types. Only the avatar, nickname, time and location views
     * exist in all six layouts, which is why every other control is null-checked before use.
     */
    private void bindCommonViews(final ViewHolder holder, final DynamicInfo info) {
        // getUser() must not return null, because the gender icon, nickname and avatar below all
        // read from it.
        User user = info.getUser();
        // Distance appears only in mode 2. Hiding the view in every other mode also resets a
        // recycled row that last showed it.
        if (listMode == 2) {
            holder.locationView.setVisibility(View.VISIBLE);
            holder.locationView.setText(info.getDistanceKm());
        } else {
            holder.locationView.setVisibility(View.GONE);
        }
        // In mode 3 the row shows the users who liked the entry and a delete button in place of
        // the comment button. Every other mode hides the likers strip and the delete controls and
        // shows the comment button.
        if (listMode == 3) {
            if (info.getLikers() != null && info.getLikers().size() >= 1) {
                // Only likersLayout is checked before likersArrow is touched, because every layout
                // that binds one also binds the other.
                if (holder.likersLayout != null) {
                    holder.likersLayout.setVisibility(View.VISIBLE);
                    holder.likersArrow.setVisibility(View.VISIBLE);
                }
                if (holder.likersList != null) {
                    // A new adapter is built on each bind from the entry's likers, and its item
                    // listener receives this same adapter instance.
                    HorizontalPhotoAdapter horadapter = new HorizontalPhotoAdapter(activity, info.getLikers(), R.layout.dynamic_likes_me_horlistview_item);
                    holder.likersList.setAdapter(horadapter);
                    holder.likersList.setOnItemClickListener(new UserItemClickListener(this, horadapter));
                }
                if (holder.likersMoreButton != null) {
                    holder.likersMoreButton.setOnClickListener(new VisitorClickListener(this, info));
                }
            } else {
                if (holder.likersLayout != null) {
                    holder.likersLayout.setVisibility(View.GONE);
                    holder.likersArrow.setVisibility(View.GONE);
                }
            }
            // deleteLine stays hidden in both branches; only the delete button itself toggles.
            if (holder.deleteLine != null) {
                holder.deleteLine.setVisibility(View.GONE);
            }
            if (holder.rateButton != null) {
                holder.rateButton.setVisibility(View.GONE);
            }
            if (holder.deleteButton != null) {
                holder.deleteButton.setVisibility(View.VISIBLE);
            }
            if (holder.deleteButton != null) {
                holder.deleteButton.setOnClickListener(new DeleteDynamicClickListener(this, info));
            }
        } else {
            if (holder.likersLayout != null) {
                holder.likersLayout.setVisibility(View.GONE);
            }
            if (holder.deleteLine != null) {
                holder.deleteLine.setVisibility(View.GONE);
            }
            if (holder.deleteButton != null) {
                holder.deleteButton.setVisibility(View.GONE);
            }
            if (holder.rateButton != null) {
                holder.rateButton.setVisibility(View.VISIBLE);
            }
        }
        // A liked value of 1 picks the filled icon, and any other value picks the selector.
        // setCompoundDrawables draws with the drawable's current bounds, so the bounds are first
        // set to the drawable's minimum size; otherwise they would stay empty.
        if (holder.likeView != null) {
            if (info.getLiked() == 1) {
                Drawable drawable = activity.getResources().getDrawable(R.drawable.dynamic_item_update_admire_yes);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.likeView.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = activity.getResources().getDrawable(R.drawable.dynamic_item_update_good_selector);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.likeView.setCompoundDrawables(drawable, null, null, null);
            }
            // A count of zero or below shows blank text, which also clears the old count from a
            // recycled row.
            if (info.getLikes() > 0) {
                holder.likeView.setText("" + info.getLikes());
            } else {
                holder.likeView.setText("");
            }
        }

        if (holder.likeView != null) {
            // The holder is passed along with the entry; likeView is the one holder field not
            // marked private.
            holder.likeView.setOnClickListener(new LikeClickListener(this, info, holder));
        }
        if (holder.rateButton != null) {
            holder.rateButton.setOnClickListener(new CommentClickListener(this, info));
        }
        // Gender 1 gets the male icon, and null or any other value gets the female icon.
        if (user.getGender() != null && user.getGender() == 1) {
            Drawable drawable = activity.getResources().getDrawable(R.drawable.miyue_list_male);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.nicknameView.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = activity.getResources().getDrawable(R.drawable.miyue_list_female);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.nicknameView.setCompoundDrawables(drawable, null, null, null);
        }
        holder.nicknameView.setText("" + user.getNick());
        holder.timeView.setText(AppUtils.formatTimeAgo(info.getCreated(), false));
        // Avatars load from the 200x200 path under the photo base URL. resize gives centerCrop the
        // 100x100 target it needs to crop the image to fill before showing it.
        Picasso.with(activity)
                .load("http://upload.photohost.example/photo/200x200/" + user.getPhoto())
                .centerCrop()
                .resize(100, 100)
                .into(holder.photoView);
        // A new listener on each bind ties the avatar tap to this entry's user.
        holder.photoView.setOnClickListener(new UserProfileClickListener(this, user));
    }

    /**
     * Caches one row's child views. Each layout fills only the fields it contains, so the rest
     * stay null for that row type. likeView alone lacks private, which makes it reachable from
     * other classes in the package.
     */
    class ViewHolder {
        private TextView timeView;
        private TextView nicknameView;
        private ImageView photoView;
        TextView likeView;
        private ImageButton rateButton;
        private ImageButton deleteButton;
        private View deleteLine;
        private View rateLine;
        private ImageView bigPhotoView;
        private TextView contentView;
        private ScrollListView commentList;
        private TextView locationView;
        private RelativeLayout miyueLayout;
        private SquareImageview onePicView;
        private SquareImageview twoPicView1;
        private SquareImageview twoPicView2;
        private SquareImageview threePicView1;
        private SquareImageview threePicView2;
        private SquareImageview threePicView3;
        private RelativeLayout likersLayout;
        private ImageButton likersMoreButton;
        private HorizontalListView likersList;
        private ImageView likersArrow;
    }
}
