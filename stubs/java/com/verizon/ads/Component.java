/*
 * Stand-in for the Verizon Media ads SDK (com.verizon.ads), which the registry does not serve. The
 * old ad code only names the type in a native ad callback.
 */
package com.verizon.ads;

public interface Component {
}
