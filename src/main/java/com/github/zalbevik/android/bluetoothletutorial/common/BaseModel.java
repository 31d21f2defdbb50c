/*
 * An empty Serializable base type, so any subclass is Serializable too.
 */
package com.github.zalbevik.android.bluetoothletutorial.common;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
