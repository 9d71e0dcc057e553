package com.solvomex.network;

public final class R {
	public static final class string {
		public static final int umeng_common_download_notification_prefix=2131230725;
		public static final int umeng_common_icon=2131230734;
		public static final int umeng_common_info_interrupt=2131230721;
		public static final int umeng_common_network_break_alert=2131230729;
		public static final int umeng_common_patch_finish=2131230732;
		public static final int umeng_common_pause_notification_prefix=2131230726;
		public static final int umeng_common_silent_download_finish=2131230733;
		public static final int umeng_common_start_download_notification=2131230727;
		public static final int umeng_common_start_patch_notification=2131230728;
		public static final int umeng_example_home_btn_plus=2131230814;
		public static final int umeng_socialize_back=2131230769;
		public static final int umeng_socialize_cancel_btn_str=2131230817;
		public static final int umeng_socialize_comment=2131230767;
		public static final int umeng_socialize_comment_detail=2131230768;
		public static final int umeng_socialize_content_hint=2131230816;
		public static final int umeng_socialize_friends=2131230771;
		public static final int umeng_socialize_img_des=2131230819;
		public static final int umeng_socialize_laiwang_default_content=2131230761;
		public static final int umeng_socialize_login=2131230782;
		public static final int umeng_socialize_login_qq=2131230781;
		public static final int umeng_socialize_msg_hor=2131230777;
		public static final int umeng_socialize_msg_min=2131230776;
		public static final int umeng_socialize_msg_sec=2131230775;
		public static final int umeng_socialize_near_At=2131230770;
		public static final int umeng_socialize_network_break_alert=2131230766;
		public static final int umeng_socialize_send=2131230772;
		public static final int umeng_socialize_send_btn_str=2131230818;
		public static final int umeng_socialize_share=2131230820;
		public static final int umeng_socialize_share_content=2131230780;
		public static final int umeng_socialize_text_add_custom_platform=2131230813;
		public static final int umeng_socialize_text_authorize=2131230784;
		public static final int umeng_socialize_text_choose_account=2131230783;
		public static final int umeng_socialize_text_comment_hint=2131230788;
		public static final int umeng_socialize_text_douban_key=2131230810;
		public static final int umeng_socialize_text_friend_list=2131230789;
		public static final int umeng_socialize_text_laiwang_dynamic_key=2131230760;
		public static final int umeng_socialize_text_laiwang_key=2131230759;
		public static final int umeng_socialize_text_loading_message=2131230804;
		public static final int umeng_socialize_text_login_fail=2131230787;
		public static final int umeng_socialize_text_qq_key=2131230807;
		public static final int umeng_socialize_text_qq_zone_key=2131230808;
		public static final int umeng_socialize_text_renren_key=2131230809;
		public static final int umeng_socialize_text_sina_key=2131230806;
		public static final int umeng_socialize_text_tencent_key=2131230805;
		public static final int umeng_socialize_text_tencent_no_connection=2131230791;
		public static final int umeng_socialize_text_tencent_no_install=2131230794;
		public static final int umeng_socialize_text_tencent_oauth_login_fail=2131230792;
		public static final int umeng_socialize_text_tencent_version_no_match=2131230793;
		public static final int umeng_socialize_text_ucenter=2131230786;
		public static final int umeng_socialize_text_unauthorize=2131230785;
		public static final int umeng_socialize_text_visitor=2131230790;
		public static final int umeng_socialize_text_waitting=2131230795;
		public static final int umeng_socialize_text_waitting_message=2131230803;
		public static final int umeng_socialize_text_waitting_qq=2131230800;
		public static final int umeng_socialize_text_waitting_qzone=2131230801;
		public static final int umeng_socialize_text_waitting_redirect=2131230802;
		public static final int umeng_socialize_text_waitting_share=2131230815;
		public static final int umeng_socialize_text_waitting_weixin=2131230796;
		public static final int umeng_socialize_text_waitting_weixin_circle=2131230797;
		public static final int umeng_socialize_text_waitting_yixin=2131230798;
		public static final int umeng_socialize_text_waitting_yixin_circle=2131230799;
		public static final int umeng_socialize_text_weixin_circle_key=2131230812;
		public static final int umeng_socialize_text_weixin_key=2131230811;
		public static final int umeng_socialize_tip_blacklist=2131230773;
		public static final int umeng_socialize_tip_loginfailed=2131230774;
		public static final int umeng_socialize_ucenter_login_title_guide=2131230778;
		public static final int umeng_socialize_ucenter_login_title_platform=2131230779;
		public static final int user_forgot_verify_buttonnext=2131230948;
		public static final int user_forgot_verify_buttonsubmit=2131230947;
		public static final int user_forgot_verify_hint1=2131230945;
		public static final int user_forgot_verify_hint2=2131230946;
		public static final int user_forgot_verify_toast=2131230949;
		public static final int user_forgot_verify_toast2=2131230950;
		public static final int user_info_black=2131231176;
		public static final int user_info_chat=2131231173;
		public static final int user_info_gift_title=2131231183;
		public static final int user_info_like=2131231174;
		public static final int user_info_match_invoice=2131231182;
		public static final int user_info_match_jiaoyou=2131231159;
		public static final int user_info_match_jingji=2131231162;
		public static final int user_info_match_me_onask=2131231179;
		public static final int user_info_match_me_other_nopp=2131231180;
		public static final int user_info_match_none=2131231178;
		public static final int user_info_match_percent100=2131231157;
		public static final int user_info_match_percent30=2131231155;
		public static final int user_info_match_percent70=2131231156;
		public static final int user_info_match_percent_none=2131231158;
		public static final int user_info_match_same_sex=2131231181;
		public static final int user_info_match_shenghuo=2131231161;
		public static final int user_info_match_waimao=2131231160;
		public static final int user_info_photo_yaoqing_txt_nan=2131231185;
		public static final int user_info_photo_yaoqing_txt_nv=2131231186;
		public static final int user_info_photo_zoom_preview_item_visitor=2131231142;
		public static final int user_info_photo_zoom_preview_item_zang=2131231141;
		public static final int user_info_return=2131231177;
		public static final int user_info_unlike=2131231175;
		public static final int user_reg_name_pwd_xieyi=2131230953;
		public static final int user_view_miyue_datetxt=2131231234;
		public static final int xlistview_footer_hint_normal=2131231220;
		public static final int xlistview_footer_hint_ready=2131231221;
		public static final int xlistview_header_hint_loading=2131231222;
	}

