package com.zenmevex.randomimage;

import android.app.Application;

import analytics.ActivityTracker;
import analytics.ContextHolder;

import app.ads.AppOpenLoadCallback;
import app.ads.SdkInitListener;

import com.aliendroid.alienads.AlienOpenAds;
import com.applovin.sdk.AppLovinSdk;

/**
 * Starts what the app needs at launch: the analytics tracker, the app-open ad state and the
 * AppLovin SDK.
 */
public class RandomImageApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ContextHolder.context = this;
        ActivityTracker.getInstance().start(this, null);
        AlienOpenAds.f = this;
        AlienOpenAds.h = new AppOpenLoadCallback(new AlienOpenAds(this));
        AppLovinSdk.getInstance(this).initializeSdk(new SdkInitListener());
    }
}
