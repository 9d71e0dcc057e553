/*
 * Entry point for every server call: each public method wraps its arguments and this client in a
 * dedicated task object, starts it as a new thread and returns at once, so results only ever
 * arrive later through the given ResponseCallback. No pool or queue is shared, so calls run
 * concurrently and their callbacks may fire in any order. A caller that needs one result before
 * the next request must issue that request from the first callback. For the task classes shown,
 * deliver runs on the worker thread, not the caller's. buildQuery and computeSign are the only
 * synchronous members; together they produce a signed, URL-encoded query string from an app key, a
 * secret and a parameter map.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.prinovik.android.model.LinkInfo;
import com.prinovik.android.model.MediaRecord;
import com.prinovik.android.model.VideoRecord;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.BubbleInfo;
import com.prinovik.api.dto.HomeReport;
import com.prinovik.api.dto.Miyue;
import com.prinovik.api.dto.MiyueComment;
import com.prinovik.api.dto.User;
import com.prinovik.api.dto.dianping.RequestBaseDianping;
import com.prinovik.api.dto.dianping.RequestFindBusiness;
import com.prinovik.api.dto.dianping.RequestGetCategory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务器接口提交类
 */
public class ApiClient extends ApiEndpoints {

    /**
     * Skips delivery when callback is null; otherwise the response object is passed through
     * unchanged.
     */
    private void notifyCallback(ResponseCallback callback, Object response) {
        if (callback != null) {
            callback.deliver(response);
        }
    }

    /**
     * 重复性检测
     */
    public void checkUserRepeat(String account, ResponseCallback callback) {
        // Returns immediately; the check's result reaches callback later from the new thread, so
        // nothing about the account is known when this method returns.
        new UserRepeatTask(this, account,
                callback).start();
    }

    /**
     * 用户注册
     */
    public void register(User params, String code,
                                               ResponseCallback callback) {
        // The verification code travels as its own argument next to the User object rather than
        // inside it.
        new RegisterTask(this, params,
                code, callback).start();
    }

    /**
     * 用户登录
     */
    public void login(String account, String password,
                                            LinkInfo filter, ResponseCallback callback) {
        // filter is a LinkInfo passed alongside the credentials; account and password are
        // forwarded unmodified, in that order.
        new UserLoginTask(this, account,
                password, filter, callback).start();
    }

    /**
     * 第三方登录
     */
    public void oauthLogin(String oauth, String oauthId,
                           LinkInfo filter, ResponseCallback callback) {
        // Unlike login, no password is sent: oauth and oauthId identify the account, with the same
        // LinkInfo filter type as login.
        new OauthLoginTask(this, oauth, oauthId,
                filter, callback).start();
    }


    /**
     * 登录以后刷新首页
     */
    public void refreshHome(String anonymous, double longitude,
                                              double latitude, ResponseCallback callback) {
        // Coordinates go longitude first, latitude second. Both are double, so swapping them
        // compiles and silently sends the wrong position; geoCode below uses the opposite order.
        new HomeRefreshTask(this, anonymous,
                longitude, latitude, callback).start();
    }

    /**
     * 挂机
     */
    public void hangup(long time, ResponseCallback callback) {
        // time is a long forwarded as is; no unit conversion happens here.
        new HomeHangupThread(this, time,
                callback).start();
    }

    /**
     * 退出登录
     */
    public void logout(ResponseCallback callback) {
        // A request started right after logout does not wait for it, because each call runs on its
        // own thread.
        new LogoutThread(this, callback).start();
    }

    /**
     * 附近的人
     */
    public void nearHome(double longitude, double latitude,
                                           VideoRecord filter, int page, ResponseCallback callback) {
        // Same longitude-then-latitude order as refreshHome, plus a VideoRecord filter and a page
        // number.
        new HomeNearThread(this, longitude,
                latitude, filter, page, callback).start();
    }

    /**
     * 忘记帐号
     */
    public void forgotAccount(String phone, ResponseCallback callback) {
        // The phone string is forwarded without any formatting or validation.
        new ForgotAccountThread(this, phone,
                callback).start();
    }

    /**
     * 用户账号验证
     */
    public void validateUser(HashMap<String, String> filter,
                             ResponseCallback callback) {
        // The map is passed as given; this method makes no copy of it.
        new UserValidThread(this, filter, callback).start();
    }

