package com.evlalia.pilot;

import com.evlalia.swigjava.NDimensionalValueArrayValue;
import com.evlalia.swigjava.swigjava;

//
// This class is an internal container for an NDimensionalArrayValue, since
// many of the method calls have different parameters based on the number
// of dimensions.
//

class NDimensionalArrayHolder extends ArrayHolder
{
   /**
    * Records the element type the holder was built from, so get() can return a primitive array of
    * that type.
    */
   private enum NDimArrayOrigType { Integer, Boolean, Double, String };
    
   // Storage for the 2D or 3D array: we need to store primitive
   // types in an object array
   private Object[][] m_array2D = null;
   private Object[][][] m_array3D = null;
   private NDimArrayOrigType m_origType = NDimArrayOrigType.String;
   private int m_ndim = 0;
   private int m_dimSize1 = 0;
   private int m_dimSize2 = 0;
   private int m_dimSize3 = 0;

   /**
    * Only reached through this() from the native-value constructor; the array constructors set the
    * type field themselves.
    */
   private NDimensionalArrayHolder() {
      type = Value.Type.NDimensionalArray;      
   }
    
   /**
    * Copies every cell of the native value as a String. A holder built this way always reports
    * String as its original type, so get() returns String[][] or String[][][] even when the native
    * data was numeric. Any dimension count other than 2 or 3 throws.
    */
   NDimensionalArrayHolder(NDimensionalValueArrayValue ndvav) 
   {
      this();
      
      // The dimension count is read first because it picks which storage array is filled; the
      // other array stays null.
      m_ndim = ndvav.getNumDimensions();
      
      // we always copy into a string
      m_origType = NDimArrayOrigType.String;
      
      if (m_ndim == 2)
      {
          // first dimension is number of rows
          // second dimension is number of columns
          m_dimSize1 = ndvav.findDimensionSize(0);
          m_dimSize2 = ndvav.findDimensionSize(1);

          // initialize storage
          m_array2D = new Object[m_dimSize1][m_dimSize2];

          for (int i=0; i < m_dimSize1; ++i) {
              for (int j=0; j < m_dimSize2; ++j) {
                  m_array2D[i][j] = ndvav.findStringAt2D(i, j);
              }
          }
      }
      else if (m_ndim == 3)
      {
          // first dimension is first axis (i)
          // second dimension is second axis (j)
          // third dimension is third axis (k)

          m_dimSize1 = ndvav.findDimensionSize(0);
          m_dimSize2 = ndvav.findDimensionSize(1);
          m_dimSize3 = ndvav.findDimensionSize(2);

          // initialize storage
          m_array3D = new Object[m_dimSize1][m_dimSize2][m_dimSize3];

          for (int i=0; i < m_dimSize1; ++i) {
              for (int j=0; j < m_dimSize2; ++j) {
                  for (int k=0; k < m_dimSize3; ++k) {
                      m_array3D[i][j][k] = ndvav.findStringAt3D(i, j, k);
                  }
              }
          }
      }
      else
      {
          // Reached for 1D or 4D+ native values; nothing has been allocated yet.
          throw new Value.Exception("Only 2D and 3D arrays are supported");
      }
   }
   
   /**
    * Accepts ragged input and pads it to a rectangle. For example, rows of lengths 2 and 1 become
    * a 2 x 2 array with cell [1][1] null. An empty outer array gives 0 x 0. A null row throws
    * NullPointerException when its length is read.
    */
   NDimensionalArrayHolder(String[][] array2D)
   {
      type = Value.Type.NDimensionalArray;
      m_ndim = 2;
      m_origType = NDimArrayOrigType.String;
      
      m_dimSize1 = array2D.length;
      
      // this is rather common, but the 2D array we get
      // might not be square; need to first find max dimension sizes

      int maxDim2 = 0;
      
      // The column count is the longest row, so every row index below fits in the allocated
      // storage.
      for (int i=0; i < m_dimSize1; ++i)
      {
         if (array2D[i].length > maxDim2)
            maxDim2 = array2D[i].length;
      }
      
      m_dimSize2 = maxDim2;
      
      m_array2D = new Object[m_dimSize1][m_dimSize2];
      
      // The row's own length decides which cells are copied; the rest of the padded width stays
      // null.
      for (int i=0; i < m_dimSize1; ++i)
      {
         int colDim = array2D[i].length;
         
         for (int j=0; j < m_dimSize2; ++j)
         {
            if (j < colDim) {
               m_array2D[i][j] = array2D[i][j];
            }
            else
            {
               // weird: this is because we might get a list of lists with
               // non-square size (2 x 1), (1 x 2), etc. Normalize
               // everything to square
               m_array2D[i][j] = null;
            }
         }
      }
      
   }
   
