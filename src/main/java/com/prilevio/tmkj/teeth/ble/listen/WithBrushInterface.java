/*
 * Callback for brush data: receives a state flag and one decoded WithBrushBean packet.
 */
package com.prilevio.tmkj.teeth.ble.listen;

import com.prilevio.tmkj.teeth.ble.mode.WithBrushBean;

public interface WithBrushInterface {
    public void withBrushDevice(boolean state,WithBrushBean deviceData);
}
