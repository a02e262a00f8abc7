/*
 * Stand-in for the R class of Dexter (com.karumi:dexter), which the app does not otherwise use.
 * The app's old ButterKnife bindings name these view ids through that R; each points at this app's
 * id of the same name, which the layouts those bindings read declare.
 */
package com.karumi.dexter;

public final class R {
    public static final class id {
        public static final int message = com.renmetix.newsapp.R.id.message;
    }
}
