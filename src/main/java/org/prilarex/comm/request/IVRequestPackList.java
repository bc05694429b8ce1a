/*
 * Iterable group of text request packs; VFileRequestPack instances fit too, since that class
 * extends VTextRequestPack.
 */
package org.prilarex.comm.request;

public interface IVRequestPackList extends Iterable<IVTextRequestPack> {

}
