// Stand-in for the aggregator host's real-name callback: the plug-in only takes it, no member of it is called.
package com.shjuhe.sdk.callback;

public interface RealNameCallBack {
}
