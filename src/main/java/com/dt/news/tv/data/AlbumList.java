/*
 * Typed list of Album records, adding nothing to its base list.
 */
package com.dt.news.tv.data;

import org.prilarex.model.AVListModel;

public class AlbumList extends AVListModel<Album> {}
