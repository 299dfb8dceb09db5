package com.kwad.sdk.api;

/*
 * Stand-in for the Kuaishou (ks) ad SDK (not served by any registry; the real SDK fetches ads over
 * the internet): one feed ad, a plain view.
 */
public class KsFeedAd {
}
