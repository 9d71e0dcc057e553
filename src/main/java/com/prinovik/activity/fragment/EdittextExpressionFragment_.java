/*
 * Subclass that runs setupViews once the view exists. onCreate registers this fragment with its
 * own OnViewChangedNotifier, and onCreateView keeps the returned view. onViewCreated then notifies
 * that notifier, which calls back onViewChanged and so setupViews. The builder returns a new
 * instance carrying an empty arguments Bundle.
 */
package com.prinovik.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvomex.network.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EdittextExpressionFragment_
    extends EdittextExpressionFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is swapped in only while registering, and the previous one
        // is then restored, so the registration lands on injector rather than on any other
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView has stored a view, every lookup returns null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the layout itself if the parent class returned no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.edittext_exp_fragment, container, false);
        }
        return contentView_;
    }

    public static EdittextExpressionFragmentBuilder builder() {
        return new EdittextExpressionFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        setupViews();
    }

    public static class EdittextExpressionFragmentBuilder {


        private Bundle args;

        private EdittextExpressionFragmentBuilder() {
            args = new Bundle();
        }

        public EdittextExpressionFragment build() {
            EdittextExpressionFragment_ fragment_ = new EdittextExpressionFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
