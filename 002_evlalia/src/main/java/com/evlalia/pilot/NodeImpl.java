package com.evlalia.pilot;

import com.evlalia.swigjava.NodeReferenceSet;
import com.evlalia.swigjava.iNode;
import com.evlalia.swigjava.iPropertyCollection;

/**
 * Wraps a native iNode. isManaged marks that this wrapper must hand the node back to the context
 * through relinquish().
 * Node backed by a native iNode. isManaged marks a node whose iNode is registered with the
 * context. relinquish releases that registration once and then clears the flag.
 */
final class NodeImpl extends Node
{
    private iNode swigObj;
    private boolean isManaged;
    /**
     * Filled on the first getProperties call, and the same wrapper is returned after that.
     */
    private PropertyCollectionImpl properties = null;

    /**
     * Wrappers built this way are unmanaged, so relinquish() does nothing for them.
     */
    NodeImpl(iNode inode)
    {
        // Unmanaged wrapper, as used for children, parents and roots reached through an existing
        // tree.
        this(inode, false);
    }

    NodeImpl(iNode inode, boolean managed)
    {
        swigObj = inode;
        isManaged = managed;
    }

    /**
     * @return iNode
     */
    iNode getSwigObj()
    {
        return swigObj;
    }

    /* (non-Javadoc)
     * @see com.evlalia.pilot.Node#appendChild(com.evlalia.pilot.Node)
     */
    @Override
    public void appendChild(Node child)
    {
        if (child != null)
        {
            if (child instanceof NodeImpl)
            {
                // The child is attached first and relinquished afterwards. If the native append
                // throws, the child keeps its registration.
                // Once linked under this node the child is owned by its parent. Its wrapper is then
                // relinquished and stays usable but unmanaged.
                swigObj.appendChild(((NodeImpl) child).swigObj);
                // Release the child's managed SWIG object from the context
                child.relinquish();
            }
            else
            {
                throw new PilotException(INVALID_NODE_TYPE);
            }
        }
        else
        {
            throw new PilotException("Child node cannot be null.");
        }
    }

    /* (non-Javadoc)
     * @see com.evlalia.pilot.Node#cloneNode(boolean)
     */
    @Override
    public Node cloneNode(boolean deep)
    {
    	// The clone is made in the current context and flagged as managed, so relinquish releases
    	// it.
    	NodeImpl node = new NodeImpl(swigObj.makeManagedClone(ContextHelper.getIcontext(), deep));
    	node.isManaged = true;
        return node;
    }
    
    /* (non-Javadoc)
     * @see com.evlalia.pilot.Node#clone()
     */
    @Override
    public Node clone()
    {
        return cloneNode(true);
    }

    /* (non-Javadoc)
     * @see com.evlalia.pilot.Node#findParent()
     */
    @Override
    public Node findParent()
    {
        iNode parent = swigObj.findParent();
        // Returns null when the native node has no parent.
        // A root node has no parent, so null is passed back rather than wrapped.
        return parent == null ? null : new NodeImpl(parent);
    }

    /* (non-Javadoc)
     * @see com.evlalia.pilot.Node#getChildAt(int)
     */
    @Override
    public Node getChildAt(int index)
    {
        // Each call returns a new unmanaged wrapper. Compare wrappers with equals, which matches
        // native pointers, not with ==.
        return new NodeImpl(swigObj.getChildAt(index));
    }

    /* (non-Javadoc)
     * @see com.evlalia.pilot.Node#getChildIndex(com.evlalia.pilot.Node)
     */
    @Override
    public int getChildIndex(Node child)
    {
        if (child != null)
        {
            if (child instanceof NodeImpl)
            {
                return swigObj.getChildIndex(((NodeImpl) child).swigObj);
            }
            else
            {
                throw new PilotException(INVALID_NODE_TYPE);
            }
        }
        else
        {
            throw new PilotException("Child node cannot be null.");
        }
    }

    /* (non-Javadoc)
     * @see com.evlalia.pilot.Node#getName()
     */
    @Override
    public String getName()
    {
        return swigObj.getName();
    }

    /* (non-Javadoc)
     * @see com.evlalia.pilot.Node#getNumberOfChildren()
     */
    @Override
    public int getNumberOfChildren()
    {
        return swigObj.getNumberOfChildren();
    }

