/*
 * Action type strings as public static final constants; the compiler inlines them into callers, so
 * changing one means recompiling every class that uses it.
 */
package com.prilevio.tmkj.teeth.config;

public class DeviceMacSaveConfig {
    /**
     * 认领 保存mac地址
     */
    public static final String ACTIONTYPE_CLAIM = "claim";
    /**
     * 申请 保存mac地址
     */
    public static final String ACTIONTYPE_APPLY = "apply";
    /**
     * 激活 保存mac地址
     */
    public static final String ACTIONTYPE_ACTIVATION = "activation";
    /**
     * 添加成员
     */
    public static final String ACTIONTYPE_MEMBER = "addMember";
    /**
     * 查看数据
     */
    public static final String ACTIONTYPE_VIEWDATA = "viewdata";
}
