package com.yj.pusantour_en;

public final class R {

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] AdsAttrs = {2130771968, 2130771969, 2130771970};
        public static final int[] LoadingImageView = {2130771971, 2130771972, 2130771973};
        public static final int[] SignInButton = {2130771974, 2130771975, 2130771976};
    }

    public static final class style {
        public static final int AppBaseTheme = 2131427328;
        public static final int AppTheme = 2131427329;
        public static final int ButtonText = 2131427330;
        public static final int ButtonText_Big_blk_pad15 = 2131427331;
        public static final int ButtonText_Big_selectBtn = 2131427332;
        public static final int ButtonText_Big_wht_pad15 = 2131427333;
        public static final int ButtonText_black = 2131427334;
        public static final int ButtonText_blue = 2131427335;
        public static final int ButtonText_tight = 2131427336;
        public static final int NewDialog = 2131427337;
        public static final int Theme_IAPTheme = 2131427338;
        public static final int styleName = 2131427339;
        public static final int zoomText = 2131427340;
        public static final int zoomTextBlack = 2131427341;
    }

    public static final class string {
        public static final int CategoryBeach = 2131099675;
        public static final int CategoryExperience = 2131099676;
        public static final int CategoryHot = 2131099677;
        public static final int CategoryMt = 2131099678;
        public static final int CategoryMuseum = 2131099679;
        public static final int CategoryTemples = 2131099680;
        public static final int NetworkError_AlertMessage = 2131099681;
        public static final int NetworkError_AlertTitle = 2131099682;
        public static final int NetworkUnstable_AlertMessage = 2131099683;
        public static final int NetworkUnstable_AlertTitle = 2131099684;
        public static final int Sche_AlertMessage = 2131099685;
        public static final int Sche_AlertToast = 2131099686;
        public static final int Sche_clickHere = 2131099687;
        public static final int Sche_infoToast = 2131099688;
        public static final int Site_AlertMessage = 2131099689;
        public static final int Site_AlertTitle = 2131099690;
        public static final int accept = 2131099648;
        public static final int action_settings = 2131099691;
        public static final int ad_app_id = 2131099692;
        public static final int ad_unit_id = 2131099693;
        public static final int app_name = 2131099694;
        public static final int chkContent = 2131099695;
        public static final int chkVer = 2131099696;
        public static final int common_google_play_services_enable_button = 2131099649;
        public static final int common_google_play_services_enable_text = 2131099650;
        public static final int common_google_play_services_enable_title = 2131099651;
        public static final int common_google_play_services_install_button = 2131099652;
        public static final int common_google_play_services_install_text = 2131099653;
        public static final int common_google_play_services_install_title = 2131099654;
        public static final int common_google_play_services_notification_ticker = 2131099655;
        public static final int common_google_play_services_unknown_issue = 2131099656;
        public static final int common_google_play_services_unsupported_text = 2131099657;
        public static final int common_google_play_services_update_button = 2131099658;
        public static final int common_google_play_services_update_text = 2131099659;
        public static final int common_google_play_services_update_title = 2131099660;
        public static final int common_google_play_services_updating_text = 2131099661;
        public static final int common_google_play_services_wear_update_text = 2131099662;
        public static final int common_open_on_phone = 2131099663;
        public static final int common_signin_button_text = 2131099664;
        public static final int common_signin_button_text_long = 2131099665;
        public static final int create_calendar_message = 2131099666;
        public static final int create_calendar_title = 2131099667;
        public static final int debug_menu_ad_information = 2131099668;
        public static final int debug_menu_creative_preview = 2131099669;
        public static final int debug_menu_title = 2131099670;
        public static final int debug_menu_troubleshooting = 2131099671;
        public static final int decline = 2131099672;
        public static final int default_web_client_id = 2131099706;
        public static final int detail = 2131099697;
        public static final int firebase_database_url = 2131099707;
        public static final int full_ad_unit_id = 2131099698;
        public static final int gcm_defaultSenderId = 2131099708;
        public static final int google_api_key = 2131099709;
        public static final int google_app_id = 2131099710;
        public static final int google_crash_reporting_api_key = 2131099711;
        public static final int google_storage_bucket = 2131099712;
        public static final int hello = 2131099699;
        public static final int hello_world = 2131099700;
        public static final int list = 2131099701;
        public static final int store_picture_message = 2131099673;
        public static final int store_picture_title = 2131099674;
        public static final int title_activity_image_fview = 2131099702;
        public static final int title_activity_main_test = 2131099703;
        public static final int viewMap = 2131099704;
        public static final int welcome = 2131099705;
    }

    public static final class menu {
        public static final int image_fview = 2131492864;
        public static final int main_menu = 2131492865;
    }

    public static final class layout {
        public static final int find_relative = 2130903040;
        public static final int intro_b = 2130903041;
        public static final int loading = 2130903042;
        public static final int pusan_list_bottomad = 2130903043;
        public static final int pusan_list_item = 2130903044;
        public static final int schedule_bottom_ad = 2130903045;
        public static final int site_bottom_ad = 2130903046;
        public static final int site_bottom_landscape = 2130903047;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131361792;
    }

    public static final class id {
        public static final int ImageButton01 = 2131558459;
        public static final int ImageButton02 = 2131558460;
        public static final int action_settings = 2131558476;
        public static final int adView = 2131558421;
        public static final int adjust_height = 2131558400;
        public static final int adjust_width = 2131558401;
        public static final int auto = 2131558406;
        public static final int beach = 2131558412;
        public static final int call = 2131558479;
        public static final int dark = 2131558407;
        public static final int delete = 2131558431;
        public static final int exit = 2131558480;
        public static final int exper = 2131558416;
        public static final int guide = 2131558469;
        public static final int hotsite = 2131558417;
        public static final int icon_only = 2131558403;
        public static final int imageButton2 = 2131558419;
        public static final int imageView1 = 2131558422;
        public static final int imagehot = 2131558457;
        public static final int info = 2131558466;
        public static final int infoFlipper = 2131558463;
        public static final int layout_schedule = 2131558429;
        public static final int layout_schedule3 = 2131558426;
        public static final int layout_schedule4 = 2131558430;
        public static final int light = 2131558408;
        public static final int linearLayout1 = 2131558410;
        public static final int linearLayout2 = 2131558413;
        public static final int linearLayout_find = 2131558409;
        public static final int linear_list = 2131558420;
        public static final int linear_site = 2131558456;
        public static final int linear_webV = 2131558473;
        public static final int location = 2131558472;
        public static final int map = 2131558470;
        public static final int mapButton = 2131558461;
        public static final int menu1 = 2131558477;
        public static final int menu2 = 2131558478;
        public static final int mount = 2131558411;
        public static final int museu = 2131558415;
        public static final int none = 2131558402;
        public static final int save1 = 2131558462;
        public static final int scout = 2131558418;
        public static final int scroll01 = 2131558465;
        public static final int scroll02 = 2131558468;
        public static final int scroll03 = 2131558471;
        public static final int selectBtn1 = 2131558434;
        public static final int selectBtn2 = 2131558437;
        public static final int selectBtn3 = 2131558440;
        public static final int selectBtn4 = 2131558445;
        public static final int selectBtn5 = 2131558449;
        public static final int selectBtn6 = 2131558453;
        public static final int selectour1 = 2131558433;
        public static final int selectour2 = 2131558436;
        public static final int selectour3 = 2131558439;
        public static final int selectour4 = 2131558444;
        public static final int selectour5 = 2131558448;
        public static final int selectour6 = 2131558452;
        public static final int standard = 2131558404;
        public static final int start1 = 2131558432;
        public static final int start2 = 2131558443;
        public static final int temple = 2131558414;
        public static final int textView1 = 2131558423;
        public static final int textView2 = 2131558424;
        public static final int textView3 = 2131558442;
        public static final int textView4 = 2131558447;
        public static final int textView5 = 2131558451;
        public static final int textView6 = 2131558455;
        public static final int textView7 = 2131558427;
        public static final int title = 2131558458;
        public static final int tour = 2131558464;
        public static final int tour2 = 2131558467;
        public static final int tourV1 = 2131558435;
        public static final int tourV2 = 2131558438;
        public static final int tourV3 = 2131558441;
        public static final int tourV4 = 2131558446;
        public static final int tourV5 = 2131558450;
        public static final int tourV6 = 2131558454;
        public static final int vScroll = 2131558425;
        public static final int viewFlipper = 2131558428;
        public static final int webV = 2131558474;
        public static final int wide = 2131558405;
        public static final int zoom = 2131558475;
    }

    public static final class drawable {
        public static final int apec01 = 2130837504;
        public static final int apec02 = 2130837505;
        public static final int apec_btn = 2130837506;
        public static final int army_yellow_states = 2130837507;
        public static final int artfactory01 = 2130837508;
        public static final int artfactory02 = 2130837509;
        public static final int artfactory_btn = 2130837510;
        public static final int baekyang01 = 2130837511;
        public static final int baekyang02 = 2130837512;
        public static final int baekyang_btn = 2130837513;
        public static final int bcmuseum = 2130837514;
        public static final int bcmuseum_btn = 2130837515;
        public static final int bcmuseummap = 2130837516;
        public static final int beach = 2130837517;
        public static final int beomosa01 = 2130837518;
        public static final int beomosa02 = 2130837519;
        public static final int beomosa_btn = 2130837520;
        public static final int blue_army_states = 2130837521;
        public static final int bpink_green_states = 2130837522;
        public static final int btn_army_glossy = 2130837523;
        public static final int btn_black_glossy = 2130837524;
        public static final int btn_blue_glossy = 2130837525;
        public static final int btn_blue_pink_glossy = 2130837526;
        public static final int btn_green = 2130837527;
        public static final int btn_green_glossy = 2130837528;
        public static final int btn_lightblue_glossy = 2130837529;
        public static final int btn_pink_glossy = 2130837530;
        public static final int btn_white_glossy = 2130837531;
        public static final int btn_yellowgreen_glossy = 2130837532;
        public static final int common_full_open_on_phone = 2130837533;
        public static final int common_google_signin_btn_icon_dark = 2130837534;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837535;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837536;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837537;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837538;
        public static final int common_google_signin_btn_icon_light = 2130837539;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837540;
        public static final int common_google_signin_btn_icon_light_focused = 2130837541;
        public static final int common_google_signin_btn_icon_light_normal = 2130837542;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837543;
        public static final int common_google_signin_btn_text_dark = 2130837544;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837545;
        public static final int common_google_signin_btn_text_dark_focused = 2130837546;
        public static final int common_google_signin_btn_text_dark_normal = 2130837547;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837548;
        public static final int common_google_signin_btn_text_light = 2130837549;
        public static final int common_google_signin_btn_text_light_disabled = 2130837550;
        public static final int common_google_signin_btn_text_light_focused = 2130837551;
        public static final int common_google_signin_btn_text_light_normal = 2130837552;
        public static final int common_google_signin_btn_text_light_pressed = 2130837553;
        public static final int dadeapobeach = 2130837554;
        public static final int dadeapobeach_btn = 2130837555;
        public static final int dadeapobeachmap = 2130837556;
        public static final int ddlejang01 = 2130837557;
        public static final int ddlejang02 = 2130837558;
        public static final int ddlejang_btn = 2130837559;
        public static final int egidae01 = 2130837560;
        public static final int egidae02 = 2130837561;
        public static final int egidae_btn = 2130837562;
        public static final int exper = 2130837563;
        public static final int find = 2130837564;
        public static final int find_en = 2130837565;
        public static final int green_pink_states = 2130837566;
        public static final int guide_sea = 2130837567;
        public static final int gumgang1 = 2130837568;
        public static final int gumgang2 = 2130837569;
        public static final int gumgang_btn = 2130837570;
        public static final int gwanganribeach01 = 2130837571;
        public static final int gwanganribeach_btn = 2130837572;
        public static final int gwanganribeachmap = 2130837573;
        public static final int haeun_btn = 2130837574;
        public static final int haeundaebeach = 2130837575;
        public static final int haeundaebeach_btn = 2130837576;
        public static final int haeundaebeachmap = 2130837577;
        public static final int hotsite_btn = 2130837578;
        public static final int hotsite_hot = 2130837579;
        public static final int hwangryong01 = 2130837580;
        public static final int hwangryong02 = 2130837581;
        public static final int hwangryong_btn = 2130837582;
        public static final int ic_96x_busan_milepost = 2130837583;
        public static final int ic_busan_milepost = 2130837584;
        public static final int ic_busan_milepost_apec = 2130837585;
        public static final int ic_busan_milepost_namsan = 2130837586;
        public static final int ic_busan_milepost_pro = 2130837587;
        public static final int ic_launcher = 2130837588;
        public static final int ic_pusan = 2130837589;
        public static final int ic_pusantour = 2130837590;
        public static final int ic_pusantour_en = 2130837591;
        public static final int ic_pusantour_en96 = 2130837592;
        public static final int ilkwang01 = 2130837593;
        public static final int ilkwang02 = 2130837594;
        public static final int ilkwang_btn = 2130837595;
        public static final int intro = 2130837596;
        public static final int intro_bw = 2130837597;
        public static final int intro_en = 2130837598;
        public static final int kuemjung01 = 2130837599;
        public static final int kuemjung02 = 2130837600;
        public static final int kuemjung_btn = 2130837601;
        public static final int kwangan_btn = 2130837602;
        public static final int l_arrow_btn_tr = 2130837603;
        public static final int lblue_pink_states = 2130837604;
        public static final int list_slector = 2130837605;
        public static final int loading_3 = 2130837606;
        public static final int loading_busan_milepost = 2130837607;
        public static final int mainbtn = 2130837608;
        public static final int mount = 2130837609;
        public static final int museu = 2130837610;
        public static final int nampo = 2130837611;
        public static final int nampo_btn = 2130837612;
        public static final int nampomap = 2130837613;
        public static final int nmmuseum = 2130837614;
        public static final int nmmuseum_btn = 2130837615;
        public static final int nmmuseummap = 2130837616;
        public static final int pink_yellow_states = 2130837617;
        public static final int pmuseum = 2130837618;
        public static final int pmuseum_btn = 2130837619;
        public static final int pmuseummap = 2130837620;
        public static final int pusanmovie1 = 2130837621;
        public static final int pusanmovie_btn = 2130837622;
        public static final int pusanmoviemap = 2130837623;
        public static final int pusanrace01 = 2130837624;
        public static final int pusanrace02 = 2130837625;
        public static final int pusanrace_btn = 2130837626;
        public static final int r_arrow_btn_tr = 2130837627;
        public static final int round = 2130837628;
        public static final int samgwangsa01 = 2130837629;
        public static final int samgwangsa02 = 2130837630;
        public static final int samgwangsa_btn = 2130837631;
        public static final int sche_click01 = 2130837632;
        public static final int sche_del = 2130837633;
        public static final int sche_next = 2130837634;
        public static final int sche_prev = 2130837635;
        public static final int sche_select_save = 2130837636;
        public static final int schedule = 2130837637;
        public static final int schedulec_btn = 2130837638;
        public static final int scout = 2130837639;
        public static final int scout1 = 2130837640;
        public static final int scout_01_b = 2130837641;
        public static final int scout_m_en = 2130837642;
        public static final int select_btn = 2130837643;
        public static final int select_btn_choose = 2130837644;
        public static final int shape01 = 2130837645;
        public static final int songdo_btn = 2130837646;
        public static final int songdobeach = 2130837647;
        public static final int songdobeach_btn = 2130837648;
        public static final int songdobeachmap = 2130837649;
        public static final int songjeongbeach = 2130837650;
        public static final int songjeongbeach_btn = 2130837651;
        public static final int songjeongbeachmap = 2130837652;
        public static final int songjung_btn = 2130837653;
        public static final int temp_load_img = 2130837654;
        public static final int temple = 2130837655;
        public static final int un01 = 2130837656;
        public static final int un02 = 2130837657;
        public static final int un_btn = 2130837658;
        public static final int white_blue_states = 2130837659;
        public static final int yellow_lblue_states = 2130837660;
        public static final int yongdu01 = 2130837661;
        public static final int yongdu02 = 2130837662;
        public static final int yongdu_btn = 2130837663;
        public static final int yougg01 = 2130837664;
        public static final int yougg02 = 2130837665;
        public static final int yougg_btn = 2130837666;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131230720;
        public static final int activity_vertical_margin = 2131230721;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131296264;
        public static final int common_google_signin_btn_text_dark_default = 2131296256;
        public static final int common_google_signin_btn_text_dark_disabled = 2131296257;
        public static final int common_google_signin_btn_text_dark_focused = 2131296258;
        public static final int common_google_signin_btn_text_dark_pressed = 2131296259;
        public static final int common_google_signin_btn_text_light = 2131296265;
        public static final int common_google_signin_btn_text_light_default = 2131296260;
        public static final int common_google_signin_btn_text_light_disabled = 2131296261;
        public static final int common_google_signin_btn_text_light_focused = 2131296262;
        public static final int common_google_signin_btn_text_light_pressed = 2131296263;
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int buttonSize = 2130771974;
        public static final int circleCrop = 2130771973;
        public static final int colorScheme = 2130771975;
        public static final int imageAspectRatio = 2130771972;
        public static final int imageAspectRatioAdjust = 2130771971;
        public static final int scopeUris = 2130771976;
    }

    public static final class array {
        public static final int hot_array = 2131165184;
    }

    public static final class animator {
        public static final int left_in = 2131034112;
        public static final int left_out = 2131034113;
        public static final int right_in = 2131034114;
        public static final int right_out = 2131034115;
        public static final int zoom_jump = 2131034116;
    }

    public static final class anim {
        public static final int left_in = 2130968576;
        public static final int left_out = 2130968577;
        public static final int right_in = 2130968578;
        public static final int right_out = 2130968579;
        public static final int zoom_jump = 2130968580;
    }
}
