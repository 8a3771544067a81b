package com.evlalia.pilot;

import com.evlalia.swigjava.IntegerValue;
import com.evlalia.swigjava.NDimensionalValueArrayValue;
import com.evlalia.swigjava.swigjava;

import java.util.Arrays;
import java.util.Locale;

//
// This class is an internal container for an NDimensionalArrayValue, since
// many of the method calls have different parameters based on the number
// of dimensions.
//

/**
 * Holds a 2D or 3D value array.  Only 2D and 3D arrays are supported, and the items are
 * accessed as one homogeneous data type (String, int, double or boolean).
 */
class NDimensionalArrayHolder extends ValueHolder {
	/**
	 * At most one of these is non-null, matching m_ndim. Both stay null when m_ndim is 0.
	 */
	// Storage for the 2D or 3D array: we need to store primitive
	// types in an object array
	private Object[][] m_array2D = null;
	private Object[][][] m_array3D = null;
	// true when the arrays hold swig Value objects rather than plain Java objects
	private boolean m_hasValues = false;	
	/**
	 * Records the element type the holder was built from, so get() can return a primitive array of
	 * that type.
	 * Null only for holders built from a swig array, in which case get() returns Strings.
	 */
	private Value.Type m_origType = null;
	/**
	 * Null only when a swig array reported zero dimensions.
	 */
	private Value.Type m_homogenousDataType = null;
	/**
	 * 0, 2 or 3 after construction; other values are rejected with an exception.
	 */
	private int m_ndim = 0;
	private int m_dimSize1 = 0;
	private int m_dimSize2 = 0;
	/**
	 * Stays 0 for 2D arrays.
	 */
	private int m_dimSize3 = 0;

	/**
	 * Every constructor chains here so the holder type is always NDimensionalArray.
	 */
	private NDimensionalArrayHolder() {
		super();
		type = Value.Type.NDimensionalArray;
	}
	
	/**
	 * Wraps an existing swig array. m_hasValues is set first because every cell stored below is a
	 * swig Value rather than a Java object. With zero dimensions both arrays and the homogeneous
	 * type stay null. One dimension, or more than three, throws.
	 */
	NDimensionalArrayHolder(NDimensionalValueArrayValue nDimArray) {
		this();
		m_hasValues = true;
		// The dimension count is read first because it picks which storage array is filled; the
		// other array stays null.
		m_ndim = nDimArray.getNumDimensions();
		if ( m_ndim > 0 ) {
			if ( m_ndim == 2 ) {
				// first dimension is number of rows
				// second dimension is number of columns
				m_dimSize1 = nDimArray.findDimensionSize(0);
				m_dimSize2 = nDimArray.findDimensionSize(1);
				// initialize storage
				m_array2D = new com.evlalia.swigjava.Value[m_dimSize1][m_dimSize2];
				
				for(int i = 0;i < m_dimSize1; i++) {
					for(int j = 0;j < m_dimSize2; j++) {
						m_array2D[i][j] = nDimArray.findValueAt2D(i, j);
					}
				}
			} else if ( m_ndim == 3 ) {
				// first dimension is first axis (i)
				// second dimension is second axis (j)
				// third dimension is third axis (k)
				m_dimSize1 = nDimArray.findDimensionSize(0);
				m_dimSize2 = nDimArray.findDimensionSize(1);
				m_dimSize3 = nDimArray.findDimensionSize(2);
				// initialize storage
				m_array3D = new com.evlalia.swigjava.Value[m_dimSize1][m_dimSize2][m_dimSize3];
				
				for(int i = 0;i < m_dimSize1; i++) {
					for(int j = 0;j < m_dimSize2; j++) {
						for(int k = 0;k < m_dimSize3; k++) {
							m_array3D[i][j][k] = nDimArray.findValueAt3D(i, j, k);
						}
					}
				}
			} else {
				// Reached for 1D or 4D+ native values; nothing has been allocated yet.
				throw new Value.Exception("Only 2D and 3D arrays are supported");
			}
			// Any tag not matched below, including null, maps to String.
			String homogenousItemType = nDimArray.getHomogeneousItemTag();
			if ( "EvlaLia.value.BooleanValue".equals(homogenousItemType) ) {
				m_homogenousDataType = Value.Type.Boolean;
			} else if ( "EvlaLia.value.IntegerValue".equals(homogenousItemType) ) {
				m_homogenousDataType = Value.Type.Integer;
			} else if ( "EvlaLia.value.DoubleValue".equals(homogenousItemType) ) {
				m_homogenousDataType = Value.Type.Double;
			} else {
				m_homogenousDataType = Value.Type.String;
			}
		}
	}

