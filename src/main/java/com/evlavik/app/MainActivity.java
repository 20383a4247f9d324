/*
 * Android activity whose behavior comes wholly from Capacitor's BridgeActivity, with no overrides.
 */
package com.evlavik.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

}
