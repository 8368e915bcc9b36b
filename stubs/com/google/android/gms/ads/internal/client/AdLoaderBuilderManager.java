// Stand-in for Google Mobile Ads (not available here): what the native ad loader's builder registers: the native
// ad listener, the ad listener and the native ad options.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;

public class AdLoaderBuilderManager {
    final String adUnitId;
    NativeAdLoadedListenerWrapper nativeListener;
    AdListenerWrapper adListener;

    public AdLoaderBuilderManager(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(NativeAdLoadedListenerWrapper listener) throws RemoteException {
        nativeListener = listener;
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener;
    }

    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
    }
}
