/*
 * Prints a debug message to standard error, prefixed with the current method's name and the
 * location it was invoked from. Both overloads share one path, and output happens only while
 * DEBUG_TO_CONSOLE is true; otherwise each call does nothing.
 */
package com.valronor.reaxysapi;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Debug helpers; console output is only produced when DEBUG_TO_CONSOLE is true.
 */
public final class RxUtilities {

    private RxUtilities() {}

    private static final Pattern INVOKE_LOCATION_EXTRACTOR = Pattern
            .compile("\\s*at.+\\.(\\S+\\(.+\\))");

    private static final boolean DEBUG_TO_CONSOLE = false;

    public static void printDebug(String message) {
        // Passes 1 as the stack offset, so this extra overload frame is counted when the invoker
        // is located.
        printDebug(message, 1);
    }

    public static void printDebug(String message, int invokeIndex) {
        if (DEBUG_TO_CONSOLE) {
            StackTraceElement[] stackElements = Thread.currentThread()
                    .getStackTrace();
            // invokeIndex + 1 must be within the current stack depth, or this array access throws.
            StackTraceElement stackElement = stackElements[invokeIndex + 1];
            Matcher matcher = INVOKE_LOCATION_EXTRACTOR.matcher(stackElements[
                    invokeIndex + 1].toString());
            String invokerMethod;
            // If the pattern finds no match, the same "method(file:line)" form is built from the
            // element's own parts.
            if (matcher.find())
                invokerMethod = matcher.group(1);
            else
                invokerMethod = stackElement.getMethodName() + "(" +
                        stackElement.getFileName() + ":" + stackElement.getLineNumber() + ")";
            System.err.println("<" + stackElements[invokeIndex]
                    .getMethodName() + "> From <" + invokerMethod + ">:" + message);
        }
    }
}
