/*
 * Holds a native credential-check pointer obtained from a session id through newInstance. It
 * forwards validity, user-name and user-data queries to native functions.
 */
package com.evlalia.swigjava;

public class CredentialCheck {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    public CredentialCheck(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(CredentialCheck obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected CredentialCheck() {
        this(0, false);
    }

    public void delete() {
    }

    public boolean IsValid() {
        return swigjavaJNI.CredentialCheck_IsValid(swigCPtr);
    }

    public String GetUsername() {
        return swigjavaJNI.CredentialCheck_GetUsername(swigCPtr);
    }

    /**
     * The property collection goes as its raw pointer, or 0 when null, together with the data-type
     * code.
     */
    public String GetUserData(SWIGTYPE_p_pilot__iPropertyCollection propColl, int dataType) {
        return swigjavaJNI.CredentialCheck_GetUserData(swigCPtr, SWIGTYPE_p_pilot__iPropertyCollection.getCPtr(propColl), dataType);
    }

    public static CredentialCheck newInstance(String sessionId) {
        long cPtr = swigjavaJNI.CredentialCheck_newInstance(sessionId);
        // A zero pointer from the native side becomes null, so callers must check the result.
        // Otherwise the wrapper is built with ownership false.
        return (cPtr == 0) ? null : new CredentialCheck(cPtr, false);
    }

    public void release() {
        swigjavaJNI.CredentialCheck_release(swigCPtr);
    }

}