   /**
    * Same padding as the String version. Values are boxed to Integer, and padded cells hold null
    * rather than 0.
    */
   NDimensionalArrayHolder(int[][] array2D) 
   {
      type = Value.Type.NDimensionalArray;
      m_ndim = 2;
      m_origType = NDimArrayOrigType.Integer;
      
      m_dimSize1 = array2D.length;
      
      // this is rather common, but the 2D array we get
      // might not be square; need to first find max dimension sizes

      int maxDim2 = 0;
      
      for (int i=0; i < m_dimSize1; ++i)
      {
         if (array2D[i].length > maxDim2)
            maxDim2 = array2D[i].length;
      }
      
      m_dimSize2 = maxDim2;
      
      m_array2D = new Object[m_dimSize1][m_dimSize2];
      
      for (int i=0; i < m_dimSize1; ++i)
      {
         int colDim = array2D[i].length;
         
         for (int j=0; j < m_dimSize2; ++j)
         {
            if (j < colDim) {
               // Autoboxing stores an Integer; get() unboxes it again, so a padded null cell makes
               // that unboxing throw NullPointerException.
               m_array2D[i][j] = array2D[i][j];
            }
            else
            {
               // weird: this is because we might get a list of lists with
               // non-square size (2 x 1), (1 x 2), etc. Normalize
               // everything to square
               m_array2D[i][j] = null;
            }
         }
      }      
   }
   
   /**
    * Same padding as the String version. Values are boxed to Double, and padded cells hold null.
    */
   NDimensionalArrayHolder(double[][] array2D) 
   {
      type = Value.Type.NDimensionalArray;
      m_ndim = 2;
      m_origType = NDimArrayOrigType.Double;
      
      m_dimSize1 = array2D.length;
     
      // this is rather common, but the 2D array we get
      // might not be square; need to first find max dimension sizes

      int maxDim2 = 0;
      
      for (int i=0; i < m_dimSize1; ++i)
      {
         if (array2D[i].length > maxDim2)
            maxDim2 = array2D[i].length;
      }
      
      m_dimSize2 = maxDim2;
      
      m_array2D = new Object[m_dimSize1][m_dimSize2];
      
      for (int i=0; i < m_dimSize1; ++i)
      {
         int colDim = array2D[i].length;
         
         for (int j=0; j < m_dimSize2; ++j)
         {
            if (j < colDim) {
               m_array2D[i][j] = array2D[i][j];
            }
            else
            {
               // weird: this is because we might get a list of lists with
               // non-square size (2 x 1), (1 x 2), etc. Normalize
               // everything to square
               m_array2D[i][j] = null;
            }
         }
      }
      
   }
   
   /**
    * Same padding as the String version. Values are boxed to Boolean, and padded cells hold null.
    */
   NDimensionalArrayHolder(boolean[][] array2D) 
   {
      type = Value.Type.NDimensionalArray;
      m_ndim = 2;
      m_origType = NDimArrayOrigType.Boolean;
      
      m_dimSize1 = array2D.length;
      
      // this is rather common, but the 2D array we get
      // might not be square; need to first find max dimension sizes

      int maxDim2 = 0;
      
      for (int i=0; i < m_dimSize1; ++i)
      {
         if (array2D[i].length > maxDim2)
            maxDim2 = array2D[i].length;
      }
      
      m_dimSize2 = maxDim2;
      
      m_array2D = new Object[m_dimSize1][m_dimSize2];
      
      for (int i=0; i < m_dimSize1; ++i)
      {
         int colDim = array2D[i].length;
         
         for (int j=0; j < m_dimSize2; ++j)
         {
            if (j < colDim) {
               m_array2D[i][j] = array2D[i][j];
            }
            else
            {
               // weird: this is because we might get a list of lists with
               // non-square size (2 x 1), (1 x 2), etc. Normalize
               // everything to square
               m_array2D[i][j] = null;
            }
         }
      }
      
   }
   
