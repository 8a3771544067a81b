package com.evlalia.pilot;

/**
 * Represents an error which occurred in either Pipeline Pilot or the underlying
 * EvlaLia runtime library that is being accessed through the
 * <code>com.evlalia</code> package.
 */
public final class PilotException extends java.lang.RuntimeException {

    /**
     * A fixed serial version keeps the serialized form stable across changes to this class.
     */
    private static final long serialVersionUID = 3256441387288639026L;

    public PilotException(String except) {
        super(except);
    }
}
