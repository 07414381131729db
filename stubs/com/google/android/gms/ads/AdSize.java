// Stand-in for Google Mobile Ads' AdSize: the banner size; SMART_BANNER spans the full width and is
// 50dp high.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize SMART_BANNER = new AdSize(-1, 50);

	/** width in dp, -1 for the full width */
	final int widthDp;
	final int heightDp;

	private AdSize(int widthDp, int heightDp) {
		this.widthDp = widthDp;
		this.heightDp = heightDp;
	}
}
