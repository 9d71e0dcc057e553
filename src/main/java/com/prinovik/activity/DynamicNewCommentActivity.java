/*
 * Screen that lists comments whose ids are kept in a per-user preferences cache. After its views
 * are bound, initViews sets the title and calls loadCachedComments. That method sets the stored
 * "dynamic_comment" value to 0 and reads the cached ids; if there are any, it shows the waiting
 * dialog and requests those comments through ApiClient with a callback. A comment returned by a
 * child screen under request code 3400 is appended to the adapter. Both the back click handler and
 * the hardware back key finish with RESULT_OK.
 */
package com.prinovik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.solvomex.network.R;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinovik.android.adapter.DynamicAdapter;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.dto.DynamicComment;
import com.prinovik.application.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(value = R.layout.dynamic_new_comment_list)
public class DynamicNewCommentActivity
    extends FragmentActivity
{

    @App
    MyApplication app;
    // --------------View-------------
    @ViewById
    Button leftButton;
    @ViewById
    TextView titleView;
    @ViewById
    PullToRefreshListView listView;
    // -------------------------------
    ApiClient apiService;
    /**
     * Created in onCreate together with apiService; loadCachedComments shows it just before the
     * request is sent.
     */
    WaitingDialog loader;
    /**
     * addComment writes into it only when it is non-null.
     */
    DynamicAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = new ApiClient();
        loader = new WaitingDialog(this);
    }

    @AfterViews
    void initViews() {
        titleView.setText("\u52A8\u6001");
        loadCachedComments();
    }

    @SuppressWarnings("unchecked")
    public void loadCachedComments() {
        // The preferences file name is "dynamic" followed by the user id, e.g. uid 42 gives
        // "dynamic42", so each user keeps a separate cache.
        PrefsHelper prefs = new PrefsHelper(app.getApplicationContext(), (new StringBuilder("dynamic")).append(app.getCurrentUser().getUid()).toString());
        prefs.setInt("dynamic_comment", 0);
        Gson gson = new Gson();
        // The "{}" default makes a missing cache parse to an empty map, so no request is made and
        // the loader is not shown.
        String cache = prefs.getString("dynamic_comment_ids", "{}");
        HashMap<String, Object> data = gson.fromJson(cache, (new DynamicNewCommentMapTypeToken(this)).getType());
        if (data.size() > 0) {
            List<String> idList = new ArrayList<String>();
            Set<String> ids = data.keySet();
            String id;
            // The loop adds each id in its update clause after next() has assigned it, so every
            // key of the map ends up in idList; e.g. keys "7" and "9" give ["7","9"] in HashMap
            // iteration order.
            for (Iterator<String> localIterator = ids.iterator(); localIterator.hasNext(); idList.add(id)) {
                id = (String) localIterator.next();
            }

            // Shown only when a request is actually made.
            loader.show();
            apiService.fetchComments(idList, new DynamicNewCommentListCallback(this));
        }
    }

    void notifyMainActivity() {
        // The action string is MainActivity's class name, so only receivers registered for that
        // action get the xmpp_state extra.
        Intent intent = new Intent(MainActivity.class.getName());
        intent.putExtra("xmpp_state", 12);
        sendBroadcast(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Bundle extras = null;
        // -1 equals Activity.RESULT_OK; canceled results are ignored.
        if (resultCode == -1) {
            if (intent != null) {
                extras = intent.getExtras();
            }
            switch (requestCode) {
            case 3400:
                if (extras != null) {
                    DynamicComment comment = (DynamicComment) extras.getSerializable("commentInfo");
                    if (comment != null) {
                        addComment(comment);
                    }
                }
                break;
            default:
                break;
            }

        }
    }

    private void addComment(DynamicComment comment) {
        if (adapter != null) {
            adapter.addComment(comment);
        }
    }

    @Click
    void onBackClicked() {
        setResult(-1);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // A first back press finishes with RESULT_OK and consumes the event; repeats and other
        // keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            setResult(-1);
            finish();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
