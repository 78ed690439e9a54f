/*
 * Callback that reports a result as a boolean and a message.
 */
package com.rensalia.sdfloatphoto.AD;

public interface OnBasicListener {
    void result(boolean jsonSuc, String msg);
}
