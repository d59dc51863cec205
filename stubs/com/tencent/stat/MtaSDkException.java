/* Stand-in for MTA's MtaSDkException (not served by Maven here): the checked exception startStatService declares. */
package com.tencent.stat;

public class MtaSDkException extends Exception {
    public MtaSDkException(String message) {
        super(message);
    }
}
