package com.rensalia.sdfloatphoto.Bean;

/**
 * Posted when the floating ball is shown or hidden.
 */
public class ChangeFloatBean {
    private boolean change;

    public ChangeFloatBean(boolean change) {
        this.change = change;
    }
}
