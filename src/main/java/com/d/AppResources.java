/*
 * Holds int identifier constants, sorted into nine nested holder classes by kind: strings, styles,
 * views, integers, layouts, drawables, raw entries, menus and dimensions. Other code reads a field
 * such as StringIds.alert_dialog_ok and passes the number on as a key; no lookup happens here.
 * Each field is a static final int set from an int literal, so it is a compile-time constant. The
 * compiler copies its number into every class that reads it, which means changing a value here
 * only takes effect in callers that are recompiled. The classes declare no methods, no instance
 * fields and no mutable state, so there is no call order to respect.
 */
package com.d;

/**
 * Serves only as a namespace for the nested holders. It is final, so it cannot be subclassed, and
 * it declares no fields of its own.
 */
public final class AppResources {
    /**
     * Keys for text entries. The order of the fields does not follow their values. For example,
     * visit_label_nextScheduledDate is 2131428220, while the next field,
     * visit_reason_IP_unavailable, is 2131428189. Code must not assume that a later field has a
     * larger value, or walk a run of keys by adding one.
     */
    public static final class StringIds {
        
        /**
         * This field, like every other here, is a constant variable, so it can serve as a case
         * label in a switch on an int. If two labels in one switch resolve to the same number,
         * that switch fails to compile.
         */
        public static final int action_bar_size = 2131427352;
        /**
         * The visit_ keys run from here down to visit_fields_referral_otherDetails. By name they
         * fall into categories, reasons, labels, service types and referral reasons, but their
         * values are interleaved rather than grouped. visit_category_IPname is 2131428177, while
         * visit_category_additionalReason, declared further down, is 2131428228.
         */
        public static final int visit_category_IPname = 2131428177;
        public static final int visit_category_IPage = 2131428178;
        public static final int visit_reason_IP_sick = 2131428183;
        public static final int visit_reason_IP_otherServices = 2131428184;
        public static final int visit_reason_IP_anotherVisit = 2131428185;
        public static final int visit_reason_IP_other = 2131428186;
        public static final int visit_reason_early_notification = 2131428187;
        public static final int visit_reason_IP_notAsFrequent = 2131428188;
        public static final int visit_label_nextScheduledDate = 2131428220;
        public static final int visit_reason_IP_unavailable = 2131428189;
        public static final int visit_reason_bhwUnavailable = 2131428224;
        public static final int visit_reason_bhwNotAssigned = 2131428225;
        public static final int visit_reason_entryNotProvided = 2131428237;
        public static final int visit_reason_technologyFailure = 2131428216;
        public static final int visit_category_additionalReason = 2131428228;
        public static final int visit_label_Arrived = 2131428229;
        public static final int visit_label_Depart = 2131428230;
        public static final int visit_category_newborns = 2131428255;
        public static final int visit_category_referrals = 2131428257;
        public static final int visit_category_pregnancies = 2131428262;
        public static final int visit_category_service = 2131428269;
        public static final int visit_category_services = 2131428270;
        public static final int visit_category_visitTypeService = 2131428271;
        /**
         * The visit_reason_services_ keys are declared in falling and rising value order at once:
         * missing is 2131428253, withdrew is 2131428245, wrongVisitType is 2131428239 and notSure
         * is 2131428235. A list built from these fields keeps source order, not value order.
         */
        public static final int visit_reason_services_missing = 2131428253;
        public static final int visit_reason_services_withdrew = 2131428245;
        public static final int visit_reason_services_wrongVisitType = 2131428239;
        public static final int visit_reason_services_notSure = 2131428235;
        public static final int visit_reason_services_outofStock = 2131428243;
        public static final int visit_reason_services_notPortable = 2131428241;
        public static final int visit_reason_services_cannotAfford = 2131428252;
        public static final int visit_reason_services_notAttract = 2131428260;
        public static final int visit_type_services_healthEducation = 2131428192;
        public static final int visit_type_services_eyeExam = 2131428193;
        public static final int visit_type_services_familyPlanning = 2131428272;
        public static final int visit_type_services_PNC = 2131428194;
        public static final int visit_type_services_vitalSigns = 2131428280;
        public static final int visit_services_petsGettingUnvaccinated = 2131428254;
        public static final int visit_category_docs = 2131428218;
        /**
         * The notAccepted_Reason keys below span 2131428240 to 2131428268. Other visit keys fall
         * inside that span, such as visit_reason_services_withdrew at 2131428245. A numeric range
         * test therefore cannot tell a referral-refusal key from any other visit key; only a
         * comparison against the named fields can.
         */
        public static final int visit_referral_status_Accepted = 2131428259;
        public static final int visit_referral_notAccepted_Reason_recentlyVisited = 2131428266;
        public static final int visit_referral_notAccepted_Reason_Works = 2131428265;
        public static final int visit_referral_notAccepted_Reason_service = 2131428250;
        public static final int visit_referral_notAccepted_Reason_rationedService = 2131428249;
        public static final int visit_referral_notAccepted_Reason_workload = 2131428240;
        public static final int visit_referral_notAccepted_Reason_noSpots = 2131428261;
        public static final int visit_referral_notAccepted_Reason_unreachable = 2131428251;
        public static final int visit_referral_notAccepted_Reason_wrongQuotation = 2131428256;
        public static final int visit_referral_notAccepted_Reason_wrongCode = 2131428267;
        public static final int visit_referral_notAccepted_Reason_badReceipt = 2131428247;
        public static final int visit_referral_notAccepted_Reason_referralNotLegit = 2131428246;
        public static final int visit_referral_notAccepted_Reason_health = 2131428264;
        public static final int visit_referral_notAccepted_Reason_jobs = 2131428268;
        public static final int visit_category_additionalServices = 2131428281;
        public static final int visit_label_requestServiceReferrals = 2131428210;
        public static final int visit_title_educationalActivities = 2131428219;
        public static final int visit_fields_referral_otherDetails = 2131428258;
        /**
         * alert_dialog_ok is declared before alert_dialog_cancel, although cancel holds the
         * smaller value: 2131428190 against 2131428191. Neither value says anything about which
         * button it belongs to; only the name links them.
         */
        public static final int alert_dialog_ok = 2131428191;
        public static final int alert_dialog_cancel = 2131428190;
        /**
         * From here to login_fields_username, the keys are named for dialogs, login, server choice
         * and password recovery. Their values are scattered between 2131428196 and 2131428333,
         * mixed with keys of other groups, so the group exists only in source order.
         */
        public static final int dialog_error_detail_no_server_response = 2131428196;
        public static final int fragment_form_notAvailable = 2131428208;
        public static final int join_as_username = 2131428213;
        public static final int login_prompt_default_server_name = 2131428223;
        public static final int login_fields_choose_account = 2131428221;
        public static final int message_url_components_validation = 2131428298;
        public static final int action_button_showServerPicker = 2131428333;
        public static final int fragment_form_notFound = 2131428326;
        public static final int toast_message_no_networking_connection = 2131428320;
        public static final int password_recovery_prompt_message = 2131428321;
        public static final int password_recovery_current_server = 2131428324;
        public static final int password_recovery_dialog_socketException = 2131428322;
        public static final int password_recovery_dialog_unhandledException = 2131428323;
        public static final int password_recovery_service_result_email_sent = 2131428325;
        public static final int message_server_not_selected_error = 2131428299;
        public static final int message_urlList_validation = 2131428300;
        public static final int message_password_validation = 2131428301;
        /**
         * message_url_validation holds 2131428297, one below message_server_not_selected_error at
         * 2131428299 and message_urlList_validation at 2131428300. The gap and the order carry no
         * meaning that code here uses.
         */
        public static final int message_url_validation = 2131428297;
        public static final int login_fields_password = 2131428329;
        public static final int login_fields_username = 2131428328;
        /**
         * From here to the end of StringIds, each field is named string_ followed by a suffix.
         * Refer to each one by its exact name as it stands. Only the int value reaches a caller,
         * and nothing here ties a suffix to a value at run time.
         */
        public static final int string_7f0b03ba = 2131428282;
        public static final int string_7f0b03c4 = 2131428292;
        public static final int string_7f0b0350 = 2131428176;
        public static final int string_7f0b03dc = 2131428316;
        public static final int string_7f0b0398 = 2131428248;
        public static final int string_7f0b0363 = 2131428195;
        public static final int string_7f0b0383 = 2131428227;
        public static final int string_7f0b0382 = 2131428226;
        public static final int string_7f0b037e = 2131428222;
        public static final int string_7f0b0387 = 2131428231;
        public static final int string_7f0b0394 = 2131428244;
        public static final int string_7f0b038e = 2131428238;
        public static final int string_7f0b0392 = 2131428242;
        public static final int string_7f0b0373 = 2131428211;
        public static final int string_7f0b03a7 = 2131428263;
        public static final int string_7f0b03b7 = 2131428279;
        public static final int string_7f0b03b1 = 2131428273;
        public static final int string_7f0b03b6 = 2131428278;
        public static final int string_7f0b03b2 = 2131428274;
        /**
         * string_7f0b03f6 holds 2131428342, far above its neighbours at 2131428273 to 2131428285.
         * This shows again that adjacent fields in this block need not have nearby values.
         */
        public static final int string_7f0b03f6 = 2131428342;
        public static final int string_7f0b03bd = 2131428285;
        public static final int string_7f0b03bc = 2131428284;
        public static final int string_7f0b03c2 = 2131428290;
        public static final int string_7f0b03c3 = 2131428291;
        public static final int string_7f0b03d4 = 2131428308;
        public static final int string_7f0b03c0 = 2131428288;
        public static final int string_7f0b0377 = 2131428215;
        public static final int string_7f0b0376 = 2131428214;
        public static final int string_7f0b03ea = 2131428330;
        public static final int string_7f0b03f3 = 2131428339;
        public static final int string_7f0b0388 = 2131428232;
        public static final int string_7f0b038c = 2131428236;
        public static final int string_7f0b0389 = 2131428233;
        public static final int string_7f0b038a = 2131428234;
        public static final int string_7f0b03b5 = 2131428277;
        public static final int string_7f0b0371 = 2131428209;
        public static final int string_7f0b036f = 2131428207;
        public static final int string_7f0b03ef = 2131428335;
        public static final int string_7f0b03ee = 2131428334;
        public static final int string_7f0b03ec = 2131428332;
        public static final int string_7f0b03f4 = 2131428340;
        public static final int string_7f0b03b4 = 2131428276;
        public static final int string_7f0b03c6 = 2131428294;
        public static final int string_7f0b03c7 = 2131428295;
        public static final int string_7f0b03c8 = 2131428296;
        public static final int string_7f0b03c5 = 2131428293;
        public static final int string_7f0b03ce = 2131428302;
        public static final int string_7f0b03cf = 2131428303;
        public static final int string_7f0b03d3 = 2131428307;
        public static final int string_7f0b03bf = 2131428287;
        public static final int string_7f0b03be = 2131428286;
        public static final int string_7f0b03f0 = 2131428336;
        public static final int string_7f0b03d6 = 2131428310;
        public static final int string_7f0b03d2 = 2131428306;
        public static final int string_7f0b03f2 = 2131428338;
        public static final int string_7f0b03da = 2131428314;
        public static final int string_7f0b0379 = 2131428217;
        public static final int string_7f0b03d5 = 2131428309;
        public static final int string_7f0b03d7 = 2131428311;
        public static final int string_7f0b03d9 = 2131428313;
        public static final int string_7f0b03d8 = 2131428312;
        public static final int string_7f0b03d0 = 2131428304;
        public static final int string_7f0b03d1 = 2131428305;
        public static final int string_7f0b03f1 = 2131428337;
        public static final int string_7f0b03db = 2131428315;
        public static final int string_7f0b03dd = 2131428317;
        public static final int string_7f0b03de = 2131428318;
        public static final int string_7f0b03df = 2131428319;
        public static final int string_7f0b036e = 2131428206;
        public static final int string_7f0b03b3 = 2131428275;
        public static final int string_7f0b0374 = 2131428212;
        public static final int string_7f0b03e7 = 2131428327;
        public static final int string_7f0b03eb = 2131428331;
        public static final int string_7f0b03c1 = 2131428289;
        public static final int string_7f0b03f5 = 2131428341;
        public static final int string_7f0b03f9 = 2131428345;
        public static final int string_7f0b03fc = 2131428348;
        public static final int string_7f0b03fa = 2131428346;
        public static final int string_7f0b03f8 = 2131428344;
        public static final int string_7f0b03fd = 2131428349;
        public static final int string_7f0b03fb = 2131428347;
        public static final int string_7f0b03f7 = 2131428343;
        /**
         * The last string key is not the largest. string_7f0b03fd holds 2131428349, the top value
         * in StringIds. That value is still below the int maximum of 2147483647, so every key here
         * fits an int without overflow.
         */
        public static final int string_7f0b03bb = 2131428283;
    }

