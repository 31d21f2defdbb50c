/*
 * Stand-in for the Umeng push SDK's UMessage: a pushed message; extra holds the key-value pairs
 * the sender attached to it.
 */
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public Map<String, String> extra;
}