   // 3D versions of the arrays. Rather ugly handling of variable lengths

   NDimensionalArrayHolder(String[][][] array3D)
   {
      // Pads a ragged 3D array on both inner axes. For example, [[a,b],[c]] and [[d]] give 2 x 2 x
      // 2, and every missing cell is null.
      type = Value.Type.NDimensionalArray;
      m_ndim = 3;
      m_origType = NDimArrayOrigType.String;

      m_dimSize1 = array3D.length;
      
      // figure out max dimension sizes
      int maxDim2 = 0;
      int maxDim3 = 0;

      // One pass finds both maxima. The inner loop walks only the j entries this i actually has,
      // so short rows are never indexed past their end.
      for (int i=0; i < m_dimSize1; ++i)
      {
         if (array3D[i].length > maxDim2)
            maxDim2 = array3D[i].length;
         
         for (int j=0; j < array3D[i].length; ++j) {
            if (array3D[i][j].length > maxDim3) {
               maxDim3 = array3D[i][j].length;
            }
         }
      }
      
      m_dimSize2 = maxDim2;
      m_dimSize3 = maxDim3;
      
      // allocate the correct amount of space for 3D array
      m_array3D = new Object[m_dimSize1][m_dimSize2][m_dimSize3];
      
      for (int i=0; i < m_dimSize1; ++i)
      {
         int colDim = array3D[i].length;
         
         for (int j=0; j < m_dimSize2; ++j)
         {            
            // For j beyond this row's length there is no inner array to read, so the whole k run
            // is filled with null.
            if (j < colDim) {
                int colDim2 = array3D[i][j].length;
                for (int k=0; k < m_dimSize3; ++k) {
                    if (k < colDim2) {
                        m_array3D[i][j][k] = array3D[i][j][k];
                    } else {
                        m_array3D[i][j][k] = null;
                    }
                }
            } else {
               // weird: this is because we might get a list of lists with
               // non-square size (2 x 1), (1 x 2), etc. Normalize
               // everything to square
               for (int k=0; k < m_dimSize3; ++k) {
                   m_array3D[i][j][k] = null;
               }
            }
         }
      }      
   }

   /**
    * Same padding as the String 3D version. Values are boxed to Integer, and missing cells hold
    * null.
    */
   NDimensionalArrayHolder(int[][][] array3D)
   {
      type = Value.Type.NDimensionalArray;
      m_ndim = 3;
      m_origType = NDimArrayOrigType.Integer;

      m_dimSize1 = array3D.length;
      
      // figure out max dimension sizes
      int maxDim2 = 0;
      int maxDim3 = 0;

      for (int i=0; i < m_dimSize1; ++i)
      {
         if (array3D[i].length > maxDim2)
            maxDim2 = array3D[i].length;
         
         for (int j=0; j < array3D[i].length; ++j) {
            if (array3D[i][j].length > maxDim3) {
               maxDim3 = array3D[i][j].length;
            }
         }
      }
      
      m_dimSize2 = maxDim2;
      m_dimSize3 = maxDim3;
      
      // allocate the correct amount of space for 3D array
      m_array3D = new Object[m_dimSize1][m_dimSize2][m_dimSize3];
      
      for (int i=0; i < m_dimSize1; ++i)
      {
         int colDim = array3D[i].length;
         
         for (int j=0; j < m_dimSize2; ++j)
         {            
            if (j < colDim) {
                int colDim2 = array3D[i][j].length;
                for (int k=0; k < m_dimSize3; ++k) {
                    if (k < colDim2) {
                        m_array3D[i][j][k] = array3D[i][j][k];
                    } else {
                        m_array3D[i][j][k] = null;
                    }
                }
            } else {
               // weird: this is because we might get a list of lists with
               // non-square size (2 x 1), (1 x 2), etc. Normalize
               // everything to square
               for (int k=0; k < m_dimSize3; ++k) {
                   m_array3D[i][j][k] = null;
               }
            }
         }
      }      
   }
   