    /**
     * Keys for styles: twelve distinct values covering 2130968596 to 2130968601 and 2130968606 to
     * 2130968611. Each is below every string key, for example 2130968596 against 2131427352, but
     * that relation is not something code here checks or relies on.
     */
    public static final class StyleIds {
        
        /**
         * Theme_Transparent is declared first, yet Theme_PriceList holds the smallest style value,
         * 2130968596.
         */
        public static final int Theme_Transparent = 2130968598;
        public static final int Theme_PriceList = 2130968596;
        public static final int Theme_LoginRecoverPasswordAction = 2130968600;
        public static final int Theme_SignInSignOut = 2130968601;
        public static final int Theme_LoginSeverSelection = 2130968597;
        public static final int Theme_Home = 2130968599;
        public static final int Theme_EditPreferencesStyle = 2130968606;
        /**
         * The three TextAppearance_ keys count down in declaration order (2130968611, 2130968610,
         * 2130968609), and Theme_Options_SubPanel and EditText_DatePicker continue the descent to
         * 2130968607.
         */
        public static final int TextAppearance_CustomerNames = 2130968611;
        public static final int TextAppearance_OptionsHelp = 2130968610;
        public static final int TextAppearance_Logo = 2130968609;
        public static final int Theme_Options_SubPanel = 2130968608;
        public static final int EditText_DatePicker = 2130968607;
    }

