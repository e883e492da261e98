// Stand-in for AppLovin MAX (ad service): a loaded ad.
package com.applovin.mediation;

public interface MaxAd {
}
