/*
 * Carries two int codes, state and type, fixed at construction. Nothing here checks that they fall
 * within the documented values.
 */
package com.prilevio.tmkj.teeth.event.core;

/**
 * 游戏状态改变：state 0 退出 / 1 加入，type 0 挑战 / 1 活动。
 */
public class GameStateChangeEvent {
    private int state;
    private int type;

    public GameStateChangeEvent(int state, int type) {
        this.state = state;
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }
}
