/*
 * Feedback form that posts the typed text to the server. A text watcher keeps the input to at most
 * maxLength characters and shows the clear icon only while there is text. Submitting empty input
 * shows a toast. Otherwise the screen shows the waiting dialog and posts the content with
 * SuggestSubmitCallback.
 */
package com.prinovik.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvomex.network.R;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.common.lang.util.StringUtils;

@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS})
@EActivity(R.layout.me_setting_suguest)
public class MeSettingSuguestActivity extends BaseActivity {
    MyApplication app;
    ApiClient userApi;
    // Created once in onCreate with an empty message, and shown on each accepted submit.
    WaitingDialog progressDialog;

    @ViewById
    TextView titleView;
    @ViewById
    EditText contentInput;
    @ViewById
    Button submitButton;
    @ViewById
    TextView hintView;
    @ViewById
    ImageView clearIcon;

    // Counted as Java String length, that is, in UTF-16 units.
    int maxLength = 300;

    ResponseCallback apiCallback = new SuggestSubmitCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        app = (MyApplication) getApplication();
        initApi();

        progressDialog = new WaitingDialog(MeSettingSuguestActivity.this, "");
    }

    void initApi() {
        userApi = new ApiClient();
    }

    @AfterViews
    void initViews() {
        titleView.setText(R.string.me_setting_tt42);
        submitButton.setText("提交");

        addTextWatcher();
    }

    @Click
    void onSubmitClicked() {
        // Empty input stops here, so no dialog appears and no request is sent.
        if (StringUtils.isEmpty(contentInput.getText().toString())) {
            ToastUtil.makeToast(MeSettingSuguestActivity.this, "内容不能为空",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog.show();
        userApi.postAdvice(contentInput.getText().toString(), apiCallback);
    }

    @Click
    void onBackClicked() {
        finish();
    }

    @Click
    void onClearClicked() {
        // Clearing the text triggers the watcher, which then hides the clear icon.
        contentInput.setText("");
    }

    private void addTextWatcher() {
        contentInput.addTextChangedListener(new TextWatcher() {
            int editStart;
            int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = contentInput.getText().toString();
                if (StringUtils.isEmpty(content)) {
                    clearIcon.setVisibility(View.GONE);
                } else {
                    clearIcon.setVisibility(View.VISIBLE);
                }
                // Example: pasting until the text is 305 characters deletes positions 300 to 305,
                // which leaves exactly 300.
                if (content.length() > maxLength) {
                    editStart = contentInput.getSelectionStart();
                    editEnd = contentInput.getSelectionEnd();
                    editable.delete(maxLength, editable.length());
                    // setText fires this watcher again. The second pass sees 300 characters, which
                    // does not exceed the limit, so it stops and there is no loop.
                    contentInput.setText(editable);
                    contentInput.setSelection(editable.length());
                }
            }
        });
    }
}
