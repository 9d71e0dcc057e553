/*
 * Shows another user's profile page and the actions a viewer can take on it. The target uid comes
 * from a "userhome" or "user" extra, and refreshUserFollowState asks apiClient.userHomeView for
 * that uid's profile, with the response going to userHomeCallback. refreshAllViews then fills the
 * header, photo grid, dates, detail rows and follow button from the shared userHome field. Other
 * handlers follow or unfollow, open chat, request the viewer's last date before an invitation,
 * play the voice intro through the shared AudioPlayer (downloading it when no cached copy exists),
 * and send gift messages through the bound PaopaoService. onCreate must create apiClient and
 * waitingDialog and bind the service before the @AfterViews method runs, because that method uses
 * them.
 */
package com.prinovik.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.prinovik.activity.view.CircleTransform;
import com.prinovik.activity.view.ScrollGridView;
import com.prinovik.android.adapter.PhotoGridAdapter;
import com.prinovik.android.dialog.GenericDialog;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.model.NameCount;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.AppUtils;
import com.prinovik.android.utils.AudioPlayer;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.DynamicInfo;
import com.prinovik.api.dto.GiftInfo;
import com.prinovik.api.dto.User;
import com.prinovik.api.dto.UserHome;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.request.DictionaryConfig;
import com.prinovik.application.MyApplication;
import com.prinovik.city.CityQuery;
import com.prinovik.dao.gen.Message2;
import com.prinovik.message.ImMessage;
import com.prinovik.message.MessageFactory;
import com.prinovik.service.PaopaoService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;
import com.squareup.picasso.Picasso;
import org.common.io.file.FileHelper;
import org.common.lang.util.StringUtils;

@EActivity(value = R.layout.user_info)
public class UserInfoActivity extends BaseActivity {
    @App
    MyApplication app;
    /**
     * Holds the profile shown on screen, taken from the intent or loaded from the server; almost
     * every view method checks it and its user for null before reading them.
     */
    UserHome userHome;
    @ViewById
    PullToRefreshScrollView scrollView;

    // 头部区域
    @ViewById
    ImageView avatarImage;
    @ViewById
    ImageView backgroundImage;
    @ViewById
    TextView distanceText;
    @ViewById
    TextView soundProgressText;
    @ViewById
    TextView cityText;
    @ViewById
    TextView ageText;
    @ViewById
    TextView nickText;
    @ViewById
    TextView signatureText;
    @ViewById
    ImageButton stopButton;

    @ViewById
    ImageButton playButton;

    // 语音介绍
    @ViewById
    LinearLayout soundLayout;
    @ViewById
    TextView dynamicTitleText;

    // 动态图片区域
    @ViewById
    ScrollGridView dynamicGrid;
    /**
     * Replaced with a new adapter on every call to updateDynamicList, so the grid always reflects
     * the latest userHome.
     */
    PhotoGridAdapter dynamicAdapter;
    @ViewById
    LinearLayout dynamicLayout;

    // 详细资料区域
    @ViewById
    TextView uidText;
    @ViewById
    TextView goldText;
    @ViewById
    TextView jobText;
    @ViewById
    TextView educationText;
    @ViewById
    TextView heightText;
    @ViewById
    TextView weightText;
    @ViewById
    TextView salaryText;
    @ViewById
    TextView carText;
    @ViewById
    TextView mateText;
    @ViewById
    TextView regionText;
    @ViewById
    TextView marriageText;
    @ViewById
    TextView hopeText;
    @ViewById
    TextView explainText;
    @ViewById
    LinearLayout heightLayout;
    @ViewById
    LinearLayout weightLayout;
    @ViewById
    LinearLayout educationLayout;
    @ViewById
    LinearLayout carLayout;
    @ViewById
    LinearLayout salaryLayout;
    @ViewById
    LinearLayout jobLayout;
    @ViewById
    LinearLayout regionLayout;
    @ViewById
    LinearLayout marriageLayout;
    @ViewById
    LinearLayout explainLayout;
    @ViewById
    LinearLayout inviteLayout;

