package com.prilevio.tmkj.teeth.event.core;

/**
 * 挑战房间已创建。
 */
public class CreateRoomSucEvent {
}
