// Stand-in for Pangle's permission/dialog delegate activity.
package com.bytedance.sdk.openadsdk.activity;

import android.app.Activity;

public class TTDelegateActivity extends Activity {
}
