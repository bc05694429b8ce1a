package com.dt.news.tv.mobile.ui;

/**
 * Integer ids for drawable resources, read as DrawableIds fields by the list items and the play
 * screen. The values run consecutively from the first entry to the last.
 */
public final class DrawableIds
{
	public static int class_list_item_background = 2130837504;
	public static int class_list_item_bg_focus = 2130837505;
	public static int class_list_item_bg_normal = 2130837506;
	public static int class_list_item_bg_pressed = 2130837507;
	public static int class_list_item_bg_selected = 2130837508;
	public static int ic_launcher = 2130837509;
	public static int icon = 2130837510;
	public static int img_border = 2130837511;
	public static int img_progress_small = 2130837512;
	/**
	 * laugh serves as both the fallback image and the decoded placeholder bitmap for class rows.
	 */
	public static int laugh = 2130837513;
	public static int light = 2130837514;
	public static int news_clock = 2130837515;
	public static int news_list_item_background = 2130837516;
	public static int news_list_item_bg_normal = 2130837517;
	public static int news_list_item_bg_pressed = 2130837518;
	public static int news_list_item_bg_select = 2130837519;
	public static int play_img_bg = 2130837520;
	public static int play_line = 2130837521;
	public static int progress_bar_wait = 2130837522;
	public static int spl_back = 2130837523;
	public static int spl_icon = 2130837524;
	public static int spl_line = 2130837525;
	public static int spl_round = 2130837526;
	public static int test_class_img_focus = 2130837527;
	public static int test_class_img_normal = 2130837528;
	/**
	 * test_news_img serves as both the fallback image and the placeholder for news cells and the
	 * play screen.
	 */
	public static int test_news_img = 2130837529;
	public static int test_play_img = 2130837530;
	public static int time_bg = 2130837531;
}
