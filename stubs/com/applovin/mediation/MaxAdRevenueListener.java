/* Stand-in for the AppLovin MAX SDK, which cannot run here (see README): only the members this library calls. */
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
