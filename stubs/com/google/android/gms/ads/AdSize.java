/* Stand-in for Google mobile ads; see README. */
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