    /***
     * 问答页答案验证
     */
    public void validateAsk(HashMap<String, String> filter,
                            ResponseCallback callback) {
        new AskValidTask(this, filter, callback).start();
    }

    /**
     * 验证验证码
     */
    public void checkCode(String account, String code,
                          ResponseCallback callback) {
        // account and code go together; no local check of the code's format happens before the
        // request.
        new CheckCodeThread(this, account, code,
                callback).start();
    }

    /**
     * 重置密码
     */
    public void resetPassword(String account, String password,
                              ResponseCallback callback) {
        // The new password is forwarded once, without the confirmation copy that changePassword
        // takes.
        new ResetPasswordTask(this, account,
                password, callback).start();
    }

    /**
     * 关注
     */
    public void follow(long uid, int from, ResponseCallback callback) {
        // from is an int forwarded with uid. follow and unfollow started back to back run
        // concurrently, so their completion order is not fixed.
        new FollowUserTask(this, uid, from,
                callback).start();
    }

    /**
     * 取消关注
     */
    public void unfollow(long uid, ResponseCallback callback) {
        new UnfollowUserTask(this, uid, callback)
                .start();
    }

    /**
     * 好友列表
     */
    public void friendList(int page, ResponseCallback callback) {
        // page is forwarded as given; no lower bound is enforced here, so 0 or negative pages
        // reach the task.
        new FriendListTask(this, page, callback)
                .start();
    }

    /**
     * 用户列表
     */
    public void followingList(int page, ResponseCallback callback) {
        new FollowingListTask(this, page, callback).start();
    }

    /**
     * 用户列表
     */
    public void fansList(int page, ResponseCallback callback) {
        new FansListTask(this, page, callback).start();
    }

    /**
     * 黑名单
     */
    public void blackList(int page, ResponseCallback callback) {
        new BlackListTask(this, page, callback).start();
    }

    /**
     * 添加黑名单
     */
    public void blackPush(long uid, ResponseCallback callback) {
        // blackPush and blackPop take a primitive uid, so a missing id cannot be expressed as null
        // here.
        new BlackPushTask(this, uid, callback).start();
    }

    /**
     * 取消黑名单
     */
    public void blackPop(long uid, ResponseCallback callback) {
        new BlackPopTask(this, uid, callback).start();
    }

    /**
     * 发送短信
     */
    public void sendSms(String account, String type, ResponseCallback callback) {
        // type is forwarded unchanged to SmsSendTask; checkSms takes the same account and type
        // plus the code.
        new SmsSendTask(this, account, type, callback).start();
    }

    /**
     * 验证短信
     */
    public void checkSms(String account, String type, String code, ResponseCallback callback) {
        new SmsCheckTask(this, account, type, code, callback).start();
    }

    /**
     * 发送邮件
     */
    public void sendEmail(String account, String type, ResponseCallback callback) {
        // Mirrors sendSms, with EmailSendTask and EmailCheckTask in place of the SMS tasks.
        new EmailSendTask(this, account, type, callback).start();
    }

    /**
     * 验证邮件
     */
    public void checkEmail(String account, String type, String code, ResponseCallback callback) {
        new EmailCheckTask(this, account, type, code, callback).start();
    }

    /**
     * 红包预算
     */
    public void bubbleBudget(BubbleInfo filter, ResponseCallback callback) {
        // The same BubbleInfo type feeds both bubbleBudget and sendBubble; nothing here ties one
        // call to the other.
        new BubbleBudgetTask(this, filter, callback).start();
    }

    /**
     * 草签红包
     */
    public void sendBubble(BubbleInfo filter, ResponseCallback callback) {
        new BubbleSendTask(this, filter, callback).start();
    }


    /**
     * 确认红包
     */
    public void confirmBubble(long bubbleId, long payPasswordId, ResponseCallback callback) {
        // Takes only two primitive ids, bubbleId and payPasswordId, which cannot be null.
        new BubbleConfirmTask(this, bubbleId, payPasswordId, callback).start();
    }

    /**
     * type is an int here; bubbleReceivedList filters by an int status instead.
     */
    public void bubbleSentList(int type, ResponseCallback callback) {
        new BubbleSentListTask(this, type, callback).start();
    }

    public void bubbleReceivedList(int status, ResponseCallback callback) {
        new BubbleReceivedListTask(this, status, callback).start();
    }

    /**
     * 首页资料
     */
    public void homeIndex(ResponseCallback callback) {
        new HomeIndexTask(this, callback).start();
    }

