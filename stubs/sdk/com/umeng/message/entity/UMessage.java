/*
 * Stand-in for the Umeng push SDK's UMessage: a pushed message; the code only passes it on.
 */
package com.umeng.message.entity;

public class UMessage {
}
