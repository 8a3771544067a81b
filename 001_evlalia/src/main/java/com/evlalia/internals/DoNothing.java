package com.evlalia.internals;

import com.evlalia.pilot.Component;
import com.evlalia.pilot.Context;
import com.evlalia.pilot.DataRecord;

/**
 * Placeholder filter component.
 * <span class="Background">
 * Each task in a pipeline must have at least one input handler and one output handler.
 * If you do not require either an input or an output handler, use this component as a placeholder.
 */
public class DoNothing implements Component {
	/**
	 * Implement to indicate that you are ready to process data.
	 * 
	 * @param context note
	 * @return Component.State
	 * @throws Exception 
	 */
	public State onInitialize(Context context) throws Exception {
		// Returning ReadyForInputData lets the engine feed input straight into onProcess, which
		// ignores every record it gets.
		return State.ReadyForInputData;
	}

	/**
	 * @param context note
	 * @param inputDataRecord note
	 * @return Component.State
	 * @throws Exception
	*/
	public State onProcess(Context context, DataRecord inputDataRecord) throws Exception 
	{
		// Every record, including the null one that signals no more input, is ignored, and the
		// component stays ready for more.
		return State.ReadyForInputData;
	}

	/**
	 * @param context note
	 */
	public void onFinalize(Context context) throws Exception {}

}