    /**
     * uid is a primitive long; homeUserInfo further down takes a boxed Long for its id.
     */
    public void userHomeView(long uid, ResponseCallback callback) {
        new UserHomeViewTask(this, uid, callback).start();
    }

    /**
     * 个人资料修改
     */
    public void homeProfile(User filter, ResponseCallback callback) {
        // Accepts a User object as the change set, the same type register uses.
        new HomeProfileTask(this, filter, callback)
                .start();
    }

    /**
     * 个人爱好修改
     */
    public void homeHobby(String filter, ResponseCallback callback) {
        // Hobbies are passed as a single String, not a list.
        new HomeHobbyTask(this, filter, callback)
                .start();
    }

    /**
     * 绑定手机号
     */
    public void bindUser(String account, String code,
                                           ResponseCallback callback) {
        new BindUserTask(this, account, code,
                callback).start();
    }

    /**
     * 修改密码
     */
    public void changePassword(String oldPassword,
                               String newPassword, String confirmPassword,
                               ResponseCallback callback) {
        // All three password strings are forwarded; no comparison of newPassword and
        // confirmPassword is made in this class.
        new ChangePasswordTask(this, oldPassword,
                newPassword, confirmPassword, callback).start();
    }

    /**
     * 上传照片
     */
    public void uploadPhoto(String type, String photo,
                                              ResponseCallback callback) {
        new PhotoUploadTask(this, type, photo,
                callback).start();
    }

    /**
     * 查看一张照片
     */
    public void viewPhoto(long photoId, ResponseCallback callback) {
        new PhotoViewTask(this, photoId, callback)
                .start();
    }

    /**
     * 点喜欢
     */
    public void likePhoto(long photoId, ResponseCallback callback) {
        new PhotoLikeTask(this, photoId, callback)
                .start();
    }

    /**
     * 举报照片
     */
    public void reportPhoto(long photoId, ResponseCallback callback) {
        new PhotoReportTask(this, photoId, callback)
                .start();
    }

    /**
     * 访客列表
     */
    public void visitorList(int limit, int page,
                                              ResponseCallback callback) {
        // limit comes before page here and in photoIndex, but after the page argument in
        // dynamicLikers.
        new VisitorListTask(this, limit, page,
                callback).start();
    }

    /**
     * 礼物列表
     */
    public void giftList(ResponseCallback callback) {
        new GiftListTask(this, callback).start();
    }

    /**
     * 赠送礼物
     */
    public void giveGift(long uid, long gift,
                                           ResponseCallback callback) {
        // Both uid and gift are primitive longs, forwarded in that order.
        new GiftGiveTask(this, uid, gift,
                callback).start();
    }

    /**
     * 收礼列表
     */
    public void giftReceivers(long type, int limit, int page,
                              ResponseCallback callback) {
        // type is a long here, unlike the int or String type parameters elsewhere in this class.
        new GiftReceiverTask(this, type, limit, page,
                callback).start();
    }

    /**
     * 送花
     */
    public void praise(long uid, int type, ResponseCallback callback) {
        new PraiseTask(this, uid, type, callback)
                .start();
    }

    /**
     * 收花列表
     */
    public void praiseList(int page, ResponseCallback callback) {
        new PraiseListTask(this, page, callback)
                .start();
    }

    /**
     * 提交意见
     */
    public void postAdvice(String type, ResponseCallback callback) {
        new AdvicePostTask(this, type, callback)
                .start();
    }

    /**
     * 传送文件
     */
    public void sendFile(long type, String param1,
                         String photo_path, ResponseCallback callback) {
        // type is a long, followed by two Strings, param1 and photo_path, forwarded in that order.
        new FileSendTask(this, type, param1,
                photo_path, callback).start();
    }

    /**
     * 设置列表
     */
    public void settingList(ResponseCallback callback) {
        new SettingListTask(this, callback).start();
    }

    /**
     * 保存设置
     */
    public void setSetting(String param1, String param2,
                           ResponseCallback callback) {
        // param1 and param2 are forwarded positionally, so their order must match the
        // SettingSetTask constructor.
        new SettingSetTask(this, param1, param2,
                callback).start();
    }

    /**
     * 消息列表
     */
    public void noticeList(int page, ResponseCallback callback) {
        new NoticeListThread(this, page, callback)
                .start();
    }

