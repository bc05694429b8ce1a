/*
 * Class with no members; only the implicit default constructor exists.
 */
package org.prilarex.comm.response;

public class VResponderUtil {

}
