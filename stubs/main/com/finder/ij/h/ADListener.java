/* Stand-in for the ad SDK's listener (an ad service that no registry serves). */
package com.finder.ij.h;

public interface ADListener {
	void onError(ADError error);

	void onSuccess();

	void onClose();
}