    /**
     * Keys naming individual views. Thirteen of them cover every value from 2131296256 to
     * 2131296268. The fourteenth, files_list_at_least_one_text_editing_textView at 2131296418,
     * lies well outside that run.
     */
    public static final class ViewIds {
        
        /**
         * textViewMainTitle (2131296264) is declared before textViewPeriod (2131296266) and
         * textViewTitle (2131296265), so these three appear out of value order.
         */
        public static final int textViewMainTitle = 2131296264;
        public static final int textViewPeriod = 2131296266;
        public static final int textViewTitle = 2131296265;
        public static final int files_list_at_least_one_text_editing_textView = 2131296418;
        public static final int mapViewMap = 2131296256;
        public static final int pictureView = 2131296257;
        public static final int takePictureButton = 2131296258;
        public static final int button_start_new_visit = 2131296267;
        public static final int button_edit_visit = 2131296268;
        public static final int button_group = 2131296259;
        public static final int button_group_right = 2131296260;
        /**
         * edit_notes_editText, notesText and notesLayout hold 2131296263, 2131296262 and
         * 2131296261 in that order. Code that needs all three must name each one, not step from
         * one to the next.
         */
        public static final int edit_notes_editText = 2131296263;
        public static final int notesText = 2131296262;
        public static final int notesLayout = 2131296261;
    }