	/**
	 * Ragged input is padded to the longest row. For example, rows of length 2 and 3 give a 2x3
	 * array whose cell [0][2] is "". An empty outer array gives a 0x0 array that still reports two
	 * dimensions. A null row throws NullPointerException.
	 */
	NDimensionalArrayHolder(String[][] array2D) {
		this();
		m_ndim = 2;
		m_origType = Value.Type.String;
		m_homogenousDataType = Value.Type.String;
		m_dimSize1 = array2D.length;
		// this is rather common, but the 2D array we get
		// might not be square; need to first find max dimension sizes
		int maxDim2 = 0;
		// The column count is the longest row, so every row index below fits in the allocated
		// storage.
		for(int i = 0;i < m_dimSize1; i++) {
			if ( array2D[i].length > maxDim2 ) {
				maxDim2 = array2D[i].length;
			}
		}
		m_dimSize2 = maxDim2;
		m_array2D = new Object[m_dimSize1][m_dimSize2];
		
		for(int i = 0;i < m_dimSize1; i++) {
			int n = array2D[i].length;
			for(int j = 0;j < m_dimSize2; j++) {
				if ( j < n ) {
					m_array2D[i][j] = array2D[i][j];
				} else {
					// weird: this is because we might get a list of lists with
					// non-square size (2 x 1), (1 x 2), etc. Normalize
					// everything to square
					m_array2D[i][j] = "";
				}
			}
		}
	}
	
	NDimensionalArrayHolder(int[][] array2D) {
		this();
		m_ndim = 2;
		m_origType = Value.Type.Integer;
		m_homogenousDataType = Value.Type.Integer;
		m_dimSize1 = array2D.length;
		// this is rather common, but the 2D array we get
		// might not be square; need to first find max dimension sizes
		int maxDim2 = 0;
		for(int i = 0;i < m_dimSize1; i++) {
			if ( array2D[i].length > maxDim2 ) {
				maxDim2 = array2D[i].length;
			}
		}
		m_dimSize2 = maxDim2;
		m_array2D = new Object[m_dimSize1][m_dimSize2];
		
		for(int i = 0;i < m_dimSize1; i++) {
			int n = array2D[i].length;
			for(int j = 0;j < m_dimSize2; j++) {
				if ( j < n ) {
					// The filler must box to Integer, because convertToArrayOfType casts every
					// cell back with (Integer).
					m_array2D[i][j] = array2D[i][j];
				} else {
					// weird: this is because we might get a list of lists with
					// non-square size (2 x 1), (1 x 2), etc. Normalize
					// everything to square
					m_array2D[i][j] = 0;
				}
			}
		}
	}
	
	NDimensionalArrayHolder(double[][] array2D) {
		this();
		m_ndim = 2;
		m_origType = Value.Type.Double;
		m_homogenousDataType = Value.Type.Double;
		m_dimSize1 = array2D.length;
		// this is rather common, but the 2D array we get
		// might not be square; need to first find max dimension sizes
		int maxDim2 = 0;
		for(int i = 0;i < m_dimSize1; i++) {
			if ( array2D[i].length > maxDim2 ) {
				maxDim2 = array2D[i].length;
			}
		}
		m_dimSize2 = maxDim2;
		m_array2D = new Object[m_dimSize1][m_dimSize2];
		
		for(int i = 0;i < m_dimSize1; i++) {
			int n = array2D[i].length;
			for(int j = 0;j < m_dimSize2; j++) {
				if ( j < n ) {
					m_array2D[i][j] = array2D[i][j];
				} else {
					// weird: this is because we might get a list of lists with
					// non-square size (2 x 1), (1 x 2), etc. Normalize
					// everything to square
					// The literal must be 0.0 so it boxes to Double. A plain 0 would box to
					// Integer and fail the (Double) cast in convertToArrayOfType.
					m_array2D[i][j] = 0.0;
				}
			}
		}
	}
	
	NDimensionalArrayHolder(boolean[][] array2D) {
		this();
		m_ndim = 2;
		m_origType = Value.Type.Boolean;
		m_homogenousDataType = Value.Type.Boolean;
		m_dimSize1 = array2D.length;
		// this is rather common, but the 2D array we get
		// might not be square; need to first find max dimension sizes
		int maxDim2 = 0;
		for(int i = 0;i < m_dimSize1; i++) {
			if ( array2D[i].length > maxDim2 ) {
				maxDim2 = array2D[i].length;
			}
		}
		m_dimSize2 = maxDim2;
		m_array2D = new Object[m_dimSize1][m_dimSize2];
		
		for(int i = 0;i < m_dimSize1; i++) {
			int n = array2D[i].length;
			for(int j = 0;j < m_dimSize2; j++) {
				if ( j < n ) {
					m_array2D[i][j] = array2D[i][j];
				} else {
					// weird: this is because we might get a list of lists with
					// non-square size (2 x 1), (1 x 2), etc. Normalize
					// everything to square
					m_array2D[i][j] = false;
				}
			}
		}
	}
	
	// 3D versions of the arrays. Rather ugly handling of variable lengths

	/**
	 * dim2 is the longest second-level array and dim3 the longest innermost array across all rows.
	 * For example, {{{a}},{{b,c},{d}}} gives 2x2x2.
	 */
	NDimensionalArrayHolder(String[][][] array3D) {
		// Pads a ragged 3D array on both inner axes. For example, [[a,b],[c]] and [[d]] give 2 x 2 x
		// 2, and every missing cell is null.
		this();
		m_ndim = 3;
		m_origType = Value.Type.String;
		m_homogenousDataType = Value.Type.String;
		m_dimSize1 = array3D.length;
		// figure out max dimension sizes
		int maxDim2 = 0;
		int maxDim3 = 0;
		// One pass finds both maxima. The inner loop walks only the j entries this i actually has,
		// so short rows are never indexed past their end.
		for(int i = 0;i < m_dimSize1; i++) {
			if ( array3D[i].length > maxDim2 ) {
				maxDim2 = array3D[i].length;
			}
			for(int j = 0;j < array3D[i].length; j++) {
				if ( array3D[i][j].length > maxDim3 ) {
					maxDim3 = array3D[i][j].length;
				}
			}
		}
		m_dimSize2 = maxDim2;
		m_dimSize3 = maxDim3;
		// allocate the correct amount of space for 3D array
		m_array3D = new Object[m_dimSize1][m_dimSize2][m_dimSize3];
		
		for(int i = 0;i < m_dimSize1; i++) {
			int n = array3D[i].length;
			// For j beyond this row's length there is no inner array to read, so the whole k run
			// is filled with null.
			for(int j = 0;j < n; j++) {
				int p = array3D[i][j].length;
				for(int k = 0;k < p; k++) {
					m_array3D[i][j][k] = array3D[i][j][k];
				}
			}
		}
	}
	
