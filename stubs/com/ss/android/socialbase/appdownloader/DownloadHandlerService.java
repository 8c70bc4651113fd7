// Stand-in for the ad SDK's download service: nothing to bind.
package com.ss.android.socialbase.appdownloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadHandlerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