    /**
     * 充值
     */
    public void createPayment(int amount,
                                                ResponseCallback callback) {
        // amount is an int, so values above Integer.MAX_VALUE cannot be requested through this
        // method.
        new PaymentCreateThread(this, amount,
                callback).start();
    }

    /**
     * 获取头像/声音列表
     */
    public void coverIndex(ResponseCallback callback) {
        new CoverIndexThread(this, callback).start();
    }

    /**
     * 上传自定义头像或声音
     */
    public void uploadCover(String type, String file_path,
                            ResponseCallback callback) {
        // Unlike uploadSound below, a type string is forwarded with the file path.
        new HomeCoverUploadThread(this, type,
                file_path, callback).start();
    }

    /**
     * 上传声音
     */
    public void uploadSound(String file_path, ResponseCallback callback) {
        new HomeSoundUploadThread(this,
                file_path, callback).start();
    }

    /**
     * 分享
     */
    public void homeShare(String type, String source, String test_code,
                          ResponseCallback callback) {
        // type, source and test_code are forwarded in that order as plain Strings.
        new HomeShareThread(this, type, source,
                test_code, callback).start();
    }

    /**
     * 获取客户端信息
     */
    public void homeConfig(ResponseCallback callback)
    {
        new HomeConfigThread(this, callback)
                .start();
    }

    /**
     * 首页打招呼
     */
    public void homeHi(ResponseCallback callback) {
        new HomeHiThread(this, callback).start();
    }

    /**
     * 用户签名
     */
    public void homeSign(ResponseCallback callback) {
        new HomeSignThread(this, callback).start();
    }

    /**
     * 照片墙上传
     */
    public void uploadHomePhoto(String photo_path, ResponseCallback callback) {
        // Only the path is forwarded; deletePhoto removes by a numeric id instead.
        new HomePhotoUploadThread(this,
                photo_path, callback).start();
    }

    /**
     * 照片墙删除
     */
    public void deletePhoto(long uid, ResponseCallback callback) {
        new PhotoDeleteThread(this, uid, callback)
                .start();
    }

    /**
     * type and openid are forwarded unchanged; compare oauthLogin, which takes an oauth string and
     * id in the same order.
     */
    public void homeOauth(String type, String openid,
                          ResponseCallback callback) {
        new HomeOauthThread(this, type, openid, callback).start();
    }

    /**
     * 屏蔽主题
     */
    public void shieldBubble(Long uid, ResponseCallback callback) {
        // uid is a boxed Long and may be null; it is forwarded without a check.
        new BubbleShieldThread(this, uid, callback).start();
    }

    /**
     * 今日限免
     */
    public void homeToday(ResponseCallback callback) {
        new HomeTodayThread(this, callback)
                .start();
    }

    /**
     * 获取客户端首页信息
     */
    public void homeTask(ResponseCallback callback) {
        new HomeTaskThread(this, callback).start();
    }

    /***
     * 客户端提交申述信息
     * */
    public void postAppeal(String account, String text, String email, ResponseCallback callback) {
        // account, text and email are forwarded in that order.
        new AppealPostThread(this, account, text, email, callback).start();
    }

    /***
     *获取充值列表
     */
    public void paymentList(ResponseCallback callback) {
        new PaymentListThread(this, callback).start();
    }

    /***
     *html5问答页获取数据
     */
    public void askIndex(String type, String sign, ResponseCallback callback) {
        new AskIndexThread(this, type, sign, callback).start();
    }

    /***
     *提交答案
     */
    public void postAsk(String type, String sign, HashMap<String, HashMap<String, String>> content, ResponseCallback callback) {
        // content maps an outer key to an inner field map; both levels are handed over as given.
        new AskPostThread(this, type, sign, content, callback).start();
    }


    /***
     *申请解密
     */
    public void askSecret(int type, ResponseCallback callback) {
        new AskSecretThread(this, type, callback).start();
    }

    /***
     *提交申请交友
     */
    public void applyAsk(long cost, long gift, String text, ResponseCallback callback) {
        new AskApplyThread(this, cost, gift, text, callback).start();
    }

    /***
     *同意交友
     */
    public void agreeAsk(long gift, ResponseCallback callback) {
        new AskAgreeThread(this, gift, callback).start();
    }

    /***
     *拒绝交友
     */
    public void disagreeAsk(long gift, ResponseCallback callback) {
        new AskDisagreeThread(this, gift, callback).start();
    }

