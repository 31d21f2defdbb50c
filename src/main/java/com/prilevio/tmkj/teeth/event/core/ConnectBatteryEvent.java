/*
 * Pairs a connection flag with an int level. The only constructor sets both, so the false default
 * on isConnect is always overwritten.
 */
package com.prilevio.tmkj.teeth.event.core;

public class ConnectBatteryEvent {
    private boolean isConnect = false;
    private int level;



    public ConnectBatteryEvent(boolean isConnect, int level) {
        this.isConnect = isConnect;
        this.level = level;
    }

    public boolean isConnect() {
        return isConnect;
    }

    public void setConnect(boolean connect) {
        isConnect = connect;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
