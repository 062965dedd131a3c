// Plain stand-in for the unavailable Google Mobile Ads SDK: told when the user earns the reward of
// a rewarded ad. The stand-in never shows one, so it is never called.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
