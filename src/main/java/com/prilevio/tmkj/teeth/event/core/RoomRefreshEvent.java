/*
 * Pairs a room id with an int state. Both are fixed in the constructor, and the state is not
 * validated against the documented values.
 */
package com.prilevio.tmkj.teeth.event.core;

/**
 * 房间刷新：state 1 仍在房间，0 已退出。
 */
public class RoomRefreshEvent {
    private String roomId;
    private int state;

    public RoomRefreshEvent(String roomId, int state) {
        this.roomId = roomId;
        this.state = state;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getState() {
        return state;
    }
}
