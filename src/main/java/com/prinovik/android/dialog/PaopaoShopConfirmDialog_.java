/*
 * Subclass that wires the parent dialog's view fields and button listeners and builds new
 * instances. onCreate registers this fragment as a listener on its own notifier. onCreateView
 * keeps the root view, and onViewCreated fires the notifier. That call reaches onViewChanged,
 * which finds each view by id through findViewById on the stored root view. FragmentBuilder is the
 * way to create instances with an arguments bundle attached.
 */
package com.prinovik.android.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaopaoShopConfirmDialog_
    extends PaopaoShopConfirmDialog
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is made the current one so that the registration in
        // initInjection lands on it. The previous notifier is restored after super.onCreate, so
        // later registrations elsewhere are not routed here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Until onCreateView has stored the root view, lookups return null instead of throwing.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fragment's default onCreateView returns null, so the layout is inflated here against the
        // container without being attached to it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.paopao_shop_confirm_dialog, container, false);
        }
        return rootView;
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying only after rootView is set lets onViewChanged resolve every id against the
        // inflated layout.
        viewNotifier.notifyViewChanged(this);
    }

    public static PaopaoShopConfirmDialog_.FragmentBuilder builder() {
        return new PaopaoShopConfirmDialog_.FragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // An id absent from the layout leaves its field null.
        this.goldText = ((TextView) finder.findViewById(R.id.tv_gold));
        this.noButton = ((Button) finder.findViewById(R.id.paopao_shop_confirm_dialog_no));
        this.giftImage = ((ImageView) finder.findViewById(R.id.iv_gift));
        this.yesButton = ((Button) finder.findViewById(R.id.paopao_shop_confirm_dialog_yes));
        {
            View view = finder.findViewById(R.id.paopao_shop_confirm_dialog_yes);
            // A listener is attached only when the button exists in the layout.
            if (view!= null) {
                view.setOnClickListener(new ConfirmYesClickListener(this));
            }
        }
        {
            View view = finder.findViewById(R.id.paopao_shop_confirm_dialog_no);
            if (view!= null) {
                view.setOnClickListener(new ConfirmNoClickListener(this));
            }
        }
    }

    /**
     * The builder sets only an empty arguments bundle. The GiftInfo under "data" that the parent's
     * onStart reads must be added to the fragment's arguments before it starts.
     */
    public static class FragmentBuilder {

        private Bundle args = new Bundle();

        private FragmentBuilder() {
        }

        public PaopaoShopConfirmDialog build() {
            PaopaoShopConfirmDialog_ fragment = new PaopaoShopConfirmDialog_();
            fragment.setArguments(args);
            return fragment;
        }

    }

}
