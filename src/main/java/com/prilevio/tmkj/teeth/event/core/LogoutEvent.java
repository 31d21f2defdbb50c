/*
 * Carries an int type set once; no setter exists to change it.
 */
package com.prilevio.tmkj.teeth.event.core;

public class LogoutEvent {

    private int type;

    public LogoutEvent(int type) {
        this.type = type;
    }


    public int getType() {
        return type;
    }

}
