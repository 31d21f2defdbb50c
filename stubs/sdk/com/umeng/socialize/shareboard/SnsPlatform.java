/*
 * Stand-in for the Umeng share SDK's SnsPlatform: the share board item that was clicked.
 */
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
