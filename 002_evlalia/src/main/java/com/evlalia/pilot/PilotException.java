package com.evlalia.pilot;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * General pilot exception class.
 * Represents an error which occurred in either the pipeline server or the underlying
 * EvlaLia runtime library that is being accessed through the
 * <code>com.evlalia</code> package.
 */
public final class PilotException extends RuntimeException {

	/**
	 * A fixed serial version keeps the serialized form stable across changes to this class.
	 */
	private static final long serialVersionUID = 3256441387288639026L;

	public PilotException(String message) {
		super(message);
	}
	
	/**
	 * Keeping constructor with signature similar to IOException and other exceptions in the Java SDK.
	 */
	public PilotException(String message, Throwable cause) {
		// The message is msg, then "Caused by: ", then the cause's message and stack trace. The
		// cause is not passed to super, so getCause() returns null.
		super(printStackTraceToString(cause, message, false));
	}

	/**
	 * Returns the current stack trace.
	 */
	public static String getCurrentStackTrace() {
		final StackTraceElement[] stack = Thread.currentThread().getStackTrace();
		final StringWriter sw = new StringWriter(2048);
		final PrintWriter pw = new PrintWriter(sw);
		// Starts at 2 to skip the frames of getStackTrace and of this method. Frames are printed
		// with no separator between them.
		for(int i = 2; i < stack.length; i++) {
			pw.print(stack[i].toString());
		}
		pw.flush();
		pw.close();
		return sw.toString();
	}

	/**
	 * Print the stack trace to a string.
	 * 
	 * @param t the exception with stack trace
	 * @return the stack trace
	 */
	public static String printStackTraceToString(Throwable t) {

		return printStackTraceToString(t, null, false);
	}

	/**
	 * For exceptions that have inner exceptions, move through the exceptions and print
	 * the stacktraces of each, up to three levels deep.
	 * 
	 * @param t the exception with stack trace
	 * @param msg optional specified message
	 * @param recurse if true check for chained exceptions.
	 * 
	 * @return stack trace string
	 */
	public static String printStackTraceToString(Throwable t, String msg, boolean recurse) {

		StringWriter sw = new StringWriter(1000);
		PrintWriter pw = new PrintWriter(sw);
		// An empty msg is treated like null.
		if (msg != null && !"".equals(msg)) {
			pw.println(msg);
			pw.print("Caused by: ");
		}
		// t must not be null.
		pw.println(t.getMessage());
		pw.println("Stacktrace:");
		t.printStackTrace(pw);
		if (recurse) {
			final int maxIndentations = 3;
			int i = 0;
			// Find all inner exceptions
			Throwable e = t.getCause();
			// At most three causes are printed. With five chained causes, only the first three
			// appear.
			while (e != null && ++i <= maxIndentations) {
				pw.print("Caused by: ");
				pw.println(e.getMessage());
				e.printStackTrace(pw);
				e = e.getCause();
			}
		}
		pw.flush();
		pw.close();
		return sw.toString();
	}
}
