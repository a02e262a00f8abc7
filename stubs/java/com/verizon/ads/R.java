/*
 * Stand-in for the R class of the Verizon Media ads SDK, which the registry does not serve. The
 * app's old ButterKnife bindings name these view ids through that R; each points at this app's id
 * of the same name, which the layouts those bindings read declare.
 */
package com.verizon.ads;

public final class R {
    public static final class id {
        public static final int title = com.renmetix.newsapp.R.id.title;
    }
}
