package com.solvomex.network;

public final class R {
	public static final class dimen {
				public static final int activity_horizontal_margin=0x7f0a0003;
				public static final int activity_vertical_margin=0x7f0a0004;
		/**
		 * 字母条的宽度
		 */
				public static final int alphabet_size=0x7f0a0000;
		public static final int umeng_socialize_pad_window_height=0x7f0a0001;
		public static final int umeng_socialize_pad_window_width=0x7f0a0002;
				public static final int com_sina_weibo_sdk_loginview_text_size=0x7f0a0005;
				public static final int com_sina_weibo_sdk_loginview_padding=0x7f0a0006;
				public static final int com_sina_weibo_sdk_loginview_padding_left=0x7f0a0007;
				public static final int com_sina_weibo_sdk_loginview_padding_right=0x7f0a0008;
				public static final int com_sina_weibo_sdk_loginview_padding_top=0x7f0a0009;
				public static final int com_sina_weibo_sdk_loginview_padding_bottom=0x7f0a000a;
				public static final int com_sina_weibo_sdk_loginview_compound_drawable_padding=0x7f0a000b;
		/**
		 * The default corner radius.
		 */
				public static final int indicator_corner_radius=0x7f0a000d;
		/**
		 * A member of indicator style.
		 */
				public static final int indicator_right_padding=0x7f0a000c;
		/**
		 * A member of indicator style.
		 */
				public static final int indicator_internal_padding=0x7f0a000e;
		/**
		 * Default header/footer left/right padding.
		 */
				public static final int header_footer_left_right_padding=0x7f0a000f;
		/**
		 * Default header/footer top/bottom padding.
		 */
				public static final int header_footer_top_bottom_padding=0x7f0a0010;
		/**
		 * Height of top layout height.
		 */
				public static final int top_height=0x7f0a0012;
		/**
		 * Height of top layout height.
		 */
				public static final int top_height_gray=0x7f0a0011;
		/**
		 * Top layout padding_left,padding_tog, padding_right ,padding_down.
		 */
				public static final int top_padding_lrtb=0x7f0a0013;
				public static final int loginfirst_marginBottom_height=0x7f0a0014;
				public static final int expand_tab_eara_height=0x7f0a0015;
		public static final int padding_small=0x7f0a0016;
		public static final int padding_medium=0x7f0a0017;
		public static final int padding_large=0x7f0a0018;
		public static final int padding_default=0x7f0a001a;
		public static final int radius_default=0x7f0a0019;
		public static final int margin_default=0x7f0a001b;
		/**
		 * 分隔线高度
		 */
				public static final int line_default=0x7f0a001c;
				public static final int height_list=0x7f0a001d;
		/**
		 * 列表中图片的尺寸
		 */
				public static final int size_list_image=0x7f0a001e;
		/**
		 * 大标题字体大小
		 */
				public static final int font_size_title=0x7f0a001f;
		/**
		 * 小标题(描述)字体大小
		 */
				public static final int font_size_description=0x7f0a0020;
		/**
		 * 设置模块左边的间隔
		 */
				public static final int margin_setting=0x7f0a0021;
		/**
		 * 头像上的即可新标志的文本字体大小
		 */
				public static final int font_size_new_tag=0x7f0a0022;
		/**
		 * 头像上的即可新标志的间距
		 */
				public static final int padding_new_tag=0x7f0a0023;
		/**
		 * 对话框左边间距
		 */
		public static final int dialog_left_margin=0x7f0a0024;
		/**
		 * 对话框顶端间距
		 */
		public static final int dialog_top_margin=0x7f0a0025;
		/**
		 * 对话框右边间距
		 */
		public static final int dialog_right_margin=0x7f0a0026;
		/**
		 * 对话框底端间距
		 */
		public static final int dialog_bottom_margin=0x7f0a0027;
		/**
		 * 对话框关闭按钮右边间距
		 */
		public static final int dialog_btn_close_right_margin=0x7f0a0028;
		/**
		 * 对话框关闭按钮顶端间距
		 */
		public static final int dialog_btn_close_top_margin=0x7f0a0029;
		/**
		 * 对话框标题logo左边间距
		 */
		public static final int dialog_title_logo_left_margin=0x7f0a002a;
		/**
		 * 对话框标题高度
		 */
		public static final int dialog_title_height=0x7f0a002b;
		/**
		 * 下拉控件的尖头偏移量
		 */
				public static final int gd_arrow_offset=0x7f0a002c;
		public static final int text_size_32=0x7f0a002d;
		public static final int text_size_31=0x7f0a002e;
		public static final int text_size_30=0x7f0a002f;
		public static final int text_size_29=0x7f0a0030;
		public static final int text_size_28=0x7f0a0031;
		public static final int text_size_27=0x7f0a0032;
		public static final int text_size_26=0x7f0a0033;
		public static final int text_size_25=0x7f0a0034;
		public static final int text_size_24=0x7f0a0035;
		public static final int text_size_23=0x7f0a0036;
		public static final int text_size_22=0x7f0a0037;
		public static final int text_size_21=0x7f0a0038;
		public static final int text_size_20=0x7f0a0039;
		public static final int text_size_19=0x7f0a003a;
		public static final int text_size_18=0x7f0a003b;
		public static final int text_size_17=0x7f0a003c;
		public static final int text_size_16=0x7f0a003d;
		public static final int text_size_15=0x7f0a003e;
		public static final int text_size_14=0x7f0a003f;
		public static final int text_size_13=0x7f0a0040;
		public static final int text_size_12=0x7f0a0041;
		public static final int text_size_11=0x7f0a0042;
		public static final int text_size_10=0x7f0a0043;
		public static final int text_size_9=0x7f0a0044;
		public static final int text_size_8=0x7f0a0045;
		public static final int text_size_7=0x7f0a0046;
		public static final int space_30=0x7f0a0047;
		public static final int space_29=0x7f0a0048;
		public static final int space_28=0x7f0a0049;
		public static final int space_27=0x7f0a004a;
		public static final int space_26=0x7f0a004b;
		public static final int space_25=0x7f0a004c;
		public static final int space_24=0x7f0a004d;
		public static final int space_23=0x7f0a004e;
		public static final int space_22=0x7f0a004f;
		public static final int space_21=0x7f0a0050;
		public static final int space_20=0x7f0a0051;
		public static final int space_19=0x7f0a0052;
		public static final int space_18=0x7f0a0053;
		public static final int space_17=0x7f0a0054;
		public static final int space_16=0x7f0a0055;
		public static final int space_15=0x7f0a0056;
		public static final int space_14=0x7f0a0057;
		public static final int space_13=0x7f0a0058;
		public static final int space_12=0x7f0a0059;
		public static final int space_11=0x7f0a005a;
		public static final int space_10=0x7f0a005b;
		public static final int space_9=0x7f0a005c;
		public static final int space_8=0x7f0a005d;
		public static final int space_7=0x7f0a005e;
		public static final int space_6=0x7f0a005f;
		public static final int space_5=0x7f0a0060;
		public static final int space_4=0x7f0a0061;
		public static final int space_3=0x7f0a0062;
		public static final int space_2=0x7f0a0063;
		public static final int space_1=0x7f0a0064;
		public static final int drawpadding_5=0x7f0a0065;
		public static final int shadow_1=0x7f0a0066;
		public static final int shadow_2=0x7f0a0067;
		public static final int shadow_3=0x7f0a0068;
		public static final int padding_5=0x7f0a0069;
		public static final int padding_8=0x7f0a006a;
		public static final int padding_10=0x7f0a006b;
		public static final int padding_15=0x7f0a006c;
		public static final int padding_20=0x7f0a006d;
		public static final int padding_25=0x7f0a006e;
		public static final int margin_5=0x7f0a006f;
		public static final int margin_8=0x7f0a0070;
		public static final int margin_10=0x7f0a0071;
		public static final int margin_15=0x7f0a0072;
		public static final int margin_20=0x7f0a0073;
		public static final int margin_25=0x7f0a0074;
	}
	public static final class drawable {
		public static final int ad_dynamic=0x7f020000;
		public static final int amp1=0x7f020001;
		public static final int amp2=0x7f020002;
		public static final int amp3=0x7f020003;
		public static final int amp4=0x7f020004;
		public static final int angle2=0x7f020005;
		public static final int answer_btn_back_a=0x7f020006;
		public static final int answer_btn_back_b=0x7f020007;
		public static final int answer_btn_bg_a=0x7f020008;
		public static final int answer_btn_bg_b=0x7f020009;
		public static final int answerview_mi_word=0x7f02000a;
		public static final int answerview_note=0x7f02000b;
		public static final int arrow=0x7f02000c;
		public static final int arrow_a=0x7f02000d;
		public static final int arrow_big=0x7f02000e;
		public static final int arrow_down_grey_a=0x7f02000f;
		public static final int arrow_down_grey_a_white=0x7f020010;
		public static final int arrow_filter=0x7f020011;
		public static final int arrow_left=0x7f020012;
		public static final int arrow_mizhao_liker_more=0x7f020013;
		public static final int back_a=0x7f020014;
		public static final int back_arrow=0x7f020015;
		public static final int background_near_filter_check=0x7f020016;
		public static final int background_near_filter_check_boy=0x7f020017;
		public static final int background_near_filter_check_girl=0x7f020018;
		public static final int background_near_filter_check_l=0x7f020019;
		public static final int background_near_filter_check_l_shape=0x7f02001a;
		public static final int background_near_filter_check_r=0x7f02001b;
		public static final int background_near_filter_check_r_shape=0x7f02001c;
		public static final int background_nearright_order_bottom=0x7f02001d;
		public static final int background_nearright_order_mid=0x7f02001e;
		public static final int background_nearright_order_top=0x7f02001f;
		public static final int background_new_tag=0x7f020020;
		public static final int background_paopao_shop_gift=0x7f020021;
		public static final int background_top_bg_btn_select=0x7f020022;
		public static final int banned_pic_wait=0x7f020023;
		public static final int bg_ansview_input=0x7f020024;
		public static final int bg_ansview_input_b=0x7f020025;
		public static final int bg_bangding_input=0x7f020026;
		public static final int bg_bangding_input_b=0x7f020027;
		public static final int bg_bangding_input_l=0x7f020028;
		public static final int bg_bangding_input_m=0x7f020029;
		public static final int bg_bangding_input_r=0x7f02002a;
		public static final int bg_big_head_activity=0x7f02002b;
		public static final int bg_boy_720=0x7f02002c;
		public static final int bg_btn_resent_a=0x7f02002d;
		public static final int bg_btn_resent_b=0x7f02002e;
		public static final int bg_btn_sent_a=0x7f02002f;
		public static final int bg_btn_sent_b=0x7f020030;
		public static final int bg_chat_emote_selector=0x7f020031;
		public static final int bg_content=0x7f020032;
		public static final int bg_countdown_66=0x7f020033;
		public static final int bg_detail_s=0x7f020034;
		public static final int bg_gift_a=0x7f020035;
		public static final int bg_gift_b=0x7f020036;
		public static final int bg_girl_720=0x7f020037;
		public static final int bg_layout_circle_item_shape=0x7f020038;
		public static final int bg_layout_me_head_circle_shape=0x7f020039;
		public static final int bg_loginfirst_green_a=0x7f02003a;
		public static final int bg_loginfirst_green_b=0x7f02003b;
		public static final int bg_loginfirst_yellow_a=0x7f02003c;
		public static final int bg_loginfirst_yellow_b=0x7f02003d;
		public static final int bg_miyue_type_nan=0x7f02003e;
		public static final int bg_miyue_type_nv=0x7f02003f;
		public static final int bg_pp_a=0x7f020040;
		public static final int bg_pp_a_b=0x7f020041;
		public static final int bg_pp_a_selector=0x7f020042;
		public static final int bg_progressbar=0x7f020043;
		public static final int bg_radiobutton_input=0x7f020044;
		public static final int bg_selector=0x7f020045;
		public static final int bg_top_selected_color=0x7f020419;
		public static final int bg_translate=0x7f020418;
		public static final int bg_visited=0x7f020046;
		public static final int bigphoto_arrow_back=0x7f020047;
		public static final int bigphoto_arrow_back_b=0x7f020048;
		public static final int bigphoto_btn_admire_a=0x7f020049;
		public static final int bigphoto_btn_admire_b=0x7f02004a;
		public static final int bigphoto_icon_report=0x7f02004b;
		public static final int bigphoto_icon_report_a=0x7f02004c;
		public static final int bigphoto_icon_report_b=0x7f02004d;
		public static final int bigpic_dislike_a=0x7f02004e;
		public static final int bigpic_dislike_a_b=0x7f02004f;
		public static final int bigpic_dislike_selector=0x7f020050;
		public static final int bigpic_like_a=0x7f020051;
		public static final int bigpic_like_a_b=0x7f020052;
		public static final int bigpic_like_selector=0x7f020053;
		public static final int binding_icon_email=0x7f020054;
		public static final int binding_icon_phone=0x7f020055;
		public static final int binding_icon_phone_small=0x7f020056;
		public static final int black_note_bg=0x7f020057;
		public static final int blacklist_a=0x7f020058;
		public static final int blue=0x7f020059;
		public static final int bot_guide_shadow=0x7f02005a;
		public static final int bottom_bg_b=0x7f02005b;
		public static final int bottom_box_message_34=0x7f02005c;
		public static final int bottom_btn_like_a_a=0x7f02005d;
		public static final int bottom_btn_like_a_b=0x7f02005e;
		public static final int bottom_btn_location_a=0x7f02005f;
		public static final int bottom_btn_location_b=0x7f020060;
		public static final int bottom_btn_message_a=0x7f020061;
		public static final int bottom_btn_message_b=0x7f020062;
		public static final int bottom_btn_mime_a=0x7f020063;
		public static final int bottom_btn_mime_b=0x7f020064;
		public static final int bounched_bg=0x7f020065;
		public static final int btn_black_menu_lock_selector=0x7f020066;
		public static final int btn_blackmenu_remove_a=0x7f020067;
		public static final int btn_blackmenu_remove_b=0x7f020068;
		public static final int btn_chat_bluebg_white_aa=0x7f020069;
		public static final int btn_chat_bluebg_white_bb=0x7f02006a;
		public static final int btn_chat_bluebg_white_no9_aa=0x7f02006b;
		public static final int btn_chat_bluebg_white_no9_bb=0x7f02006c;
		public static final int btn_chat_whitebg_blue_aa=0x7f02006d;
		public static final int btn_chat_whitebg_blue_bb=0x7f02006e;
		public static final int btn_chating_userinfo_head=0x7f02006f;
		public static final int btn_dialog_bottom_grey_selector=0x7f020070;
		public static final int btn_dialog_bottom_yellow_selector=0x7f020071;
		public static final int btn_emote_selector=0x7f020072;
		public static final int btn_i_a=0x7f020073;
		public static final int btn_inc_title_back_black_selector=0x7f020074;
		public static final int btn_me_praise_list_item_selector=0x7f020075;
		public static final int btn_me_setting_bind_selector=0x7f020076;
		public static final int btn_me_setting_bind_yellow_selector=0x7f020077;
		public static final int btn_more_mizhao_liker_selector=0x7f020078;
		public static final int btn_more_wholike_selector=0x7f020079;
		public static final int btn_paopao_task_sound_blue_selector=0x7f02007a;
		public static final int btn_photo_report_return_selector=0x7f02007b;
		public static final int btn_qq_xl_bg_a=0x7f02007c;
		public static final int btn_qq_xl_bg_b=0x7f02007d;
		public static final int btn_user_info_top_back_selector=0x7f02007e;
		public static final int btn_user_photo_view_zan_selector=0x7f02007f;
		public static final int btnred_circle_shape=0x7f020080;
		public static final int call_a=0x7f020081;
		public static final int camera_btn_nor=0x7f020082;
		public static final int card_bg=0x7f020083;
		public static final int cb_mul_choose_mate_selector=0x7f020084;
		public static final int change_btn_back_grey_a=0x7f020085;
		public static final int change_btn_back_grey_b=0x7f020086;
		public static final int changebackground_btn_cancel_a=0x7f020087;
		public static final int changebackground_btn_cancel_b=0x7f020088;
		public static final int changebackground_btn_change_a=0x7f020089;
		public static final int changebackground_btn_change_b=0x7f02008a;
		public static final int changepic_icon_choose_phone=0x7f02008b;
		public static final int changepic_icon_choose_pics=0x7f02008c;
		public static final int chat_footer_bg=0x7f02008d;
		public static final int chat_img_broke=0x7f02008e;
		public static final int chat_img_loading=0x7f02008f;
		public static final int chat_jubao_item_checkbox=0x7f020090;
		public static final int chat_send_blue_btn=0x7f020091;
		public static final int chat_userinfo_bottom_img_selector=0x7f020092;
		public static final int chatting_face_select_btn=0x7f020093;
		public static final int chatting_more_camera_selector=0x7f020094;
		public static final int chatting_more_delete_message_selector=0x7f020095;
		public static final int chatting_more_gift_selector=0x7f020096;
		public static final int chatting_more_pic_selector=0x7f020097;
		public static final int chatting_setmode_biaoqing_btn=0x7f020098;
		public static final int chatting_setmode_input_keys_btn=0x7f020099;
		public static final int chatting_setmode_msg_btn=0x7f02009a;
		public static final int chatting_top_user_jubao=0x7f02009b;
		public static final int chatting_top_user_jubaosel=0x7f02009c;
		public static final int chatting_top_user_jubaoun=0x7f02009d;
		public static final int chatting_type_cancel_select_btn=0x7f02009e;
		public static final int chatting_type_select_btn=0x7f02009f;
		public static final int chatto_voice_playing=0x7f0200a0;
		public static final int chatto_voice_playing_f1=0x7f0200a1;
		public static final int chatto_voice_playing_f2=0x7f0200a2;
		public static final int chatto_voice_playing_f3=0x7f0200a3;
		public static final int check_grey=0x7f0200a4;
		public static final int check_yellow=0x7f0200a5;
		public static final int choice_add_a=0x7f0200a6;
		public static final int choice_choose_a=0x7f0200a7;
		public static final int choice_right_a=0x7f0200a8;
		public static final int choice_selected=0x7f0200a9;
		public static final int choice_unselected=0x7f0200aa;
		public static final int choose_a=0x7f0200ab;
		public static final int choose_b=0x7f0200ac;
		public static final int choose_eara_item_selector=0x7f0200ad;
		public static final int choose_item_right=0x7f0200ae;
		public static final int choose_item_selected=0x7f0200af;
		public static final int choose_plate_item_selector=0x7f0200b0;
		public static final int choosebar_down=0x7f0200b1;
		public static final int choosebar_line=0x7f0200b2;
		public static final int choosebar_press_down=0x7f0200b3;
		public static final int choosebar_press_up=0x7f0200b4;
		public static final int cinema_a=0x7f0200b5;
		public static final int cinema_b=0x7f0200b6;
		public static final int city_biz_plugin_weather_selectcity_index_bg=0x7f0200b7;
		public static final int city_ic_contacts_index_backgroud_sprd=0x7f0200b8;
		public static final int clear_a=0x7f0200b9;
		public static final int clear_a_a=0x7f0200ba;
		public static final int clear_a_b=0x7f0200bb;
		public static final int clock_other_46=0x7f0200bc;
		public static final int clock_self_46=0x7f0200bd;
		public static final int close_a=0x7f0200be;
		public static final int com_sina_weibo_sdk_button_blue=0x7f0200bf;
		public static final int com_sina_weibo_sdk_button_grey=0x7f0200c0;
		public static final int com_sina_weibo_sdk_login_button_with_account_text=0x7f0200c1;
		public static final int com_sina_weibo_sdk_login_button_with_frame_logo=0x7f0200c2;
		public static final int com_sina_weibo_sdk_login_button_with_original_logo=0x7f0200c3;
				public static final int common_loading3=0x7f0200c4;
				public static final int common_loading3_0=0x7f0200c5;
				public static final int common_loading3_1=0x7f0200c6;
				public static final int common_loading3_10=0x7f0200c7;
				public static final int common_loading3_11=0x7f0200c8;
				public static final int common_loading3_2=0x7f0200c9;
				public static final int common_loading3_3=0x7f0200ca;
				public static final int common_loading3_4=0x7f0200cb;
				public static final int common_loading3_5=0x7f0200cc;
				public static final int common_loading3_6=0x7f0200cd;
				public static final int common_loading3_7=0x7f0200ce;
				public static final int common_loading3_8=0x7f0200cf;
				public static final int common_loading3_9=0x7f0200d0;
		public static final int cost_a=0x7f0200d1;
		public static final int crown_a=0x7f0200d2;
		public static final int crown_a_bot=0x7f0200d3;
		public static final int d_a=0x7f0200d4;
		public static final int date_arise_a=0x7f0200d5;
		public static final int date_arise_a_red=0x7f0200d6;
		public static final int date_hand_a=0x7f0200d7;
		public static final int date_ok_a=0x7f0200d8;
		public static final int day_aa=0x7f0200d9;
		public static final int default_ptr_flip=0x7f0200da;
		public static final int default_ptr_rotate=0x7f0200db;
		public static final int delete_choice=0x7f0200dc;
		public static final int delete_other_46=0x7f0200dd;
		public static final int delete_self_46=0x7f0200de;
		public static final int detail_more_icon=0x7f0200df;
		public static final int detail_more_icon_b=0x7f0200e0;
		public static final int dialog_bg_click=0x7f0200e1;
		public static final int dialog_bg_normal=0x7f0200e2;
		public static final int dialog_button_colorlist=0x7f0200e3;
		public static final int dialog_button_submit=0x7f0200e4;
		public static final int dialog_cut_line=0x7f0200e5;
		public static final int dialog_eidtbg_viewline=0x7f0200e6;
		public static final int dialog_split_h=0x7f0200e7;
		public static final int dialog_split_v=0x7f0200e8;
		public static final int diamond_a=0x7f0200e9;
		public static final int diamond_a_bot=0x7f0200ea;
		public static final int dianping_bg_blue_710=0x7f0200eb;
		public static final int dianping_bg_blue_710_b=0x7f0200ec;
		public static final int dianping_logo_pic=0x7f0200ed;
		public static final int dianping_miyue_item_bg_blue_selector=0x7f0200ee;
		public static final int dinner_a=0x7f0200ef;
		public static final int dinner_b=0x7f0200f0;
		public static final int dis_a=0x7f0200f1;
		public static final int dotted_line_gray=0x7f0200f2;
		public static final int dra_banblack=0x7f02040e;
		public static final int dra_black=0x7f02040d;
		public static final int dra_red=0x7f02040f;
		public static final int dra_trans=0x7f02040c;
		public static final int dynamic_bg_drawable=0x7f020411;
		public static final int dynamic_item_update_admire=0x7f0200f3;
		public static final int dynamic_item_update_admire_b=0x7f0200f4;
		public static final int dynamic_item_update_admire_yes=0x7f0200f5;
		public static final int dynamic_item_update_delete=0x7f0200f6;
		public static final int dynamic_item_update_delete_b=0x7f0200f7;
		public static final int dynamic_item_update_delete_selector=0x7f0200f8;
		public static final int dynamic_item_update_good_selector=0x7f0200f9;
		public static final int dynamic_item_update_location=0x7f0200fa;
		public static final int dynamic_item_update_message=0x7f0200fb;
		public static final int dynamic_item_update_message_b=0x7f0200fc;
		public static final int dynamic_item_update_message_selector=0x7f0200fd;
		public static final int dynamic_me_like_three_angle=0x7f0200fe;
		public static final int dynamic_page_bgtab=0x7f0200ff;
		public static final int edittext_clear=0x7f020100;
		public static final int else_a=0x7f020101;
		public static final int else_b=0x7f020102;
		public static final int everyday_bg_top_70h70=0x7f020103;
		public static final int everyday_duty_list_bg=0x7f020104;
		public static final int exit_a=0x7f020105;
		public static final int exit_logo_480=0x7f020106;
		public static final int exit_text_480=0x7f020107;
		public static final int expand_tab_color_selector=0x7f020108;
		public static final int expand_tab_selector=0x7f020109;
		public static final int f000=0x7f02010a;
		public static final int f001=0x7f02010b;
		public static final int f002=0x7f02010c;
		public static final int f003=0x7f02010d;
		public static final int f004=0x7f02010e;
		public static final int f005=0x7f02010f;
		public static final int f006=0x7f020110;
		public static final int f007=0x7f020111;
		public static final int f008=0x7f020112;
		public static final int f009=0x7f020113;
		public static final int f010=0x7f020114;
		public static final int f011=0x7f020115;
		public static final int f012=0x7f020116;
		public static final int f013=0x7f020117;
		public static final int f014=0x7f020118;
		public static final int f015=0x7f020119;
		public static final int f016=0x7f02011a;
		public static final int f017=0x7f02011b;
		public static final int f018=0x7f02011c;
		public static final int f019=0x7f02011d;
		public static final int f020=0x7f02011e;
		public static final int f021=0x7f02011f;
		public static final int f022=0x7f020120;
		public static final int f023=0x7f020121;
		public static final int f024=0x7f020122;
	}
}