   /**
    * Same padding as the String 3D version. Values are boxed to Double, and missing cells hold
    * null.
    */
   NDimensionalArrayHolder(double[][][] array3D)
   {
      type = Value.Type.NDimensionalArray;
      m_ndim = 3;
      m_origType = NDimArrayOrigType.Double;

      m_dimSize1 = array3D.length;
      
      // figure out max dimension sizes
      int maxDim2 = 0;
      int maxDim3 = 0;

      for (int i=0; i < m_dimSize1; ++i)
      {
         if (array3D[i].length > maxDim2)
            maxDim2 = array3D[i].length;
         
         for (int j=0; j < array3D[i].length; ++j) {
            if (array3D[i][j].length > maxDim3) {
               maxDim3 = array3D[i][j].length;
            }
         }
      }
      
      m_dimSize2 = maxDim2;
      m_dimSize3 = maxDim3;
      
      // allocate the correct amount of space for 3D array
      m_array3D = new Object[m_dimSize1][m_dimSize2][m_dimSize3];
      
      for (int i=0; i < m_dimSize1; ++i)
      {
         int colDim = array3D[i].length;
         
         for (int j=0; j < m_dimSize2; ++j)
         {            
            if (j < colDim) {
                int colDim2 = array3D[i][j].length;
                for (int k=0; k < m_dimSize3; ++k) {
                    if (k < colDim2) {
                        m_array3D[i][j][k] = array3D[i][j][k];
                    } else {
                        m_array3D[i][j][k] = null;
                    }
                }
            } else {
               // weird: this is because we might get a list of lists with
               // non-square size (2 x 1), (1 x 2), etc. Normalize
               // everything to square
               for (int k=0; k < m_dimSize3; ++k) {
                   m_array3D[i][j][k] = null;
               }
            }
         }
      }      
   }

   /**
    * Same padding as the String 3D version. Values are boxed to Boolean, and missing cells hold
    * null.
    */
   NDimensionalArrayHolder(boolean[][][] array3D)
   {
      type = Value.Type.NDimensionalArray;
      m_ndim = 3;
      m_origType = NDimArrayOrigType.Boolean;

      m_dimSize1 = array3D.length;
      
      // figure out max dimension sizes
      int maxDim2 = 0;
      int maxDim3 = 0;

      for (int i=0; i < m_dimSize1; ++i)
      {
         if (array3D[i].length > maxDim2)
            maxDim2 = array3D[i].length;
         
         for (int j=0; j < array3D[i].length; ++j) {
            if (array3D[i][j].length > maxDim3) {
               maxDim3 = array3D[i][j].length;
            }
         }
      }
      
      m_dimSize2 = maxDim2;
      m_dimSize3 = maxDim3;
      
      // allocate the correct amount of space for 3D array
      m_array3D = new Object[m_dimSize1][m_dimSize2][m_dimSize3];
      
      for (int i=0; i < m_dimSize1; ++i)
      {
         int colDim = array3D[i].length;
         
         for (int j=0; j < m_dimSize2; ++j)
         {            
            if (j < colDim) {
                int colDim2 = array3D[i][j].length;
                for (int k=0; k < m_dimSize3; ++k) {
                    if (k < colDim2) {
                        m_array3D[i][j][k] = array3D[i][j][k];
                    } else {
                        m_array3D[i][j][k] = null;
                    }
                }
            } else {
               // weird: this is because we might get a list of lists with
               // non-square size (2 x 1), (1 x 2), etc. Normalize
               // everything to square
               for (int k=0; k < m_dimSize3; ++k) {
                   m_array3D[i][j][k] = null;
               }
            }
         }
      }      
   }
   