    /**
     * Three keys for integer entries named as dialog durations. The fields hold only the keys
     * 2131361792 to 2131361794, not durations. Reading dialog_duration_short gives 2131361794, and
     * the duration itself must be looked up through that key.
     */
    public static final class IntegerIds {
        
        public static final int dialog_duration_visits = 2131361792;
        public static final int dialog_duration_other = 2131361793;
        public static final int dialog_duration_short = 2131361794;
    }

    /**
     * Keys for layouts. Values run from 2130903231 at action_default_server_url up to 2130903276
     * at layout_7f0300ec, in an order unrelated to the order of declaration.
     */
    public static final class LayoutIds {
        
        public static final int login_options_selector = 2130903240;
        public static final int servers_to_use_folder_view = 2130903268;
        public static final int servers_to_use_list_edit = 2130903269;
        public static final int action_default_server_url = 2130903231;
        public static final int action_userlogin_view = 2130903263;
        public static final int action_login_status_view = 2130903257;
        public static final int action_login_status_username_password = 2130903256;
        public static final int action_login_status_protected = 2130903255;
        public static final int login_for_authorization = 2130903253;
        public static final int debug_menu_panel_view = 2130903249;
        public static final int debug_file_name_view = 2130903248;
        public static final int about_app_view_element = 2130903232;
        public static final int futureview = 2130903247;
        public static final int detailstext = 2130903246;
        public static final int detailspictures = 2130903245;
        public static final int detailslocation = 2130903244;
        public static final int notes = 2130903243;
        public static final int profile_layout = 2130903262;
        /**
         * From here to the end of LayoutIds, each field is named layout_ followed by a suffix.
         * Refer to each one by its exact name, since only its int value reaches a caller.
         */
        public static final int layout_7f0300c9 = 2130903241;
        public static final int layout_7f0300ca = 2130903242;
        public static final int layout_7f0300d2 = 2130903250;
        public static final int layout_7f0300d3 = 2130903251;
        public static final int layout_7f0300d4 = 2130903252;
        public static final int layout_7f0300d6 = 2130903254;
        public static final int layout_7f0300da = 2130903258;
        public static final int layout_7f0300db = 2130903259;
        public static final int layout_7f0300dc = 2130903260;
        public static final int layout_7f0300dd = 2130903261;
        public static final int layout_7f0300e0 = 2130903264;
        public static final int layout_7f0300e1 = 2130903265;
        public static final int layout_7f0300e2 = 2130903266;
        public static final int layout_7f0300e3 = 2130903267;
        public static final int layout_7f0300e6 = 2130903270;
        public static final int layout_7f0300e7 = 2130903271;
        public static final int layout_7f0300e8 = 2130903272;
        public static final int layout_7f0300e9 = 2130903273;
        public static final int layout_7f0300ea = 2130903274;
        public static final int layout_7f0300eb = 2130903275;
        public static final int layout_7f0300ec = 2130903276;
    }

    /**
     * Keys for drawables, the most numerous group in this class. Values range from 2130837605 at
     * menu_sync_unpressed, far below all others, up to 2130838494 at drawable_7f0203de. The rest
     * start at 2130838214.
     */
    public static final class DrawableIds {
        
