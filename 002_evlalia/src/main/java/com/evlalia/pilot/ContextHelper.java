package com.evlalia.pilot;

import com.evlalia.swigjava.iContext;
import com.evlalia.swigjava.iPropertyCollection;

import java.util.Stack;

public class ContextHelper {
	/**
	 * The top of the stack is the current context; pushes and pops must pair up for nested calls
	 * to see the right one.
	 * Native contexts nest, innermost on top. Each push must be matched by a pop. The stack is
	 * static and unsynchronized.
	 */
	private static Stack<iContext> contextStack = new Stack<iContext>();

	private static int protocolCount;

	public static Context getContext() {
		// Each call wraps the current top in a new Context.
		return new Context(getIcontext());
	}

	public static void pushIcontext(iContext icontext) {
		if (icontext == null) throw new PilotException("Internal error: pushing null context on the stack.");
		contextStack.push(icontext);
	}

	public static iContext popIcontext() {
		if (contextStack.empty()) throw new PilotException("Internal error: the context stack is empty.");
		return contextStack.pop();
	}

	public static iContext getIcontext() {
		// A null or missing top means no calculation is in scope.
		// A null on top also counts as out of scope, even though push refuses null.
		if (contextStack.empty() || contextStack.peek() == null) throw new PilotException("Context out of scope.");
		return contextStack.peek();
	}

	public static PropertyCollection findData(String name) {
		iPropertyCollection properties =getIcontext().findData(name);
		// A missing entry yields null rather than an empty collection.
		return properties == null ? null : PropertyCollectionHelper.newPropertyCollection(properties, true);
	}

	public static void incrementCount() {
		// A plain static counter with no locking.
		protocolCount++;
	}

	public static int getCount() {
		return protocolCount;
	}
}