	/**
	 * Puts filler in every cell of the 3D array, so the cells that ragged input leaves out hold the
	 * same filler as in the 2D version.
	 */
	private void fill3D(Object filler) {
		for (Object[][] plane : m_array3D)
			for (Object[] row : plane)
				Arrays.fill(row, filler);
	}

	/**
	 * Same padding as the String 3D version. Values are boxed to Integer, and missing cells hold
	 * 0, as in the 2D version.
	 */
	NDimensionalArrayHolder(int[][][] array3D) {
		this();
		m_ndim = 3;
		m_origType = Value.Type.Integer;
		m_homogenousDataType = Value.Type.Integer;
		m_dimSize1 = array3D.length;
		// figure out max dimension sizes
		int maxDim2 = 0;
		int maxDim3 = 0;
		for(int i = 0;i < m_dimSize1; i++) {
			if ( array3D[i].length > maxDim2 ) {
				maxDim2 = array3D[i].length;
			}
			for(int j = 0;j < array3D[i].length; j++) {
				if ( array3D[i][j].length > maxDim3 ) {
					maxDim3 = array3D[i][j].length;
				}
			}
		}
		m_dimSize2 = maxDim2;
		m_dimSize3 = maxDim3;
		// allocate the correct amount of space for 3D array
		m_array3D = new Object[m_dimSize1][m_dimSize2][m_dimSize3];
		fill3D(0);
		
		for(int i = 0;i < m_dimSize1; i++) {
			int n = array3D[i].length;
			for(int j = 0;j < n; j++) {
				int p = array3D[i][j].length;
				for(int k = 0;k < p; k++) {
					m_array3D[i][j][k] = array3D[i][j][k];
				}
			}
		}
	}
	
	/**
	 * Same padding as the String 3D version. Values are boxed to Double, and missing cells hold
	 * 0.0, as in the 2D version.
	 */
	NDimensionalArrayHolder(double[][][] array3D) {
		this();
		m_ndim = 3;
		m_origType = Value.Type.Double;
		m_homogenousDataType = Value.Type.Double;
		m_dimSize1 = array3D.length;
		// figure out max dimension sizes
		int maxDim2 = 0;
		int maxDim3 = 0;
		for(int i = 0;i < m_dimSize1; i++) {
			if ( array3D[i].length > maxDim2 ) {
				maxDim2 = array3D[i].length;
			}
			for(int j = 0;j < array3D[i].length; j++) {
				if ( array3D[i][j].length > maxDim3 ) {
					maxDim3 = array3D[i][j].length;
				}
			}
		}
		m_dimSize2 = maxDim2;
		m_dimSize3 = maxDim3;
		// allocate the correct amount of space for 3D array
		m_array3D = new Object[m_dimSize1][m_dimSize2][m_dimSize3];
		fill3D(0.0);
		
		for(int i = 0;i < m_dimSize1; i++) {
			int n = array3D[i].length;
			for(int j = 0;j < n; j++) {
				int p = array3D[i][j].length;
				for(int k = 0;k < p; k++) {
					m_array3D[i][j][k] = array3D[i][j][k];
				}
			}
		}
	}
	
	/**
	 * Same padding as the String 3D version. Values are boxed to Boolean, and missing cells hold
	 * false, as in the 2D version.
	 */
	NDimensionalArrayHolder(boolean[][][] array3D) {
		this();
		m_ndim = 3;
		m_origType = Value.Type.Boolean;
		m_homogenousDataType = Value.Type.Boolean;
		m_dimSize1 = array3D.length;
		// figure out max dimension sizes
		int maxDim2 = 0;
		int maxDim3 = 0;
		for(int i = 0;i < m_dimSize1; i++) {
			if ( array3D[i].length > maxDim2 ) {
				maxDim2 = array3D[i].length;
			}
			for(int j = 0;j < array3D[i].length; j++) {
				if ( array3D[i][j].length > maxDim3 ) {
					maxDim3 = array3D[i][j].length;
				}
			}
		}
		m_dimSize2 = maxDim2;
		m_dimSize3 = maxDim3;
		// allocate the correct amount of space for 3D array
		m_array3D = new Object[m_dimSize1][m_dimSize2][m_dimSize3];
		fill3D(false);
		
		for(int i = 0;i < m_dimSize1; i++) {
			int n = array3D[i].length;
			for(int j = 0;j < n; j++) {
				int p = array3D[i][j].length;
				for(int k = 0;k < p; k++) {
					m_array3D[i][j][k] = array3D[i][j][k];
				}
			}
		}
	}
	
