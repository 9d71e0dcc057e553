/*
 * Builds a dialog from one shared layout: a top area with a title row and a content area, and a
 * bottom area with two buttons. The constructor inflates the layout, looks up all views and routes
 * both button clicks to onClick, which forwards them to the listeners stored by setButton1 and
 * setButton2. Subclasses put their own view into the content area with setContentLayout. The
 * static create methods all funnel into createFull, which hides the top area when title and
 * message are both null, and the bottom area when no text-and-listener pair is given.
 */
package com.prinovik.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvomex.network.R;

/**
 * @Description 自定义通用DialogView对话框（标题 + 内容 + 两个按钮）
 */
public class GenericDialog extends Dialog implements View.OnClickListener {

    /**
     * Holds the dialog most recently built by createFull. Each call replaces it, and it is shared
     * by all callers.
     */
    private static GenericDialog DIALOG;
    private LinearLayout rootLayout;
    private TextView messageText, titleText;
    private LinearLayout contentLayout, bottomLayout, titleLayout, topLayout;
    private Button button1, button2;
    private View titleLine, view_bottomline;
    private Context context;

    private DialogInterface.OnClickListener positiveListener, negativeListener;

    public GenericDialog(Context context) {
        // Uses a full-screen dialog theme from the app resources. Cancelling by the back key and
        // by touching outside is turned on below.
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        this.context = context;
        setContentView(R.layout.common_dialog_generic);

        initViews();
        bindListeners();

        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }

    private void initViews() {
        rootLayout = (LinearLayout) this.findViewById(R.id.dialog_generic_layout_root);
        topLayout = (LinearLayout) this.findViewById(R.id.dialog_generic_layout_top);
        titleLayout = (LinearLayout) this.findViewById(R.id.dialog_generic_layout_title);
        titleText = (TextView) this.findViewById(R.id.dialog_generic_htv_title);
        titleLine = this.findViewById(R.id.dialog_generic_view_titleline);
        contentLayout = (LinearLayout) this.findViewById(R.id.dialog_generic_layout_content);
        messageText = (TextView) this.findViewById(R.id.dialog_generic_htv_message);
        bottomLayout = (LinearLayout) this.findViewById(R.id.dialog_generic_layout_bottom);
        button1 = (Button) this.findViewById(R.id.dialog_generic_btn_button1);
        button2 = (Button) this.findViewById(R.id.dialog_generic_btn_button2);
        view_bottomline = (View) this.findViewById(R.id.bottom_line_common_dialog_generic);

        // The root and the title line start visible whatever the layout declares, and
        // setTitleLineVisibility can change the title line later.
        rootLayout.setVisibility(View.VISIBLE);
        setTitleLineVisibility(View.VISIBLE);
    }

    private void bindListeners() {
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
    }

    /**
     * Inflates without a parent, removes whatever the content area held, then adds the new view,
     * so only the last layout passed stays. setMessage later shows or hides this same area.
     */
    public void setContentLayout(int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(layoutId, null);
        // 若原本已有View，则先移除
        if (contentLayout.getChildCount() > 0) {
            contentLayout.removeAllViews();
        }
        contentLayout.addView(view);
    }

