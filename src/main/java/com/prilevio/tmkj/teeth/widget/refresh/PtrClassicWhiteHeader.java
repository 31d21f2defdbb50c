/*
 * Reuses PtrClassicTeethHeader's recursive tinting with white instead of the default colour.
 */
package com.prilevio.tmkj.teeth.widget.refresh;

import android.content.Context;
import android.graphics.Color;

/**
 * The classic pull-to-refresh header in white, for coloured pages.
 */
public class PtrClassicWhiteHeader extends PtrClassicTeethHeader {

    public PtrClassicWhiteHeader(Context context) {
        super(context, Color.WHITE);
    }
}
