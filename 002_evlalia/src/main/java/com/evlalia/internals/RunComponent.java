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

/**
 * Internal reference to SWIG RunComponent implementation.
 */
public final class RunComponent
{
	private iRunComponent swigComponentObj;

	private boolean isManaged;

	/**
	 * Instances come only from newComponent and start out owning the native component until
	 * relinquish hands it back.
	 */
	private RunComponent(iRunComponent irc)
	{
		swigComponentObj = irc;
		// A new component starts as managed; relinquish hands it back to the context at most once.
		isManaged = true;
	}

	public void setParameter(String name, Value val)
	{
		com.evlalia.swigjava.Value swigObj = ValueHelper.createSwigObj(val);
		try
		{
			swigComponentObj.setParameter(name, swigObj);
		}
		finally
		{
			// The SWIG copy is deleted in finally, so the native object is released even when
			// setParameter throws.
			swigObj.deleteInstance();
		}
	}

	/**
	 * Set a single named parameter.
	 * @param name the given name
	 * @param value the value in string form
	 */
	public void setParameter(String name, String value)
	{
		setParameter(name, new Value(value));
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
	public Component.State getState()
	{
		ComponentState swig_cs = swigComponentObj.getComponentState();
		// The state is mapped by constant name, so valueOf throws IllegalArgumentException if
		// Component.State has no constant with the same name.
		return Component.State.valueOf(swig_cs.name());
	}

	/**
	 * Call the component onFinalize method
	 */
	public void onFinalize()
	{
		swigComponentObj.onFinalize();
	}

	/**
	 * Create a RunComponent by name
	 * @param name component name
	 * @return RunComponent
	 */
	public static RunComponent newComponent(String name)
	{
		// This needs a context on the stack; otherwise getIcontext throws PilotException.
		iContext icontext = ContextHelper.getIcontext();
		iRunComponent irc = icontext.makeNewRunComponent(name, icontext);
		return new RunComponent(irc);
	}

	/**
	 * Relinquish hold on RunComponent
	 */
	public void relinquish()
	{
		// This guard makes a second relinquish call do nothing.
		if (isManaged)
		{
			ContextHelper.getIcontext().relinquish(swigComponentObj);
			isManaged = false;
		}
	}

}
