/*
 * Integer ids for views found through the find...ById calls in the activities and list items. The
 * entries are listed alphabetically, not by value.
 */
package com.dt.news.tv.mobile.ui;

public final class ViewIds
{
	public static int begin_bg = 2131034137;
	/**
	 * Overlay background, shown during loading and failure on both the main screen and the play
	 * screen.
	 */
	public static int bg_view = 2131034123;
	public static int btn_leave = 2131034155;
	public static int btn_load_fail = 2131034146;
	/**
	 * Retry button on the play screen; it is visible only in the failed state.
	 */
	public static int btn_refresh = 2131034136;
	public static int btn_update = 2131034154;
	public static int fullscreen = 2131034115;
	public static int img_class = 2131034118;
	public static int img_news = 2131034129;
	public static int img_scroll = 2131034140;
	public static int img_top_line = 2131034150;
	public static int lay_button = 2131034153;
	public static int lay_content = 2131034147;
	/**
	 * Row container in both class and news items. ClassListItem toggles whether it is enabled, and
	 * NewsListItem sets its background colour.
	 */
	public static int lay_full = 2131034117;
	public static int lay_img_news = 2131034134;
	public static int lay_load = 2131034142;
	public static int lay_load_fail = 2131034144;
	public static int lay_news_img = 2131034128;
	public static int left = 2131034112;
	/**
	 * Both activities cast the view found by this id to ProgressBar.
	 */
	public static int loading = 2131034124;
	public static int loading_bg = 2131034138;
	public static int main_grid = 2131034122;
	public static int main_list = 2131034120;
	public static int margin = 2131034114;
	public static int right = 2131034113;
	public static int scrollList = 2131034148;
	public static int selected_view = 2131034116;
	public static int spl_line_bg = 2131034139;
	public static int text_content = 2131034152;
	public static int text_date = 2131034141;
	public static int text_details = 2131034151;
	public static int text_details1 = 2131034149;
	public static int text_load = 2131034145;
	public static int text_title = 2131034143;
	public static int top_icon = 2131034126;
	public static int top_title = 2131034127;
	public static int txt_content = 2131034135;
	public static int txt_date = 2131034130;
	public static int txt_from = 2131034133;
	public static int txt_loading = 2131034125;
	public static int txt_news_time = 2131034132;
	public static int txt_time = 2131034131;
	/**
	 * Title view id used by class rows, news cells and the play screen alike.
	 */
	public static int txt_title = 2131034119;
	public static int view_loading = 2131034121;
}
