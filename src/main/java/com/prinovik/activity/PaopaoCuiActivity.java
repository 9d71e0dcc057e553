/*
 * First step of publishing a bubble. The user writes the content and picks a date type, an
 * appointment time and optionally a photo, and these values are stored in a BubbleInfo. initData
 * either starts a new bubble with a default time six hours ahead or restores the form from a
 * bubble passed in. The photo chooser and the time picker update the bubble and the time field
 * when they return. submit validates the form, converts the time text to epoch milliseconds and
 * passes the bubble to PaopaoCui2Activity_ under the "data" extra for the next step.
 */
package com.prinovik.activity;

import android.widget.Toast;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.ext.PhotoChooserActivity;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.PhotoFileUtils;
import com.prinovik.api.dto.BubbleInfo;
import com.widget.time.DateFormatChecker;
import com.widget.time.TimePicker;
import com.widget.time.TimepickerConfigBuilder;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import org.common.lang.util.StringUtils;
import org.common.lib.date.DateUtils;

/**
 * 泡泡密发布--吹一个
 *
 */
@WindowFeature(value = {
        Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS
})
@EActivity(value = R.layout.paopao_cui)
public class PaopaoCuiActivity extends BaseActivity {

    @ViewById
    RadioGroup typeGroup;

    @ViewById
    EditText contentEdit, appointmentEdit;

    @ViewById
    ImageView photoView, coverView;

    @ViewById
    HorizontalScrollView scrollView;

    @ViewById
    TextView titleText;

    // Passed in when editing an existing bubble. initData creates a fresh one when it is absent,
    // so later methods can write into it.
    @Extra
    BubbleInfo bubble;

    // Replaced on each showTimePicker call; the dialog's OK handler reads its value from the
    // latest one.
    TimePicker timePicker;

