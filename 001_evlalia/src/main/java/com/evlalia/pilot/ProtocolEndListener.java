package com.evlalia.pilot;

import java.util.EventListener;

/**
 * This interface represents a listener that can be attached to a context to
 * perform actions when a running protocol ends.
 */
public interface ProtocolEndListener extends EventListener {

    /**
     * Called when the Pipeline Pilot protocol ends.
     *
     * @param context The context to obtain information related to the
     * component.
     * @throws Exception An error has occurred.
     */
    void onProtocolEnded(Context context) throws Exception;
}
