/* Stand-in for Google mobile ads (stubs/, see README): it serves no ads and calls no network. */
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() { return new AdRequest(); }
	}
}
