// Stand-in for the com.melnelor.bdf framework, written from its callers.
package com.melnelor.bdf.base.common.exception;

public class BusinessException extends RuntimeException {

    public BusinessException(String message) {
        super(message);
    }
}