    /**
     * Does the same replacement as the one-argument form, but the caller's layout params size the
     * added view.
     */
    public void setContentLayout(int layoutId, LinearLayout.LayoutParams layoutParams) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(layoutId, null);
        // 若原本已有View，则先移除
        if (contentLayout.getChildCount() > 0) {
            contentLayout.removeAllViews();
        }
        contentLayout.addView(view, layoutParams);
    }

    /**
     * 纯提示对话框
     * @param title   title for this dialog, null to get rid of it
     * @param message message for this dialog, null to get rid of it
     */
    public static GenericDialog createSimple(Context context, CharSequence title, CharSequence message) {
        // No buttons are given, so the bottom area is hidden. The dialog stays cancelable by the
        // back key or by an outside touch.
        return createFull(context, title, message, null, null, null, null, null, null);
    }

    /**
     * 确定提示对话框
     * @param title           title for this dialog, null to get rid of it
     * @param message         message for this dialog, null to get rid of it
     */
    public static GenericDialog createWithOneButton(Context context, CharSequence title, CharSequence message,
                                                    CharSequence buttonText1, DialogInterface.OnClickListener onClickListener) {
        return createFull(context, title, message, buttonText1, onClickListener, null, null, null, null);
    }

    /**
     * 两个按钮的对话框
     * @param title           title for this dialog, null to get rid of it
     * @param message         message for this dialog, null to get rid of it
     */
    public static GenericDialog createWithTwoButtons(Context context, CharSequence title, CharSequence message,
                                                     CharSequence b1text, DialogInterface.OnClickListener b1listener,
                                                     CharSequence b2text, DialogInterface.OnClickListener b2Listener) {
        return createFull(context, title, message, b1text, b1listener, b2text, b2Listener, null, null);
    }

    /**
     * 完整参数对话框（第三个按钮只影响底部区域是否显示）
     * @param title    title for this dialog, null to get rid of it
     * @param message  message for this dialog, null to get rid of it
     */
    public static GenericDialog createFull(Context context, CharSequence title, CharSequence message,
                                           CharSequence b1text, DialogInterface.OnClickListener b1Listener,
                                           CharSequence b2text, DialogInterface.OnClickListener b2Listener,
                                           CharSequence b3text, DialogInterface.OnClickListener b3Listener) {
        // A new dialog is built on each call and stored in DIALOG before it is set up.
        DIALOG = new GenericDialog(context);
        // Title and message are applied only when at least one of them is non-null. Each null one
        // then hides its own row or area.
        if (DIALOG.updateTopVisibility(title, message)) {
            DIALOG.setTitle(title);
            DIALOG.setMessage(message);
        }
        // The third pair can make the bottom area visible, but no third button is ever set. With
        // only b3text and b3Listener given, the area shows with both buttons hidden.
        if (DIALOG.updateBottomVisibility(b1text, b1Listener, b2text, b2Listener, b3text, b3Listener)) {
            DIALOG.setButton1(b1text, b1Listener);
            DIALOG.setButton2(b2text, b2Listener);
        }
        DIALOG.setCancelable(true);
        DIALOG.setCanceledOnTouchOutside(true);

        return DIALOG;
    }

    /**
     * 标题或内容不为空时显示顶部区域
     */
    public boolean updateTopVisibility(CharSequence title, CharSequence message) {
        boolean topVisibility = false;
        // The top area shows when either argument is non-null, so a title with a null message
        // still shows it.
        if (!(title == null && message == null)) {
            topLayout.setVisibility(View.VISIBLE);
            topVisibility = true;
        } else {
            topLayout.setVisibility(View.GONE);
        }
        return topVisibility;
    }

    @Override
    public void setTitle(CharSequence title) {
        if (title != null) {
            titleLayout.setVisibility(View.VISIBLE);
            titleText.setText(title);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
    }

    public void setMessage(CharSequence message) {
        // A null message hides the whole content area, including any view added through
        // setContentLayout.
        if (message != null) {
            contentLayout.setVisibility(View.VISIBLE);
            messageText.setText(message);
        } else {
            contentLayout.setVisibility(View.GONE);
        }
    }

    public boolean updateBottomVisibility(CharSequence buttonText1, DialogInterface.OnClickListener onClickListener1,
                                          CharSequence buttonText2, DialogInterface.OnClickListener onClickListener2,
                                          CharSequence buttonText3, DialogInterface.OnClickListener onClickListener3) {
        boolean bottomVisibility = false;
        // A button counts only when both its text and its listener are non-null. Text without a
        // listener does not make the area visible.
        if ((buttonText1 != null && onClickListener1 != null) ||
                (buttonText2 != null && onClickListener2 != null) ||
                (buttonText3 != null && onClickListener3 != null)) {
            bottomLayout.setVisibility(View.VISIBLE);
            bottomVisibility = true;
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
        return bottomVisibility;
    }

    public void setButton1(CharSequence text, DialogInterface.OnClickListener onClickListener) {
        // Both text and listener are needed to show the button. The listener is kept for onClick,
        // which passes 0 as the button index.
        if (text != null && onClickListener != null) {
            bottomLayout.setVisibility(View.VISIBLE);
            button1.setVisibility(View.VISIBLE);
            button1.setText(text);
            positiveListener = onClickListener;
        } else {
            button1.setVisibility(View.GONE);
        }
    }

    public void setButton1Text(CharSequence text) {
        button1.setText(text);
    }

    public void setButton2(CharSequence text, DialogInterface.OnClickListener onClickListener) {
        // Follows the same rule as setButton1, except this listener receives 1 as the button
        // index.
        if (text != null && onClickListener != null) {
            bottomLayout.setVisibility(View.VISIBLE);
            button2.setVisibility(View.VISIBLE);
            button2.setText(text);
            negativeListener = onClickListener;
        } else {
            button2.setVisibility(View.GONE);
        }
    }

    public void setButton2Text(CharSequence text) {
        button2.setText(text);
    }

    public void hideBottomLine() {
        view_bottomline.setVisibility(View.GONE);
    }

    public void setButton1Background(int resid) {
        button1.setBackgroundResource(resid);
    }

    public void setButton2Background(int resid) {
        button2.setBackgroundResource(resid);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setTitleLineVisibility(int visibility) {
        this.titleLine.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        // Clicks only forward to the stored listener and never dismiss the dialog, so a listener
        // that should close it must call dismiss on the dialog it receives. A button with no
        // listener does nothing.
        switch (v.getId()) {
            case R.id.dialog_generic_btn_button1:
                if (positiveListener != null) {
                    positiveListener.onClick(this, 0);
                }
                break;
            case R.id.dialog_generic_btn_button2:
                if (negativeListener != null) {
                    negativeListener.onClick(this, 1);
                }
                break;
            default:
                break;
        }
    }

    interface ActionCallback {
        void run();
    }

}
