package com.brivalin.android.racinggames;

public final class R {

    public static final class attr {
    }

    public static final class color {
        public static final int of_transparent = 2131034112;
    }

    public static final class drawable {
        public static final int back_letter_all_landscape = 2130837504;
        public static final int back_loaded = 2130837505;
        public static final int bkgrnd = 2130837506;
        public static final int button_backtomenu = 2130837507;
        public static final int button_close = 2130837508;
        public static final int button_subscribe = 2130837509;
        public static final int cellbackgroundlandscape = 2130837510;
        public static final int cellbackgroundportrait = 2130837511;
        public static final int celldividerlandscape = 2130837512;
        public static final int celldividerportrait = 2130837513;
        public static final int close = 2130837514;
        public static final int close_button_normal = 2130837515;
        public static final int close_button_pressed = 2130837516;
        public static final int default_video_poster = 2130837517;
        public static final int facebook_icon = 2130837518;
        public static final int frame_layout_shape = 2130837519;
        public static final int gamefeedbackgroundlandscape = 2130837520;
        public static final int gamefeedbackgroundportrait = 2130837521;
        public static final int gamefeedhitlandscape = 2130837522;
        public static final int gamefeedhitportrait = 2130837523;
        public static final int icon = 2130837524;
        public static final int leftarrow = 2130837525;
        public static final int main_icon = 2130837526;
        public static final int no_image_available = 2130837527;
        public static final int of_achievement_icon_frame = 2130837528;
        public static final int of_achievement_icon_locked = 2130837529;
        public static final int of_achievement_icon_unlocked = 2130837530;
        public static final int of_achievement_notification_bkg = 2130837531;
        public static final int of_achievement_notification_locked = 2130837532;
        public static final int of_feint_points_white = 2130837533;
        public static final int of_icon_dashboard_exit = 2130837534;
        public static final int of_icon_dashboard_home = 2130837535;
        public static final int of_icon_dashboard_settings = 2130837536;
        public static final int of_icon_highscore_notification = 2130837537;
        public static final int of_ll_logo = 2130837538;
        public static final int of_native_loader = 2130837539;
        public static final int of_native_loader_frame = 2130837540;
        public static final int of_native_loader_leaf = 2130837541;
        public static final int of_native_loader_progress = 2130837542;
        public static final int of_native_loader_progress_01 = 2130837543;
        public static final int of_native_loader_progress_02 = 2130837544;
        public static final int of_native_loader_progress_03 = 2130837545;
        public static final int of_native_loader_progress_04 = 2130837546;
        public static final int of_native_loader_progress_05 = 2130837547;
        public static final int of_native_loader_progress_06 = 2130837548;
        public static final int of_native_loader_progress_07 = 2130837549;
        public static final int of_native_loader_progress_08 = 2130837550;
        public static final int of_native_loader_progress_09 = 2130837551;
        public static final int of_native_loader_progress_10 = 2130837552;
        public static final int of_native_loader_progress_11 = 2130837553;
        public static final int of_native_loader_progress_12 = 2130837554;
        public static final int of_notification_bkg = 2130837555;
        public static final int ofadbadge = 2130837556;
        public static final int ofgamebarachievementicon = 2130837557;
        public static final int ofgamebarcelldividerlandscape = 2130837558;
        public static final int ofgamebarcelldividerportrait = 2130837559;
        public static final int ofgamebardeveloperannouncement = 2130837560;
        public static final int ofgamebarlargedisclosure = 2130837561;
        public static final int ofgamebarleaderboardsicon = 2130837562;
        public static final int ofgamebaroffline = 2130837563;
        public static final int ofgamebarparentalcontrolsicon = 2130837564;
        public static final int ofgamebarprofileframe = 2130837565;
        public static final int ofgamebarprofileframesmall = 2130837566;
        public static final int ofgamebarprofileicon = 2130837567;
        public static final int ofgamebarservererroricon = 2130837568;
        public static final int ofgamebarsmalldisclosure = 2130837569;
        public static final int ofgamebarstartopenfeint = 2130837570;
        public static final int ofgamefeedbackgroundbottom = 2130837571;
        public static final int ofgamefeedbackgroundbottomlandscape = 2130837572;
        public static final int ofgamefeedbadgeicon = 2130837573;
        public static final int ofgamefeedbadgeiconhit = 2130837574;
        public static final int ofgamefeedbadgeiconlandscape = 2130837575;
        public static final int ofgamefeedbadgeiconlandscapehit = 2130837576;
        public static final int ofgamefeedviewbackgroundtoplandscape = 2130837577;
        public static final int ofgamefeedviewbackgroundtopportrait = 2130837578;
        public static final int ofgfihitlandscape = 2130837579;
        public static final int ofgfihitportrait = 2130837580;
        public static final int oflandscapeadbordercell = 2130837581;
        public static final int ofportraitadbordercell = 2130837582;
        public static final int ofregularfulllandscape = 2130837583;
        public static final int ofregularfullportrait = 2130837584;
        public static final int ofspinnergray = 2130837585;
        public static final int ofspinnergray01 = 2130837586;
        public static final int ofspinnergray02 = 2130837587;
        public static final int ofspinnergray03 = 2130837588;
        public static final int ofspinnergray04 = 2130837589;
        public static final int ofspinnergray05 = 2130837590;
        public static final int ofspinnergray06 = 2130837591;
        public static final int ofspinnergray07 = 2130837592;
        public static final int ofspinnergray08 = 2130837593;
        public static final int ofspinnergray09 = 2130837594;
        public static final int ofspinnergray10 = 2130837595;
        public static final int ofspinnergray11 = 2130837596;
        public static final int ofspinnergray12 = 2130837597;
        public static final int profileframe = 2130837598;
        public static final int refresh = 2130837599;
        public static final int rightarrow = 2130837600;
        public static final int spacer = 2130837601;
        public static final int twitter_icon = 2130837602;
        public static final int twitter_img_off = 2130837603;
        public static final int twitter_img_on = 2130837604;
        public static final int unleftarrow = 2130837605;
        public static final int unrightarrow = 2130837606;
    }

