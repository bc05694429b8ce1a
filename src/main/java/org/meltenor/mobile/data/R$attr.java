package org.meltenor.mobile.data;

/**
 * Declares no attribute ids.
 */
public final class R$attr {
}