        /**
         * menu_sync_unpressed holds 2130837605, about 600 below the next-lowest drawable key. A
         * value range test over this class would have to treat it separately.
         */
        public static final int menu_sync_unpressed = 2130837605;
        public static final int logo_description_loading = 2130838328;
        public static final int logo_description_status = 2130838330;
        public static final int music = 2130838329;
        public static final int statusdialog = 2130838331;
        public static final int scrollbar_handle_vertical = 2130838372;
        public static final int list_selector_pressed = 2130838371;
        public static final int list_selector_normal = 2130838370;
        public static final int account_name = 2130838387;
        public static final int account_password = 2130838388;
        public static final int account_icon = 2130838384;
        public static final int account_status = 2130838389;
        public static final int divider_horizontal_dark = 2130838221;
        public static final int account_organization = 2130838415;
        public static final int panel_foreground = 2130838340;
        public static final int panel_hex_logo = 2130838341;
        public static final int calendar_past = 2130838438;
        public static final int calendar_today = 2130838398;
        public static final int calendar_no_entry = 2130838425;
        public static final int divider_vertical = 2130838418;
        public static final int picker_bottom = 2130838381;
        public static final int picker_divider = 2130838382;
        public static final int picker_top = 2130838383;
        public static final int calendarfuture_bg = 2130838397;
        public static final int buildprogress_1 = 2130838349;
        public static final int split_line_vertical = 2130838396;
        public static final int workspace_foreground = 2130838390;
        public static final int workspace_start_f = 2130838392;
        public static final int logo_drawable = 2130838336;
        public static final int accbox_selector = 2130838333;
        public static final int account_button_flat_background = 2130838337;
        public static final int flat_button_background = 2130838338;
        public static final int list_selector_selected_background = 2130838374;
        public static final int menu_bg = 2130838446;
        public static final int accordion = 2130838334;
        public static final int arrow_down = 2130838359;
        public static final int arrow_left = 2130838360;
        public static final int arrow_right = 2130838361;
        public static final int arrow_up = 2130838362;
        public static final int list_longpressed_holo = 2130838369;
        public static final int scrollbar_handle_horizontal = 2130838373;
        public static final int divider_horizontal_bright = 2130838417;
        public static final int festivals_list_selector = 2130838353;
        public static final int share_tile = 2130838421;
        public static final int panel_background = 2130838339;
        public static final int text_selection_handle_left = 2130838445;
        public static final int episode_divider = 2130838352;
        public static final int share_tile_icon = 2130838420;
        public static final int list_selector_holo = 2130838405;
        public static final int spinner_bg = 2130838444;
        public static final int white_circle = 2130838493;
        public static final int calendar_empty = 2130838426;
        public static final int calendar_selector = 2130838432;
        public static final int calendar_time_present = 2130838433;
        public static final int dashed_circle = 2130838350;
        /**
         * The eight btn_check_ keys cover the off and on states, each with disabled plus focused,
         * disabled only, focused only, and neither. btn_check_on_disabled_focused (2130838455) is
         * declared after btn_check_on_disabled (2130838456), although its value is lower.
         */
        public static final int btn_check_off_disabled_focused_holo_dark = 2130838448;
        public static final int btn_check_off_disabled_holo_dark = 2130838449;
        public static final int btn_check_off_focused_holo_dark = 2130838450;
        public static final int btn_check_off_holo_dark = 2130838451;
        public static final int btn_check_on_disabled_holo_dark = 2130838456;
        public static final int btn_check_on_disabled_focused_holo_dark = 2130838455;
        public static final int btn_check_on_focused_holo_dark = 2130838457;
        public static final int btn_check_on_holo_dark = 2130838458;
        public static final int quickcontact_recent = 2130838395;
        /**
         * The textfield_, switch_ and scrubber_ keys come as separate dark and light variants.
         * Choosing a variant means choosing the field by name, because nothing here maps one
         * variant to the other.
         */
        public static final int textfield_activated_holo_dark = 2130838483;
        public static final int textfield_default_holo_dark = 2130838492;
        public static final int textfield_default_holo_light = 2130838481;
        public static final int textfield_focused_holo_dark = 2130838479;
        public static final int textfield_disabled_holo_dark = 2130838478;
        public static final int textfield_disabled_holo_light = 2130838476;
        public static final int textfield_disabled_activated_holo_dark = 2130838477;
        public static final int textfield_activated_holo_light = 2130838480;
        public static final int scrubber_control_selector_holo = 2130838463;
        public static final int textfield_disabled_focused_holo_dark = 2130838485;
        public static final int textfield_disabled_focused_holo_light = 2130838484;
        public static final int scrubber_progress_horizontal_holo_light = 2130838465;
        public static final int scrubber_primary_holo = 2130838462;
        public static final int scrubber_track_holo_light = 2130838468;
        public static final int scrubber_progress_horizontal_holo_dark = 2130838464;
        public static final int scrubber_secondary_holo = 2130838467;
        public static final int scrubber_track_holo_dark = 2130838466;
        public static final int textfield_multi_activated_holo_dark = 2130838491;
        public static final int switch_bg_focused_holo_dark = 2130838487;
        public static final int switch_bg_holo_dark = 2130838488;
        public static final int switch_bg_disabled_holo_dark = 2130838486;
        public static final int switch_thumb_activated_holo_dark = 2130838489;
        public static final int switch_thumb_activated_holo_light = 2130838490;
        public static final int calendar_later = 2130838402;
        public static final int logo_big = 2130838416;
        public static final int calendar_earlier = 2130838409;
        public static final int signup_background = 2130838399;
        public static final int form_select_region_and_province = 2130838385;
        public static final int divider_horizontal_dim_dark = 2130838375;
        public static final int divider_horizontal_bright_opaque = 2130838219;
        public static final int list_focused_holo_dark = 2130838378;
        public static final int dot_passive = 2130838345;
        public static final int list_selector = 2130838366;
        public static final int list_locked_holo_dark = 2130838380;
        public static final int logo = 2130838335;
        public static final int tile_collapsed_disabled = 2130838412;
        public static final int flat_button_text_selector = 2130838354;
        public static final int common_signin_btn_default_background = 2130838216;
        public static final int textfield_search_default_holo_light = 2130838482;
        public static final int switch_thumb_holo_dark = 2130838472;
        public static final int switch_thumb_holo_light = 2130838473;
        public static final int signup_divider = 2130838400;
        /**
         * From here to the end of DrawableIds, each field is named drawable_ followed by a suffix.
         * Refer to each one by its exact name, since only its int value reaches a caller.
         */
        public static final int drawable_7f0202c6 = 2130838214;
        public static final int drawable_7f0202c7 = 2130838215;
        public static final int drawable_7f0202c9 = 2130838217;
        public static final int drawable_7f0202ca = 2130838218;
        public static final int drawable_7f0202cc = 2130838220;
        public static final int drawable_7f020337 = 2130838327;
        public static final int drawable_7f02033c = 2130838332;
        public static final int drawable_7f020346 = 2130838342;
        public static final int drawable_7f020347 = 2130838343;
        public static final int drawable_7f020348 = 2130838344;
        public static final int drawable_7f02034a = 2130838346;
        public static final int drawable_7f02034b = 2130838347;
        public static final int drawable_7f02034c = 2130838348;
        public static final int drawable_7f02034f = 2130838351;
        public static final int drawable_7f020353 = 2130838355;
        public static final int drawable_7f020354 = 2130838356;
        public static final int drawable_7f020355 = 2130838357;
        public static final int drawable_7f020356 = 2130838358;
        public static final int drawable_7f02035b = 2130838363;
        public static final int drawable_7f02035c = 2130838364;
        public static final int drawable_7f02035d = 2130838365;
        public static final int drawable_7f02035f = 2130838367;
        public static final int drawable_7f020360 = 2130838368;
        public static final int drawable_7f020368 = 2130838376;
        public static final int drawable_7f020369 = 2130838377;
        public static final int drawable_7f02036b = 2130838379;
        public static final int drawable_7f020372 = 2130838386;
        public static final int drawable_7f020377 = 2130838391;
        public static final int drawable_7f020379 = 2130838393;
        public static final int drawable_7f02037a = 2130838394;
        public static final int drawable_7f020381 = 2130838401;
        public static final int drawable_7f020383 = 2130838403;
        public static final int drawable_7f020384 = 2130838404;
        public static final int drawable_7f020386 = 2130838406;
        public static final int drawable_7f020387 = 2130838407;
        public static final int drawable_7f020388 = 2130838408;
        public static final int drawable_7f02038a = 2130838410;
        public static final int drawable_7f02038b = 2130838411;
        public static final int drawable_7f02038d = 2130838413;
        public static final int drawable_7f02038e = 2130838414;
        public static final int drawable_7f020393 = 2130838419;
        public static final int drawable_7f020396 = 2130838422;
        public static final int drawable_7f020397 = 2130838423;
        public static final int drawable_7f020398 = 2130838424;
        public static final int drawable_7f02039b = 2130838427;
        public static final int drawable_7f02039c = 2130838428;
        public static final int drawable_7f02039d = 2130838429;
        public static final int drawable_7f02039e = 2130838430;
        public static final int drawable_7f02039f = 2130838431;
        public static final int drawable_7f0203a2 = 2130838434;
        public static final int drawable_7f0203a3 = 2130838435;
        public static final int drawable_7f0203a4 = 2130838436;
        public static final int drawable_7f0203a5 = 2130838437;
        public static final int drawable_7f0203a7 = 2130838439;
        public static final int drawable_7f0203a8 = 2130838440;
        public static final int drawable_7f0203a9 = 2130838441;
        public static final int drawable_7f0203aa = 2130838442;
        public static final int drawable_7f0203ab = 2130838443;
        public static final int drawable_7f0203af = 2130838447;
        public static final int drawable_7f0203b4 = 2130838452;
        public static final int drawable_7f0203b5 = 2130838453;
        public static final int drawable_7f0203b6 = 2130838454;
        public static final int drawable_7f0203bb = 2130838459;
        public static final int drawable_7f0203bc = 2130838460;
        public static final int drawable_7f0203bd = 2130838461;
        public static final int drawable_7f0203c5 = 2130838469;
        public static final int drawable_7f0203c6 = 2130838470;
        public static final int drawable_7f0203c7 = 2130838471;
        public static final int drawable_7f0203ca = 2130838474;
        public static final int drawable_7f0203cb = 2130838475;
        public static final int drawable_7f0203de = 2130838494;
    }

