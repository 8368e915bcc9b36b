// Stand-in for Google Mobile Ads (not available here): the outcome of the SDK initialisation (nothing reads it).
package com.google.android.gms.ads.initialization;

/**
 * Empty here; the real interface has getAdapterStatusMap().
 */
public interface InitializationStatus {
}