    public static final class id {
        public static final int ImageView01 = 2131296256;
        public static final int NewsletterLayout = 2131296278;
        public static final int adview = 2131296277;
        public static final int alawar_subscriber_BackButton = 2131296257;
        public static final int alawar_subscriber_EmailEditText = 2131296262;
        public static final int alawar_subscriber_ImageView01 = 2131296260;
        public static final int alawar_subscriber_InfoTextView = 2131296258;
        public static final int alawar_subscriber_NameEditText = 2131296261;
        public static final int alawar_subscriber_PrivacyTextView = 2131296266;
        public static final int alawar_subscriber_SubscribeButton = 2131296263;
        public static final int alawar_subscriber_SubscribeLayout = 2131296259;
        public static final int alawar_subscriber_ThankButton = 2131296265;
        public static final int alawar_subscriber_ThankLayout = 2131296264;
        public static final int browserBackButton = 2131296281;
        public static final int browserCloseButton = 2131296284;
        public static final int browserForwardButton = 2131296282;
        public static final int browserRefreshButton = 2131296283;
        public static final int button1 = 2131296270;
        public static final int button2 = 2131296269;
        public static final int brivalin = 2131296268;
        public static final int exit_feint = 2131296305;
        public static final int frameLayout = 2131296295;
        public static final int home = 2131296303;
        public static final int linearLayout1 = 2131296280;
        public static final int mainFram = 2131296275;
        public static final int main_open_gl = 2131296276;
        public static final int nested_window_root = 2131296294;
        public static final int of_achievement_icon = 2131296287;
        public static final int of_achievement_icon_frame = 2131296288;
        public static final int of_achievement_notification = 2131296286;
        public static final int of_achievement_progress_icon = 2131296292;
        public static final int of_achievement_score = 2131296290;
        public static final int of_achievement_score_icon = 2131296291;
        public static final int of_achievement_text = 2131296289;
        public static final int of_icon = 2131296298;
        public static final int of_ll_logo_image = 2131296297;
        public static final int of_text = 2131296299;
        public static final int of_text1 = 2131296300;
        public static final int of_text2 = 2131296301;
        public static final int progress = 2131296293;
        public static final int progressBar1 = 2131296274;
        public static final int progress_indicator = 2131296302;
        public static final int relativeLayout1 = 2131296279;
        public static final int settings = 2131296304;
        public static final int textView1 = 2131296272;
        public static final int textView2 = 2131296273;
        public static final int username_edit = 2131296267;
        public static final int webView = 2131296285;
        public static final int web_view = 2131296296;
        public static final int webview = 2131296271;
    }