	@Override
	com.evlalia.swigjava.Value createSwigObj() {
		NDimensionalValueArrayValue nDimArray = swigjava.newInstanceNDimensionalValueArrayValue();
		if ( m_ndim > 0 ) {
			if ( m_ndim == 2 ) {
				nDimArray.setDimensions2D(m_dimSize1, m_dimSize2);
				for(int i = 0;i < m_array2D.length; i++) {
					for(int j = 0;j < m_array2D[i].length; j++) {
						if ( m_hasValues ) {
							nDimArray.setValueAt2D(i, j, (com.evlalia.swigjava.Value)m_array2D[i][j]);
						} else {
							com.evlalia.swigjava.Value swigValue = Value.createSwigObjFromObject(m_array2D[i][j]);
	            			try {
	            				nDimArray.setValueAt2D(i, j, swigValue);
	            			} finally {
	            				swigValue.deleteInstance();
	            			}
						}
					}
				}
			} else if ( m_ndim == 3 ) {
				nDimArray.setDimensions3D(m_dimSize1, m_dimSize2, m_dimSize3);
				for(int i = 0;i < m_array3D.length; i++) {
					for(int j = 0;j < m_array3D[i].length; j++) {
						for(int k = 0;k < m_array3D[i][j].length; k++) {
							if ( m_hasValues ) {
								nDimArray.setValueAt3D(i, j, k, (com.evlalia.swigjava.Value)m_array3D[i][j][k]);
							} else {
								com.evlalia.swigjava.Value swigValue = Value.createSwigObjFromObject(m_array3D[i][j][k]);
		            			try {
		            				nDimArray.setValueAt3D(i, j, k, swigValue);
		            			} finally {
		            				swigValue.deleteInstance();
		            			}
							}
						}
					}
				}
			} else {
				throw new Value.Exception("Only 2D and 3D arrays are supported");
			}
		}
		return nDimArray;
	}

	@Override
	void destroySwigObj(com.evlalia.swigjava.Value v)
	{
		// The cast assumes v was made by createSwigObj on this holder type.
		swigjava.deleteInstanceNDimensionalValueArrayValue((NDimensionalValueArrayValue)v);
	}

	/**
	 * Returns the data type for items in this array which would be the most efficient and
	 * meaningful way to access the underlying data values.
	 */
	public Value.Type getHomogenousArrayDataType() {
		return m_homogenousDataType;
	}
	
	/**
	 * Returns a copy of the items in this array converted to the homogeneous data type,
	 * as a 2D or 3D Java array.
	 * 
	 * @return a 2D or 3D array of the homogeneous data type, or null if there are no dimensions.
	 */
	public Object getNDimensionalArrayData() {
		return convertToArrayOfType(m_homogenousDataType);
	}

	/**
	 * Returns a copy of the items in this array as a 2D or 3D Java array of the original
	 * data type, or of Strings if the original type is unknown.
	 * Rebuilds a fresh array on each call, so changes to the returned array do not reach the
	 * holder.
	 * 
	 * @param type <tt>Type.NDimensionalArray</tt> only
	 * @return a 2D or 3D array, or null if there are no dimensions.
	 */
	@Override
	public Object get(Value.Type type) {
		// Only NDimensionalArray may be requested; scalar and element access go through the other
		// getters.
		if (type != this.type)
			throw new Value.Exception("expected to return object of type " + this.type);
		//
		// We convert back to a 2D or 3d array of string, int, boolean, or double
		// depending on the original data type.
		//
		return convertToArrayOfType(m_origType == null ? Value.Type.String : m_origType);
	}
	
