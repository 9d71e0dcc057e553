/*
 * Concrete subclass that IntentBuilder targets. It injects the application field, binds the
 * annotated view fields and click handlers, and then runs initViews. onCreate makes its own
 * OnViewChangedNotifier current around super.onCreate, so the listener registered in
 * initInjections attaches to it, and restores the previous notifier afterwards. Each
 * setContentView overload then calls notifyViewChanged, which leads to onViewChanged.
 * IntentBuilder builds intents for this class and starts them from a context or a support
 * fragment.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andtinder.view.CardContainer;
import com.solvomex.network.R;
import com.prinovik.application.MyApplication_;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BigHeadActivity_
    extends BigHeadActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered while it is the current notifier; the setContentView
     * overrides notify only this instance.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registrations inside initInjections go to whichever notifier is current, so this swap
        // has to happen first.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // setContentView runs after onCreate, and the override notifies the view binder, which
        // runs onViewChanged() and so initViews.
        setContentView(R.layout.big_head_activity);
    }

    private void initInjections(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Assigns BigHeadActivity.app, not BaseActivity's field of the same name.
        app = MyApplication_.getInstance();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding runs again on every content change, so onViewChanged and initViews run again
        // whenever a layout is set again.
        viewNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged((HasViews) this);
    }

    public static IntentBuilder intent(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder intent(Fragment supportFragment) {
        return new IntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are looked up by id in the current content; an id missing from the layout leaves
        // its field null.
        noSenseButton = ((ImageButton) hasViews.findViewById(R.id.imgbtn_big_head_activity_nosense));
        centerTip = ((TextView) hasViews.findViewById(R.id.tv_big_head_activity_centertip));
        likeButton = ((ImageButton) hasViews.findViewById(R.id.imgbtn_big_head_activity_likeit));
        bottomLayout = ((RelativeLayout) hasViews.findViewById(R.id.relay_big_head_activity_botttom));
        likeTitle = ((TextView) hasViews.findViewById(R.id.tv_big_head_activity_like_title));
        rightButton = ((ImageButton) hasViews.findViewById(R.id.imgbtn_big_head_activity_right));
        cardContainer = ((CardContainer) hasViews.findViewById(R.id.cardcontainer_layoutview_bighead));
        topTip = ((TextView) hasViews.findViewById(R.id.tv_big_head_top_tip));
        {
            View view = hasViews.findViewById(R.id.imgbtn_big_head_activity_right);
            // The null checks mean a missing button is simply left without a handler.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BigHeadActivity_.this.toggleTopTip();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.imgbtn_big_head_activity_nosense);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BigHeadActivity_.this.onDislikeClicked();
                    }

                }
                );
            }
        }
        {
            // The left button has no field of its own and is only wired to onCloseClicked.
            View view = hasViews.findViewById(R.id.imgbtn_big_head_activity_left);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BigHeadActivity_.this.onCloseClicked();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.imgbtn_big_head_activity_likeit);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BigHeadActivity_.this.onLikeClicked();
                    }

                }
                );
            }
        }
        // Runs last, after every field is bound, because initViews uses cardContainer, likeTitle
        // and the tip views.
        initViews();
    }

    public static class IntentBuilder {

        private final Intent intent;
        private Fragment fragment;
        private Context context;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, BigHeadActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The context is the fragment's host activity, which is null while the fragment is
            // detached.
            context = fragment.getActivity();
            intent = new Intent(context, BigHeadActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public BigHeadActivity_.IntentBuilder setFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        /**
         * With a non-activity context, startActivity needs FLAG_ACTIVITY_NEW_TASK, which can be
         * added through setFlags.
         */
        public void start() {
            context.startActivity(intent);
        }

        /**
         * A fragment receives the result in its own onActivityResult, and an Activity context
         * receives it in the activity. Any other context just starts the screen, and no result
         * comes back.
         */
        public void startForResult(int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    context.startActivity(intent);
                }
            }
        }

    }

}
