package com.prilevio.tmkj.teeth.client.module.device.fragment;

import com.prilevio.tmkj.teeth.activity.BaseCameraFragment;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 状态页Fragment的父类：相机权限流程来自BaseCameraFragment，权限结果交给子类的onPermissionsGranted/Denied。
 */
public abstract class PlaceholderFragment extends BaseCameraFragment implements EasyPermissions.PermissionCallbacks {
}