    // 底部区域
    @ViewById
    TextView inviteText;
    @ViewById
    TextView chatText;
    @ViewById
    TextView followText;
    // 约会区域
    @ViewById
    LinearLayout datesLayout;
    @ViewById
    TextView firstDateText;
    @ViewById
    TextView secondDateText;
    @ViewById
    TextView thirdDateText;
    @ViewById
    TextView datesTitleText;

    ApiClient apiClient;
    /**
     * Read by sendGiftMessage to hand the gift message to the bound service.
     */
    PaopaoService.LocalBinder paopaoServiceStub;
    WaitingDialog waitingDialog;
    GenericDialog infoDialog;
    // 取消关注确认框
    GenericDialog unfollowDialog;
    /**
     * Server-relative path of the voice intro; playSound strips every "/" from it to build the
     * local cache file name.
     */
    private String soundPath;
    /**
     * True when the page was opened with isChatting set, in which case the chat button only
     * finishes this page.
     */
    private boolean isChatting = false;
    /**
     * Preference file scoped to the logged-in user, named "invite" plus that uid, for example
     * "invite52" for uid 52.
     */
    private PrefsHelper invitePrefs;

    /**
     * Passed to bindService in onCreate and to unbindService in onDestroy, so both calls must use
     * this same instance.
     */
    private ServiceConnection serviceConnection = new UserInfoServiceConnection(this);

    Handler uiHandler = new UserInfoHandler(this);

    ResponseCallback userHomeCallback = new UserHomeCallback(this);

    ResponseCallback soundDownloadCallback = new SoundDownloadCallback(this);
    /**
     * playState takes one of these three values; playSound sets it to statePlaying and stopSound
     * returns it to stateIdle.
     */
    int stateIdle = 0;
    int statePlaying = 1;
    int statePaused = 2;
    /**
     * Length of the loaded clip in whole seconds, from the player's millisecond duration divided
     * by 1000, so 7500 ms becomes 7.
     */
    int soundDuration = 0;
    int playState = stateIdle;
    /**
     * Zero until loadUserData reads it from the extras; the follow, unfollow and profile requests
     * all use this value.
     */
    long targetUid = 0;

    /**
     * Sets a completion listener on the shared player; playSound later replaces it with a
     * PlaybackCompletionReset.
     */
    void initApiAndPlayer() {
        apiClient = new ApiClient();
        AudioPlayer.getInstance().getPlayer()
                .setOnCompletionListener(new UserInfoPlaybackCompletion(this));
    }

