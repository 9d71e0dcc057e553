/*
 * Looks up a user by a numeric ID typed into queryInput. onCreate registers the activity in the
 * activity stack, then creates the ApiClient and the waiting dialog. Once the views are bound, the
 * title and right-button labels are set. onQueryClick validates the input, shows the dialog and
 * passes the parsed ID to api.userExists. The reply goes to queryCallback, a
 * FriendQueryResponseHandler built around this activity.
 */
package com.prinovik.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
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

/**
 * @Title: FriendQueryActivity.java
 * @Description: 搜索好友
 */
@WindowFeature(value = {
    Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS
})
@EActivity(value = R.layout.friend_query)
public class FriendQueryActivity
    extends BaseActivity
{

    @ViewById
    TextView titleView;

    @ViewById
    TextView rightButton;
    
    @ViewById
    EditText queryInput;

    @ViewById
    TextView messageView;

    WaitingDialog loadingDialog;

    ApiClient api;

    MyApplication application;

    // Created with the object, so it exists before onCreate and the same handler instance serves
    // every query from this activity.
    ResponseCallback queryCallback = new FriendQueryResponseHandler(
        FriendQueryActivity.this);

    @Override
    protected void onCreate(Bundle paramBundle) {
        ActivityStack.getInstance().addActivity(this);
        super.onCreate(paramBundle);
        application = (MyApplication) this.getApplication();
        // api and loadingDialog are created in onCreate, so both exist before any click handler
        // can call onQueryClick.
        createApi();
        this.loadingDialog = new WaitingDialog(this, "");
    }

    @AfterViews
    void setupTitle() {
        titleView.setText(R.string.friend_query);
        rightButton.setText(R.string.friend_find);
    }

    void createApi() {
        this.api = new ApiClient();
    }

    @Click
    void onBackClick() {
        this.finish();
    }

    @Click
    void onQueryClick() {
        // Clears the previous result text before each new attempt, including attempts that fail
        // validation.
        messageView.setText("");
        // Checks run in order and each failure only shows a toast and sends nothing. An empty
        // input after trimming fails first, then input shorter than 5 characters, then input that
        // does not parse as a long. For example, "1234" fails the length check, "12a45" fails
        // parsing and "12345" is sent.
        if (StringUtils.isEmpty(queryInput.getText().toString().trim())) {
            ToastUtil.makeToast(this, "蜜约号不能为空", Toast.LENGTH_SHORT).show();
            return;

        }else if(queryInput.getText().toString().length() < 5){
            ToastUtil.makeToast(this, "蜜约号在5-11位之间", Toast.LENGTH_SHORT).show();
            return;
        }
        // Long.valueOf throws NumberFormatException on input that is not a number, for example
        // input with letters; such input is rejected with a toast.
        Long queryId;
        try {
            queryId = Long.valueOf(queryInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtil.makeToast(this, "蜜约号在5-11位之间", Toast.LENGTH_SHORT).show();
            return;
        }
        this.loadingDialog.show();
        this.api.userExists(queryId, queryCallback);
    }

}