    // Parses the minute-precision text shown in appointmentEdit; used only when showing the
    // picker.
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);

    }

    @Click
    void onBack() {
        finish();
    }

    @AfterViews
    void initData() {
        titleText.setText("吹蜂蜜");
        if (bubble == null) {
            // For a new bubble, the default appointment text is the current time plus six hours,
            // in the same pattern that submit checks.
            bubble = new BubbleInfo();
            // 默认约会时间为当前时间6小时之后
            appointmentEdit.setText(DateUtils.format(DateUtils.add(new Date(), Calendar.HOUR, 6), "yyyy-MM-dd HH:mm"));
        } else {
            // The stored type is a 1-based position among typeGroup's children: type "1" checks
            // child 0, and type "3" checks child 2. A non-numeric type throws
            // NumberFormatException.
            int type = Integer.valueOf(bubble.getType());
            typeGroup.check(typeGroup.getChildAt(type - 1).getId());
            contentEdit.setText(bubble.getContent());
            // getAppointment is read as epoch milliseconds, the form that submit writes with
            // setAppointment.
            appointmentEdit.setText(DateUtils.format(new Date(bubble.getAppointment()),
                    "yyyy-MM-dd HH:mm"));
        }

        scrollView.fling(1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked; the "data" extra is taken as the chosen image path.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String imgPath = bundle.getString("data");
                try {
                    File scaleFile = new File(imgPath);
                    // On success the path becomes the compressed copy's path, named "small_"
                    // followed by the current millis and then the original file name, for example
                    // small_<millis>photo.jpg.
                    imgPath = PhotoFileUtils.compressBitmapToFile(this, imgPath, "small_" + System.currentTimeMillis()
                            + scaleFile.getName(), 50);
                } catch (FileNotFoundException e) {
                    // If compression throws FileNotFoundException, imgPath still holds the
                    // original path, and that path is stored.
                    e.printStackTrace();
                }
                bubble.setPhoto(imgPath);
            }
        }
    }

    @Click
    void pickPhoto() {
        // Starts the chooser for a result with request code 1002 and extra "data" set to 1010; the
        // result comes back in onActivityResult.
        ActivityNavigator.startForResult(this, PhotoChooserActivity.class, 1002, "data", 1010);
    }

    /**
     * 显示时间选择器
     */
    @Click
    void showTimePicker() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View timeDialogView = inflater.inflate(R.layout.timepicker, null);

        TimepickerConfigBuilder builder = new TimepickerConfigBuilder(this);
        timePicker = new TimePicker(timeDialogView, true);
        timePicker.config = builder.build();
        // 设定当前日历

        String dateText = appointmentEdit.getText().toString();
        Calendar currentCal = Calendar.getInstance();
        // Text that is not in the expected pattern, or that fails to parse, leaves the calendar at
        // the current time.
        if (DateFormatChecker.matches(dateText, "yyyy-MM-dd HH:mm")) {
            try {
                currentCal.setTime(dateFormat.parse(dateText));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        int year = currentCal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so a May date gives 4. The value is passed to the picker
        // unchanged.
        int month = currentCal.get(Calendar.MONTH);
        int day = currentCal.get(Calendar.DAY_OF_MONTH);
        int hour = currentCal.get(Calendar.HOUR_OF_DAY);
        int minute = currentCal.get(Calendar.MINUTE);
        timePicker.setDateTime(year, month, day, hour, minute);

        AlertDialog.Builder dialog = new AlertDialog.Builder(this).setTitle("选择时间").setView(timeDialogView);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Writes the picker's text into the field; submit still checks it against the
                // pattern before using it.
                appointmentEdit.setText(timePicker.getValue());
            }
        });
        // Cancel changes nothing, and the field keeps its previous text.
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });
        dialog.show();
    }

    @Click
    void submit() {

        // 内容
        String content = contentEdit.getText().toString().trim();
        // The content is trimmed before both checks, so surrounding spaces don't count toward the
        // length.
        if (StringUtils.isEmpty(content)) {
            ToastUtil.makeToast(this, "请填写内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // The allowed length is 10 to 200 characters inclusive: 9 is rejected, 10 and 200 pass,
        // and 201 is rejected.
        if (content.length() < 10 || content.length() > 200) {
            ToastUtil.makeToast(this, "内容字数在10~200之间...", Toast.LENGTH_SHORT).show();
            return;
        }
        // The content is stored before the remaining checks, so it stays on the bubble even if
        // type or time validation fails.
        bubble.setContent(content);

        // 类型
        RadioButton checkedRadio = (RadioButton) findViewById(typeGroup.getCheckedRadioButtonId());
        // getCheckedRadioButtonId returns -1 when nothing is checked, and the lookup then yields
        // null.
        if (checkedRadio == null) {
            ToastUtil.makeToast(this, "请选择约会类型", Toast.LENGTH_SHORT).show();
            return;
        }

        // 约会时间
        String appointmentText = appointmentEdit.getText().toString();
        if (!DateFormatChecker.matches(appointmentText, "yyyy-MM-dd HH:mm")) {
            ToastUtil.makeToast(this, "时间格式有误，例如：2014-04-01 13:25", Toast.LENGTH_SHORT).show();
            return;
        }
        // 选中类型
        bubble.setType(checkedRadio.getTag() + "");
        // The type saved just above is the tag's string form, so a button without a tag yields
        // "null".
        Log.i("tag", "约会类型：" + checkedRadio.getTag());

        // Appends zero seconds so the minute-precision text fits the seconds pattern: "... 13:25"
        // becomes "... 13:25:00".
        appointmentText += ":00";
        try {
            bubble.setAppointment(DateUtils.parse(appointmentText, "yyyy-MM-dd HH:mm:ss").getTime());
        } catch (ParseException e) {
            // A parse failure is only logged. The bubble keeps its earlier appointment, and
            // navigation still happens.
            e.printStackTrace();
        }

        // Hands the bubble to the second step under "data", the key that PaopaoCui2Activity_ reads
        // into bubbleInfo.
        ActivityNavigator.start(this, PaopaoCui2Activity_.class, "data", bubble);
    }

    @Click
    void scrollLeft() {
        // Moves focus one step left in the horizontal strip, scrolling as needed.
        scrollView.arrowScroll(View.FOCUS_LEFT);
    }

    @Click
    void scrollRight() {
        scrollView.arrowScroll(View.FOCUS_RIGHT);
    }

}
