package com.zallanex.expandablelayout;

public final class R {
    public static final class attr {

        public static final int expDuration = 0x7f010217;

        public static final int expWithParentScroll = 0x7f010218;

        public static final int expExpandScrollTogether = 0x7f010219;
    }
    public static final class id {
        public static final int switcher_view = 0x7f12003b;
    }
    public static final class string {
        public static final int app_name = 0x7f0a003b;
    }
    public static final class styleable {
        /** Attributes that can be used with a ExpandableLayout.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #ExpandableLayout_expDuration expDuration}</code></td><td></td></tr>
         <tr><td><code>{@link #ExpandableLayout_expExpandScrollTogether expExpandScrollTogether}</code></td><td></td></tr>
         <tr><td><code>{@link #ExpandableLayout_expWithParentScroll expWithParentScroll}</code></td><td></td></tr>
         </table>
         @see #ExpandableLayout_expDuration
         @see #ExpandableLayout_expExpandScrollTogether
         @see #ExpandableLayout_expWithParentScroll
         */
        public static final int[] ExpandableLayout = {
                R.attr.expDuration, R.attr.expWithParentScroll, R.attr.expExpandScrollTogether
        };

        public static final int ExpandableLayout_expDuration = 0;

        public static final int ExpandableLayout_expWithParentScroll = 1;

        public static final int ExpandableLayout_expExpandScrollTogether = 2;
    }
}
