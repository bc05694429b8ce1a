/*
 * Marker type for request models that carry a file list.
 */
package org.prilarex.comm.model;

public interface IVFileRequestModel extends IVRequestModel {

}
