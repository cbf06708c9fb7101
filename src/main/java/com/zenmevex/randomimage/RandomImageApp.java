/*
 * Runs once per process start, before any activity; all its work is in onCreate, in a fixed order.
 */
package com.zenmevex.randomimage;

import android.app.Application;

import analytics.ActivityTracker;
import analytics.ContextHolder;

import app.ads.AppOpenLoadCallback;
import app.ads.ConsentFormLoader;
import app.ads.SdkInitListener;

import com.aliendroid.alienads.AlienOpenAds;
import com.applovin.sdk.AppLovinSdk;

import consent.ConsentSdk;
import consent.ConsentState;

/**
 * Starts what the app needs at launch: the analytics tracker, the app-open ad state, the AppLovin
 * SDK and the consent state that ConsentFormShower reads.
 */
public class RandomImageApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the tracker starts, so ContextHolder.context is non-null from here on.
        ContextHolder.context = this;
        // Passes a null cursor, where the tests pass a row with a memory baseline.
        ActivityTracker.getInstance().start(this, null);
        AlienOpenAds.f = this;
        AlienOpenAds.h = new AppOpenLoadCallback(new AlienOpenAds(this));
        AppLovinSdk.getInstance(this).initializeSdk(new SdkInitListener());
        // Set here, before MainActivity's onCreate calls ConsentFormLoader.loadAndShowForm.
        ConsentFormLoader.consentState = new ConsentState(ConsentSdk.get(this).storageProvider.provide());
    }
}