    /**
     * Runs after the views are injected. It reads "userhome" and then "user", so when both extras
     * are present the uid from "user" wins. The intent must carry extras, since getExtras() is
     * dereferenced without a null check.
     */
    @AfterViews
    void loadUserData() {
        Bundle extras = getIntent().getExtras();
        this.userHome = ((UserHome) extras.getSerializable("userhome"));
        if (userHome != null) {
            targetUid = userHome.getUser().getUid();
        }
        User user = (User) extras.getSerializable("user");
        if (user != null) {
            targetUid = user.getUid();
        }
        // 当前用户未完成头像验证时，跳回主页面
        Short verifyState = app.getCurrentUser().getFaceverify();
        if (verifyState != null && verifyState == 0 && targetUid != 10000) {
            // The string array is read as key and value pairs, giving tab=me and page=dialog.
            ActivityNavigator.start(this, MainActivity.class.getName(), new String[]{
                    "tab", "me", "page", "dialog"});
            finish();
        } else {
            // 如果是自己的资料，不显示"约ta出去"按钮
            if (targetUid == app.getCurrentUser().getUid()) {
                inviteLayout.setVisibility(View.GONE);
            }
            // Defaults to false when the caller did not pass the flag.
            this.isChatting = extras.getBoolean("isChatting", false);
            scrollView.setOnRefreshListener(new UserInfoRefreshListener(this));

            // 显示等待框并加载用户主页数据
            waitingDialog.show();
            refreshUserFollowState();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the binding made in onCreate.
        unbindService(serviceConnection);
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers the page with ActivityStack before the base class's onCreate runs.
        ActivityStack.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        // The API client and the waiting dialog are built here because loadUserData, which runs
        // after the views are set, shows the dialog and starts a request at once.
        initApiAndPlayer();
        this.waitingDialog = new WaitingDialog(this);

        // Binding gives access to paopaoServiceStub, which sendGiftMessage uses; the binding is
        // released in onDestroy.
        this.bindService(new Intent(this, PaopaoService.class), this.serviceConnection,
                BIND_AUTO_CREATE);
        // Relies on the @App field already being injected, because it reads the current user's
        // uid.
        invitePrefs = new PrefsHelper(this, "invite" + app.getCurrentUser().getUid());
    }

    /**
     * Nothing extra is saved. A recreated page reads the same intent extras and loads the profile
     * again.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Click
    void onBackClick() {
        this.finish();
    }

    // 跳转赴约列表
    @Click
    void onMiyueClick() {
        // Passes type 4 and the viewed user's uid to the published dates list.
        if (userHome != null && userHome.getUser() != null) {
            HashMap<String, Object> param = new HashMap<String, Object>();
            param.put("type", 4);
            param.put("uid", userHome.getUser().getUid());
            ActivityNavigator.start(this, MiyuePublishedActivity_.class, param);
        }
    }

    @Click
    void onMiyueMoreClick() {
        // Both the "more" and "list" buttons open the same list as onMiyueClick.
        onMiyueClick();
    }

    @Click
    void onMiyueListClick() {
        onMiyueClick();
    }

    /**
     * Despite its name, this reloads the whole profile of targetUid; the result is delivered to
     * userHomeCallback.
     */
    private void refreshUserFollowState() {
        waitingDialog.show();
        apiClient.userHomeView(targetUid, userHomeCallback);
    }

    /**
     * The order matters for inviteText. showDatesInfo may set it, and showDetailInfo runs later
     * and overwrites it based on gender, so the label from showDetailInfo is the one shown.
     */
    void refreshAllViews() {
        showVipAndBaseInfo();
        updateDynamicList();
        showDatesInfo();
        showDetailInfo();
        updateFollowButton();
    }

    void showVipAndBaseInfo() {
        if (userHome != null && userHome.getUser() != null) {
            User u = userHome.getUser();
            // Only VIP levels above 1 get an icon; a level icon id of 0 or less means no drawable,
            // and the nick keeps whatever compound drawable it had.
            if (u.getVip() != null && u.getVip() > 1) {
                int vipImgId = AppUtils.getLevelIcon(this, u.getVip());
                if (vipImgId > 0) {
                    // setCompoundDrawables draws using the drawable's own bounds, so the bounds
                    // are set to the minimum size first; without them the icon would have zero
                    // size.
                    Drawable drawable = getResources().getDrawable(vipImgId);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                    nickText.setCompoundDrawables(drawable, null, null, null);
                }
            }
            nickText.setText(u.getNick() + "");
            // 头像
            Picasso.with(this)
                    .load("http://upload.app.example/photo/200x200/" + u.getPhoto())
                    .transform(new CircleTransform())
                    .error(R.drawable.messagelist_header_default_round).into(avatarImage);

            // 按性别设置背景图和性别图标
            if (u.getGender() == Integer.parseInt("1")) {
                // Gender 1 gets the boy background and the male icon next to the age; any other
                // value, including 0, takes the female branch below.
                Picasso.with(this).load(R.drawable.bg_boy_720).into(backgroundImage);
                Drawable drawable = getResources().getDrawable(
                        R.drawable.miyue_list_male);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                ageText.setCompoundDrawables(drawable, null, null, null);
            } else {
                Picasso.with(this).load(R.drawable.bg_girl_720).into(backgroundImage);
                Drawable drawable = getResources().getDrawable(
                        R.drawable.miyue_list_female);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                ageText.setCompoundDrawables(drawable, null, null, null);
            }
            // Age and astrological sign are joined with two spaces.
            ageText.setText(u.getAge() + "  " + u.getAstro());

            // 个人宣言
            if (StringUtils.isEmpty(u.getExplain())) {
                // The header signature line is hidden when the explain text is null or empty.
                signatureText.setVisibility(View.GONE);
            } else {
                signatureText.setVisibility(View.VISIBLE);
                signatureText.setText(u.getExplain() + "");
            }
            // 是否显示语音
            if ("".equals(u.getSound()) || u.getSound() == null) {
                // The voice section is shown only when the user has a non-empty sound path.
                soundLayout.setVisibility(View.GONE);
            } else {
                soundLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Does nothing unless the user has at least one date. In that case datesLayout keeps the
     * visibility it had before.
     */
    private void showDatesInfo() {
        if (userHome != null && userHome.getUser() != null && userHome.getDates() != null
                && userHome.getDates().size() >= 1) {
            datesLayout.setVisibility(View.VISIBLE);
            // 修改“他的约会”“她的约会”标签
            if (userHome.getUser().getGender() == Integer.parseInt("0")) {
                // Gender 0 uses the pronoun 她 and any other gender uses 他. A positive date count
                // fills the string resource template; a zero count shows a fixed title.
                if (userHome.getDatecount() > 0) {
                    String template = getString(R.string.user_view_miyue_datetxt);
                    // The template is formatted with the pronoun and the count and then parsed as
                    // HTML, so markup in the resource string is rendered as styling.
                    Spanned html = Html.fromHtml(String.format(template, "她",
                            userHome.getDatecount()));
                    datesTitleText.setText(html);
                } else {
                    datesTitleText.setText("她的约会");
                }
            } else {
                // 修改“约ta”按钮文字
                inviteText.setText("约他");
                if (userHome.getDatecount() > 0) {
                    String template = getString(R.string.user_view_miyue_datetxt);
                    Spanned html = Html.fromHtml(String.format(template, "他",
                            userHome.getDatecount()));
                    datesTitleText.setText(html);
                } else {
                    datesTitleText.setText("他的约会");
                }
            }

            // 显示用户近期的约会列表
            for (int i = 0; i < userHome.getDates().size(); i++) {
                // Only the first three dates are shown. Indexes from 3 upward match no case, and
                // slots for missing dates keep their earlier text. Each slot shows the type, the
                // date without the hour, and the shop on separate lines.
                switch (i) {
                    case 0:
                        firstDateText.setText(userHome.getDates().get(i).getTypeStr() + "\n"
                                + userHome.getDates().get(i).getDateStrNoHour() + "\n"
                                + userHome.getDates().get(i).getShop());
                        break;
                    case 1:
                        secondDateText.setText(userHome.getDates().get(i).getTypeStr() + "\n"
                                + userHome.getDates().get(i).getDateStrNoHour() + "\n"
                                + userHome.getDates().get(i).getShop());
                        break;
                    case 2:
                        thirdDateText.setText(userHome.getDates().get(i).getTypeStr() + "\n"
                                + userHome.getDates().get(i).getDateStrNoHour() + "\n"
                                + userHome.getDates().get(i).getShop());
                        break;
                }
            }
        }
    }

    /**
     * A followed value of exactly 1 shows the filled icon and "已关注"; null or any other value shows
     * the plain icon and "关注".
     */
    void updateFollowButton() {
        if (userHome != null && userHome.getUser() != null) {
            if (userHome.getFollowed() != null && userHome.getFollowed() == 1) {
                setFollowButtonIcon(R.drawable.userinfo_bottom_like_yes);
                followText.setText("已关注");
            } else {
                setFollowButtonIcon(R.drawable.userinfo_bottom_like);
                followText.setText("关注");
            }
        }
    }

    /**
     * Collects up to six image URLs across all dynamics, in order. For example, with dynamics of 4
     * and 5 images, all 4 from the first and 2 from the second are taken. The break only leaves
     * the inner loop, so later dynamics are still visited but add nothing once i passes 6.
     */
    void updateDynamicList() {
        if (userHome == null || userHome.getDynamic() == null
                || userHome.getDynamic().size() < 1) {
            dynamicLayout.setVisibility(View.GONE);
        } else {
            dynamicLayout.setVisibility(View.VISIBLE);
            // Reads userHome.getUser() without a null check, so this branch needs a user whenever
            // dynamics are present.
            dynamicTitleText.setText(userHome.getUser().getGenderTaStr() + "的动态");
            List<DynamicInfo> dyl = userHome.getDynamic();
            List<NameCount> ds = new ArrayList<NameCount>();
            int i = 0;
            for (DynamicInfo d : dyl) {
                d.setLocationforandroid(2);
                // 最多取6张图片
                for (int j = 0; j < d.getImageArr().length; j++) {
                    i++;
                    if (i <= 6) {
                        NameCount nc = new NameCount();
                        nc.setType(2);
                        nc.setImageUrl(d.getImageArr()[j]);
                        ds.add(nc);
                    } else {
                        break;
                    }
                }
            }

            // Each cell is sized with AppUtils.getGridItemWidth for a three-column layout.
            dynamicAdapter = new PhotoGridAdapter(this, ds, AppUtils.getGridItemWidth(this, 3));
            dynamicGrid.setAdapter(dynamicAdapter);
        }
    }

    /**
     * The tapped index is ignored. The dynamics page opens for the whole user, with the "ta"
     * pronoun and the uid passed as string extras.
     */
    @ItemClick
    void onDynamicClick(int index) {
        ActivityNavigator
                .start(this, DynamicViewActivity_.class, new String[]{"ta",
                        userHome.getUser().getGenderTaStr(), "uid",
                        String.valueOf(userHome.getUser().getUid().longValue())});
    }

    /**
     * Null or empty values become "保密" ("kept private"); any other value is returned unchanged.
     */
    String getDisplayOrSecret(String param) {
        if (StringUtils.isEmpty(param)) {
            return "保密";
        }
        return param;
    }

    /**
     * Keeps the text before the first "/", so "A/B/C" gives "A". If that first part is empty, as
     * in "/B", the whole string is kept. Null or empty input gives "保密".
     */
    private String getFirstRegionPart(String result) {
        if (StringUtils.isEmpty(result)) {
            result = "保密";
        } else {
            String[] splitStr = result.split("/");
            result = StringUtils.isEmpty(splitStr[0]) ? result : splitStr[0];
        }

        return result;
    }

    /**
     * Null or empty values become "构思中..." ("still thinking..."), which is used for the explain
     * text.
     */
    String getDisplayOrPending(String param) {
        if (StringUtils.isEmpty(param)) {
            return "构思中...";
        }
        return param;
    }

    /**
     * Dictionary-backed rows share one pattern. The row is hidden when the label lookup is empty,
     * and the text gets the label or "保密". Codes are turned into strings with String.valueOf, so a
     * null code is looked up as "null".
     */
    void showDetailInfo() {
        if (userHome != null && userHome.getUser() != null) {
            User u = userHome.getUser();
            uidText.setText(u.getUid() + ""); // 用户编号
            goldText.setText(u.getGold() + "");// 金币
            // 职业
            setViewVisibleIfNotEmpty(
                    DictionaryConfig.getInstance().getOptionLabel("JOB",
                            String.valueOf(u.getJob())), jobLayout);
            jobText.setText(getDisplayOrSecret(DictionaryConfig.getInstance().getOptionLabel(
                    "JOB", String.valueOf(u.getJob()))));
            // 会籍
            if (u.getVip() != null && u.getVip() > 1) {
                AppUtils.getLevelIcon(this, u.getVip());
            }
            // This label overrides the one showDatesInfo may have set: gender 0 gets "约她" and any
            // other gender gets "约他".
            if (u.getGender() == Integer.parseInt("0")) {
                inviteText.setText("约她");
            } else {
                inviteText.setText("约他");
            }

            // 学历
            setViewVisibleIfNotEmpty(
                    DictionaryConfig.getInstance().getOptionLabel("EDUCATION",
                            String.valueOf(u.getEducation())), educationLayout);
            educationText.setText(getDisplayOrSecret(DictionaryConfig.getInstance().getOptionLabel(
                    "EDUCATION", String.valueOf(u.getEducation()))));
            // 身高
            if (u.getHeight() != null && u.getHeight() > 0) {
                // A positive height is shown as, for example, "170cm". A null or non-positive
                // height hides the row, because passing null to setViewVisibleIfNotEmpty always
                // hides it.
                heightText.setText(new StringBuilder(String.valueOf(u.getHeight()))
                        .append("cm").toString());
            } else {
                setViewVisibleIfNotEmpty(null, heightLayout);
                heightText.setText(getDisplayOrSecret(null));
            }
            // 体重
            if (u.getWeight() != null && u.getWeight() > 0) {
                // Same as height: for example "60kg", or a hidden row when the weight is null or
                // not positive.
                weightText.setText(new StringBuilder(String.valueOf(u.getWeight()))
                        .append("kg").toString());
            } else {
                setViewVisibleIfNotEmpty(null, weightLayout);
                weightText.setText(getDisplayOrSecret(null));
            }
            // 收入
            setViewVisibleIfNotEmpty(
                    DictionaryConfig.getInstance().getOptionLabel("SALARY",
                            String.valueOf(u.getSalary())), salaryLayout);
            salaryText.setText(getDisplayOrSecret(DictionaryConfig.getInstance().getOptionLabel(
                    "SALARY", String.valueOf(u.getSalary()))));
            // 拥有车
            setViewVisibleIfNotEmpty(
                    DictionaryConfig.getInstance().getOptionLabel("CAR",
                            String.valueOf(u.getCar())), carLayout);
            carText.setText(getDisplayOrSecret(DictionaryConfig.getInstance().getOptionLabel(
                    "CAR", String.valueOf(u.getCar()))));
            // 择偶标准
            mateText.setText(getDisplayOrSecret(getMateAllText()));
            // 心情宣言
            setViewVisibleIfNotEmpty(u.getExplain(), explainLayout);
            // The explain row is hidden when empty, so the "构思中..." fallback text is set but not
            // visible in that case.
            explainText.setText(getDisplayOrPending(u.getExplain()));
            // With a null distance the distance text keeps its previous value.
            if (u.getDistance() != null) {
                distanceText.setText(u.getDistanceStr());
            }
            // 所在地区
            int pro;
            // Null province, city and district codes are replaced with 0 before the CityQuery
            // lookup.
            if (u.getPro() == null) {
                pro = 0;
            } else {
                pro = u.getPro();
            }
            int city;
            if (u.getCity() == null) {
                city = 0;
            } else {
                city = u.getCity();
            }
            int district;
            if (u.getDistrict() == null) {
                district = 0;
            } else {
                district = u.getDistrict();
            }

            // The region row uses the full name down to the district, while the header's cityText
            // passes 0 as the district.
            setViewVisibleIfNotEmpty(
                    CityQuery.getInstance(this).getFullName(pro, city, district), regionLayout);
            regionText.setText(getDisplayOrSecret(CityQuery.getInstance(this).getFullName(pro,
                    city, district)));
            cityText.setText(getDisplayOrSecret(CityQuery.getInstance(this).getFullName(pro,
                    city, 0)));
            // 婚姻状况
            setViewVisibleIfNotEmpty(
                    DictionaryConfig.getInstance().getOptionLabel("MERRIAGE",
                            String.valueOf(u.getMarriage())), marriageLayout);
            marriageText.setText(getDisplayOrSecret(DictionaryConfig.getInstance().getOptionLabel(
                    "MERRIAGE", String.valueOf(u.getMarriage()))));
            // 心中TA
            if (!StringUtils.isEmpty(u.getHope())) {
                hopeText.setText(u.getHope());
            } else {
                hopeText.setText(getDisplayOrSecret(null));
            }

        }

    }

    /**
     * Hides the view when the content is null or empty and shows it otherwise; callers pass null
     * to force it hidden.
     */
    private void setViewVisibleIfNotEmpty(String content, View linerLayout) {
        if (StringUtils.isEmpty(content)) {
            linerLayout.setVisibility(View.GONE);
        } else {
            linerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs userHome and its user to be non-null; its only caller, showDetailInfo, checks both
     * first.
     */
    private String getMateAllText() {
        return userHome.getUser().getMateAllStr();
    }

    /**
     * Creates the message file directory if needed, then writes the bytes under fileID, replacing
     * any existing file of that name. Exceptions are printed and swallowed, so the caller gets no
     * sign of failure.
     */
    public void saveFileToCache(String fileID, byte[] data) {
        try {
            FileHelper.ensureDir(DictionaryConfig.messageFileDir);
            File target = new File(DictionaryConfig.messageFileDir, fileID);
            FileOutputStream outputStream = new FileOutputStream(target);
            outputStream.write(data);
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the logged-in user's latest date first; InviteMiyueCallback then decides how to
     * invite the viewed user u.
     */
    @Click
    void onBlockClick() {
        if (userHome != null && userHome.getUser() != null) {
            User u = userHome.getUser();
            // 约ta出去
            waitingDialog.show();
            // The request uses the logged-in user's uid rather than targetUid; the viewed user
            // travels to the callback instead.
            apiClient.lastDate(app.getCurrentUser().getUid(),
                    new InviteMiyueCallback(this, u));
        }
    }

    @Click
    void onChatClick() {
        if (userHome != null && userHome.getUser() != null) {
            // When the page was opened from a chat, finishing it returns to that chat instead of
            // stacking a new ChatActivity.
            if (isChatting) {
                finish();
            } else {
                HashMap<String, Object> param = new HashMap<String, Object>();
                param.put("user", userHome.getUser());
                param.put("fromActivity", UserInfoActivity_.class.getName());
                ActivityNavigator.start(this, ChatActivity.class,
                        param);
            }
        }
    }

    @Click
    void onFollowClick() {
        if (userHome != null && userHome.getUser() != null) {
            // onFollowClick and onFollowToggle run the same null checks and both call
            // toggleFollow.
            toggleFollow();
        }
    }

    @Click
    void onCloseClick() {
        this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees only results that are RESULT_OK and carry extras; all other results
        // are dropped here.
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds a gift message from the logged-in user to the viewed user, saves a local record of
     * it, and only then sends it through the service. userHome and paopaoServiceStub must both be
     * non-null.
     */
    void sendGiftMessage(GiftInfo gift) {
        User currentUser = app.getCurrentUser();
        User targetUser = userHome.getUser();

        ImMessage message = MessageFactory.newGiftMessage(currentUser.getUid().longValue(),
                targetUser.getUid().longValue(), currentUser.getGender().shortValue(),
                currentUser.getNick(), currentUser.getPhoto(), gift.getName(),
                "0", "0", gift);
        Message2 record = MessageFactory.toRecord(message, (short) 1);
        // The record's gender, nick and photo are replaced with the target user's values in place
        // of the sender's.
        record.setGender(Short.valueOf(targetUser.getGender().shortValue()));
        record.setNick(targetUser.getNick());
        record.setPhoto(targetUser.getPhoto());

        app.getContentDao().saveMessage(record);

        paopaoServiceStub.sendMessage(message);
    }

    /**
     * Looks for the cached clip at messageFileDir plus the sound path with all slashes removed, so
     * "a/b.amr" becomes "ab.amr". If the file is missing it starts a download and leaves the
     * waiting dialog up; otherwise it dismisses the dialog, plays the file and starts the
     * one-second progress ticks.
     */
    @Click
    void playSound() {
        waitingDialog.show();
        playButton.setVisibility(View.GONE);
        stopButton.setVisibility(View.VISIBLE);
        soundPath = userHome.getUser().getSound();
        try {
            File soundFile = new File(DictionaryConfig.messageFileDir
                    + this.soundPath.replaceAll("\\/", ""));
            if (!soundFile.exists()) {
                apiClient.downloadFile("http://upload.app.example/sound/" + this.soundPath,
                        this.soundDownloadCallback);
            } else {
                waitingDialog.dismiss();
                AudioPlayer.getInstance().play(
                        DictionaryConfig.messageFileDir
                                + this.soundPath.replaceAll("\\/", ""));
                soundDuration = AudioPlayer.getInstance().getPlayer().getDuration() / 1000;
                // Message 0 goes to SoundPlaybackHandler after one second.
                progressHandler.sendEmptyMessageDelayed(0, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set in both branches, including while a download is still in progress.
        playState = this.statePlaying;

        // Replaces the listener installed in initApiAndPlayer on the shared player.
        AudioPlayer.getInstance().getPlayer()
                .setOnCompletionListener(new PlaybackCompletionReset(this));
    }

    @Click
    void stopSound() {
        // Stopping and then resetting returns the shared player to its idle state, and the play
        // button is shown again.
        AudioPlayer.getInstance().stop();
        playButton.setVisibility(View.VISIBLE);
        stopButton.setVisibility(View.GONE);
        soundProgressText.setVisibility(View.GONE);
        AudioPlayer.getInstance().reset();
        playState = stateIdle;
    }

    @Click
    void onFollowToggle() {
        if (userHome != null && userHome.getUser() != null) {
            toggleFollow();
        }
    }

    Handler progressHandler = new SoundPlaybackHandler(this);

    @Override
    protected void onStop() {
        // Only stops the audio. playState and the play and stop buttons are left unchanged.
        AudioPlayer.getInstance().stop();
        super.onStop();
    }

    /**
     * A followed value of 1 asks for confirmation before unfollowing; null or 0 follows at once.
     * Any other value skips the dialog and reaches the unfollow branch of followUser.
     */
    private void toggleFollow() {
        if (userHome.getFollowed() != null && userHome.getFollowed() == 1) {
            // A new dialog is built on every call, and its confirm button is handled by
            // UserInfoConfirmDialogClick.
            unfollowDialog = new GenericDialog(this);
            unfollowDialog.setTitle("取消关注");
            unfollowDialog.setMessage("确定取消关注?");
            unfollowDialog.setButton1("返回", new UserInfoDismissDialogClick(this));
            unfollowDialog.setButton2("确定", new UserInfoConfirmDialogClick(this));
            unfollowDialog.show();
        } else {
            followUser();
        }
    }

    /**
     * The icon is placed above the follow label, sized by its minimum dimensions.
     */
    private void setFollowButtonIcon(int resourceId) {
        Drawable drawable = getResources().getDrawable(resourceId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        followText.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Followed null or 0 sends a follow request with flag 1; any other value sends an unfollow
     * request.
     */
    final void followUser() {
        if (userHome != null) {
            if (userHome.getFollowed() == null || userHome.getFollowed() == 0) {
                apiClient.follow(targetUid, 1, new FollowUserCallback(this));
            } else {
                apiClient.unfollow(targetUid, new UnfollowUserCallback(this));
            }
        }
    }

    /**
     * Builds a modal dialog asking whether to put Ta on the blacklist. Back presses and outside
     * touches are disabled, so only the two buttons can close it; the confirm action is in
     * BlacklistConfirmClick.
     */
    private void showBlacklistDialog() {
        final Dialog dialog = new Dialog(this, R.style.mask_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(this)
                .inflate(R.layout.me_setting_clear_info_dialog, null);
        ((TextView) view.findViewById(R.id.tv_dialog_message_txt))
                .setText("你确定要将Ta拉进黑名单么?");
        Button dialogCancelBtn = (Button) view
                .findViewById(R.id.me_setting_clear_info_dialog_no);
        Button dialogSureBtn = (Button) view
                .findViewById(R.id.me_setting_clear_info_dialog_yes);
        dialogCancelBtn.setOnClickListener(new DialogDismissClick(this, dialog));
        dialogSureBtn.setOnClickListener(new BlacklistConfirmClick(this, dialog));
        dialog.setContentView(view,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.setFeatureDrawableAlpha(0, 0);
        dialog.show();
    }
}
