/*
 * Checked exception declared by model serialize and deserialize.
 */
package org.prilarex.model;

/**
 * 序列化/反序列化过程中因模型数据结构不合法而引发该异常
 *
 */
public class VModelException extends Exception {

    /**
     * @param message
     */
    public VModelException(String message) {
        super(message);
    }
}
