// Stand-in for the aggregator host's exit listener: the plug-in calls onConfirm once the player confirms exit.
package com.shjuhe.sdk.callback;

public interface ExitListener {

    void onConfirm();
}
