package com.evlalia.pilot;

import java.util.EventListener;

/**
 * An exception thrown by a listener reaches Pilot.onProcessShutdown, which rethrows it as a
 * PilotException.
 */
public interface ProcessShutdownListener extends EventListener {
	/**
	 * Function called when the Pilot process is about to shutdown.
	 * 
	 */
	void onProcessShutdown() throws Exception;
}