    /* (non-Javadoc)
     * @see com.evlalia.pilot.Node#getProperties()
     */
    @Override
    public PropertyCollection getProperties()
    {
        if (properties == null)
            properties = new PropertyCollectionImpl(swigObj.getProperties());
        return properties;
    }

    /* (non-Javadoc)
     * @see com.evlalia.pilot.Node#getRoot()
     */
    @Override
    public Node getRoot()
    {
        // Returns a new unmanaged wrapper on every call.
        return new NodeImpl(swigObj.getRoot());
    }

    /* (non-Javadoc)
     * @see com.evlalia.pilot.Node#hasChildren()
     */
    @Override
    public boolean hasChildren()
    {
        return swigObj.hasChildren();
    }

    /* (non-Javadoc)
     * @see com.evlalia.pilot.Node#hasProperties()
     */
    @Override
    public boolean hasProperties()
    {
        return swigObj.hasProperties();
    }

    /* (non-Javadoc)
     * @see com.evlalia.pilot.Node#insertChildBefore(com.evlalia.pilot.Node, com.evlalia.pilot.Node)
     */
    @Override
    public void insertChildBefore(Node newChild, Node refChild)
    {
        // Both arguments must be non-null NodeImpl objects. The null checks run before the type
        // checks. newChild keeps its managed state; only appendChild relinquishes the child.
        // Unlike appendChild, this leaves newChild's management flag untouched.
        if (newChild != null)
        {
            if (refChild != null)
            {
                if (newChild instanceof NodeImpl)
                {
                    if (refChild instanceof NodeImpl)
                    {
                        swigObj.insertChildBefore(((NodeImpl) newChild).swigObj, ((NodeImpl) refChild).swigObj);
                    }
                    else
                    {
                        throw new PilotException(INVALID_NODE_TYPE);
                    }
                }
                else
                {
                    throw new PilotException(INVALID_NODE_TYPE);
                }
            }
            else
            {
                throw new PilotException("Node to insert before cannot be null.");
            }
        }
        else
        {
            throw new PilotException("Node to insert cannot be null.");
        }
    }

    /* (non-Javadoc)
     * @see com.evlalia.pilot.Node#removeAllChildren()
     */
    @Override
    public void removeAllChildren()
    {
        swigObj.removeAllChildren();
    }

    /* (non-Javadoc)
     * @see com.evlalia.pilot.Node#removeChild(com.evlalia.pilot.Node)
     */
    @Override
    public boolean removeChild(Node child)
    {
        if (child != null)
        {
            if (child instanceof NodeImpl)
            {
                return swigObj.removeChild(((NodeImpl) child).swigObj);
            }
            else
            {
                throw new PilotException(INVALID_NODE_TYPE);
            }
        }
        else
        {
            throw new PilotException("Node to remove cannot be null.");
        }
    }

    /* (non-Javadoc)
     * @see com.evlalia.pilot.Node#removeChildAt(int)
     */
    @Override
    public void removeChildAt(int index)
    {
        swigObj.removeChildAt(index);
    }

    /* (non-Javadoc)
     * @see com.evlalia.pilot.Node#replaceChild(com.evlalia.pilot.Node, com.evlalia.pilot.Node)
     */
    @Override
    public void replaceChild(Node oldChild, Node newChild)
    {
        // Both arguments must be non-null NodeImpl objects. They are passed to the native call in
        // the same order, oldChild then newChild.
        // Unlike appendChild, this leaves newChild's management flag untouched.
        if (oldChild != null)
        {
            if (newChild != null)
            {
                if (oldChild instanceof NodeImpl)
                {
                    if (newChild instanceof NodeImpl)
                    {
                        swigObj.replaceChild(((NodeImpl) oldChild).swigObj, ((NodeImpl) newChild).swigObj);
                    }
                    else
                    {
                        throw new PilotException(INVALID_NODE_TYPE);
                    }
                }
                else
                {
                    throw new PilotException(INVALID_NODE_TYPE);
                }
            }
            else
            {
                throw new PilotException("Node to replace with cannot be null.");
            }
        }
        else
        {
            throw new PilotException("Node to replace cannot be null.");
        }
    }

    /* (non-Javadoc)
     * @see com.evlalia.pilot.Node#setName(java.lang.String)
     */
    @Override
    public void setName(String name)
    {
        swigObj.setName(name);
    }

