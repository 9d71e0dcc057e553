/*
 * A GenericDialog subclass that adds nothing, so it builds exactly what the GenericDialog
 * constructor builds.
 */
package com.prinovik.android.dialog;

import android.content.Context;

/**
 * @Description 自定义通用DialogView对话框
 */
public class PlainDialog extends GenericDialog {

    public PlainDialog(Context context) {
        super(context);
    }
}
