/*
 * Subclasses MeSettingSuguestActivity to bind its layout views and click handlers, and adds an
 * IntentBuilder for starting it. onCreate makes this activity's notifier current, and init_
 * registers the listener and requests the title-less and progress window features. The parent
 * onCreate then runs, the previous notifier is restored, and the content view is set. Each
 * setContentView overload fires the notifier, which calls onViewChanged. onViewChanged assigns the
 * parent's view fields, attaches the back, submit and clear handlers, and ends by calling
 * initViews, so initViews always sees the fields already assigned.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeSettingSuguestActivity_
		extends MeSettingSuguestActivity implements
		HasViews, OnViewChangedListener {
	/**
	 * Per-instance notifier. onCreate makes it current so the registration in init_ lands here,
	 * and every setContentView overload fires it.
	 */
	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// replaceNotifier returns the notifier that was current before, kept so it can be restored
		// once the parent onCreate has run.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
		init_ (savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// The content is set after init_ has requested the window features, which Android
		// requires. This call triggers onViewChanged and, through it, initViews.
		setContentView(R.layout.me_setting_suguest);
	}
	
	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
	}
	
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		notifier.notifyViewChanged(this);
	}
	public static IntentBuilder intentBuilder(Context context) {
		return new IntentBuilder(context);
	}

	public static IntentBuilder intentBuilder(Fragment supportFragment) {
		return new IntentBuilder(supportFragment);
	}



	@Override
	public void onViewChanged(HasViews hasViews) {
		// The right title button is stored as submitButton and also receives the submit handler
		// below. Any id missing from the layout leaves its field null.
		submitButton = ((Button) hasViews.findViewById(R.id.titile_bt_right));
		contentInput = ((EditText) hasViews.findViewById(R.id.et_me_setting_suggest));
		titleView = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
		clearIcon = ((ImageView) hasViews.findViewById(R.id.iv_me_setting_suguest_cancle));
		hintView = ((TextView) hasViews.findViewById(R.id.tv_me_setting_suguest_zishu));
		{
			View view = hasViews.findViewById(R.id.titile_bt_left);
			// A layout without this id simply gets no handler.
			if (view!= null) {
				view.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View paramView) {
						MeSettingSuguestActivity_.this.onBackClicked();
					}
				});
			}
		}
		{
			View view = hasViews.findViewById(R.id.titile_bt_right);
			if (view!= null) {
				view.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View paramView) {
						MeSettingSuguestActivity_.this.onSubmitClicked();
					}
				});
			}
		}
		{
			View view = hasViews.findViewById(R.id.iv_me_setting_suguest_cancle);
			if (view!= null) {
				view.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View paramView) {
						MeSettingSuguestActivity_.this.onClearClicked();
					}
				});
			}
		}
		// Runs last so that initViews can rely on the fields assigned above.
		initViews();
	}
	
	public static class IntentBuilder {
		private Context context;
		private final Intent intent;
		private Fragment fragment;
		public IntentBuilder(Context context) {
			this.context = context;
			intent = new Intent(context, MeSettingSuguestActivity_.class);
		}

		public IntentBuilder(Fragment fragment) {
			this.fragment = fragment;
			// The fragment's host activity serves as the context for both the Intent and start().
			context = fragment.getActivity();
			intent = new Intent(context, MeSettingSuguestActivity_.class);
		}

		public Intent getIntent() {
			return intent;
		}

		public IntentBuilder setFlags(int flags) {
			intent.setFlags(flags);
			return this;
		}



		public void start() {
			context.startActivity(intent);
		}
		/**
		 * A fragment, when given, receives the result itself. Otherwise an Activity context starts
		 * the screen for a result, and any other context falls back to a plain start where no
		 * result comes back.
		 */
		public void startForResult(int requestCode) {
			if (fragment!= null) {
				fragment.startActivityForResult(intent, requestCode);
			} else {
				if (context instanceof Activity) {
					Activity activity = ((Activity) context);
					activity.startActivityForResult(intent, requestCode);
				} else {
					context.startActivity(intent);
				}
			}
		}
	}

}
