/*
 * Marker interface for deserializers; it declares no methods.
 */
package org.prilarex.model.serialize;

public interface IVDeserializer { // 反序列化
}