	/**
	 * Returns a copy of the items in this array converted to a 2D or 3D array of the given type.
	 * 
	 * @return an array of String, int, double or boolean items, or null if there are no dimensions.
	 */
	private Object convertToArrayOfType(Value.Type type) {
		if ( m_ndim == 0 ) {
			return null;
		}
		if ( m_ndim == 2 ) {
			if ( type == Value.Type.String ) {
				String[][] sList = new String[m_dimSize1][m_dimSize2];
				for(int i = 0;i < m_dimSize1; i++) {
					for(int j = 0;j < m_dimSize2; j++) {
						if ( m_hasValues ) {
							com.evlalia.swigjava.Value sv = (com.evlalia.swigjava.Value)m_array2D[i][j];
							sList[i][j] = sv.getString2();
						} else {
							sList[i][j] = (String)m_array2D[i][j];
						}
					}
				}
				return sList;
			} else if ( type == Value.Type.Integer ) {
				// The returned array always has the full padded size m_dimSize1 x m_dimSize2, not the
				// original ragged shape.
				int[][] iList = new int[m_dimSize1][m_dimSize2];
				for(int i = 0;i < m_dimSize1; i++) {
					for(int j = 0;j < m_dimSize2; j++) {
						if ( m_hasValues ) {
							com.evlalia.swigjava.Value sv = (com.evlalia.swigjava.Value)m_array2D[i][j];
							iList[i][j] = sv.getInteger();
						} else {
							iList[i][j] = (Integer)m_array2D[i][j];
						}
					}
				}
				return iList;
			} else if ( type == Value.Type.Double ) {
				double[][] dList = new double[m_dimSize1][m_dimSize2];
				for(int i = 0;i < m_dimSize1; i++) {
					for(int j = 0;j < m_dimSize2; j++) {
						if ( m_hasValues ) {
							com.evlalia.swigjava.Value sv = (com.evlalia.swigjava.Value)m_array2D[i][j];
							dList[i][j] = sv.getDouble2();
						} else {
							dList[i][j] = (Double)m_array2D[i][j];
						}
					}
				}
				return dList;
			} else if ( type == Value.Type.Boolean ) {
				boolean[][] bList = new boolean[m_dimSize1][m_dimSize2];
				for(int i = 0;i < m_dimSize1; i++) {
					for(int j = 0;j < m_dimSize2; j++) {
						if ( m_hasValues ) {
							com.evlalia.swigjava.Value sv = (com.evlalia.swigjava.Value)m_array2D[i][j];
							bList[i][j] = sv.getBoolean();
						} else {
							bList[i][j] = (Boolean)m_array2D[i][j];
						}
					}
				}
				return bList;
			} else {
				throw new Value.Exception("Only String, int, double or boolean types are supported");
			}
		} else if ( m_ndim == 3 ) {
			// The returned array always has the full padded size on all three axes.
			if ( type == Value.Type.String ) {
				String[][][] sList = new String[m_dimSize1][m_dimSize2][m_dimSize3];
				for(int i = 0;i < m_dimSize1; i++) {
					for(int j = 0;j < m_dimSize2; j++) {
						for(int k = 0;k < m_dimSize3; k++) {
							if ( m_hasValues ) {
								com.evlalia.swigjava.Value sv = (com.evlalia.swigjava.Value)m_array3D[i][j][k];
								sList[i][j][k] = sv.getString2();
							} else {
								sList[i][j][k] = (String)m_array3D[i][j][k];
							}
						}
					}
				}
				return sList;
			} else if ( type == Value.Type.Integer ) {
				int[][][] iList = new int[m_dimSize1][m_dimSize2][m_dimSize3];
				for(int i = 0;i < m_dimSize1; i++) {
					for(int j = 0;j < m_dimSize2; j++) {
						for(int k = 0;k < m_dimSize3; k++) {
							if ( m_hasValues ) {
								com.evlalia.swigjava.Value sv = (com.evlalia.swigjava.Value)m_array3D[i][j][k];
								iList[i][j][k] = sv.getInteger();
							} else {
								iList[i][j][k] = (Integer)m_array3D[i][j][k];
							}
						}
					}
				}
				return iList;
			} else if ( type == Value.Type.Double ) {
				double[][][] dList = new double[m_dimSize1][m_dimSize2][m_dimSize3];
				for(int i = 0;i < m_dimSize1; i++) {
					for(int j = 0;j < m_dimSize2; j++) {
						for(int k = 0;k < m_dimSize3; k++) {
							if ( m_hasValues ) {
								com.evlalia.swigjava.Value sv = (com.evlalia.swigjava.Value)m_array3D[i][j][k];
								dList[i][j][k] = sv.getDouble2();
							} else {
								dList[i][j][k] = (Double)m_array3D[i][j][k];
							}
						}
					}
				}
				return dList;
			} else if ( type == Value.Type.Boolean ) {
				boolean[][][] bList = new boolean[m_dimSize1][m_dimSize2][m_dimSize3];
				for(int i = 0;i < m_dimSize1; i++) {
					for(int j = 0;j < m_dimSize2; j++) {
						for(int k = 0;k < m_dimSize3; k++) {
							if ( m_hasValues ) {
								com.evlalia.swigjava.Value sv = (com.evlalia.swigjava.Value)m_array3D[i][j][k];
								bList[i][j][k] = sv.getBoolean();
							} else {
								bList[i][j][k] = (Boolean)m_array3D[i][j][k];
							}
						}
					}
				}
				return bList;
			} else {
				throw new Value.Exception("Only String, int, double or boolean types are supported");
			}
		}
		// should not get here
		throw new Value.Exception("Only 2D and 3D arrays are supported");
	}

	@Override
	public int getNumDimensions() {
		return m_ndim;
	}

	@Override
	public int[] getDimensions() {
		// Returns null when there are no dimensions. compareTo relies on this matching for two
		// empty holders.
		if ( m_ndim == 2 ) {
			int[] dims = new int[2];
			dims[0] = m_dimSize1;
			dims[1] = m_dimSize2;
			return dims;
		} else if ( m_ndim == 3 ) {
			int[] dims = new int[3];
			dims[0] = m_dimSize1;
			dims[1] = m_dimSize2;
			dims[2] = m_dimSize3;
			return dims;
		}
		return null;
	}

	/**
	 * Counts padded cells too, e.g. 2 x 3 x 4 gives 24, regardless of how many values were
	 * supplied.
	 */
	@Override
	public int getSize() {
		if ( m_ndim == 0 ) {
			return 0;
		}
		if ( m_ndim == 2 ) {
			// For example, a 2x3x4 array reports 24; a dimension of 0 gives 0.
			return (m_dimSize1 * m_dimSize2); 
		} else if ( m_ndim == 3 ) {
			return (m_dimSize1 * m_dimSize2 * m_dimSize3);
		}
		// we should not get here
		throw new Value.Exception("Only 2D and 3D arrays are supported");
	}