	public static final class style {
		public static final int ActionSheetAnimation=2131165276;
		public static final int AlertDialog=2131165207;
		public static final int AnimBottom=2131165277;
		public static final int AppBaseTheme=2131165203;
		public static final int AppTheme=2131165204;
		public static final int BaseDialog=2131165286;
		public static final int ChatTheme=2131165209;
		public static final int Dialog_Fullscreen=2131165188;
		public static final int Line=2131165220;
		public static final int ListBackContent=2131165211;
		public static final int ListButtonAction=2131165216;
		public static final int ListDescription=2131165215;
		public static final int ListFrontContent=2131165212;
		public static final int ListImage=2131165213;
		public static final int ListTitle=2131165214;
		public static final int MMTabButton=2131165225;
		public static final int MyDialogStyleBottom=2131165278;
		public static final int New=2131165221;
		public static final int Notitle_Fullscreen=2131165189;
		public static final int PopupAnimation=2131165287;
		public static final int PopupAnimation_dianping=2131165288;
		public static final int SettingContent=2131165218;
		public static final int SettingText=2131165219;
		public static final int SettingTitle=2131165217;
		public static final int SplashTheme=2131165208;
		public static final int Theme_Light_FullScreenDialogAct=2131165285;
		public static final int Theme_SwipeListView=2131165302;
		public static final int Theme_UMDefault=2131165199;
		public static final int Theme_UMDialog=2131165198;
		public static final int cb_mul_choose_mate=2131165289;
		public static final int cb_mul_choose_mate_for_reg2=2131165291;
		public static final int chat_content_date_style=2131165243;
		public static final int chat_text_date_style=2131165232;
		public static final int chat_text_name_style=2131165244;
		public static final int circle_btn_style=2131165261;
		public static final int com_sina_weibo_sdk_loginview_default_style=2131165205;
		public static final int com_sina_weibo_sdk_loginview_silver_style=2131165206;
		public static final int common_loading=2131165267;
		public static final int common_more=2131165266;
		public static final int common_text_style=2131165265;
		public static final int common_text_style_size14=2131165270;
		public static final int dialog_animation=2131165275;
		public static final int dialog_waiting=2131165273;
		public static final int edit_style_base=2131165260;
		public static final int edit_style_base_father=2131165259;
		public static final int edit_style_user_detail_setting=2131165269;
		public static final int filter_top_btn_style=2131165301;
		public static final int firstLoginTheme=2131165210;
		public static final int footbar=2131165222;
		public static final int input_edittext_hight=2131165254;
		public static final int input_edittext_style=2131165253;
		public static final int input_linelayout_style=2131165251;
		public static final int input_login_line_style=2131165256;
		public static final int input_reg_line_style=2131165257;
		public static final int input_relationlayout_style=2131165252;
		public static final int input_spinner_style=2131165255;
		public static final int input_textview_style=2131165249;
		public static final int lan_DialogWindowAnim=2131165185;
		public static final int login_bottom_style_txt=2131165284;
		public static final int main_footbar_cutline=2131165224;
		public static final int mask_dialog=2131165246;
		public static final int mask_dialog_jubao=2131165248;
		public static final int mask_dialog_today_show=2131165247;
		public static final int mask_gift_see_dialog=2131165245;
		public static final int me_setting_line_horstyle=2131165239;
		public static final int me_setting_line_verstyle=2131165240;
		public static final int me_settting_single_layout_style=2131165298;
		public static final int me_settting_single_textview_style=2131165299;
		public static final int me_user_detail_txt_padding_lay=2131165241;
		public static final int me_user_detail_txt_style_left=2131165236;
		public static final int me_user_detail_txt_verspace_style=2131165237;
		public static final int me_user_detail_txt_verspace_style_10dp_width=2131165238;
		public static final int message_head_button_text=2131165229;
		public static final int message_head_layout=2131165226;
		public static final int message_head_title=2131165227;
		public static final int message_head_title_modify=2131165228;
		public static final int message_listview_bg=2131165231;
		public static final int message_nav_layout=2131165230;
		public static final int miyue_list_comment_content=2131165295;
		public static final int miyue_list_comment_nick=2131165294;
		public static final int miyue_list_comment_time=2131165296;
		public static final int miyue_list_content=2131165293;
		public static final int miyue_list_line_horstyle=2131165242;
		public static final int miyue_publish_1_rbstyle=2131165290;
		public static final int miyue_txt_black=2131165292;
		public static final int near_filter_text_style=2131165264;
		public static final int notitleDialog=2131165187;
		public static final int paopao_ask_title=2131165281;
		public static final int paopao_cui_rb_style=2131165283;
		public static final int paopao_skills_imgstyle=2131165282;
		public static final int paopao_task_txt_number_style=2131165272;
		public static final int paopao_task_txt_style=2131165271;
		public static final int progressBarStyleHorizontal=2131165300;
		public static final int red_btn_style=2131165262;
		public static final int scroll_style=2131165258;
		public static final int scrshot_dlg_style=2131165184;
		public static final int snapshotDialogWindowAnim=2131165186;
		public static final int toast_style=2131165274;
		public static final int txt_style_user_detail_setting=2131165268;
		public static final int txtblack_shadow_20_style=2131165235;
		public static final int txtblack_shadow_30_style=2131165233;
		public static final int txtview_style_bitian=2131165250;
		public static final int txtwrite_shadow_full_style=2131165234;
		public static final int umeng_socialize_action_bar_item_im=2131165191;
		public static final int umeng_socialize_action_bar_item_tv=2131165192;
		public static final int umeng_socialize_action_bar_itemlayout=2131165190;
		public static final int umeng_socialize_dialog_anim_fade=2131165196;
		public static final int umeng_socialize_dialog_animations=2131165195;
		public static final int umeng_socialize_divider=2131165200;
		public static final int umeng_socialize_edit_padding=2131165202;
		public static final int umeng_socialize_list_item=2131165201;
		public static final int umeng_socialize_popup_dialog=2131165194;
		public static final int umeng_socialize_popup_dialog_anim=2131165193;
		public static final int umeng_socialize_shareboard_animation=2131165197;
		public static final int user_center_footbar=2131165223;
		public static final int user_info_detail_textleft=2131165279;
		public static final int user_info_detail_textright=2131165280;
		public static final int user_miyue_made_txt_style_left=2131165297;
		public static final int white_btn_style=2131165263;
	}

