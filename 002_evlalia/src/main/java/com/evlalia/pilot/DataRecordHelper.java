package com.evlalia.pilot;

import com.evlalia.swigjava.iDataRecord;

public class DataRecordHelper {
	/**
	 * Gives code outside the class the native record, whose getter on DataRecordImpl is
	 * package-private.
	 * Returns null for null and for any DataRecord that is not a DataRecordImpl.
	 */
	public static iDataRecord getDataRecordObj(DataRecord record) {
		if (record instanceof DataRecordImpl) {
			return ((DataRecordImpl)record).getDataRecordObj();
		}
		return null;
	}
}