	// UnsupportedOperationException stubs

	@Override
	public boolean getIthBoolean(int index) {
		// Flat indexed access is not offered; get() returns the whole nested array instead.
		throw new UnsupportedOperationException("getIthBoolean() is not supported by NDimensional Array Values. Use get() method instead");
	}

	@Override
	public double getIthDouble(int index) {
		throw new UnsupportedOperationException("getIthDouble() is not supported by NDimensional Array Values. Use get() method instead");
	}

	@Override
	public int getIthInteger(int index) {
		throw new UnsupportedOperationException("getIthInteger() is not supported by NDimensional Array Values. Use get() method instead");
	}

	@Override
	public String getIthString(int index) {
		throw new UnsupportedOperationException("getIthString() is not supported by NDimensional Array Values. Use get() method instead");
	}

	@Override
	public Value getIthValue(int index) {
		throw new UnsupportedOperationException("getIthValue() is not supported by NDimensional Array Values. Use get() method instead");
	}

	@Override
	public boolean getBoolean() {
		if ( m_ndim == 0 ) {
			return false;
		}
		if ( m_ndim == 2 ) {
			// Reads only the first cell, [0][0]. An array with any zero-length dimension falls
			// through to the default false.
			if ( m_dimSize1 > 0 && m_dimSize2 > 0 ) {
				if ( m_hasValues ) {
					com.evlalia.swigjava.Value sv = (com.evlalia.swigjava.Value)m_array2D[0][0];
					return sv.getBoolean();
				}
				// Java-backed cells are wrapped in a Value so the conversion rules of Value apply,
				// such as reading a String or Integer cell as a boolean.
				return Value.createValueFromObject(m_array2D[0][0]).getBoolean();
			}
		} else if ( m_ndim == 3 ) {
			if ( m_dimSize1 > 0 && m_dimSize2 > 0 && m_dimSize3 > 0 ) {
				if ( m_hasValues ) {
					com.evlalia.swigjava.Value sv = (com.evlalia.swigjava.Value)m_array3D[0][0][0];
					return sv.getBoolean();
				}
				return Value.createValueFromObject(m_array3D[0][0][0]).getBoolean();
			}
		} else {
			throw new Value.Exception("Only 2D and 3D arrays are supported");
		}
		return false;
	}

	@Override
	public double getDouble() {
		if ( m_ndim == 0 ) {
			return 0.0;
		}
		if ( m_ndim == 2 ) {
			if ( m_dimSize1 > 0 && m_dimSize2 > 0 ) {
				if ( m_hasValues ) {
					com.evlalia.swigjava.Value sv = (com.evlalia.swigjava.Value)m_array2D[0][0];
					return sv.getDouble2();
				}
				return Value.createValueFromObject(m_array2D[0][0]).getDouble();
			}
		} else if ( m_ndim == 3 ) {
			if ( m_dimSize1 > 0 && m_dimSize2 > 0 && m_dimSize3 > 0 ) {
				if ( m_hasValues ) {
					com.evlalia.swigjava.Value sv = (com.evlalia.swigjava.Value)m_array3D[0][0][0];
					return sv.getDouble2();
				}
				return Value.createValueFromObject(m_array3D[0][0][0]).getDouble();
			}
		} else {
			throw new Value.Exception("Only 2D and 3D arrays are supported");
		}
		return 0.0;
	}

	@Override
	public int getInteger() {
		if ( m_ndim == 0 ) {
			return 0;
		}
		if ( m_ndim == 2 ) {
			if ( m_dimSize1 > 0 && m_dimSize2 > 0 ) {
				if ( m_hasValues ) {
					com.evlalia.swigjava.Value sv = (com.evlalia.swigjava.Value)m_array2D[0][0];
					return sv.getInteger();
				}
				return Value.createValueFromObject(m_array2D[0][0]).getInteger();
			}
		} else if ( m_ndim == 3 ) {
			if ( m_dimSize1 > 0 && m_dimSize2 > 0 && m_dimSize3 > 0 ) {
				if ( m_hasValues ) {
					com.evlalia.swigjava.Value sv = (com.evlalia.swigjava.Value)m_array3D[0][0][0];
					return sv.getInteger();
				}
				return Value.createValueFromObject(m_array3D[0][0][0]).getInteger();
			}
		} else {
			throw new Value.Exception("Only 2D and 3D arrays are supported");
		}
		return 0;
	}

	@Override
	public String getString() {
		// A null locale is passed on to the per-cell conversion.
		return getString(null);
	}

	@Override
	public String getString(Locale locale) {
		if ( m_ndim == 0 ) {
			return "";
		}
		if ( m_ndim == 2 ) {
			if ( m_dimSize1 > 0 && m_dimSize2 > 0 ) {
				if ( m_hasValues ) {
					com.evlalia.swigjava.Value sv = (com.evlalia.swigjava.Value)m_array2D[0][0];
					// The swig path does not use the locale.
					return sv.getString2();
				}
				return Value.createValueFromObject(m_array2D[0][0]).getString(locale);
			}
		} else if ( m_ndim == 3 ) {
			if ( m_dimSize1 > 0 && m_dimSize2 > 0 && m_dimSize3 > 0 ) {
				if ( m_hasValues ) {
					com.evlalia.swigjava.Value sv = (com.evlalia.swigjava.Value)m_array3D[0][0][0];
					return sv.getString2();
				}
				return Value.createValueFromObject(m_array3D[0][0][0]).getString(locale);
			}
		} else {
			throw new Value.Exception("Only 2D and 3D arrays are supported");
		}
		return "";
	}

