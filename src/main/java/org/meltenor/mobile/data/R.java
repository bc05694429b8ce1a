package org.meltenor.mobile.data;

public final class R {
}
