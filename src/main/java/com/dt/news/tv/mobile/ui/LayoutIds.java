/*
 * Integer ids for the layouts inflated by the activities and list items. The values are
 * consecutive in the order listed.
 */
package com.dt.news.tv.mobile.ui;

public final class LayoutIds
{
	public static int class_list_item = 2130903040;
	public static int main = 2130903041;
	public static int main_content = 2130903042;
	public static int main_topbar = 2130903043;
	public static int media_list_item = 2130903044;
	public static int play = 2130903045;
	public static int splash = 2130903046;
	public static int update = 2130903047;
}
