package com.evlalia.internals.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String helper methods
 *
 */
public class StringUtils 
{
	
	static final char QUOTE_CHAR = '\'';
	
	/**
	 * <p>Joins the elements of the provided array into a single String using 
	 *    "," as each item's delimiter.</p>
	 *
	 * <p>No separator is added after the last item.</p>
	 * <pre>
	 * StringUtils.contract(new String[] {",", "b", "c"})             = ",,b,c"
	 * StringUtils.contract(new String[] {"a", "b", "c"})             = "a,b,c"
	 * StringUtils.contract(new String[] {"", "b", "c"})              = ",b,c"
	 * </pre>
	 *
	 * @param list  the array of values to join
	 * 
	 * @return the joined String
	 */
	public static String  contract(String[] list)
	{
		return contract(list, ",");
	}

	/**
	 * <p>Joins the elements of the provided array into a single String
	 *    using the given delimiter as each item's delimiter.</p>
	 *
	 *    Note that this will make use of StringBuffer
	 * <p>No separator is added after the last item.</p>
	 *
	 * @param list  the array of values to join
	 * @param delim the delimiter string do use
	 * @return the joined String
	 */
	public static String contract(String[] list,
	        String delim)
	{
		assert(list != null) : "list cannot be NULL";
		
		return contract(list, delim, 0, list.length);
	}

	/**
	 * <p>Joins the elements of the provided array into a single String
	 *    containing the provided list of elements using the delimiter as each
	 *    item's delimiter.</p>
	 *
	 *    Note that this will make use of StringBuffer
	 * @param list  the array of values to join
	 * @param delim the delimiter string do use
	 * @param startIdx item to start with
	 * @param endIdx items will continue up to but not including this one
	 * @return the joined String
	 */
	public static String contract(String[] list,
	        String delim,
	        int startIdx,
	        int endIdx)
	{
		// A one-element range returns the element itself, so a null element stays null instead of
		// becoming "null". An empty range gives "".
		if (endIdx - startIdx == 1)
		{
			return list[startIdx];
		}
		
		StringBuffer buf = new StringBuffer();
		
		for (int i = startIdx; i < endIdx; ++i)
		{
			if (i > startIdx)
			{
				buf.append(delim);
			}
			
			// StringBuffer appends a null element as the text "null".
			buf.append(list[i]);
		}
		
		return buf.toString();
	}
	
	/**
	 * <p>Joins the elements of the provided String list into a single String
	 *    using the given delimiter as each item's delimiter.  
	 * 
	 *    Note that this will make use of StringBuffer
	 * <p>No separator is added after the last item.</p>
	 * @param list  the array of values to join
	 * @param delim the delimiter string to use
	 * @return the joined String
	 */
	public static String contract(List<String> list, String delim)
	{
		int size = list.size();
		// A single element is returned as is; an empty list gives "".
		if (size == 1)
		{
			return list.get(0);
		}
		
		StringBuffer buf = new StringBuffer();
		if (size > 1)
		{
			for (int i = 0; i < size; ++i)
			{
				if (i > 0)
				{
					buf.append(delim);
				}
				
				buf.append(list.get(i));
			}
		}
		
		return buf.toString();
	}
	
	/**
	* Check if supplied regex pattern exist on supplied string
	**/
	public static boolean matches(String str, String regex)
	{
		// The pattern is compiled on every call. find accepts a match anywhere, e.g.
		// matches("abc", "b") is true.
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(str);
		return m.find();
	}
	
	/**
	 * Checks if a String is null, empty "" or only spaces
	 * @param str The String to check
	 * @return isEmpty True if the String is null, empty ("") or only spaces
	 */
	public static boolean isEmpty(String str)
	{
		// trim strips every character up to and including space, so tabs and newlines also count
		// as blank.
		return (str == null || str.trim().equals("") || str.isEmpty());
	}

    /**
     * counts number of times that char c present in String str
     */
    public static int countChar(String str, char c)
    {
        int ctr = 0;
        for(int i = 0; i < str.length(); i++)
        {
            if ( str.charAt(i)  == c)
                ctr++;
        }
        return ctr;
    }