    /**
     * Holds one key. As elsewhere, the field stores only the number 2131099649, not the content of
     * the entry it names.
     */
    public static final class RawIds {
        
        public static final int marchio_blu = 2131099649;
    }

    /**
     * Keys for menu items, with values from 2131230720 at menu_7f080000 to 2131230835 at menu_wyd.
     * Because they are constants, they can serve directly as switch case labels when a selected
     * item's key is compared against them.
     */
    public static final class MenuIds {
        
        public static final int menu_properties = 2131230746;
        public static final int menu_devapi = 2131230748;
        public static final int menu_prefs_donelink = 2131230750;
        public static final int menu_edit = 2131230751;
        public static final int menu_txtedit = 2131230752;
        public static final int menu_getmore = 2131230753;
        public static final int menu_sync = 2131230754;
        public static final int menu_about = 2131230755;
        public static final int menu_profile = 2131230756;
        public static final int menu_notes = 2131230757;
        public static final int menu_upload_later = 2131230758;
        /**
         * menu_checksFinish (2131230760) is declared before menu_checks (2131230759). Related
         * names are not ordered by value, so read a key by its name, never by its position.
         */
        public static final int menu_checksFinish = 2131230760;
        public static final int menu_checks = 2131230759;
        public static final int menu_show_map = 2131230761;
        public static final int menu_location_detect = 2131230766;
        public static final int menu_audio_capture = 2131230769;
        public static final int menu_video_capture = 2131230770;
        public static final int menu_datamatrix_capture = 2131230771;
        public static final int menu_video_playback = 2131230772;
        public static final int menu_web_browser = 2131230773;
        public static final int menu_audio_playback = 2131230774;
        public static final int menu_image_capture = 2131230775;
        public static final int menu_photo_capture = 2131230776;
        public static final int menu_diagnostic = 2131230777;
        public static final int menu_poll = 2131230778;
        public static final int menu_take_video = 2131230779;
        public static final int menu_extract = 2131230780;
        public static final int menu_recordaudio = 2131230781;
        public static final int menu_takepic = 2131230782;
        public static final int menu_videoplayback = 2131230783;
        public static final int menu_audioplayback = 2131230784;
        public static final int menu_imageview = 2131230785;
        public static final int menu_edittext = 2131230786;
        public static final int menu_browse = 2131230787;
        public static final int menu_call = 2131230801;
        public static final int menu_pregnancyrisk = 2131230802;
        public static final int menu_services = 2131230803;
        public static final int menu_other = 2131230804;
        public static final int menu_tabpreferred = 2131230805;
        public static final int menu_bhaad = 2131230806;
        public static final int menu_bhms = 2131230807;
        public static final int menu_bhwa = 2131230808;
        public static final int menu_bhwt = 2131230809;
        public static final int menu_famplan = 2131230810;
        public static final int menu_mnb = 2131230811;
        public static final int menu_petcat = 2131230812;
        public static final int menu_inwt = 2131230813;
        public static final int menu_lbw = 2131230814;
        public static final int menu_screening = 2131230815;
        public static final int menu_gsp = 2131230816;
        public static final int menu_vita = 2131230817;
        public static final int menu_wha = 2131230818;
        public static final int menu_visitsch = 2131230819;
        public static final int menu_history = 2131230820;
        public static final int menu_prev_contacts = 2131230821;
        public static final int menu_join_cycle = 2131230822;
        public static final int menu_recent = 2131230823;
        public static final int menu_prev_reports = 2131230824;
        public static final int menu_fu_not_complt = 2131230825;
        public static final int menu_strt_new_cycle = 2131230826;
        public static final int menu_cycle_complt = 2131230827;
        public static final int menu_file_browser = 2131230828;
        public static final int menu_global_browser = 2131230829;
        public static final int menu_current = 2131230830;
        public static final int menu_upcoming = 2131230831;
        public static final int menu_show_all = 2131230832;
        /**
         * From menu_toddlerdiseases down, the values start lower again at 2131230733 and fall as
         * far as 2131230723 at menu_hiv_cta. The class as a whole is not sorted by value.
         */
        public static final int menu_toddlerdiseases = 2131230733;
        public static final int menu_standing_list = 2131230734;
        public static final int menu_apps = 2131230735;
        public static final int menu_change_sum = 2131230737;
        public static final int menu_twins = 2131230739;
        public static final int menu_quit_programme = 2131230741;
        public static final int menu_services_therapy = 2131230742;
        public static final int menu_hiv_cta = 2131230723;
        public static final int menu_profile_child = 2131230726;
        public static final int menu_growth_monitor = 2131230727;
        public static final int menu_payment = 2131230728;
        public static final int menu_registet = 2131230729;
        public static final int menu_concinence = 2131230730;
        /**
         * menu_concinence_remove holds 2131230736, six above menu_concinence at 2131230730, and
         * another key is declared between them. Paired names carry no fixed numeric offset.
         */
        public static final int menu_concinence_remove = 2131230736;
        public static final int menu_withdrawal = 2131230731;
        public static final int menu_retro = 2131230732;
        public static final int menu_childlingerling = 2131230738;
        public static final int menu_dangerssigns = 2131230740;
        public static final int menu_wh_child_immun = 2131230743;
        public static final int menu_searchchild = 2131230744;
        public static final int menu_PTC = 2131230745;
        public static final int menu_previous = 2131230747;
        public static final int menu_report = 2131230762;
        public static final int menu_order = 2131230763;
        public static final int menu_shop = 2131230764;
        public static final int menu_reject_offer = 2131230765;
        public static final int menu_upcomingfollowups = 2131230767;
        public static final int menu_deleteTT = 2131230768;
        public static final int menu_others = 2131230794;
        /**
         * menu_scan (2131230833), menu_help (2131230834) and menu_wyd (2131230835) hold the top
         * three menu values, though they are declared in a different order and apart from each
         * other.
         */
        public static final int menu_scan = 2131230833;
        public static final int menu_childmedicines = 2131230790;
        public static final int menu_ratlas = 2131230797;
        public static final int menu_contact = 2131230793;
        public static final int menu_health_education = 2131230791;
        public static final int menu_newborn = 2131230795;
        public static final int menu_pregnant = 2131230792;
        public static final int menu_rDCS = 2131230796;
        public static final int menu_wyd = 2131230835;
        public static final int menu_help = 2131230834;
        /**
         * From here to the end of MenuIds, each field is named menu_ followed by a suffix. Refer
         * to each one by its exact name, since only its int value reaches a caller.
         */
        public static final int menu_7f08001d = 2131230749;
        public static final int menu_7f080004 = 2131230724;
        public static final int menu_7f080000 = 2131230720;
        public static final int menu_7f080002 = 2131230722;
        public static final int menu_7f080005 = 2131230725;
        public static final int menu_7f080001 = 2131230721;
        public static final int menu_7f080044 = 2131230788;
        public static final int menu_7f080045 = 2131230789;
        public static final int menu_7f080050 = 2131230800;
        public static final int menu_7f08004e = 2131230798;
        public static final int menu_7f08004f = 2131230799;
    }
    
