/*
 * Lets the user edit a short "hope" text and returns it to the caller. onCreate binds the views
 * and attaches this activity as their click listener, then initContent prefills the input from the
 * "hope" extra. It also shows how many characters remain out of maxLength, feeds the hopetodo
 * string array into the KeywordsFlow, and adds a HopeToDoTextWatcher. onClick serves every source:
 * back finishes, confirm returns the trimmed text under "hope" with RESULT_OK, clear empties the
 * input, and any other TextView is treated as a tapped keyword and appended.
 */
package com.prinovik.activity;

import android.org.swift.util.view.KeywordsFlow;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvomex.network.R;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.dialog.ToastUtil;
import org.common.lang.util.StringUtils;

public class HopeToDoActivity
    extends BaseActivity
    implements View.OnClickListener
{

    private TextView titleView;

    private Button leftButton;

    private Button rightButton;
    
    private ImageView clearButton;

    EditText input;

    private KeywordsFlow keywordsFlow;
    
    TextView numberView;

    private String[] keywords;
    
    /**
     * Limit of 20 characters, used both for the remaining-count label and as the cap on keyword
     * appends in onClick.
     */
    int maxLength = 20;
    
    private String hope;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hope_to_do_view);
        bindViews();
        initContent();
    }

    private void bindViews() {
        leftButton = (Button) this.findViewById(R.id.titile_bt_left);
        titleView = (TextView) this.findViewById(R.id.titile_tv_title);
        numberView = (TextView) this.findViewById(R.id.tv_hope_todo_view_num);
        rightButton = (Button) this.findViewById(R.id.titile_bt_right);
        input = (EditText) this.findViewById(R.id.ed_hope_to_do);
        keywordsFlow = (KeywordsFlow) this.findViewById(R.id.flyflow_hope_todo);
        clearButton = (ImageView) this.findViewById(R.id.iv_hope_todo_view_clear);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
    }

    void initContent() {
        this.titleView.setText("希望找人去");
        this.rightButton.setText("确定");
        Bundle bundle = this.getIntent().getExtras();
        // getExtras() is null when the intent carries no extras, and "hope" may be absent. The
        // length below then counts as zero.
        hope = bundle == null ? null : bundle.getString("hope");
        if (hope != null) this.input.setText(hope.trim());
        // Remaining characters, for example a 6-character hope shows 14 and no hope shows 20.
        numberView.setText(String.valueOf(maxLength - (hope == null ? 0 : hope.length())));
        keywords = this.getResources().getStringArray(R.array.hopetodo);
        keywordsFlow.setDuration(800L);
        // Because this activity is also the keyword click listener, a tapped keyword reaches
        // onClick and ends up in the TextView branch.
        keywordsFlow.setOnItemClickListener(this);
        for (int i = 0; i < keywords.length; i++) {
            String keyword = keywords[i];
            keywordsFlow.feedKeyword(keyword);
        }
        keywordsFlow.go2Show(2);
        addTextWatcher();
        // Puts the caret after the prefilled text, so typing continues at the end.
        moveCursorToEnd();
    }

    @Override
    public void onClick(View view) {
        // The three buttons are matched by identity before the instanceof TextView test. Button
        // extends TextView, so checking the buttons later would make them count as keywords.
        if (view == leftButton) {
            this.finish();
        } else if (view == rightButton) {
            if (StringUtils.isEmpty(input.getText().toString().trim())) {
                ToastUtil.makeToast(this, "内容不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // The trimmed text is returned as the "hope" result, so leading and trailing spaces
            // never reach the caller.
            ActivityNavigator.setResult(this, RESULT_OK, "hope", input.getText().toString().trim());
            this.finish();

        } else if (view == clearButton) {
            this.input.setText("");
        } else if (view instanceof TextView) {
            String keyword = ((TextView) view).getText().toString();
            // Appends with a separating space, so an empty input yields " xyz". For example, "abc"
            // plus "xyz" gives "abc xyz", 7 characters, which is kept. A result longer than
            // maxLength is discarded and the input stays as it was.
            String content = input.getText().toString() + " " + keyword;
            if (content.length() <= maxLength) {
                input.setText(content);
                moveCursorToEnd();
            }
        }
    }

    private void addTextWatcher() {
        this.input.addTextChangedListener(new HopeToDoTextWatcher(this));
    }

    private void moveCursorToEnd() {
        CharSequence text = input.getText();
        // The cast to Spannable is guarded, so a non-spannable text simply leaves the cursor where
        // it is.
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }
}
