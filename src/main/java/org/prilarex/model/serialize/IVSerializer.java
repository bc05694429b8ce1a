/*
 * Marker interface for serializers; it declares no methods.
 */
package org.prilarex.model.serialize;

public interface IVSerializer { // 序列化
}