    /**
     * Keys for dimension entries: nineteen distinct values that cover every number from 2131165184
     * to 2131165202. Each field holds a key, not a size, so a size or margin must be looked up
     * through it.
     */
    public static final class DimenIds {
        
        public static final int dimen_7f070001 = 2131165185;
        public static final int diagnostic_text_margin = 2131165189;
        public static final int diagnostic_text_size = 2131165188;
        public static final int diagnostic_report_title_size = 2131165199;
        public static final int edittext_label_max_size = 2131165198;
        public static final int dialog_large_width = 2131165187;
        public static final int text_header_size = 2131165186;
        public static final int main_columns_width = 2131165191;
        public static final int main_logo_margin = 2131165192;
        public static final int main_header_padding = 2131165190;
        public static final int main_header_large_size = 2131165196;
        public static final int main_header_small_size = 2131165195;
        /**
         * main_header_maxsize (2131165200), main_footer_minsize (2131165201) and
         * main_footer_maxsize (2131165202) are separate keys. Nothing here relates the entries
         * they name to one another.
         */
        public static final int main_header_maxsize = 2131165200;
        public static final int main_footer_maxsize = 2131165202;
        public static final int main_footer_minsize = 2131165201;
        public static final int intents_item_description = 2131165194;
        public static final int intents_item_text = 2131165193;
        public static final int intents_item_title = 2131165197;
        /**
         * dimen_7f070000 is declared last, yet it holds the smallest value in DimenIds,
         * 2131165184.
         */
        public static final int dimen_7f070000 = 2131165184;
    }

}