   /**
    * Builds a new native value that the caller owns; it is released through destroySwigObj. Every
    * cell is sent as text whatever the original type, so an int 3 goes as "3" and true as "true".
    */
   @Override
   com.evlalia.swigjava.Value createSwigObj()
   {
      NDimensionalValueArrayValue ndvav = swigjava.newInstanceNDimensionalValueArrayValue();
      
      if (m_ndim == 2)
      {
         // Dimensions must be set before any setStringAt2D call. The loops below can use the array
         // lengths because storage was allocated rectangular at m_dimSize1 x m_dimSize2.
         ndvav.setDimensions2D(m_dimSize1, m_dimSize2);

         for (int i=0; i < m_array2D.length; ++i)
         {
            for (int j=0; j < m_array2D[i].length; ++j)
            {
               // String.valueOf turns a padded null cell into the text "null", not an empty cell.
               ndvav.setStringAt2D(String.valueOf(m_array2D[i][j]), i, j);
            }
         }
      }
      else if (m_ndim == 3)
      {
         ndvav.setDimensions3D(m_dimSize1, m_dimSize2, m_dimSize3);
         
         for (int i=0; i < m_array3D.length; ++i)
         {
            for (int j=0; j < m_array3D[i].length; ++j)
            {
               for (int k=0; k < m_array3D[i][j].length; ++k)
                  ndvav.setStringAt3D(String.valueOf(m_array3D[i][j][k]), i, j, k);
            }
         }
      }
      else
      {
         throw new Value.Exception("Only 2D and 3D arrays are supported");         
      }
      
      return ndvav;
   }
   
   @Override
   void destroySwigObj(com.evlalia.swigjava.Value v)
   {
      // The cast assumes v was made by createSwigObj on this holder type.
      swigjava.deleteInstanceNDimensionalValueArrayValue((NDimensionalValueArrayValue)v);
   }
   
