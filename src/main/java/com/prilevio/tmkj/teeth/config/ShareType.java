/*
 * Two String constants naming share types, used as shared keys.
 */
package com.prilevio.tmkj.teeth.config;

public class ShareType {
    public static final String SHARE_TYPE_MEDEL = "shareMedel";
    public static final String SHARE_TYPE_CARD = "shareCard";




}