	@Override
	public Value getValue() {
		if ( m_ndim == 0 ) {
			return new Value();
		}
		if ( m_ndim == 2 ) {
			return Value.createValueFromObject(m_array2D);
		} else if ( m_ndim == 3 ) {
			return Value.createValueFromObject(m_array3D);
		} else {
			throw new Value.Exception("Only 2D and 3D arrays are supported");
		}
	}

	@Override
	public int compareTo(ValueHolder vh) {
		if (vh == null)
			throw new NullPointerException("Cannot compare with null ValueHolder");
		if (!vh.getType().equals(getType())) {
			return getType().compareTo(vh.getType());
		}
		
		NDimensionalArrayHolder o = (NDimensionalArrayHolder) vh;
		if ( m_homogenousDataType != null && o.getHomogenousArrayDataType() != null &&
			 !m_homogenousDataType.equals(o.getHomogenousArrayDataType()) ) {
				return m_homogenousDataType.compareTo(o.getHomogenousArrayDataType());
		}
		
		if ( m_ndim != o.getNumDimensions() ) {
			return Integer.valueOf(m_ndim).compareTo(Integer.valueOf(o.getNumDimensions()));
		}
		
		// For example, a 2x3 and a 2x4 array are ordered by their dimension lists before any cell
		// is read.
		if ( !Arrays.equals(this.getDimensions(), o.getDimensions()) ) {
			return (new IntegerArrayHolder(this.getDimensions()))
				.compareTo(new IntegerArrayHolder(o.getDimensions()));
		}
		
		// oObj belongs to this holder and vObj to the other one, so a positive diff means this
		// holder sorts after the other.
		Object oObj = this.getNDimensionalArrayData();
		Object vObj = o.getNDimensionalArrayData();
		if ( m_ndim == 2 ) {
			if ( m_homogenousDataType == Value.Type.String ) {
				String[][] oArray = (String[][])oObj;
				String[][] vArray = (String[][])vObj;
				
				if ( !Arrays.deepEquals(oArray, vArray) ) {
					for(int i = 0;i < m_dimSize1; i++) {
						for(int j = 0;j < m_dimSize2; j++) {
							int diff = oArray[i][j].compareTo(vArray[i][j]);
							if ( diff != 0 ) {
								return diff;
							}
						}
					}
				}
			} else if ( m_homogenousDataType == Value.Type.Integer ) {
				int[][] oArray = (int[][])oObj;
				int[][] vArray = (int[][])vObj;
				
				if ( !Arrays.deepEquals(oArray, vArray) ) {
					for(int i = 0;i < m_dimSize1; i++) {
						for(int j = 0;j < m_dimSize2; j++) {
							int diff = Integer.valueOf(oArray[i][j])
								.compareTo(Integer.valueOf(vArray[i][j]));
							if ( diff != 0 ) {
								return diff;
							}
						}
					}
				}
			} else if ( m_homogenousDataType == Value.Type.Double ) {
				double[][] oArray = (double[][])oObj;
				double[][] vArray = (double[][])vObj;
				
				if ( !Arrays.deepEquals(oArray, vArray) ) {
					for(int i = 0;i < m_dimSize1; i++) {
						for(int j = 0;j < m_dimSize2; j++) {
							int diff = Double.valueOf(oArray[i][j])
								.compareTo(Double.valueOf(vArray[i][j]));
							if ( diff != 0 ) {
								return diff;
							}
						}
					}
				}
			} else if ( m_homogenousDataType == Value.Type.Boolean ) {
				boolean[][] oArray = (boolean[][])oObj;
				boolean[][] vArray = (boolean[][])vObj;
				
				if ( !Arrays.deepEquals(oArray, vArray) ) {
					for(int i = 0;i < m_dimSize1; i++) {
						for(int j = 0;j < m_dimSize2; j++) {
							int diff = Boolean.valueOf(oArray[i][j])
								.compareTo(Boolean.valueOf(vArray[i][j]));
							if ( diff != 0 ) {
								return diff;
							}
						}
					}
				}
			}
		} else if ( m_ndim == 3 ) {
			if ( m_homogenousDataType == Value.Type.String ) {
				String[][][] oArray = (String[][][])oObj;
				String[][][] vArray = (String[][][])vObj;
				
				if ( !Arrays.deepEquals(oArray, vArray) ) {
					for(int i = 0;i < m_dimSize1; i++) {
						for(int j = 0;j < m_dimSize2; j++) {
							for(int k = 0;k < m_dimSize3; k++) {
								int diff = oArray[i][j][k].compareTo(vArray[i][j][k]);
								if ( diff != 0 ) {
									return diff;
								}
							}
						}
					}
				}
			} else if ( m_homogenousDataType == Value.Type.Integer ) {
				int[][][] oArray = (int[][][])oObj;
				int[][][] vArray = (int[][][])vObj;
				
				if ( !Arrays.deepEquals(oArray, vArray) ) {
					for(int i = 0;i < m_dimSize1; i++) {
						for(int j = 0;j < m_dimSize2; j++) {
							for(int k = 0;k < m_dimSize3; k++) {
								int diff = Integer.valueOf(oArray[i][j][k])
									.compareTo(Integer.valueOf(vArray[i][j][k]));
								if ( diff != 0 ) {
									return diff;
								}
							}
						}
					}
				}
			} else if ( m_homogenousDataType == Value.Type.Double ) {
				double[][][] oArray = (double[][][])oObj;
				double[][][] vArray = (double[][][])vObj;
				
				if ( !Arrays.deepEquals(oArray, vArray) ) {
					for(int i = 0;i < m_dimSize1; i++) {
						for(int j = 0;j < m_dimSize2; j++) {
							for(int k = 0;k < m_dimSize3; k++) {
								int diff = Double.valueOf(oArray[i][j][k])
									.compareTo(Double.valueOf(vArray[i][j][k]));
								if ( diff != 0 ) {
									return diff;
								}
							}
						}
					}
				}
			} else if ( m_homogenousDataType == Value.Type.Boolean ) {
				boolean[][][] oArray = (boolean[][][])oObj;
				boolean[][][] vArray = (boolean[][][])vObj;
				
				if ( !Arrays.deepEquals(oArray, vArray) ) {
					for(int i = 0;i < m_dimSize1; i++) {
						for(int j = 0;j < m_dimSize2; j++) {
							for(int k = 0;k < m_dimSize3; k++) {
								int diff = Boolean.valueOf(oArray[i][j][k])
									.compareTo(Boolean.valueOf(vArray[i][j][k]));
								if ( diff != 0 ) {
									return diff;
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	
	@Override
	public Object clone() {
		// Rebuilds from converted Java arrays, so cloning a swig-backed holder gives a Java-backed
		// one whose original type is the homogeneous type. The type falls back to String when
		// neither is set. The cast throws ClassCastException unless the factory returns an
		// NDimensionalArrayHolder for a 2D or 3D array.
		Value.Type dataType = (m_origType == null ? (m_homogenousDataType == null ? Value.Type.String : m_homogenousDataType) : m_origType);
		return (NDimensionalArrayHolder) Value.createValueHolderForObject(this.convertToArrayOfType(dataType));
	}

	@Override
	public int hashCode() {
		// Uses the same fields that equals compares, leaving out m_origType and m_hasValues, so
		// equal holders hash alike. deepHashCode gives 0 for the null array of the unused rank.
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + Arrays.deepHashCode(m_array2D);
		result = prime * result + Arrays.deepHashCode(m_array3D);
		result = prime * result + m_dimSize1;
		result = prime * result + m_dimSize2;
		result = prime * result + m_dimSize3;
		result = prime * result + ((m_homogenousDataType == null) ? 0 : m_homogenousDataType.hashCode());
		result = prime * result + m_ndim;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		NDimensionalArrayHolder other = (NDimensionalArrayHolder) obj;
		// For swig-backed holders, cells are compared with the swig Value objects' own equals.
		if (!Arrays.deepEquals(m_array2D, other.m_array2D))
			return false;
		if (!Arrays.deepEquals(m_array3D, other.m_array3D))
			return false;
		if (m_dimSize1 != other.m_dimSize1)
			return false;
		if (m_dimSize2 != other.m_dimSize2)
			return false;
		if (m_dimSize3 != other.m_dimSize3)
			return false;
		if (m_homogenousDataType != other.m_homogenousDataType)
			return false;
		if (m_ndim != other.m_ndim)
			return false;
		return true;
	}

	@Override
	public String toString() {
		StringBuilder strbuf = new StringBuilder();
		// Only the array of the current rank is printed. IntegerValue cells are shown by their
		// integer, and other cells by their own toString.
		if ( m_array2D != null ) {
			for(int i = 0;i < m_dimSize1; i++) {
				for(int j = 0;j < m_dimSize2; j++) {
					strbuf.append("m_array2D[" + i + "][" + j + "] = ");
					if(m_array2D[i][j] instanceof IntegerValue) {
						strbuf.append(Value.createValueFromSwigObj((IntegerValue)m_array2D[i][j]).getInteger() + "; " );
					}
					else {
						strbuf.append(m_array2D[i][j] + "; ");
					}
				}
			}
		} else if ( m_array3D != null ) {
			for(int i = 0;i < m_dimSize1; i++) {
				for(int j = 0;j < m_dimSize2; j++) {
					for(int k = 0;k < m_dimSize3; k++) {
						strbuf.append("m_array3D[" + i + "][" + j + "][" + k + "] = ");
						if(m_array3D[i][j][k] instanceof IntegerValue) {
							strbuf.append(Value.createValueFromSwigObj((IntegerValue)m_array3D[i][j][k]).getInteger() + "; " );
						}
						else {
							strbuf.append(m_array3D[i][j][k] + "; ");
						}
					}
				}
			}
		}
		return "NDimensionalArrayHolder [" + strbuf.toString() + ", m_hasValues=" + m_hasValues + 
				", m_origType=" + m_origType + ", m_homogenousDataType=" + m_homogenousDataType +
				", m_ndim=" + m_ndim +
				", m_dimSize1=" + m_dimSize1 + ", m_dimSize2=" + m_dimSize2 +
				", m_dimSize3=" + m_dimSize3 + "]";
	}
}
