/*
 * Callback contract through which callPop receives one PopBaseBean to act on.
 */
package com.prilevio.tmkj.teeth.impl.notify;

import com.prilevio.tmkj.teeth.net.bean.PopBaseBean;

public interface PopMedalListenerImpl {
    void callPop(PopBaseBean popBean);
}
