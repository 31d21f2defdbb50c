package com.prilevio.tmkj.teeth.config;

/**
 * 设备类型配置
 */
public class DeviceConfig {
    /**
     * 设备尾巴
     */
    public static final String DEVICE_TAIL = "tail";
    /**
     * 新版设备尾巴开头
     */
    public static final String DEVICE_TAIL_NEW = "tail_";
    /**
     * 旧版设备尾巴开头
     */
    public static final String DEVICE_TAIL_OLD = "tail-";
    /**
     * 新版设备尾巴开头 正则表达式 开头为字母即为新款
     */
    public static final String DEVICE_TAIL_NEW_PATTERN = "^[a-z].+";

    /**
     * 设备波浪
     */
    public static final String DEVICE_WAVE = "wave";
    /**
     * 设备开头为 32
     */
    public static final String DEVICE_TAIL_32 = "32th";
    /**
     * 设备开头为 ts
     */
    public static final String DEVICE_TS = "ts";
    /**
     * 设备开头为 game
     */
    public static final String DEVICE_GAME = "game";
}
