package com.evlalia.pilot;

import com.evlalia.internals.NodeReferenceSet;
import com.evlalia.swigjava.iNode;

/**
 * Helper methods for Node that are needed internally.
 */
public class NodeHelper {

    
    /**
     * Returns null when the query reports failure. The native result set is released in every
     * case, and the pilot set is built before that release.
     */
    // Returns null if the query fails.
    public static NodeReferenceSet queryForNodeReferenceSet(Node node,  String queryString){
        boolean success;
        // Released in finally on every exit, including the success path after the wrapper has been
        // built from it.
        com.evlalia.swigjava.NodeReferenceSet resultNodes=  com.evlalia.swigjava.NodeReferenceSet.makeNewNodeReferenceSet();
        try{
            success = getSwigObj(node).queryForNodeReferenceSet(queryString,0, resultNodes);
            // A failed query gives null, not an empty set; callers must check for it.
            if (! success) 
                return null;
            // now convert the NodeReferenceSet to our internal Pilot one
            return new NodeReferenceSet(resultNodes);
        } finally {
            if (resultNodes != null)
                resultNodes.release();
        }
    }

    /**
     * Returns null for null and for any Node that is not a NodeImpl.
     */
    public static iNode getSwigObj(Node n) {
        if (n instanceof NodeImpl)
            return ((NodeImpl)n).getSwigObj();
        else
            return null;
    }
    
    public static Node newNode(iNode swigobj) {
        // The wrapper is unmanaged; relinquish on it does nothing.
        // Unmanaged by default, so relinquish() on the result does nothing.
        return new NodeImpl(swigobj);
    }
    
    public static Node newNode(iNode swigobj, boolean isManaged) {
        // isManaged decides whether relinquish releases swigobj from the context.
        return new NodeImpl(swigobj, isManaged);
    }
}
