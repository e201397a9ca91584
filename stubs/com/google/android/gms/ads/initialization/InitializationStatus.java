// Stand-in for the ads SDK's initialisation status (an ad service, not served here).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
