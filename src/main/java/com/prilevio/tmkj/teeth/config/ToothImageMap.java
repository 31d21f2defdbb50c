/*
 * A single static HashMap from String to Integer, created empty here.
 */
package com.prilevio.tmkj.teeth.config;

import java.util.HashMap;

public class ToothImageMap {

    public static final HashMap<String, Integer> toothTypeHashMap = new HashMap<>();

}