	public static final class styleable {
		public static final int AbstractWheelView_isAllVisible=1;
		public static final int AbstractWheelView_isCyclic=8;
		public static final int AbstractWheelView_itemOffsetPercent=2;
		public static final int AbstractWheelView_itemsDimmedAlpha=7;
		public static final int AbstractWheelView_itemsPadding=3;
		public static final int AbstractWheelView_selectionDivider=6;
		public static final int AbstractWheelView_selectionDividerActiveAlpha=5;
		public static final int AbstractWheelView_selectionDividerDimmedAlpha=4;
		public static final int AbstractWheelView_visibleItems=0;
		public static final int BootstrapCircleThumbnail_android_text=0;
		public static final int BootstrapCircleThumbnail_bct_image=1;
		public static final int BootstrapCircleThumbnail_bct_minimal=3;
		public static final int BootstrapCircleThumbnail_bct_size=2;
		public static final int BootstrapRoundThumbnail_android_text=0;
		public static final int BootstrapRoundThumbnail_brt_image=1;
		public static final int BootstrapRoundThumbnail_brt_minimal=3;
		public static final int BootstrapRoundThumbnail_brt_size=2;
		public static final int CardContainer_android_gravity=0;
		public static final int CardContainer_orientation=1;
		public static final int CircleFlowIndicator_activeColor=0;
		public static final int CircleFlowIndicator_activeRadius=8;
		public static final int CircleFlowIndicator_activeType=6;
		public static final int CircleFlowIndicator_centered=3;
		public static final int CircleFlowIndicator_circleSeparation=7;
		public static final int CircleFlowIndicator_fadeOut=4;
		public static final int CircleFlowIndicator_inactiveColor=1;
		public static final int CircleFlowIndicator_inactiveType=5;
		public static final int CircleFlowIndicator_radius=2;
		public static final int CircleImageView_border_color=1;
		public static final int CircleImageView_border_width=0;
		public static final int LockPatternView_aspect=0;
		public static final int MagicTextView_backgroundtextview=10;
		public static final int MagicTextView_foreground=9;
		public static final int MagicTextView_innerShadowColor=0;
		public static final int MagicTextView_innerShadowDx=2;
		public static final int MagicTextView_innerShadowDy=3;
		public static final int MagicTextView_innerShadowRadius=1;
		public static final int MagicTextView_outerShadowColor=4;
		public static final int MagicTextView_outerShadowDx=6;
		public static final int MagicTextView_outerShadowDy=7;
		public static final int MagicTextView_outerShadowRadius=5;
		public static final int MagicTextView_strokeColor=13;
		public static final int MagicTextView_strokeJoinStyle=14;
		public static final int MagicTextView_strokeMiter=12;
		public static final int MagicTextView_strokeWidth=11;
		public static final int MagicTextView_typeface=8;
		public static final int PagerSlidingTabStrip_dividerColor=2;
		public static final int PagerSlidingTabStrip_dividerPadding=5;
		public static final int PagerSlidingTabStrip_indicatorColor=0;
		public static final int PagerSlidingTabStrip_indicatorHeight=3;
		public static final int PagerSlidingTabStrip_scrollOffset=7;
		public static final int PagerSlidingTabStrip_shouldExpand=9;
		public static final int PagerSlidingTabStrip_tabBackground=8;
		public static final int PagerSlidingTabStrip_tabPaddingLeftRight=6;
		public static final int PagerSlidingTabStrip_textAllCaps=10;
		public static final int PagerSlidingTabStrip_underlineColor=1;
		public static final int PagerSlidingTabStrip_underlineHeight=4;
		public static final int PullToRefresh_ptrAdapterViewBackground=16;
		public static final int PullToRefresh_ptrAnimationStyle=12;
		public static final int PullToRefresh_ptrDrawable=6;
		public static final int PullToRefresh_ptrDrawableBottom=18;
		public static final int PullToRefresh_ptrDrawableEnd=8;
		public static final int PullToRefresh_ptrDrawableStart=7;
		public static final int PullToRefresh_ptrDrawableTop=17;
		public static final int PullToRefresh_ptrHeaderBackground=1;
		public static final int PullToRefresh_ptrHeaderSubTextColor=3;
		public static final int PullToRefresh_ptrHeaderTextAppearance=10;
		public static final int PullToRefresh_ptrHeaderTextColor=2;
		public static final int PullToRefresh_ptrListViewExtrasEnabled=14;
		public static final int PullToRefresh_ptrMode=4;
		public static final int PullToRefresh_ptrOverScroll=9;
		public static final int PullToRefresh_ptrRefreshableViewBackground=0;
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;
		public static final int PullToRefresh_ptrShowIndicator=5;
		public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;
		public static final int RoundProgressBar_max=5;
		public static final int RoundProgressBar_percentTextColor=3;
		public static final int RoundProgressBar_percentTextSize=4;
		public static final int RoundProgressBar_roundColor=0;
		public static final int RoundProgressBar_roundProgressColor=1;
		public static final int RoundProgressBar_roundWidth=2;
		public static final int RoundProgressBar_style=7;
		public static final int RoundProgressBar_textIsDisplayable=6;
		public static final int RoundedImageView_android_scaleType=0;
		public static final int RoundedImageView_corner_radius=1;
		public static final int RoundedImageView_image_border_color=3;
		public static final int RoundedImageView_image_border_width=2;
		public static final int RoundedImageView_is_oval=5;
		public static final int RoundedImageView_round_background=4;
		public static final int TitleFlowIndicator_clipPadding=1;
		public static final int TitleFlowIndicator_customTypeface=10;
		public static final int TitleFlowIndicator_footerColor=8;
		public static final int TitleFlowIndicator_footerLineHeight=7;
		public static final int TitleFlowIndicator_footerTriangleHeight=9;
		public static final int TitleFlowIndicator_selectedBold=3;
		public static final int TitleFlowIndicator_selectedColor=2;
		public static final int TitleFlowIndicator_selectedSize=4;
		public static final int TitleFlowIndicator_textColor=5;
		public static final int TitleFlowIndicator_textSize=6;
		public static final int TitleFlowIndicator_titlePadding=0;
		public static final int ViewFlow_sidebuffer=0;
		public static final int WheelHorizontalView_selectionDividerWidth=0;
		public static final int WheelVerticalView_selectionDividerHeight=0;

