/*
 * Plain static fields with no synchronization. The strings stay null, and intervalInterstitial
 * stays 0, until a configuration entry is read.
 */
package com.zenmevex.randomimage;

/**
 * The ad configuration, one entry of the "Ads" array, written by SplashActivity and
 * task.AdsResponseListener and read by the screens.
 */
public final class AdsConfig {
    public static String statusApp, linkRedirect, selectMainAds, selectBackupAds, mainAdsBanner,
            mainAdsInterstitial, backupAdsBanner, backupAdsInterstitial, initializeSdk,
            initializeSdkBackupAds, highPayingKeyword1, highPayingKeyword2, highPayingKeyword3,
            highPayingKeyword4, highPayingKeyword5;
    public static int intervalInterstitial;
}
