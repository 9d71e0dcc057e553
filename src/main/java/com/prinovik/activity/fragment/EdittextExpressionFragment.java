/*
 * Provides an EditText with an emoji panel. The view is inflated in onCreateView; setupViews, run
 * once the views exist, finds the widgets and binds the face button to faceToggleListener.
 * showFaceGroup splits one ExpressionManager group into pages of GridViews shown in facePager,
 * with one indicator dot per page. FacePageChangeListener keeps the dots in step with the selected
 * page through updatePageIndicator. currentIndex, currentGroup and gridViews hold the state of the
 * group on display, and the pager adapter OpenPhotoListener2 receives this fragment.
 */
package com.prinovik.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solvomex.network.R;
import com.prinovik.android.adapter.FaceGridAdapter;
import com.prinovik.android.utils.EmojiItem;
import com.prinovik.android.utils.ExpressionGroup;
import com.prinovik.android.utils.ExpressionManager;

import java.util.ArrayList;
import java.util.List;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

@EFragment(value = R.layout.edittext_exp_fragment)
public class EdittextExpressionFragment extends Fragment {

    EditText inputEdit;
    private LinearLayout sendLayout;
    private ImageButton faceButton;
    LinearLayout facePanel;
    private ViewPager facePager;
    private LinearLayout pageIndicator;
    private ExpressionGroup currentGroup;
    private View rootView;
    ArrayList<GridView> gridViews;
    /**
     * -1 matches no group, so the first showFaceGroup call always builds pages, even for group 0.
     */
    int currentIndex = -1;
    final KeyEvent deleteKey = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);


    /**
     * A fragment needs a public no-argument constructor so the framework can recreate it.
     */
    public EdittextExpressionFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.edittext_exp_fragment, container, false);
        return this.rootView;
    }

    /**
     * Order matters: findViews must assign faceButton before bindFaceButton registers the listener
     * on it.
     */
    @AfterViews
    void setupViews() {
        findViews();
        bindFaceButton();
        noop();
    }

    private void noop() {
    }

    private class FacePageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int page) {
            updatePageIndicator(page);
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    // Gives the listener classes of this package access to showFaceGroup
    static void access$2000(EdittextExpressionFragment fragment, int groupIndex) {
        fragment.showFaceGroup(groupIndex);
    }

    private void bindFaceButton() {
        this.faceButton.setOnClickListener(this.faceToggleListener);
    }

    /**
     * Returns at once for the group already shown, so selecting it again does not rebuild the
     * pager.
     */
    private void showFaceGroup(int groupIndex) {
        if (this.currentIndex == groupIndex)
            return;
        this.currentIndex = groupIndex;
        this.pageIndicator.removeAllViews();
        this.currentGroup = ((ExpressionGroup) ExpressionManager.expressions.get(groupIndex));
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        List items = this.currentGroup.items;
        int itemCount = items.size();
        // pageSize is the number of item cells per page, row times padding; row is also used as
        // the grid's column count.
        int pageSize = this.currentGroup.row * this.currentGroup.padding;
        if (this.currentIndex == 0) {
            // the first group keeps one cell per page for the delete key
            pageSize = this.currentGroup.row * this.currentGroup.padding - 1;
        }
        // Worked example with row 7 and padding 3: group 0 gets 20 item cells per page, so 45
        // items give 45 / 20 = 2, remainder 5, hence 3 pages of 20, 20 and 5 items, each followed
        // by the delete cell. pageSize must be positive: a product of 0, or of 1 for group 0,
        // makes the modulo throw ArithmeticException. An empty group gives 0 pages.
        int pageCount;
        if (itemCount % pageSize == 0) {
            pageCount = itemCount / pageSize;
        } else {
            pageCount = itemCount / pageSize + 1;
        }
        this.gridViews = new ArrayList<GridView>();
        for (int page = 0; page < pageCount; page++) {
            GridView gridView = (GridView) inflater.inflate(R.layout.chat_face_grid1, null);
            gridView.setNumColumns(this.currentGroup.row);
            // end is capped at itemCount, so the last page takes only the remaining items.
            int start = page * pageSize;
            int end;
            if ((page + 1) * pageSize > itemCount) {
                end = itemCount;
            } else {
                end = (page + 1) * pageSize;
            }
            if ((start <= itemCount) && (end <= itemCount)) {
                // The sub-list is copied so that adding the delete item does not write into the
                // group's own list.
                List pageItems = new ArrayList(items.subList(start, end));
                if (this.currentIndex == 0) {
                    pageItems.add(new EmojiItem("", R.drawable.talk_expression_deletechoice));
                }
                gridView.setAdapter(new FaceGridAdapter(getActivity(), pageItems, gridView, this.currentGroup));
                gridView.setOnItemClickListener(new OpenPhotoListener(this));
                this.gridViews.add(gridView);
                ImageView dot = new ImageView(getActivity());
                // Dot 0 starts focused because the pager opens on page 0.
                if (page == 0) {
                    dot.setImageResource(R.drawable.page_focused_yellow);
                } else {
                    dot.setImageResource(R.drawable.page_unfocused);
                }
                dot.setPadding(10, 10, 10, 10);
                this.pageIndicator.addView(dot);
            }
        }
        OpenPhotoListener2 pagerAdapter = new OpenPhotoListener2(this);
        // Lets the pager keep up to pageCount pages on each side, so none of this group's grids is
        // dropped while swiping.
        this.facePager.setOffscreenPageLimit(pageCount);
        this.facePager.setAdapter(pagerAdapter);
        // Setting the listener replaces any earlier one, so rebuilding for another group still
        // leaves a single listener.
        this.facePager.setOnPageChangeListener(new FacePageChangeListener());
    }

    /**
     * Each dot's index equals its page index, because showFaceGroup adds one dot per page in page
     * order.
     */
    private void updatePageIndicator(int page) {
        int childCount = this.pageIndicator.getChildCount();
        for (int index = 0; index < childCount; index++) {
            ImageView dot = (ImageView) this.pageIndicator.getChildAt(index);
            if (index == page)
                dot.setImageResource(R.drawable.page_focused_yellow);
            else
                dot.setImageResource(R.drawable.page_unfocused);
        }
    }

    private View.OnClickListener faceToggleListener = new OpenCameraListener(this);

    /**
     * Requires a focused view in the activity; if getCurrentFocus returns null, this throws
     * NullPointerException. After asking the input method to hide the keyboard, the calling thread
     * sleeps 80 ms. An interrupt ends the sleep early and is only printed.
     */
    final void hideKeyboard() {
        FragmentActivity activity = getActivity();
        getActivity();
        ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 2);
        try {
            Thread.sleep(80L);
            return;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks views up in rootView, so it must run after onCreateView has set it.
     */
    private void findViews() {
        this.inputEdit = ((EditText) this.rootView.findViewById(R.id.et_miyue_dialog_comment));
        this.sendLayout = ((LinearLayout) this.rootView.findViewById(R.id.ll_miyue_comment_send));
        this.faceButton = ((ImageButton) this.rootView.findViewById(R.id.img_comment_biaoqing_btn));
        this.facePanel = ((LinearLayout) this.rootView.findViewById(R.id.lay_miyue_view_comment_face));
        this.facePager = ((ViewPager) this.rootView.findViewById(R.id.vp_miyueview_face_viewpager));
        this.pageIndicator = ((LinearLayout) this.rootView.findViewById(R.id.page_select_miyueview));
    }


}