    /***
     *查看结果
     */
    public void seeAsk(String type, String sign, long gift, ResponseCallback callback) {
        // Takes the same type and sign pair as askIndex and postAsk, plus a gift id.
        new AskSeeThread(this, type, sign, gift, callback).start();
    }


    /**
     * 问答互动页面
     */
    public void askView(ResponseCallback callback) {
        new AskViewThread(this, callback).start();
    }

    /**
     * 屏蔽列表
     */
    public void shieldLists(ResponseCallback callback) {
        new ShieldListsThread(this, callback).start();
    }

    /**
     * 添加屏蔽
     */
    public void pushShield(Long uid, ResponseCallback callback) {
        // pushShield and popShield take boxed Long ids, unlike blackPush and blackPop, so null can
        // reach the task.
        new ShieldPushThread(this, uid, callback).start();
    }

    /**
     * 取消屏蔽
     */
    public void popShield(Long uid, ResponseCallback callback) {
        new ShieldPopThread(this, uid, callback).start();
    }

    /**
     * 照片墙
     */
    public void photoIndex(Long id, int limit, int page, ResponseCallback callback) {
        new PhotoIndexThread(this, id, limit, page, callback).start();
    }

    public void isAskSaw(String type, String sign, Long id, ResponseCallback callback) {
        new AskIsSawThread(this, type, sign, id, callback).start();
    }


    /**
     * The reports list is forwarded by reference together with the target id.
     */
    public void homeReport(Long id, List<HomeReport> reports, ResponseCallback callback) {
        new HomeReportThread(this, id, reports, callback).start();
    }


    /**
     * 删除文件
     */
    public void deleteFile(Long id, String file, ResponseCallback callback) {
        new FileDeleteThread(this, id, file, callback).start();
    }

    /**
     * 下载文件
     */
    public void downloadFile(String url, ResponseCallback callback) {
        // url is a full address chosen by the caller, unlike the fixed endpoints in the task
        // classes shown.
        new DownloadFileThread(this, url, callback).start();
    }

    /**
     * 获取IP
     */
    public void fetchIp(ResponseCallback callback) {
        new FetchIpThread(this, callback).start();
    }

    /**
     * 检测用户是否存在
     */
    public void userExists(Long id, ResponseCallback callback) {
        new UserExistsThread(this, id, callback).start();
    }

    /**
     * 照片墙推荐翻页
     */
    public void photoRecomPage(int page, ResponseCallback callback) {
        new PhotoRecomPageThread(this, page, callback).start();
    }

    public void homeBoList(ResponseCallback callback) {
        new HomeBoListThread(this, callback).start();
    }

    /**
     * 取消点赞
     */
    public void unlikePush(long uid, ResponseCallback callback) {
        new UnlikePushThread(this, uid, callback).start();
    }

    /**
     * 推荐照片列表
     */
    public void photoRecommend(ResponseCallback callback) {
        new PhotoRecommendThread(this, callback).start();
    }

    /**
     * 获取点赞列表
     */
    public void photoLikers(Long id, int page, ResponseCallback callback) {
        new PhotoLikersThread(this, id, page, callback).start();
    }

    /**
     * 约会发布
     */
    public void publishDate(Miyue date, ResponseCallback callback) {
        // The whole Miyue object is the request content; no field is read here.
        new DatePublishThread(this, date, callback).start();
    }

    /**
     * 约会加入
     */
    public void joinDate(Long did, Long uid, Long amount, ResponseCallback callback) {
        // did, uid and amount are boxed Longs forwarded in that order; any of them may be null.
        new DateJoinThread(this, did, uid, amount, callback).start();
    }

    /**
     * 约会退出
     */
    public void unjoinDate(Long did, Long joinId, ResponseCallback callback) {
        new DateUnjoinThread(this, did, joinId, callback).start();
    }

    /**
     * 约会最新
     */
    public void lastDate(Long uid, ResponseCallback callback) {
        new DateLastThread(this, uid, callback).start();
    }

    /**
     * 取消约会
     */
    public void cancelDate(Long did, ResponseCallback callback) {
        new DateCancelThread(this, did, callback).start();
    }

    /**
     * Takes the same did-then-uid order as joinDate, without an amount.
     */
    public void confirmDate(Long did, Long uid, ResponseCallback callback) {
        new DateConfirmThread(this, did, uid, callback).start();
    }

    /**
     * 约会评论
     */
    public void commentDate(MiyueComment comment, ResponseCallback callback) {
        new DateCommentThread(this, comment, callback).start();
    }

