/* Stand-in for the ad SDK's reward video listener (an ad service that no registry serves). */
package com.finder.ij.h;

public interface ADRewardListener extends ADListener {
	void onReward();
}
