/* Stand-in for Google mobile ads (stubs/, see README): it serves no ads and calls no network. */
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
