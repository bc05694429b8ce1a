/*
 * Base type for text IO; the news requester rejects any IO not derived from it.
 */
package com.dt.news.tv.request;

import org.prilarex.comm.request.AVRequestConfigurable;
import org.prilarex.comm.request.io.IVTextRequestIO;

public abstract class BaseTextRequestIO extends AVRequestConfigurable implements IVTextRequestIO {
}
