package com.prinovik.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvomex.network.R;

/**
 * Generated subclass that inflates the layout and calls setupViews once views exist; create it
 * with builder().
 */
public final class EdittextExpressionFragment_
    extends EdittextExpressionFragment
    implements org.a.b.c.a_2, org.a.b.c.b_2
{

    private View contentView_;
    private final org.a.b.c.c_2 injector = new org.a.b.c.c_2();

    private void injectDependencies(Bundle savedInstanceState) {
        org.a.b.c.c_2.a((org.a.b.c.b_2) this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is put back after super.onCreate, so nested creations keep their
        // own.
        org.a.b.c.c_2 previousNotifier = org.a.b.c.c_2.a(injector);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.b.c.c_2.a(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null until onCreateView has run.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injector.a((org.a.b.c.a_2) this);
    }

    /**
     * Falls back to inflating the layout itself when the base class returns no view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.edittext_exp_fragment, container, false);
        }
        return contentView_;
    }

    public static EdittextExpressionFragmentBuilder builder() {
        return new EdittextExpressionFragmentBuilder();
    }

    @Override
    public void a(org.a.b.c.a_2 hasViews) {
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
