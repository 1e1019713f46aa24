package com.ez.gesture.door.lock.screen;

public final class R {
	public static final class array {
		public static final int listArray = 0x7f080000;
		public static final int listValues = 0x7f080001;
	}
	public static final class attr {
		public static final int adSize = 0x7f010000;
		public static final int adSizes = 0x7f010001;
		public static final int adUnitId = 0x7f010002;
		public static final int buttonSize = 0x7f010006;
		public static final int circleCrop = 0x7f010005;
		public static final int colorScheme = 0x7f010007;
		public static final int imageAspectRatio = 0x7f010004;
		public static final int imageAspectRatioAdjust = 0x7f010003;
		public static final int scopeUris = 0x7f010008;
		public static final int text = 0x7f010009;
		public static final int thumb = 0x7f01000a;
		public static final int track = 0x7f01000b;
	}
	public static final class color {
		public static final int colorAccent = 0x7f090000;
		public static final int colorPrimary = 0x7f090001;
		public static final int colorPrimaryDark = 0x7f090002;
		public static final int common_google_signin_btn_text_dark = 0x7f090013;
		public static final int common_google_signin_btn_text_dark_default = 0x7f090003;
		public static final int common_google_signin_btn_text_dark_disabled = 0x7f090004;
		public static final int common_google_signin_btn_text_dark_focused = 0x7f090005;
		public static final int common_google_signin_btn_text_dark_pressed = 0x7f090006;
		public static final int common_google_signin_btn_text_light = 0x7f090014;
		public static final int common_google_signin_btn_text_light_default = 0x7f090007;
		public static final int common_google_signin_btn_text_light_disabled = 0x7f090008;
		public static final int common_google_signin_btn_text_light_focused = 0x7f090009;
		public static final int common_google_signin_btn_text_light_pressed = 0x7f09000a;
		public static final int common_plus_signin_btn_text_dark = 0x7f090015;
		public static final int common_plus_signin_btn_text_dark_default = 0x7f09000b;
		public static final int common_plus_signin_btn_text_dark_disabled = 0x7f09000c;
		public static final int common_plus_signin_btn_text_dark_focused = 0x7f09000d;
		public static final int common_plus_signin_btn_text_dark_pressed = 0x7f09000e;
		public static final int common_plus_signin_btn_text_light = 0x7f090016;
		public static final int common_plus_signin_btn_text_light_default = 0x7f09000f;
		public static final int common_plus_signin_btn_text_light_disabled = 0x7f090010;
		public static final int common_plus_signin_btn_text_light_focused = 0x7f090011;
		public static final int common_plus_signin_btn_text_light_pressed = 0x7f090012;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f070000;
		public static final int activity_vertical_margin = 0x7f070001;
		public static final int btn_login = 0x7f070002;
		public static final int btn_login_margin = 0x7f070003;
		public static final int keyboardTextSize = 0x7f070004;
	}
	public static final class drawable {
		public static final int cbtn_filled = 0x7f020000;
		public static final int cbtn_holo = 0x7f020001;
		public static final int cemra = 0x7f020002;
		public static final int common_full_open_on_phone = 0x7f020003;
		public static final int common_google_signin_btn_icon_dark = 0x7f020004;
		public static final int common_google_signin_btn_icon_dark_disabled = 0x7f020005;
		public static final int common_google_signin_btn_icon_dark_focused = 0x7f020006;
		public static final int common_google_signin_btn_icon_dark_normal = 0x7f020007;
		public static final int common_google_signin_btn_icon_dark_pressed = 0x7f020008;
		public static final int common_google_signin_btn_icon_light = 0x7f020009;
		public static final int common_google_signin_btn_icon_light_disabled = 0x7f02000a;
		public static final int common_google_signin_btn_icon_light_focused = 0x7f02000b;
		public static final int common_google_signin_btn_icon_light_normal = 0x7f02000c;
		public static final int common_google_signin_btn_icon_light_pressed = 0x7f02000d;
		public static final int common_google_signin_btn_text_dark = 0x7f02000e;
		public static final int common_google_signin_btn_text_dark_disabled = 0x7f02000f;
		public static final int common_google_signin_btn_text_dark_focused = 0x7f020010;
		public static final int common_google_signin_btn_text_dark_normal = 0x7f020011;
		public static final int common_google_signin_btn_text_dark_pressed = 0x7f020012;
		public static final int common_google_signin_btn_text_light = 0x7f020013;
		public static final int common_google_signin_btn_text_light_disabled = 0x7f020014;
		public static final int common_google_signin_btn_text_light_focused = 0x7f020015;
		public static final int common_google_signin_btn_text_light_normal = 0x7f020016;
		public static final int common_google_signin_btn_text_light_pressed = 0x7f020017;
		public static final int common_ic_googleplayservices = 0x7f020018;
		public static final int common_plus_signin_btn_icon_dark = 0x7f020019;
		public static final int common_plus_signin_btn_icon_dark_disabled = 0x7f02001a;
		public static final int common_plus_signin_btn_icon_dark_focused = 0x7f02001b;
		public static final int common_plus_signin_btn_icon_dark_normal = 0x7f02001c;
		public static final int common_plus_signin_btn_icon_dark_pressed = 0x7f02001d;
		public static final int common_plus_signin_btn_icon_light = 0x7f02001e;
		public static final int common_plus_signin_btn_icon_light_disabled = 0x7f02001f;
		public static final int common_plus_signin_btn_icon_light_focused = 0x7f020020;
		public static final int common_plus_signin_btn_icon_light_normal = 0x7f020021;
		public static final int common_plus_signin_btn_icon_light_pressed = 0x7f020022;
		public static final int common_plus_signin_btn_text_dark = 0x7f020023;
		public static final int common_plus_signin_btn_text_dark_disabled = 0x7f020024;
		public static final int common_plus_signin_btn_text_dark_focused = 0x7f020025;
		public static final int common_plus_signin_btn_text_dark_normal = 0x7f020026;
		public static final int common_plus_signin_btn_text_dark_pressed = 0x7f020027;
		public static final int common_plus_signin_btn_text_light = 0x7f020028;
		public static final int common_plus_signin_btn_text_light_disabled = 0x7f020029;
		public static final int common_plus_signin_btn_text_light_focused = 0x7f02002a;
		public static final int common_plus_signin_btn_text_light_normal = 0x7f02002b;
		public static final int common_plus_signin_btn_text_light_pressed = 0x7f02002c;
		public static final int crbtn = 0x7f02002d;
		public static final int d1 = 0x7f02002e;
		public static final int d10 = 0x7f02002f;
		public static final int d2 = 0x7f020030;
		public static final int d3 = 0x7f020031;
		public static final int d4 = 0x7f020032;
		public static final int d5 = 0x7f020033;
		public static final int d6 = 0x7f020034;
		public static final int d7 = 0x7f020035;
		public static final int d8 = 0x7f020036;
		public static final int d9 = 0x7f020037;
		public static final int datebg = 0x7f020038;
		public static final int done = 0x7f020039;
		public static final int door_animation = 0x7f02003a;
		public static final int fingerprintt = 0x7f02003b;
		public static final int first_door = 0x7f02003c;
		public static final int forgot_button = 0x7f02003d;
		public static final int forgot_button_press = 0x7f02003e;
		public static final int forgot_press_state = 0x7f02003f;
		public static final int ic_launcher = 0x7f020040;
		public static final int icon = 0x7f020041;
		public static final int keyboard_press_state = 0x7f020042;
		public static final int keyboundry = 0x7f020043;
		public static final int keyboundry_pressed = 0x7f020044;
		public static final int lec = 0x7f020045;
		public static final int scan_pad = 0x7f020046;
		public static final int slidetounlock_thumb = 0x7f020047;
		public static final int time_and_date = 0x7f020048;
		public static final int white = 0x7f020049;
		public static final int white_scan = 0x7f02004a;
	}
	public static final class id {
		public static final int action_settings = 0x7f0d0030;
		public static final int activity_splash_screen = 0x7f0d0016;
		public static final int adView1 = 0x7f0d000b;
		public static final int adjust_height = 0x7f0d0000;
		public static final int adjust_width = 0x7f0d0001;
		public static final int admob = 0x7f0d0019;
		public static final int auto = 0x7f0d0006;
		public static final int btn11 = 0x7f0d001a;
		public static final int btn12 = 0x7f0d001b;
		public static final int btn13 = 0x7f0d001c;
		public static final int btn14 = 0x7f0d001d;
		public static final int btn21 = 0x7f0d001e;
		public static final int btn22 = 0x7f0d001f;
		public static final int btn23 = 0x7f0d0020;
		public static final int btn24 = 0x7f0d0021;
		public static final int btn31 = 0x7f0d0022;
		public static final int btn32 = 0x7f0d0023;
		public static final int btn33 = 0x7f0d0024;
		public static final int btn34 = 0x7f0d0025;
		public static final int btn41 = 0x7f0d0026;
		public static final int btn42 = 0x7f0d0027;
		public static final int btn43 = 0x7f0d0028;
		public static final int btn44 = 0x7f0d0029;
		public static final int btnForgot = 0x7f0d0015;
		public static final int button1 = 0x7f0d002c;
		public static final int button2 = 0x7f0d002b;
		public static final int dark = 0x7f0d0007;
		public static final int date = 0x7f0d000e;
		public static final int digitalClock1 = 0x7f0d000d;
		public static final int gestureView = 0x7f0d000f;
		public static final int gridView = 0x7f0d0012;
		public static final int icon_only = 0x7f0d0003;
		public static final int imageButton = 0x7f0d0013;
		public static final int imageView2 = 0x7f0d0017;
		public static final int image_door_animation = 0x7f0d000a;
		public static final int keyboardContainer = 0x7f0d0010;
		public static final int light = 0x7f0d0008;
		public static final int main_container = 0x7f0d0009;
		public static final int none = 0x7f0d0002;
		public static final int numberPicker1 = 0x7f0d002a;
		public static final int relativeTextview = 0x7f0d002d;
		public static final int standard = 0x7f0d0004;
		public static final int textView = 0x7f0d0018;
		public static final int textViewPassword = 0x7f0d0011;
		public static final int textViewTitle = 0x7f0d0014;
		public static final int titleContainer = 0x7f0d000c;
		public static final int txtPasswordGuide = 0x7f0d002f;
		public static final int view_pager = 0x7f0d002e;
		public static final int wide = 0x7f0d0005;
	}
	public static final class integer {
		public static final int google_play_services_version = 0x7f0a0000;
	}
	public static final class layout {
		public static final int activity_main = 0x7f030000;
		public static final int activity_splash_screen = 0x7f030001;
		public static final int adslayout = 0x7f030002;
		public static final int btn_panel = 0x7f030003;
		public static final int dialog = 0x7f030004;
		public static final int home = 0x7f030005;
		public static final int ioswallpaper = 0x7f030006;
		public static final int set_password_layout = 0x7f030007;
	}
	public static final class menu {
		public static final int main = 0x7f0c0000;
	}
	public static final class raw {
		public static final int beep = 0x7f050000;
		public static final int error = 0x7f050001;
		public static final int lock = 0x7f050002;
		public static final int sound_btn_click = 0x7f050003;
		public static final int sound_door_open = 0x7f050004;
		public static final int sound_error = 0x7f050005;
		public static final int sound_opening_door = 0x7f050006;
		public static final int unlock = 0x7f050007;
	}
	public static final class string {
		public static final int accept = 0x7f060000;
		public static final int action_settings = 0x7f060025;
		public static final int activate_ads = 0x7f060026;
		public static final int activate_dialog = 0x7f060027;
		public static final int activate_dialog_value = 0x7f060028;
		public static final int activate_sound = 0x7f060029;
		public static final int activate_summary = 0x7f06002a;
		public static final int activate_summary_ads = 0x7f06002b;
		public static final int activate_summary_sound = 0x7f06002c;
		public static final int activate_title = 0x7f06002d;
		public static final int activate_vibration = 0x7f06002e;
		public static final int app_name = 0x7f06002f;
		public static final int banner_ad_id = 0x7f060030;
		public static final int changecode = 0x7f060031;
		public static final int common_google_play_services_api_unavailable_text = 0x7f060001;
		public static final int common_google_play_services_enable_button = 0x7f060002;
		public static final int common_google_play_services_enable_text = 0x7f060003;
		public static final int common_google_play_services_enable_title = 0x7f060004;
		public static final int common_google_play_services_install_button = 0x7f060005;
		public static final int common_google_play_services_install_text_phone = 0x7f060006;
		public static final int common_google_play_services_install_text_tablet = 0x7f060007;
		public static final int common_google_play_services_install_title = 0x7f060008;
		public static final int common_google_play_services_invalid_account_text = 0x7f060009;
		public static final int common_google_play_services_invalid_account_title = 0x7f06000a;
		public static final int common_google_play_services_network_error_text = 0x7f06000b;
		public static final int common_google_play_services_network_error_title = 0x7f06000c;
		public static final int common_google_play_services_notification_ticker = 0x7f06000d;
		public static final int common_google_play_services_resolution_required_text = 0x7f06000e;
		public static final int common_google_play_services_resolution_required_title = 0x7f06000f;
		public static final int common_google_play_services_restricted_profile_text = 0x7f060010;
		public static final int common_google_play_services_restricted_profile_title = 0x7f060011;
		public static final int common_google_play_services_sign_in_failed_text = 0x7f060012;
		public static final int common_google_play_services_sign_in_failed_title = 0x7f060013;
		public static final int common_google_play_services_unknown_issue = 0x7f060014;
		public static final int common_google_play_services_unsupported_text = 0x7f060015;
		public static final int common_google_play_services_unsupported_title = 0x7f060016;
		public static final int common_google_play_services_update_button = 0x7f060017;
		public static final int common_google_play_services_update_text = 0x7f060018;
		public static final int common_google_play_services_update_title = 0x7f060019;
		public static final int common_google_play_services_updating_text = 0x7f06001a;
		public static final int common_google_play_services_updating_title = 0x7f06001b;
		public static final int common_google_play_services_wear_update_text = 0x7f06001c;
		public static final int common_open_on_phone = 0x7f06001d;
		public static final int common_signin_button_text = 0x7f06001e;
		public static final int common_signin_button_text_long = 0x7f06001f;
		public static final int create_calendar_message = 0x7f060020;
		public static final int create_calendar_title = 0x7f060021;
		public static final int decline = 0x7f060022;
		public static final int general = 0x7f060032;
		public static final int hello_world = 0x7f060033;
		public static final int imgButton = 0x7f060034;
		public static final int inter_ad_id = 0x7f060035;
		public static final int key_active = 0x7f060036;
		public static final int key_more_apps = 0x7f060037;
		public static final int key_password = 0x7f060038;
		public static final int key_preview = 0x7f060039;
		public static final int key_rate_app = 0x7f06003a;
		public static final int key_share_app = 0x7f06003b;
		public static final int key_sound = 0x7f06003c;
		public static final int key_theme = 0x7f06003d;
		public static final int key_virbration = 0x7f06003e;
		public static final int pref_send_report = 0x7f06003f;
		public static final int pref_send_report_summary = 0x7f060040;
		public static final int pref_sync_frequency = 0x7f060041;
		public static final int pref_sync_frequency_summary = 0x7f060042;
		public static final int slidetounlock_label = 0x7f060043;
		public static final int slidetounlock_label_default = 0x7f060044;
		public static final int store_picture_message = 0x7f060023;
		public static final int store_picture_title = 0x7f060024;
		public static final int visualtitle = 0x7f060045;
	}
	public static final class style {
		public static final int AppBaseTheme = 0x7f0b0000;
		public static final int AppTheme = 0x7f0b0001;
		public static final int OverlayDialog = 0x7f0b0002;
		public static final int Theme_IAPTheme = 0x7f0b0003;
		public static final int TransparentTheme = 0x7f0b0004;
		public static final int check_btn_style = 0x7f0b0005;
		public static final int chek_btn_line_style = 0x7f0b0006;
	}
	public static final class styleable {
		public static final int[] AdsAttrs = { 0x7f010000, 0x7f010001, 0x7f010002 };
		public static final int AdsAttrs_adSize = 0;
		public static final int AdsAttrs_adSizes = 1;
		public static final int AdsAttrs_adUnitId = 2;
		public static final int[] LoadingImageView = { 0x7f010003, 0x7f010004, 0x7f010005 };
		public static final int LoadingImageView_circleCrop = 2;
		public static final int LoadingImageView_imageAspectRatio = 1;
		public static final int LoadingImageView_imageAspectRatioAdjust = 0;
		public static final int[] SignInButton = { 0x7f010006, 0x7f010007, 0x7f010008 };
		public static final int SignInButton_buttonSize = 0;
		public static final int SignInButton_colorScheme = 1;
		public static final int SignInButton_scopeUris = 2;
		public static final int[] SlideToUnlockView = { 0x7f010009, 0x7f01000a, 0x7f01000b };
		public static final int SlideToUnlockView_text = 0;
		public static final int SlideToUnlockView_thumb = 1;
		public static final int SlideToUnlockView_track = 2;
	}
	public static final class xml {
		public static final int pref_general = 0x7f040000;
		public static final int settings = 0x7f040001;
	}
}
