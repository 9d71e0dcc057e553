/*
 * Second step of publishing a bubble. The user sets gender, age range, distance range and an
 * optional gift on the BubbleInfo received from the previous screen, then confirms a cost before
 * sending. submit fills bubbleInfo from the form and asks the server for a budget. budgetCallback
 * shows a confirmation dialog with the gold cost and score; choosing yes sends the bubble, and on
 * success submitCallback updates the user's gold and opens the user's own bubble screen. The gift
 * is picked in the shop screen and returns through onActivityResult, which copies its gid into
 * bubbleInfo.
 */
package com.prinovik.activity;

import android.widget.Toast;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.BubbleBudget;
import com.prinovik.api.dto.BubbleInfo;
import com.prinovik.api.dto.GiftInfo;
import com.prinovik.api.dto.ApiJsonResponseBubbleBudget;
import com.prinovik.api.dto.ApiJsonResponseBubbleSend;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.request.DictionaryConfig;
import com.prinovik.application.MyApplication;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * 泡泡密发布--吹一个
 * PaopaoCui2Activity
 *
 */
@WindowFeature(value = {
        Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS
})
@EActivity(value = R.layout.paopao_cui2)
public class PaopaoCui2Activity extends BaseActivity {

    @ViewById
    RadioGroup genderGroup, giftGroup;

    @ViewById
    Spinner distance1Spinner, distance2Spinner, age1Spinner, age2Spinner;

    @ViewById
    TextView titleText, budgetText;

    // Read from the intent extra "data" before onCreate. Every form step writes into this same
    // object, and it is what is later budgeted and sent.
    @Extra
    BubbleInfo bubbleInfo;

    // Gift returned by the shop screen. It is null when none was chosen or after clearGift, and
    // collectFormData uses this to block sending while gift-yes is checked.
    GiftInfo selectedGift;

    MyApplication app;

    ApiClient bubbleApi;

    BubbleBudget budget;

    @ViewById
    RadioButton giftYesButton;
    
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The activity is recorded in the shared stack before the base onCreate runs.
        ActivityStack.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        initApi();