		/**
		 * Attribute id arrays for each declared styleable; the index constants above point into them.
		 */
		public static final int[] AbstractWheelView = {
			2130772057, 2130772058, 2130772059, 2130772060, 2130772061, 2130772062,
			2130772063, 2130772064, 2130772065
		};
		public static final int[] BootstrapCircleThumbnail = {
			16843087, 2130772039, 2130772040, 2130772041
		};
		public static final int[] BootstrapRoundThumbnail = {
			16843087, 2130772042, 2130772043, 2130772044
		};
		public static final int[] CardContainer = {
			16842927, 2130772045
		};
		public static final int[] CircleFlowIndicator = {
			2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001,
			2130772002, 2130772003, 2130772004
		};
		public static final int[] CircleImageView = {
			2130771987, 2130771988
		};
		public static final int[] LockPatternView = {
			2130771994
		};
		public static final int[] MagicTextView = {
			2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021,
			2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027,
			2130772028, 2130772029, 2130772030
		};
		public static final int[] PagerSlidingTabStrip = {
			2130772046, 2130772047, 2130772048, 2130772049, 2130772050, 2130772051,
			2130772052, 2130772053, 2130772054, 2130772055, 2130772056
		};
		public static final int[] PullToRefresh = {
			2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973,
			2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979,
			2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985,
			2130771986
		};
		public static final int[] RoundProgressBar = {
			2130772031, 2130772032, 2130772033, 2130772034, 2130772035, 2130772036,
			2130772037, 2130772038
		};
		public static final int[] RoundedImageView = {
			16843037, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993
		};
		public static final int[] EmptyStyleable = new int[0];
		public static final int[] TitleFlowIndicator = {
			2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010,
			2130772011, 2130772012, 2130772013, 2130772014, 2130772015
		};
		public static final int[] ViewFlow = {
			2130771995
		};
		public static final int[] WheelHorizontalView = {
			2130772067
		};
		public static final int[] WheelVerticalView = {
			2130772066
		};
	}

	public static final class xml {
		public static final int image_path=2131034112;
	}
}