    public static final class layout {
        public static final int alawar_subscriber_layout = 2130903040;
        public static final int alert_dialog_text_entry = 2130903041;
        public static final int brivalin = 2130903042;
        public static final int loaded = 2130903043;
        public static final int main = 2130903044;
        public static final int main2 = 2130903045;
        public static final int mraid_browser = 2130903046;
        public static final int of_achievement_notification = 2130903047;
        public static final int of_native_loader = 2130903048;
        public static final int of_nested_window = 2130903049;
        public static final int of_simple_notification = 2130903050;
        public static final int of_two_line_notification = 2130903051;
        public static final int video_loading_progress = 2130903052;
    }

    public static final class menu {
        public static final int of_dashboard = 2131230720;
    }

    public static final class raw {
        public static final int mraid = 2130968576;
    }

    public static final class string {
        public static final int Downloading_resources = 2131099709;
        public static final int alawar_subscriber_back = 2131099700;
        public static final int alawar_subscriber_email_hint = 2131099701;
        public static final int alawar_subscriber_error_title = 2131099704;
        public static final int alawar_subscriber_info = 2131099695;
        public static final int alawar_subscriber_invalid_email_text = 2131099705;
        public static final int alawar_subscriber_name_hint = 2131099702;
        public static final int alawar_subscriber_ok = 2131099707;
        public static final int alawar_subscriber_privacy = 2131099696;
        public static final int alawar_subscriber_request_failed = 2131099706;
        public static final int alawar_subscriber_subscribe = 2131099697;
        public static final int alawar_subscriber_thank_you1 = 2131099698;
        public static final int alawar_subscriber_thank_you2 = 2131099699;
        public static final int alawar_subscriber_title = 2131099694;
        public static final int alawar_subscriber_wait = 2131099703;
        public static final int app_name = 2131099693;
        public static final int hello = 2131099692;
        public static final int loading = 2131099708;
        public static final int of_achievement_load_null = 2131099656;
        public static final int of_achievement_unlock_null = 2131099655;
        public static final int of_achievement_unlocked = 2131099672;
        public static final int of_banned_dialog = 2131099685;
        public static final int of_bitmap_decode_error = 2131099674;
        public static final int of_cancel = 2131099668;
        public static final int of_cant_compress_blob = 2131099670;
        public static final int of_crash_report_query = 2131099682;
        public static final int of_device = 2131099663;
        public static final int of_error_parsing_error_message = 2131099676;
        public static final int of_exit_feint = 2131099687;
        public static final int of_file_not_found = 2131099675;
        public static final int of_home = 2131099684;
        public static final int of_id_cannot_be_null = 2131099650;
        public static final int of_io_exception_on_download = 2131099669;
        public static final int of_ioexception_reading_body = 2131099678;
        public static final int of_key_cannot_be_null = 2131099648;
        public static final int of_loading_feint = 2131099664;
        public static final int of_low_memory_profile_pic = 2131099658;
        public static final int of_malformed_request_error = 2131099691;
        public static final int of_name_cannot_be_null = 2131099651;
        public static final int of_no = 2131099665;
        public static final int of_no_blob = 2131099671;
        public static final int of_no_video = 2131099683;
        public static final int of_nodisk = 2131099660;
        public static final int of_now_logged_in_as_format = 2131099680;
        public static final int of_null_icon_url = 2131099654;
        public static final int of_offline_notification = 2131099688;
        public static final int of_offline_notification_line2 = 2131099689;
        public static final int of_ok = 2131099667;
        public static final int of_operation_not_permitted_due_to_parental_controls = 2131099661;
        public static final int of_profile_pic_changed = 2131099681;
        public static final int of_profile_picture_download_failed = 2131099659;
        public static final int of_profile_url_null = 2131099657;
        public static final int of_score_submitted_notification = 2131099690;
        public static final int of_sdcard = 2131099662;
        public static final int of_secret_cannot_be_null = 2131099649;
        public static final int of_server_error_code_format = 2131099677;
        public static final int of_settings = 2131099686;
        public static final int of_switched_accounts = 2131099679;
        public static final int of_timeout = 2131099673;
        public static final int of_unexpected_response_format = 2131099652;
        public static final int of_unknown_server_error = 2131099653;
        public static final int of_yes = 2131099666;
    }

    public static final class style {
        public static final int OFLoading = 2131165184;
        public static final int OFNestedWindow = 2131165185;
    }
}