        prefs = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        app = (MyApplication) getApplication();
    }

    void initApi() {
        bubbleApi = new ApiClient();
    }

    /**
     * 发布密放回调
     */
    ResponseCallback submitCallback = new ResponseCallback() {

        @Override
        public void onResponse(Object response) {
            // Reached only through the yes button of the budget dialog. A null response ends here
            // with no feedback.
            ApiJsonResponseBubbleSend result = (ApiJsonResponseBubbleSend) response;
            if (result == null) {
                return;
            }
            // The server message is shown whatever the status, so failures are reported through
            // this same toast.
            ToastUtil.makeToast(PaopaoCui2Activity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
            // The status comparison ignores case, so "SUCCESS" also counts.
            if ("success".equalsIgnoreCase(result.getStatus())) {
                // 跳转至自己的泡泡
                MyApplication app = (MyApplication) getApplication();
                // 金额更新
                if (result.getData() != null) {
                    // Keeps the in-memory user's gold in line with the balance the server returns
                    // after paying for the bubble.
                    app.getCurrentUser().setGold(result.getData().getGold());
                }
                // Opens the user's bubble screen with extra "to" set to "history".
                ActivityNavigator.start(PaopaoCui2Activity.this, PaopaoMyBubbleActivity_.class, "to", "history");
            }
        }

    };

    /**
     * 获取预算回调
     */
    ResponseCallback budgetCallback = new ResponseCallback() {

        @Override
        public void onResponse(Object response) {
            ApiJsonResponseBubbleBudget result = (ApiJsonResponseBubbleBudget) response;
            if (result == null) {
                return;
            }
            // On success the returned budget goes to the confirmation dialog; nothing is sent
            // until the user confirms there.
            if ("success".equalsIgnoreCase(result.getStatus())) {
                // 显示预计金额
                showBudgetDialog(result.getData());
            } else {
                ToastUtil.makeToast(PaopaoCui2Activity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    };

    /**
     * 预算确认对话框
     */
    private void showBudgetDialog(final BubbleBudget budget) {
        // The dialog can't be closed by the back key or by touching outside, so the user must
        // press one of its two buttons.
        final Dialog dialog = new Dialog(PaopaoCui2Activity.this, R.style.mask_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // 对话框布局初始化
        RelativeLayout dailogLayout = (RelativeLayout) LayoutInflater.from(PaopaoCui2Activity.this).inflate(
                R.layout.paopao_cui2_dialog, null);
        TextView gold = (TextView) dailogLayout.findViewById(R.id.tv_paopao_cui2_dialog_gold);//金币
        TextView meili = (TextView) dailogLayout.findViewById(R.id.tv_paopao_cui2_dialog_meili);//魅力值
        Button noBtn = (Button) dailogLayout.findViewById(R.id.paopao_cui2_confirm_dialog_no);
        Button yesBtn = (Button) dailogLayout.findViewById(R.id.paopao_cui2_confirm_dialog_yes);

        // 赋值
        gold.setText(String.format(getResources().getString(R.string.tv_string_ge), budget.getBubble().getGold()));
        // Both strings are format templates, filled with the bubble's gold cost and its score from
        // the budget.
        meili.setText(String.format(getResources().getString(R.string.tv_string_jia), budget.getBubble().getScore()));
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then sends; the result arrives in submitCallback.
                dialog.dismiss();
                // 点击确定后的操作
                bubbleApi.sendBubble(bubbleInfo, submitCallback);
            }
        });
        //填充对话框的内容
        dialog.setContentView(dailogLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        dialog.setFeatureDrawableAlpha(0, 0);
        dialog.show();
    }

    @Click
    void close() {
        finish();
    }

    @AfterViews
    void initViews() {
        titleText.setText("吹蜂蜜");
        // The same array backs both spinners of each pair. collectFormData parses the selected
        // entries as integers, so these arrays must hold numeric strings.
        setupSpinner(this, distance1Spinner, getResources().getStringArray(R.array.distance), 0);
        setupSpinner(this, distance2Spinner, getResources().getStringArray(R.array.distance), 15);

        setupSpinner(this, age1Spinner, getResources().getStringArray(R.array.age), 6);
        setupSpinner(this, age2Spinner, getResources().getStringArray(R.array.age), 16);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, so any OK result is treated as the shop's answer, with
        // its "data" extra expected to be a GiftInfo.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                selectedGift = (GiftInfo) bundle.getSerializable("data");
                bubbleInfo.setGid(selectedGift.getGid());
            }
        }
    }

    // Opens the shop with extra "from" set to "bubble" and request code 2000; the chosen gift
    // comes back in onActivityResult.
    @Click
    void openGiftShop() {

        // 跳转
        ActivityNavigator.startForResult(this, PaopaoShopActivity_.class, 2000, "from", "bubble");
    }

    @Click
    void clearGift() {
        // A gid of 0 means no gift; selectedGift is cleared as well.
        selectedGift = null;
        bubbleInfo.setGid(0L); // 不需要礼物
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 获取上一页带来的泡泡ID
        long bid = getIntent().getLongExtra("bid", -1);
        // Runs on every resume. The bid from the launching intent, or -1 when it is absent,
        // overwrites whatever bid bubbleInfo held.
        bubbleInfo.setBid(bid);
    }

    /**
     * 收集表单数据
     */
    boolean collectFormData() {

        // Stops when the gift-yes option is checked but no gift came back from the shop. With
        // gift-no checked, a null gift is fine.
        if (selectedGift == null && giftYesButton.isChecked()) {
            ToastUtil.makeToast(this, "请选择礼物", Toast.LENGTH_SHORT).show();
            return false;
        }

        // 最小年龄
        int age1 = Integer.valueOf(age1Spinner.getSelectedItem().toString());
        // Integer.valueOf throws NumberFormatException if the selected entry is not a plain
        // integer. The same holds for each of the four spinners.
        bubbleInfo.setAge1(age1);

        // 最大年龄
        int age2 = Integer.valueOf(age2Spinner.getSelectedItem().toString());
        bubbleInfo.setAge2(age2);

        // 最小距离
        int distance1 = Integer.valueOf(distance1Spinner.getSelectedItem().toString());
        bubbleInfo.setDistance1(distance1);

        // 最大距离
        int distance2 = Integer.valueOf(distance2Spinner.getSelectedItem().toString());
        bubbleInfo.setDistance2(distance2);

        // 性别
        RadioButton checkedRadio = (RadioButton) findViewById(genderGroup.getCheckedRadioButtonId());
        // The checked button's visible label is mapped to a GENDER code through the dictionary. A
        // label with no code stores -1.
        String genderCode = DictionaryConfig.getInstance().getCode("GENDER", checkedRadio.getText().toString());
        if (genderCode != null) {
            bubbleInfo.setGender(Integer.valueOf(genderCode));
        } else {
            bubbleInfo.setGender(-1);
        }
        return true;
    }

    @Click
    void submit() {

        // A false result from collectFormData has already shown its own toast, so nothing more is
        // needed here.
        if (collectFormData()) {
            bubbleApi.bubbleBudget(bubbleInfo, budgetCallback); // the budget dialog sends it
        }
    }

}
