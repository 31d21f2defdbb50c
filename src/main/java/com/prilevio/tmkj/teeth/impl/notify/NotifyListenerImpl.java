/*
 * Callback contract that hands one Umeng UMessage to the implementer's call method.
 */
package com.prilevio.tmkj.teeth.impl.notify;

import com.umeng.message.entity.UMessage;

public interface NotifyListenerImpl {
    void call(UMessage msg);
}
