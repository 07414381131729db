// Stand-in for Google Mobile Ads' AdView: a real (empty) View the size of its AdSize; loadAd marks
// the banner loaded, as a served ad would.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private String adUnitId;
	private AdSize adSize;
	private boolean loaded;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
		requestLayout();
	}

	public void loadAd(AdRequest request) {
		loaded = adUnitId != null && adSize != null;
	}

	/** True once loadAd has loaded a banner. */
	public boolean isLoaded() {
		return loaded;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		int w = adSize == null ? 0 : adSize.widthDp < 0 ? MeasureSpec.getSize(widthMeasureSpec) : Math.round(adSize.widthDp * density);
		int h = adSize == null ? 0 : Math.round(adSize.heightDp * density);
		setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
	}
}
