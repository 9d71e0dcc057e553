/*
 * Concrete activity that runs MessageCuiPaopaoViewActivity. Before the parent's onCreate, it reads
 * the BubbleInfo from the "data" extra and requests window features. After the parent's onCreate,
 * it sets the layout. onCreate installs its own OnViewChangedNotifier around super.onCreate, so
 * the registration in initInjection reaches this instance. Each setContentView overload then
 * notifies it, which runs onViewChanged. That binds nine views, wires the send and back buttons,
 * and ends with fillViews. The nested builder creates Intents for this class, with a bubbleInfo
 * setter, and starts them from a Context or a Fragment.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.api.dto.BubbleInfo;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessageCuiPaopaoViewActivity_ extends MessageCuiPaopaoViewActivity implements HasViews, OnViewChangedListener {
    /**
     * Key for the BubbleInfo. The bubbleInfo() builder method writes it and readExtras reads it.
     */
    public static final String EXTRA_DATA = "data";
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept so it can be put back once the parent's onCreate has run.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // Runs before super.onCreate, so bubbleInfo is read and window features are requested
        // before any content view exists, as Android requires.
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        // Setting the layout triggers onViewChanged, so fillViews runs here, after the parent's
        // onCreate has set app for the photo lookup.
        setContentView(R.layout.message_bubble_cui_view);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(this);
    }

    public static MessageCuiPaopaoViewIntentBuilder createIntentBuilder(Context context) {
        return new MessageCuiPaopaoViewIntentBuilder(context);
    }

    public static MessageCuiPaopaoViewIntentBuilder createIntentBuilder(Fragment fragment) {
        return new MessageCuiPaopaoViewIntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Each field is looked up by its layout id. An id missing from the layout leaves the field
        // null, and fillViews would then fail on it.
        titleText = ((TextView) finder.findViewById(R.id.titile_tv_title));
        goldText = ((TextView) finder.findViewById(R.id.tv_message_bubble_cui_view_goldnum));
        endTimeText = ((TextView) finder.findViewById(R.id.tv_message_bubble_cui_endtimetxt));
        giftImageView = ((ImageView) finder.findViewById(R.id.iv_message_bubble_cui_view_gift));
        chatContentText = ((TextView) finder.findViewById(R.id.tv_message_cui_view_chatcontent));
        sendTimeText = ((TextView) finder.findViewById(R.id.tv_message_cui_view_sendtime));
        giftNameText = ((TextView) finder.findViewById(R.id.tv_message_bubble_cui_view_giftname));
        userHeadView = ((ImageView) finder.findViewById(R.id.iv_message_bubble_cui_view_userhead));
        meiliText = ((TextView) finder.findViewById(R.id.tv_message_bubble_cui_view_meili));
        // The send button opens the confirm screen. Click targets are null-checked, so a layout
        // without them simply gets no listener.
        View view = finder.findViewById(R.id.iv_message_bubble_unconfirm_listitem_send);
        if (view!= (null)) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MessageCuiPaopaoViewActivity_.this.openConfirm();
                }
            });
        }
        // The title bar's left button closes the screen.
        View view0 = finder.findViewById(R.id.titile_bt_left);
        if (view0!= (null)) {
            view0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MessageCuiPaopaoViewActivity_.this.close();
                }
            });
        }
        // Runs last, because it writes into every field assigned above.
        fillViews();
    }

    private void readExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= (null)) {
            if (extras_.containsKey(EXTRA_DATA)) {
                // The value is cast to BubbleInfo; any other type stored under this key makes the
                // cast throw.
                bubbleInfo = ((BubbleInfo) extras_.getSerializable(EXTRA_DATA));
            }
        }

    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras whenever the intent is replaced, so bubbleInfo follows the new
        // intent; the shown views are not refilled.
        super.setIntent(newIntent);
        readExtras();
    }

    public static class MessageCuiPaopaoViewIntentBuilder {
        private final Intent intent;
        private Context context;
        private Fragment fragment;

        public MessageCuiPaopaoViewIntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, MessageCuiPaopaoViewActivity_.class);
        }

        public MessageCuiPaopaoViewIntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The fragment's host activity is the context for the Intent and for start().
            context = fragment.getActivity();
            intent = new Intent(context, MessageCuiPaopaoViewActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public MessageCuiPaopaoViewIntentBuilder flags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * Tries the fragment first, then an Activity context. A plain Context cannot return a
         * result, so it falls back to a normal start and the request code is lost.
         */
        public void startForResult(int requestCode) {
            if (fragment!= (null)) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    context.startActivity(intent);
                }
            }
        }

        /**
         * Stored with putExtra so that readExtras can fetch it back with getSerializable under the
         * same key.
         */
        public MessageCuiPaopaoViewIntentBuilder bubbleInfo(BubbleInfo bubbleInfo) {
            intent.putExtra(EXTRA_DATA, bubbleInfo);
            return this;
        }

    }

}
