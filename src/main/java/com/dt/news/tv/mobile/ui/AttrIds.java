/*
 * Empty holder; it declares no attribute id constants.
 */
package com.dt.news.tv.mobile.ui;

public final class AttrIds
{
}
