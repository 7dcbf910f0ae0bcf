// Stand-in for the ad SDK's ad manager. Its loader answers later on the main looper: a splash ad
// is a plain placeholder view of one solid colour whose countdown times over after three seconds,
// and a reward video plays through to its reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class TTAdManager {
	static final long SPLASH_COUNTDOWN_MS = 3000;

	public TTAdNative createAdNative(Context context) {
		Handler main = new Handler(Looper.getMainLooper());
		return new TTAdNative() {
			public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
				main.post(() -> listener.onSplashAdLoad(new TTSplashAd() {
					View view;

					public View getSplashView() {
						if (view == null) {
							view = new View(context);
							view.setBackgroundColor(Color.rgb(255, 140, 0));
						}
						return view;
					}

					public void setSplashInteractionListener(AdInteractionListener interaction) {
						main.postDelayed(interaction::onAdTimeOver, SPLASH_COUNTDOWN_MS);
					}
				}));
			}

			public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
				main.post(() -> listener.onRewardVideoAdLoad(new TTRewardVideoAd() {
					RewardAdInteractionListener interaction;

					public void setRewardAdInteractionListener(RewardAdInteractionListener interaction) {
						this.interaction = interaction;
					}

					public void showRewardVideoAd(Activity activity) {
						main.post(() -> {
							interaction.onAdShow();
							interaction.onVideoComplete();
							interaction.onRewardVerify(true, 1, slot.codeId, 0, "");
							interaction.onAdClose();
						});
					}
				}));
			}
		};
	}
}
