/*
 * Binds the miyue detail screen declared in MiyueViewActivity to its layout. While onCreate runs,
 * a private notifier takes this activity as its view listener, the intent's miyue and mid extras
 * are copied into fields, and the no-title and progress window features are requested. Each
 * setContentView call then fires onViewChanged, which looks up every widget field, attaches the
 * click and item-click listeners, and ends with initViews. The nested IntentBuilder stores the
 * same two extras under the keys that the read step expects, then launches the activity.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.view.ScrollListView;
import com.prinovik.api.dto.Miyue;
import com.prinovik.application.MyApplication_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MiyueViewActivity_
    extends MiyueViewActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * IntentBuilder writes these keys and hideKeyboard reads them back, so an intent built by hand
     * must use the same strings.
     */
    public final static String EXTRA_MID = "mid";
    public final static String EXTRA_MIYUE = "miyue";
    /**
     * Holds the listener registered in initialize; the setContentView overloads tell it about each
     * content change.
     */
    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    /**
     * Forwards to the Activity lookup; onViewChanged receives this activity as its HasViews owner
     * and finds every widget through this method.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While helper is the current notifier, registerOnViewChangedListener in initialize
        // attaches this activity to helper rather than to whichever notifier was active before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(helper);
        // Runs before super.onCreate and before any content is set, which Android requires for
        // requestWindowFeature; the extras are also in the fields before the superclass onCreate
        // runs.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the caller's notifier so that listeners registered after this point no longer
        // go to helper.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Still fires onViewChanged even though the notifier was restored, because helper keeps
        // the listener registered above.
        setContentView(R.layout.miyue_view);
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        hideKeyboard();
        app = MyApplication_.getInstance();
        // Both feature requests must come before setContentView in onCreate, or Android rejects
        // them at runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    /**
     * Each overload notifies helper after the content is replaced, so calling any of them again
     * rebinds every field, reattaches every listener and runs initViews a second time.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        helper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        helper.notifyViewChanged(this);
    }

    /**
     * The fragment form makes startForResult deliver the result to that fragment rather than to
     * its activity.
     */
    public static MiyueViewActivity_.IntentBuilder intentBuilder(Context context) {
        return new MiyueViewActivity_.IntentBuilder(context);
    }

    public static MiyueViewActivity_.IntentBuilder intentBuilder(Fragment fragment) {
        return new MiyueViewActivity_.IntentBuilder(fragment);
    }

    /**
     * Fields are assigned straight from findViewById: an id missing from the current layout leaves
     * that field null, and a widget of another class makes the cast throw ClassCastException.
     */
    @Override
    public void onViewChanged(HasViews owner) {
        commentInput = ((EditText) owner.findViewById(R.id.et_miyue_dialog_comment));
        schoolText = ((TextView) owner.findViewById(R.id.tv_miyue_shop));
        actionBar = ((LinearLayout) owner.findViewById(R.id.ll_miyue_buttom));
        addressText = ((TextView) owner.findViewById(R.id.tv_miyue_join_gold));
        locationIcon = ((ImageView) owner.findViewById(R.id.iv_miyue_listitem_head_thumbnail));
        faceToggleButton = ((ImageButton) owner.findViewById(R.id.img_comment_biaoqing_btn));
        tagText = ((TextView) owner.findViewById(R.id.tv_miyue_visits));
        actionText = ((TextView) owner.findViewById(R.id.bt_miyue_view_join));
        facePanel = ((LinearLayout) owner.findViewById(R.id.lay_miyue_view_comment_face));
        faceIndicatorLayout = ((LinearLayout) owner.findViewById(R.id.page_select_miyueview));
        bottomBar = ((LinearLayout) owner.findViewById(R.id.ll_miyue_list_item));
        jobText = ((TextView) owner.findViewById(R.id.tv_miyue_pay));
        marriageText = ((TextView) owner.findViewById(R.id.tv_miyue_follow));
        heightText = ((TextView) owner.findViewById(R.id.tv_miyue_user_phone));
        titleText = ((TextView) owner.findViewById(R.id.titile_tv_title));
        commentList = ((ScrollListView) owner.findViewById(R.id.miyue_comment_list));
        cancelButton = ((Button) owner.findViewById(R.id.titile_bt_right));
        genderIcon = ((ImageView) owner.findViewById(R.id.iv_near_user_vip));
        expiredText = ((TextView) owner.findViewById(R.id.bt_miyue_view_rate));
        contentScroll = ((ScrollView) owner.findViewById(R.id.scrview_paopao_answer_view_id));
        nameText = ((TextView) owner.findViewById(R.id.bt_miyue_view_comment));
        facePager = ((ViewPager) owner.findViewById(R.id.vp_miyueview_face_viewpager));
        deleteButton = ((ImageButton) owner.findViewById(R.id.bt_miyue_view_share));
        statusText = ((TextView) owner.findViewById(R.id.tv_miyue_gold));
        commentCountText = ((TextView) owner.findViewById(R.id.tv_miyue_view_comment_arrow));
        cityText = ((TextView) owner.findViewById(R.id.tv_miyue_descript));
        headerLayout = ((RelativeLayout) owner.findViewById(R.id.relay_miyue_list_item_bgchange));
        hobbyText = ((TextView) owner.findViewById(R.id.tv_miyue_distance));
        weightText = ((TextView) owner.findViewById(R.id.tv_miyue_user_old));
        incomeText = ((TextView) owner.findViewById(R.id.tv_miyue_datetime));
        replyBar = ((LinearLayout) owner.findViewById(R.id.ll_miyue_comment_send));
        ageText = ((TextView) owner.findViewById(R.id.tv_miyue_user_nick));
        remarkText = ((TextView) owner.findViewById(R.id.tv_miyue_joins));
        avatarImage = ((ImageView) owner.findViewById(R.id.iv_miyue_hasconfirm));
        ratingText = ((TextView) owner.findViewById(R.id.tv_miyue_title));
        dateTimeText = ((TextView) owner.findViewById(R.id.tv_miyue_comments));
        cancelHintText = ((TextView) owner.findViewById(R.id.bt_miyue_view_chat));
        priceText = ((TextView) owner.findViewById(R.id.tv_miyue_type));
        {
            // A listener is attached only when its view exists; the share id is the same button
            // already held in deleteButton.
            View view = owner.findViewById(R.id.bt_miyue_view_share);
            if (view!= null) {
                view.setOnClickListener(new MiyueViewShareClickListener(this));
            }
        }
        {
            View view = owner.findViewById(R.id.bt_miyue_view_comment);
            if (view!= null) {
                view.setOnClickListener(new MiyueViewCommentClickListener(this));
            }
        }
        {
            View view = owner.findViewById(R.id.bt_miyue_view_join);
            if (view!= null) {
                view.setOnClickListener(new MiyueViewJoinClickListener(this));
            }
        }
        {
            // btn_miyue_comment has no matching field and is looked up only to receive the
            // send-comment listener.
            View view = owner.findViewById(R.id.btn_miyue_comment);
            if (view!= null) {
                view.setOnClickListener(new MiyueViewSendCommentClickListener(this));
            }
        }
        {
            View view = owner.findViewById(R.id.titile_bt_left);
            if (view!= null) {
                view.setOnClickListener(new MiyueViewBackClickListener(this));
            }
        }
        {
            View view = owner.findViewById(R.id.bt_miyue_view_rate);
            if (view!= null) {
                view.setOnClickListener(new MiyueViewRateClickListener(this));
            }
        }
        {
            View view = owner.findViewById(R.id.img_comment_biaoqing_btn);
            if (view!= null) {
                view.setOnClickListener(new MiyueViewFaceClickListener(this));
            }
        }
        {
            View view = owner.findViewById(R.id.bt_miyue_view_chat);
            if (view!= null) {
                view.setOnClickListener(new MiyueViewChatClickListener(this));
            }
        }
        {
            // The same view is held in cancelButton.
            View view = owner.findViewById(R.id.titile_bt_right);
            if (view!= null) {
                view.setOnClickListener(new MiyueViewRightButtonClickListener(this));
            }
        }
        {
            // The comment list is fetched again as an AdapterView so it can take an item-click
            // listener; it is the same view held in commentList.
            AdapterView adapterView = ((AdapterView) owner.findViewById(R.id.miyue_comment_list));
            if (adapterView!= null) {
                adapterView.setOnItemClickListener(new MiyueViewCommentItemClickListener(this));
            }
        }
        // Runs last so that initViews sees every field and listener already in place.
        initViews();
    }

    // Copies the miyue and mid extras of the current intent into the activity's fields.
    private void hideKeyboard() {
        // getExtras returns null when the intent has no extras, in which case miyue and miyueId
        // keep their current values.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_MIYUE)) {
                miyue = ((Miyue) extras_.getSerializable(EXTRA_MIYUE));
            }
            // mid() passes a Long, which resolves to putExtra's Serializable overload, so
            // getSerializable returns a Long here; an extra stored as null still passes
            // containsKey and sets miyueId to null.
            if (extras_.containsKey(EXTRA_MID)) {
                miyueId = ((Long) extras_.getSerializable(EXTRA_MID));
            }
        }
    }

    /**
     * Reading the extras again keeps miyue and miyueId in step with the replacement intent;
     * otherwise they would still hold the values from the intent the activity started with.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        hideKeyboard();
    }

    /**
     * Fills an explicit intent aimed at this activity; calls can be chained, and getIntent exposes
     * that same intent object.
     */
    public static class IntentBuilder {

        private Context context;
        private Fragment fragment;
        private final Intent intent;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, MiyueViewActivity_.class);
        }

        /**
         * The context is taken from fragment.getActivity() at this point, so the fragment must
         * already be attached for start and startForResult to work.
         */
        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, MiyueViewActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        /**
         * setFlags replaces any flags set earlier instead of adding to them.
         */
        public MiyueViewActivity_.IntentBuilder flags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        /**
         * Starts through context without a request code, even when the builder was made from a
         * fragment.
         */
        public void start() {
            context.startActivity(intent);
        }

        /**
         * Tries the fragment first, then an Activity context; a plain Context cannot receive
         * results, so the last branch starts the activity and requestCode is dropped.
         */
        public void startForResult(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }

        /**
         * The value is read back with getSerializable and cast to Miyue.
         */
        public MiyueViewActivity_.IntentBuilder miyue(Miyue miyue) {
            intent.putExtra(EXTRA_MIYUE, miyue);
            return this;
        }

        public MiyueViewActivity_.IntentBuilder mid(Long mid) {
            intent.putExtra(EXTRA_MID, mid);
            return this;
        }

    }

}
