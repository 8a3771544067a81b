package com.evlalia.pilot;

import java.util.Iterator;

/**
 * Represents a node within the hierarchical namespace.
 * Supports the iterable interface to walk across immediate children of the Node in a safe way
 * (does not require having to build an intermediate array of the child nodes)
 */
public abstract class Node implements Iterable<Node>, PilotCreatable
{
    /**
     * Message used when a Node from a different subclass is passed to an implementation.
     */
    static final String INVALID_NODE_TYPE="Invalid node type is specified.";
    Node() {}

    /**
     * Append the given 'child' node to this node.
     * Appends the child and relinquishes its management.
     * @param child Node to append to this one.
     */
    public abstract void appendChild(Node child);
    /**
     * @return clone of this node, deep if requested
     */
    public abstract Node cloneNode(boolean deep);
    public abstract Node clone();
    /**
     * @return find either parent node or null
     * @see com.evlalia.swigjava.iNode#findParent
     */
    public abstract Node findParent();
    /**
     * @param index
     * @return node at index
     */
    public abstract Node getChildAt(int index);
    /**
     * @param child
     * @return index of child node
     */
    public abstract int getChildIndex(Node child);
    /**
     * @return name of node
     */
    public abstract String getName();
    /**
     * @return children size
     */
    public abstract int getNumberOfChildren();
    /**
     * @return property collection
     */
    public abstract PropertyCollection getProperties();
    /**
     * @return root node
     */
    public abstract Node getRoot();
    /**
     * @return has children
     */
    public abstract boolean hasChildren();
    /**
     * @return has properties
     */
    public abstract boolean hasProperties();
    /**
     * @param newChild
     * @param refChild
     */
    public abstract void insertChildBefore(Node newChild, Node refChild);
    public abstract void removeAllChildren();
    /**
     * @param child
     * @return true if children was removed
     */
    public abstract boolean removeChild(Node child);
    /**
     * @param index
     */
    public abstract void removeChildAt(int index);
    /**
     * @param oldChild
     * @param newChild
     */
    public abstract void replaceChild(Node oldChild, Node newChild);
    /**
     * @param name
     */
    public abstract void setName(String name);
    /**
     * @param name
     * @return true if is group node
     */
    public abstract boolean isAGroupNode(String name);
    /**
     * @param name
     * @return node set of children
     */
    public abstract Node[] findChildrenByName(String name);
    /**
     * Returns the first entry in the order findChildrenByName gives.
     */
    public Node findFirstChildByName(String name){
        Node nodes[] = findChildrenByName(name);
        // Returns null rather than throwing when no child has the given name
        return (nodes == null || nodes.length == 0) ? null : nodes[0];
    }
    public abstract boolean equals(Object obj);
    public abstract int hashCode();
    public abstract String toString();
    public abstract void clear();
    public abstract PropertyCollection findMetaData();
    public abstract PropertyCollection getMetaData();
    
    public abstract int getAllMetaDataFlags();
    
    abstract void setMetaData(int metaDataFlags, PropertyCollection props);

    /**
     *  creating a new managed node using ContextHelper.getIcontext().makeNewNode
     * Creates a new node through the current context.
     * 
     * @return new Node
     */
    @Deprecated
    public static Node createNode()
    {
        // Depends on ContextHelper holding a current context.
        // The new node is managed; the caller must relinquish it or pass it to appendChild, which
        // relinquishes it.
        return ContextHelper.getContext().createNode();
    }
    
    /**
     * Reads the enclosing node live and rechecks the child count on every hasNext. Changing the
     * children while iterating shifts positions. For example, removing child 0 after next() moves
     * the old child 1 to index 0 while the cursor is at 1, so that child is skipped.
     */
    class InternalIterator implements Iterator<Node>
    {
        private int currentPosition=0;
        
        protected InternalIterator()
        {
        }

        @Override
        public boolean hasNext()
        {
            return currentPosition < getNumberOfChildren();
        }

        @Override
        public Node next()
        {
            // Reads the child first, then advances. Bounds checking is left to getChildAt.
            return getChildAt(currentPosition++);
        }

        @Override
        public void remove()
        {
            // To remove children, call removeChild or removeChildAt on the node instead.
            throw new UnsupportedOperationException("remove not supported in this iterator");
        }
    }
    
    /* (non-Javadoc)
     * @see java.lang.Iterable#iterator()
     */
    @Override
    public Iterator<Node> iterator() {
        // Each call returns a new iterator that starts at child 0.
        return new InternalIterator();
    }

}