    /**
     * counts number of elements of str that equal pattern, ignoring case
     */
    public static int count(String[] str, String pattern)
    {
        int ctr = 0;
        for(String token: str)
        {
            // A null token throws NullPointerException; a null pattern never matches.
            if ( token.equalsIgnoreCase(pattern))
                ctr++;
        }
        return ctr;
    }
    
    /**
     * Splits string into an array delimited by delimiter string; delimiters inside
     * single-quoted substrings are ignored and doubled quotes become single quotes
     * 
     * @param str String to split
     * @param delimiter String to split on
     * @return String[]
     */
    public static String[] splitSingleQuotedString (String str, String delimiter)
    {
        // Example: "a, b,,c" split on "," gives [a, b, c], because blank fields are dropped.
        List<String> tokens = new ArrayList<>();
        
        int len = str.length();
        // An empty string gives an empty array; a null string throws.
        if (len > 0)
        {
            int delimiterLocation = 0;
            // Only the first character of delimiter is used, e.g. "::" splits on ':'. An empty
            // delimiter throws StringIndexOutOfBoundsException.
            char delimiterChar = delimiter.charAt(0);
            int currentIdx = 0;
            String assignString = null;
            boolean isQuoted = false, isSpace = false;
            
            while (currentIdx < len)
            {
                //Skip over any leading white space, until you reach a word
                isQuoted = false;
                isSpace = false;
                do
                {
                    // A leading quote is consumed here and starts the token in quoted state, so
                    // delimiters after it are ignored until the state flips back.
                    isQuoted = (str.charAt(currentIdx) == QUOTE_CHAR);
                    
                    if (!isQuoted)
                    {
                        isSpace = Character.isWhitespace(str.charAt(currentIdx));
                        if (isSpace)
                        {
                            currentIdx++;
                        }
                    }
                    else
                    {
                        currentIdx++;
                    }
                    
                } while (!isQuoted && isSpace && currentIdx < len);

                //Now you are at the start of a word/token (after leading spaces removed)
                //Search for the next delimiter (or end of quoted string) from that point in the string
                delimiterLocation = currentIdx;
                boolean startQuoted = isQuoted;

                //If the current character is a split delimiter, or the end of the string, token is blank
                if (currentIdx == len || str.charAt(currentIdx) == delimiterChar)
                {
                    assignString = "";
                }
                else
                {
                    //Going forward, search for delimiterChar, with exceptions...
                    while (delimiterLocation < len)
                    {
                        if (str.charAt(delimiterLocation) == QUOTE_CHAR)
                        {
                            // A doubled quote inside a quoted part is skipped as a pair so it does
                            // not flip the quoted state. The length check keeps the lookahead
                            // inside the string.
                            if(isQuoted && delimiterLocation < len-1 &&
                                    str.charAt(delimiterLocation+1) == QUOTE_CHAR)
                            {
                                //This is a quoted quote, not an actual quote
                                //Skip both characters
                                delimiterLocation += 2;
                                continue;
                            }
                            
                            //It's only a pure quote.  Flip the state.
                            isQuoted = !isQuoted;
                        }
                        
                        //Break out of the loop as a valid delimiter has been found
                        if (!isQuoted && 
                                str.charAt(delimiterLocation) == delimiterChar)
                        {
                            break;
                        }
                        
                        delimiterLocation++;
                    }
                    
                    //Take the characters from current index up to the delimiter point; a token that
                    //began with a quote also drops its closing quote
                    assignString = str.substring(currentIdx, delimiterLocation).trim();
                    if (startQuoted && assignString.endsWith(String.valueOf(QUOTE_CHAR)))
                        assignString = assignString.substring(0, assignString.length() - 1);
                    // Doubled quotes collapse to one only after the token has been cut out.
                    assignString = assignString.replace("''", "'");
                }
                
                //Build the array with each token separately
                assignString = assignString.trim();
                // Blank tokens are never added, so empty fields vanish from the result.
                if(assignString.length() > 0)
                {
                    tokens.add(assignString);
                }
                // This steps past the delimiter. When none was found, delimiterLocation equals len
                // and the outer loop ends.
                currentIdx = delimiterLocation + 1;
            }
        }
        
        //Return the tokenized string array
        return tokens.toArray(new String[0]);
    }
        
}
