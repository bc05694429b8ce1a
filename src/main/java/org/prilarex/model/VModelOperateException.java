/*
 * Unchecked exception for misuse of model members, such as a rejected collection type.
 */
package org.prilarex.model;

/**
 * 操作过程中由于语义错误(使用模型实体时的语义错误)因此引发该类型异常
 *
 */
public class VModelOperateException extends RuntimeException {

    /**
     * @param message
     */
    public VModelOperateException(String message) {
        super(message);
    }
}
