package com.evlalia.pilot;

import com.evlalia.internals.NodeReferenceSet;
import com.evlalia.swigjava.iNode;

public class NodeHelper 
{
    // Returns null if the query fails.
	public static NodeReferenceSet queryForNodeReferenceSet(Node node, String queryString)
	{
		// Released in finally on every exit, including the success path after the wrapper has been
		// built from it.
		com.evlalia.swigjava.NodeReferenceSet resultNodes = com.evlalia.swigjava.NodeReferenceSet.makeNewNodeReferenceSet();
		try
		{
			boolean success = getSwigObj(node).queryForNodeReferenceSet(queryString, 0, resultNodes);
			// A failed query gives null, not an empty set; callers must check for it.
			if (!success)
				return null;
	
			NodeReferenceSet pilotnrf = new NodeReferenceSet(resultNodes);
			return pilotnrf;
		}
		finally
		{
			if (resultNodes != null)
				resultNodes.release();
		}
	}
	
    public static iNode getSwigObj(Node n){
        return n.getSwigObj();
    }
    
    public static Node newNode(iNode swigobj) {
        // Unmanaged by default, so relinquish() on the result does nothing.
        return new Node(swigobj, false);
    }
    
    public static Node newNode(iNode swigobj, boolean isManaged) {
        return new Node(swigobj, isManaged);
    }
}
