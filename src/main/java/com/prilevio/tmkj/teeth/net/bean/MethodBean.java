/*
 * Carries two ints and a flag, set together through the only constructor, which takes all three
 * because there is no no-arg constructor; the setters can change each one later.
 */
package com.prilevio.tmkj.teeth.net.bean;

public class MethodBean {
    private int code;
    private int hand;
    /**
     * The false initializer is always overwritten, because the only constructor assigns isChild.
     */
    private boolean isChild=false;

    public MethodBean(int code, int hand, boolean isChild) {
        this.code = code;
        this.hand = hand;
        this.isChild = isChild;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getHand() {
        return hand;
    }

    public void setHand(int hand) {
        this.hand = hand;
    }

    public boolean isChild() {
        return isChild;
    }

    public void setChild(boolean child) {
        isChild = child;
    }
}
