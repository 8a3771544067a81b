package com.evlalia.pilot;

import com.evlalia.swigjava.iDataRecord;

public class DataRecordHelper {
	/**
	 * Gives code outside the class the native record, whose getter on DataRecord is
	 * package-private.
	 */
	public static iDataRecord getDataRecordObj(DataRecord n) {return n.getDataRecordObj();}
}
