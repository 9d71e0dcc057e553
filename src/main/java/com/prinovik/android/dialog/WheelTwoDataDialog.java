/*
 * Shows two wheels over the same array of strings, each starting at its own default index, and
 * reads back the chosen value or index of either one. The constructor inflates the content layout,
 * stores its arguments and then runs initWheels, which needs both the layout and the items and
 * activity fields in place. The attached FirstWheelListener and SecondWheelListener do nothing on
 * change.
 */
package com.prinovik.android.dialog;

import android.app.Activity;
import android.content.Context;

import com.solvomex.network.R;
import com.prinovik.android.utils.AppUtils;
import com.widget.time.ArrayWheelAdapter;
import com.widget.time.OnWheelChangedListener;
import com.widget.time.WheelView;

public class WheelTwoDataDialog extends GenericDialog {

    private WheelView firstWheel;
    private WheelView secondWheel;
    private ArrayWheelAdapter adapter;
    private int firstDefault;
    private int secondDefault;
    private String[] items;
    private Activity activity;

    /**
     * Field initializers run after the GenericDialog constructor and before the body of this
     * constructor, so both listeners exist by the time initWheels attaches them.
     */
    OnWheelChangedListener firstListener = new FirstWheelListener(this);

    OnWheelChangedListener secondListener = new SecondWheelListener(this);

    public WheelTwoDataDialog(Context context, Activity activity, int firstDefault, int secondDefault, String[] items) {
        super(context);
        this.setContentLayout(R.layout.wheel_two_data_dialog);
        this.firstDefault = firstDefault;
        this.secondDefault = secondDefault;
        this.activity = activity;
        this.items = items;
        // InitViews
        initWheels();
    }

    private void initWheels() {
        firstWheel = (WheelView) findViewById(R.id.wheel_first_data_dialog);
        secondWheel = (WheelView) findViewById(R.id.wheel_second_data_dialog);
        // Integer division runs first, so a value of 1920 gives 19 * 3 = 57.
        int dp = AppUtils.getScreenHeight(activity) / 100 * 3;
        firstWheel.textSize = dp;
        secondWheel.textSize = dp;
        adapter = new ArrayWheelAdapter<>(items);
        firstWheel.setAdapter(adapter);
        firstWheel.setCurrentItem(firstDefault);

        // The field is reassigned to a second adapter over the same items array, so the value
        // getters below read the same list for both wheels.
        adapter = new ArrayWheelAdapter<>(items);
        secondWheel.setAdapter(adapter);
        secondWheel.setCurrentItem(secondDefault);

        firstWheel.addChangingListener(firstListener);
        secondWheel.addChangingListener(secondListener);

    }

    /**
     * Maps the first wheel's index through the shared items, so index 2 returns items[2].
     */
    public String getFirstValue() {
        return (adapter.getItem(firstWheel.getCurrentItem())).toString();
    }

    public String getSecondValue() {
        return (adapter.getItem(secondWheel.getCurrentItem())).toString();
    }

    public int getFirstIndex() {
        return firstWheel.getCurrentItem();
    }

    public int getSecondIndex() {
        return secondWheel.getCurrentItem();
    }

}
