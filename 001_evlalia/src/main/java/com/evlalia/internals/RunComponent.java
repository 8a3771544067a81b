package com.evlalia.internals;

import com.evlalia.pilot.Component;
import com.evlalia.pilot.ContextHelper;
import com.evlalia.pilot.DataRecord;
import com.evlalia.pilot.DataRecordHelper;
import com.evlalia.pilot.Value;
import com.evlalia.pilot.ValueHelper;
import com.evlalia.swigjava.ComponentState;
import com.evlalia.swigjava.iContext;
import com.evlalia.swigjava.iRunComponent;

public final class RunComponent {
	private iRunComponent swigComponentObj;
	private boolean isManaged;

	/**
	 * Instances come only from newComponent and start out owning the native component until
	 * relinquish hands it back.
	 */
	private RunComponent(iRunComponent irc) {
		swigComponentObj = irc;
		isManaged = true;
	}

	/**
	 * Set a single named parameter.
	 * @param name the given name
	 * @param value the value in string form
	 */
	public void setParameter(String name, String value) {
		Value val = new Value(value);
		com.evlalia.swigjava.Value swigObj = ValueHelper.createSwigObj(val);
		// The native value is freed even when setParameter throws.
		try {
			swigComponentObj.setParameter(name, swigObj);
		} finally {
			ValueHelper.destroySwigObj(val, swigObj);
		}
	}

	/**
	 * Process the given DataRecord
	 */
	public boolean processData(DataRecord dataRecord)
	{
		return swigComponentObj.processData(DataRecordHelper.getDataRecordObj(dataRecord));
	}

	/**
	 * Get the current State
	 * @return Component.State
	 */
	public Component.State getState() {
		ComponentState swig_cs = swigComponentObj.getComponentState();
		// States are mapped by constant name, so Component.State and ComponentState must keep
		// identical names or valueOf throws.
		Component.State ret = Component.State.valueOf(swig_cs.name());
		return ret;
	}

	/**
	 * Call the component onFinalize method
	 */
	public void onFinalize() {
		swigComponentObj.onFinalize();
	}

	/**
	 * Create a RunComponent by name
	 * @param name component name
	 * @return RunComponent
	 */
	public static RunComponent newComponent(String name) {
		// This needs a context on the stack; otherwise getIcontext throws PilotException.
		iContext icontext = ContextHelper.getIcontext();
		iRunComponent irc = icontext.makeNewRunComponent(name, icontext);
		RunComponent rc = new RunComponent(irc);
		return rc;
	}

	/**
	 * Relinquish hold on RunComponent
	 */
	public void relinquish() {
		// The flag lets relinquish run safely more than once; later calls do not release the
		// native component again.
		if (isManaged) {
			ContextHelper.getIcontext().relinquish(swigComponentObj);
			isManaged = false;
		}
	}
}