    /* (non-Javadoc)
     * @see com.evlalia.pilot.Node#isAGroupNode(java.lang.String)
     */
    @Override
    public boolean isAGroupNode(String name)
    {
        return swigObj.isAGroupNode(name);
    }
    
    @Override
    public Node[] findChildrenByName(String name)
    {
        // The wrappers are built before the native set is released in finally. When nothing
        // matches, an empty array is returned, never null.
        // The native result set is released in finally on every exit. The Node wrappers are all
        // built before that, and none match gives a zero-length array.
        NodeReferenceSet resultSet = NodeReferenceSet.makeNewNodeReferenceSet();
        try
        {
            swigObj.findChildrenByName(name, resultSet);
            int size = resultSet.getSize();
            NodeImpl[] result = new NodeImpl[size];
            for (int i = 0; i < size; i++)
            {
                result[i] = new NodeImpl(resultSet.opArrayIndex(i));
            }
            return result;
        }
        finally
        {
            resultSet.release();
        }
    }
    
    @Override
	void setMetaData(int metaDataFlags, PropertyCollection props) {
		// This node type does not allow direct metadata changes, so this always throws.
		throw new PilotException("You cannot directly alter the metadata for this node type.");
	}

	@Override
	public int getAllMetaDataFlags() {
		// No metadata flags are reported for this node type.
		return 0;
	}

    /* (non-Javadoc)
     * @see com.evlalia.pilot.PilotCreatable#relinquish()
     */
	@Override
	public void relinquish()
	{
	    // Only managed nodes are released. The flag is cleared so a second call does nothing.
	    // Clearing the flag makes a second call a no-op, so a node is never relinquished twice
	    // through this wrapper.
	    if (isManaged)
	    {
	        ContextHelper.getIcontext().relinquish(swigObj);
	        isManaged = false;
	    }
	}

    /** 
     * 
     * @return a hash derived from the underlying SWIG object's cPtr
     */
    @Override
    public int hashCode()
    {
        // The hash comes from the native pointer, so it agrees with equals, and the 64 bits are
        // folded into 32. For example, cPtr 4096 gives 4127 with a zero high word, so the result
        // is 4127. A null swigObj hashes to 31.
        long hash = 31;
        if (swigObj != null)
            hash += swigObj.getSwigCPtr();
        return (int)(hash ^ (hash >>> 32));
    }
    
    @Override
    public boolean equals(Object obj)
    {
    	if (swigObj == null)
    		return false;

        if (this == obj)
            return true;
        if (!(obj instanceof NodeImpl))
            return false;
        NodeImpl otherNode = (NodeImpl)obj;
        iNode otherSwig = otherNode.getSwigObj();
        // Wrappers are equal when they point at the same native node, whatever their managed flags
        // are.
        return otherSwig != null && swigObj.getSwigCPtr() == otherSwig.getSwigCPtr();
    }
    
    @Override
    public String toString() {
        String tmp = "";

        int numchildren = getNumberOfChildren();
        tmp += "Name:\t\t" + getName() + "\n";
        tmp += "Number of children: " + numchildren + "\n";
        for (int i = 0; i < numchildren; i++) {
            tmp += "\tChild " + i + ": " + getChildAt(i).getName() + "\n";
        }

        // Property names are looked up by position and their values read by name.
        // Properties are counted and read from the native node itself, and each value is printed
        // through getString.
        long numprops = swigObj.getSize();
        tmp += "Number of properties:\t" + numprops + "\n";
        for (int i = 0; i < numprops; i++) {
            String propName = swigObj.getName(i);

            tmp += "\t" + propName + ": " + swigObj.getString(propName) + "\n";
        }
        return tmp;
    }

    @Override
    public void clear()
    {
        swigObj.clear();
    }
    
    @Override
    public PropertyCollection findMetaData()
    {
        iPropertyCollection md = swigObj.findMetaData();
        // Returns null when the node has no metadata. getMetaData always returns a wrapper.
        return md == null ? null : new PropertyCollectionImpl(md);
    }
    
    @Override
    public PropertyCollection getMetaData()
    {
        return new PropertyCollectionImpl(swigObj.getMetaData());
    }

    @Override
    public PilotFactory getFactory() {
        // Returns whichever context ContextHelper holds at the time of the call.
        return ContextHelper.getContext();
    }
}