    /**
     * 约会评分
     */
    public void rateDate(Long did, Long toId, String x, int i, ResponseCallback callback) {
        // x and i are forwarded positionally after did and toId; nothing here checks their range.
        new DateRateThread(this, did, toId, x, i, callback).start();
    }


    /**
     * 约会获取评论
     */
    public void dateRates(Long did, ResponseCallback callback) {
        new DateRatesTask(this, did, callback).start();
    }

    /**
     * 约会观察
     */
    public void visitDate(Long did, ResponseCallback callback) {
        new DateVisitThread(this, did, callback).start();
    }


    /**
     * 约会首页
     */
    public void dateList(MediaRecord video, int page, ResponseCallback callback) {
        // Filters by a MediaRecord, while nearHome uses a VideoRecord.
        new DateListTask(this, video, page, callback).start();
    }

    /**
     * 约会参加用户
     */
    public void dateJoiners(Long did, ResponseCallback callback) {
        new DateJoinersTask(this, did, callback).start();
    }

    /**
     * type is a boxed Long here, not a String or int as in other list calls.
     */
    public void dateMade(Long type, int page, ResponseCallback callback) {
        new DateMadeTask(this, type, page, callback).start();
    }

    public void dateJoined(Long uid, int page, ResponseCallback callback) {
        new DateJoinedTask(this, uid, page, callback).start();
    }

    public void dateSigned(Long uid, int page, ResponseCallback callback) {
        new DateSignedTask(this, uid, page, callback).start();
    }


    /**
     * 活动
     */
    public void homeActive(String code, ResponseCallback callback) {
        new HomeActiveTask(this, code, callback)
                .start();
    }

    /**
     * 邀请
     */
    public void homeInvite(String code, ResponseCallback callback) {
        new HomeInviteTask(this, code, callback)
                .start();
    }

    /**
     * 获取用户信息
     */
    public void homeUserInfo(Long uid, ResponseCallback callback) {
        new HomeUserInfoTask(this, uid, callback).start();
    }

    public void homeInfo(ResponseCallback callback) {
        new HomeInfoTask(this, callback).start();
    }

    public void dynamicTa(Long uid, int page, ResponseCallback callback) {
        new DynamicTaTask(this, uid, page, callback).start();
    }

    public void dynamicNear(Long uid, int page, ResponseCallback callback) {
        new DynamicNearTask(this, uid, page, callback).start();
    }

    public void dynamicMy(Long uid, int page, ResponseCallback callback) {
        new DynamicMyTask(this, uid, page, callback).start();
    }

    /**
     * type is a String and uid a primitive long, unlike the boxed uid of the dynamicTa,
     * dynamicNear and dynamicMy calls above.
     */
    public void dynamicView(String type, long uid, int page, ResponseCallback callback) {
        new DynamicViewTask(this, type, uid, page, callback).start();
    }


    /**
     * 动态发表
     */
    public void publishDynamic(List<String> param, String text, ResponseCallback callback) {
        // Arguments are swapped on the way in: DynamicPublishTask receives text first and the list
        // second, the reverse of this method's parameter order.
        new DynamicPublishTask(this, text, param, callback).start();
    }

    /**
     * 动态评论
     */
    public void commentDynamic(Long did, Long uid, String text, ResponseCallback callback) {
        new DynamicCommentTask(this, did, uid, text, callback).start();
    }

    /**
     * 动态like
     */
    public void likeDynamic(Long did, ResponseCallback callback) {
        new DynamicLikeTask(this, did, callback).start();
    }

    /**
     * 动态删除
     */
    public void removeDynamic(Long uid, ResponseCallback callback) {
        new DynamicRemoveTask(this, uid, callback).start();
    }

    /**
     * 动态推荐
     */
    public void dynamicRecom(Long uid, int page, ResponseCallback callback) {
        new DynamicRecomTask(this, uid, page, callback).start();
    }

    /**
     * 获取评论
     */
    public void fetchComments(List<String> params, ResponseCallback callback) {
        new FetchCommentsThread(this, params, callback).start();
    }

    /**
     * 获取用户列表
     */
    public void fetchUserList(ResponseCallback callback) {
        new FetchUserListThread(this, callback)
                .start();
    }

    /**
     * 获取广告列表
     */
    public void adList(String type, ResponseCallback callback) {
        // type chooses the endpoint in AdListThread, ignoring case: index, near or date. Any other
        // value falls back to index, and null ends in a fail_network response.
        new AdListThread(this, type, callback).start();
    }

