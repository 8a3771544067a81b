package com.evlalia.pilot;

import com.evlalia.swigjava.ComponentState;

/**
 * Every Pipeline Pilot component should implement the com.evlalia.pilot.Component interface.
 * You, the developer, should then provide implementations for an onInitialize , onProcess, and onFinalize method.
 * <span class="DataRecord">
 * <h3>Pipeline Execution</h3>
 * <p>
 * When a Pipeline Pilot protocol runs, the pipeline engine calls the appropriate
 * onInitialize , onProcess, and onFinalize methods for each component in the pipeline, as follows:
 * <ol>
 * <li>The engine constructs a component and calls the component's onInitialize method.
 * <li>If the component returns Component.State.ReadyForInputData , the engine re-calls the component's onProcess
 * method with a null DataRecord, thereby giving the component a chance to process new data in response to
 * a notification that the component has been initialized.
 * <li>Whenever data is available for the component&rsquo;s input port, the pipeline
 * engine returns a DataRecord, valid or invalid, to onProcess. If the DataRecord is null, there is
 * no more input data available.
 * <li>At the end of the protocol, the pipeline engine calls the component&rsquo;s onFinalize
 * method.
 * </ol>
 * For comprehensive coverage of available callbacks constants, arguments, and return values, see the {@link Component.State} enumeration.
 */
public interface Component {
	/**
	 * All component enums map directly to the com.evlalia.swigjava.ComponentState values.
	 */
	enum State {
		/**
		 * correct value from onInitialize to NOT have input data piped into onProcess immediately
		 */
		DoneProcessingData,

		/**
		 * correct value from onInitialize to have input data piped into onProcess immediately
		 */
		ReadyForInputData,

		/**
		 * this is only valid from onProcess, to indicate that the Service has new
		 * data that it would like to operate upon, but it is not ready to process
		 * input data. The new data will be piped into onProcess as soon as the
		 * available slot is flushed.
		 * Of course, data will be piped into onProcess by the PPS engine relatively
		 * soon after the availability of each slot is signaled by a control record
		 * as the DataRecord that is passed into onProcess.
		 */
		ReadyForNewData,

		/**
		 * this is only valid from onProcess, to indicate that the Service has new
		 * data that it would like to operate upon, but will also be ready to process
		 * input data after it has processed the new data. The new data will be
		 * piped into onProcess as soon as the available slot is flushed.
		 * Of course, data will be piped into onProcess by the PPS engine relatively
		 * soon after the availability of each slot is signaled by a control record
		 * as the DataRecord that is passed into onProcess.
		 */
		ReadyForInputThenNewData,

		/**
		 * this is only valid from onProcess, to indicate that the Service has new
		 * data that it would like to operate upon, but will also be ready to process
		 * input data at any time after it has processed the new data. The new data will be
		 * piped into onProcess as soon as the available slot is flushed, or data will
		 * be piped into onProcess when the subsequent data arrives.
		 * Of course, data will be piped into onProcess by the PPS engine relatively
		 * soon after the availability of each slot is signaled by a control record
		 * as the DataRecord that is passed into onProcess.

		 */
		ReadyForInputOrNewData;

		/**
		 * Conversion works by constant name. Adding or renaming a State constant needs the same
		 * name in ComponentState, or valueOf throws IllegalArgumentException at run time.
		 */
		ComponentState getSwigEnum() {
			return ComponentState.valueOf(name());
		}
	}

	/**
	 * Implement to indicate that you are ready to process data.
	 *
	 * @param context note
	 * @return Component.State
	 * @throws Exception
	 */
	State onInitialize(Context context) throws Exception;

	/**
	 * @param context note
	 * @param inputDataRecord note
	 * @return Component.State
	 * @throws Exception
	 */
	State onProcess(Context context, DataRecord inputDataRecord) throws Exception;

	/**
	 * @param context note
	 * @throws Exception
	 */
	void onFinalize(Context context) throws Exception;

}
