// Stand-in for the AdMob SDK's AdRequest: an ad request that asks no network.
package com.google.ads;

public class AdRequest {
}