    /**
     * 奖品列表
     */
    public void prizeList(ResponseCallback callback) {
        // Posts no form fields; the whole list comes from the endpoint alone.
        new PrizeListThread(this, callback).start();
    }

    /**
     * 兑换奖品
     */
    public void changePrize(Long pid, ResponseCallback callback) {
        // A null pid does not throw here: the conversion happens inside the worker's try block,
        // and the callback gets a fail_network response.
        new PrizeChangeThread(this, pid, callback).start();
    }

    /**
     * 动态点赞用户列表
     */
    public void dynamicLikers(int i, int limit, long like, ResponseCallback callback) {
        // i is sent as the page parameter p and like as the dynamic id did; limit and like are
        // dropped from the form when not positive. Example: dynamicLikers(2, 0, 15, cb) posts p=2
        // and did=15 only.
        new DynamicLikersThread(this, i, limit, like, callback).start();
    }


    /**
     * IP location
     */
    public void ipLocation(ResponseCallback callback) {
        new IpLocationTask(this, callback).start();
    }

    /**
     * geocode
     */
    public void geoCode(double latitude, double longitude, ResponseCallback callback) {
        // Latitude comes first here, the reverse of refreshHome and nearHome; both are doubles, so
        // a swap is not caught by the compiler.
        new GeoCoderTask(this, latitude, longitude, callback).start();
    }

//**********************************************************************************************************************************第三方***************************************************************************

    /**
     * get cities
     */
    public void getCities(RequestBaseDianping param, ResponseCallback callback) {
        // The four calls below take request objects from the dto sub-package rather than loose
        // values, and like the rest they only start a task.
        new GetCitiesTask(this, param, callback).start();
    }

    /**
     * get regions
     */
    public void getRegions(RequestBaseDianping request, ResponseCallback callback) {
        new GetRegionsTask(this, request, callback).start();
    }

    /**
     * get categories
     */
    public void getCategories(RequestGetCategory request, ResponseCallback callback) {
        new GetCategoriesTask(this, request, callback).start();
    }

    /**
     * find business
     */
    public void findBusiness(RequestFindBusiness request, ResponseCallback callback) {
        new FindBusinessTask(this, request, callback).start();
    }

    /**
     * Builds appkey, then sign, then every parameter as key=value, all joined by '&'. Values are
     * URL-encoded as UTF-8 (a space becomes '+'), keys are not, and parameters follow the map's
     * iteration order. Example with key k, secret s and {format=json, city=a b}: the signed text
     * is kcitya bformatjsons and the query is appkey=k&sign=<upper-case
     * hash>&city=a+b&format=json, or with the two pairs swapped.
     */
    public String buildQuery(String APP_KEY, String APP_SECRET, Map<String, String> params) {
        // The sign is computed over the raw values before encoding, so encoding never changes it.
        String sign = computeSign(APP_KEY, APP_SECRET, params);
        StringBuilder query = new StringBuilder();
        try {
            query.append("appkey=").append(APP_KEY)
                    .append("&sign=").append(sign);
            // An empty map leaves only appkey and sign. A null value throws NullPointerException
            // from URLEncoder.encode, after computeSign has already used it as the text null.
            for (Map.Entry<String, String> param : params.entrySet())
                query.append('&').append(param.getKey())
                        .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported by Java, so this branch is not reached in practice; if it
            // were, the partly built query would still be returned.
            e.printStackTrace();
        }
        return query.toString();
    }

    /**
     * 签名: key + 按键排序的参数 + secret, 哈希后转大写
     */
    public String computeSign(String APP_KEY, String APP_SECRET, Map<String, String> params) {
        // Keys are copied into an array so they can be sorted without touching the caller's map.
        String[] keys = params.keySet().toArray(new String[0]);
        // Natural String order compares UTF-16 code units, so it is case-sensitive: B sorts before
        // a.
        Arrays.sort(keys);
        StringBuilder query = new StringBuilder();
        query.append(APP_KEY);
        // Each key is appended immediately followed by its raw value, with no separators between
        // pairs.
        for (String key : keys)
            query.append(key).append(params.get(key));
        query.append(APP_SECRET);
        // Only the hash's result is upper-cased, so the key, values and secret keep their case
        // inside the hashed text.
        String sign = md5(query.toString()).toUpperCase();
        Log.d("signtag", sign);
        return sign;
    }

}