   /**
    * Rebuilds a fresh array on each call, so changes to the returned array do not reach the
    * holder.
    */
   @Override
   public Object get(Value.Type valtype) {
      // Only the NDimensionalArray type is accepted; asking for any other Value.Type throws.
      if (valtype != type)
      {
         throw new Value.Exception("expected to return object of type " + type);
      }
      
      
      //
      // We convert back to a 2D or 3d array of string, int, boolean, or double
      // depending on the original data type.
      //
      
      if (m_ndim == 2)
      {
         if (m_origType == NDimArrayOrigType.String) {
            String[][] array2D = new String[m_dimSize1][m_dimSize2];
            
            for (int i=0; i < m_dimSize1; ++i)
            {
               for (int j=0; j <  m_dimSize2; ++j)
               {
                  array2D[i][j] = (String) (m_array2D[i][j]);
               }
            }
            
            return array2D;
         }
         else if (m_origType == NDimArrayOrigType.Integer) {
            // The returned array always has the full padded size m_dimSize1 x m_dimSize2, not the
            // original ragged shape.
            int[][] array2D = new int[m_dimSize1][m_dimSize2];
            
            for (int i=0; i < m_dimSize1; ++i)
            {
               for (int j=0; j <  m_dimSize2; ++j)
               {
                  // Unboxing needs a non-null Integer in every cell, which holds only when every
                  // input row was full length.
                  array2D[i][j] = (Integer) (m_array2D[i][j]);
               }
            }
            
            return array2D;            
         }
         else if (m_origType == NDimArrayOrigType.Double) {
            double[][] array2D = new double[m_dimSize1][m_dimSize2];
            
            for (int i=0; i < m_dimSize1; ++i)
            {
               for (int j=0; j <  m_dimSize2; ++j)
               {
                  array2D[i][j] = (Double) (m_array2D[i][j]);
               }
            }
            
            return array2D;            
         }
         else if (m_origType == NDimArrayOrigType.Boolean) {
            boolean[][] array2D = new boolean[m_dimSize1][m_dimSize2];
            
            for (int i=0; i < m_dimSize1; ++i)
            {
               for (int j=0; j <  m_dimSize2; ++j)
               {
                  array2D[i][j] = (Boolean) (m_array2D[i][j]);
               }
            }
            
            return array2D;            
         }
         else
         {
            throw new Value.Exception("Only String, int, double or boolean types are supported");                  
         }
      }
      else if (m_ndim == 3)
      {
         // The returned array always has the full padded size on all three axes.
         if (m_origType == NDimArrayOrigType.String) {
            String[][][] array3D = new String[m_dimSize1][m_dimSize2][m_dimSize3];
            
            for (int i=0; i < m_dimSize1; ++i)
            {
               for (int j=0; j < m_dimSize2; ++j)
               {
                  for (int k=0; k < m_dimSize3; ++k) {
                      array3D[i][j][k] = (String) (m_array3D[i][j][k]);
                  }
               }
            }
            
            return array3D;
         }
         else if (m_origType == NDimArrayOrigType.Integer) {

            int[][][] array3D = new int[m_dimSize1][m_dimSize2][m_dimSize3];
            
            for (int i=0; i < m_dimSize1; ++i)
            {
               for (int j=0; j <  m_dimSize2; ++j)
               {
                  for (int k=0; k < m_dimSize3; ++k) {
                      // As in the 2D case, a null padded cell makes this unboxing throw
                      // NullPointerException.
                      array3D[i][j][k] = (Integer) (m_array3D[i][j][k]);
                  }
               }
            }

            
            return array3D;
         }
         else if (m_origType == NDimArrayOrigType.Double) {

            double[][][] array3D = new double[m_dimSize1][m_dimSize2][m_dimSize3];
            
            for (int i=0; i < m_dimSize1; ++i)
            {
               for (int j=0; j <  m_dimSize2; ++j)
               {
                  for (int k=0; k < m_dimSize3; ++k) {
                      array3D[i][j][k] = (Double) (m_array3D[i][j][k]);
                  }
               }
            }

            
            return array3D;
         }
         else if (m_origType == NDimArrayOrigType.Boolean) {

            boolean[][][] array3D = new boolean[m_dimSize1][m_dimSize2][m_dimSize3];
            
            for (int i=0; i < m_dimSize1; ++i)
            {
               for (int j=0; j <  m_dimSize2; ++j)
               {
                  for (int k=0; k < m_dimSize3; ++k) {
                      array3D[i][j][k] = (Boolean) (m_array3D[i][j][k]);
                  }
               }
            }

            
            return array3D;
         }
         else
         {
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
      // The constructors only ever leave m_ndim at 2 or 3, so the null return is never reached
      // through them.
      if (m_ndim == 2)
      {
         int[] array = new int[2];
         array[0] = m_dimSize1;
         array[1] = m_dimSize2;
         
         return array;
      }
      else if (m_ndim == 3)
      {
         int[] array = new int[3];
         array[0] = m_dimSize1;
         array[1] = m_dimSize2;
         array[2] = m_dimSize3;

         return array;         
      }
      else
         return null;
   }
   
   /**
    * Counts padded cells too, e.g. 2 x 3 x 4 gives 24, regardless of how many values were
    * supplied.
    */
   @Override
   public int getSize() {
      if (m_ndim == 2)
      {
         return m_dimSize1 * m_dimSize2;
      }
      else if (m_ndim == 3)
      {
         return m_dimSize1 * m_dimSize2 * m_dimSize3;
      }
      
      // we should not get here
      throw new Value.Exception("Only 2D and 3D arrays are supported");
   }
   
   
   // UnsupportedOperationException stubs
   
   @Override
   public boolean getIthBoolean(int index) {
      // Flat and scalar accessors are not mapped onto multi-dimensional data; get() returns the
      // whole array instead.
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
   public boolean getBoolean() {
      throw new UnsupportedOperationException("getBoolean() is not supported by NDimensional Array Values. Use get() method instead");      
   }

   @Override
   public double getDouble() {
      throw new UnsupportedOperationException("getDouble() is not supported by NDimensional Array Values. Use get() method instead");      
   }

   @Override
   public int getInteger() {
      throw new UnsupportedOperationException("getInteger() is not supported by NDimensional Array Values. Use get() method instead");      
   }

   @Override
   public String getString() {
      throw new UnsupportedOperationException("getString() is not supported by NDimensional Array Values. Use get() method instead");      
   }
   
}
