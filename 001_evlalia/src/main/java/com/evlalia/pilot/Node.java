package com.evlalia.pilot;

import com.evlalia.swigjava.NodeReferenceSet;
import com.evlalia.swigjava.iNode;

/**
 * Wraps a native iNode. isManaged marks that this wrapper must hand the node back to the context
 * through relinquish().
 */
public final class Node {
    
    private iNode swigObj;
    
    private boolean isManaged;
    
    /**
     * Wrappers built this way are unmanaged, so relinquish() does nothing for them.
     */
    Node(iNode inode) {
        this(inode, false);
    }

    Node(iNode inode, boolean managed) {
        this.swigObj = inode;
        this.isManaged = managed;
    }
    
    iNode getSwigObj() {
        return this.swigObj;
    }    

    /**
     *  creating a new managed node using ContextHelper.getIcontext().makeNewNode
     * 
     * 
     * @return new Node
     */
    public static Node createNode() {
        // The new node is managed; the caller must relinquish it or pass it to appendChild, which
        // relinquishes it.
        Node result = new Node(ContextHelper.getIcontext().makeNewNode(), true);
        return result;
    }    
    
    /**
     * Appends the child and relinquishes its management.
     * @param child
     */
    public void appendChild(Node child) {
        // Once linked under this node the child is owned by its parent. Its wrapper is then
        // relinquished and stays usable but unmanaged.
        this.swigObj.appendChild(child.swigObj);
        child.relinquish();
    }
    

    /**
     * @return clone of this node, deep if requested
     */
    public Node cloneNode(boolean deep) {
        // The clone is wrapped unmanaged, so relinquish() on it does nothing.
        return new Node(this.swigObj.cloneNode(deep));
    }
        

    /**
     * @return find either parent node or null
     * @see com.evlalia.swigjava.iNode#findParent
     */
    public Node findParent() {
        iNode parent = this.swigObj.findParent();
        // A root node has no parent, so null is passed back rather than wrapped.
        return parent == null ? null : new Node(parent);
    }


    /**
     * @param index
     * @return node at index
     */
    public Node getChildAt(int index) {
        return new Node(this.swigObj.getChildAt(index));
    }


    /**
     * @param child
     * @return index of child node
     */
    public int getChildIndex(Node child) {
        return this.swigObj.getChildIndex(child.swigObj);
    }    


    /**
     * @return name of node
     */
    public String getName() {
        return this.swigObj.getName();
    }  

    
    /**
     * @return children size
     */
    public int getNumberOfChildren() {
        return this.swigObj.getNumberOfChildren();
    }


    /**
     * @return property collection
     */
    public PropertyCollection getProperties() {
        return new PropertyCollection(this.swigObj.getProperties());
    }
 
    
    /**
     * @return root node
     */
    public Node getRoot() {
        return new Node(this.swigObj.getRoot());
    }
  
    
    /**
     * @return has children
     */
    public boolean hasChildren() {
        return this.swigObj.hasChildren();
    }
    
    
    /**
     * @return has properties
     */
    public boolean hasProperties() {
        return this.swigObj.hasProperties();
    }
    
    
    /**
     * @param newChild
     * @param refChild
     */
    public void insertChildBefore(Node newChild, Node refChild) {
        // Unlike appendChild, this leaves newChild's management flag untouched.
        this.swigObj.insertChildBefore(newChild.swigObj, refChild.swigObj);
    }
    
    
    public void removeAllChildren() {
        this.swigObj.removeAllChildren();
    }    


    /**
     * @param child
     * @return true if children was removed
     */
    public boolean removeChild(Node child) {
        return this.swigObj.removeChild(child.swigObj);
    }
    
    
    /**
     * @param index
     */
    public void removeChildAt(int index) {
        this.swigObj.removeChildAt(index);
    }
    
    
    /**
     * @param oldChild
     * @param newChild
     */
    public void replaceChild(Node oldChild, Node newChild) {
        // Unlike appendChild, this leaves newChild's management flag untouched.
        this.swigObj.replaceChild(oldChild.swigObj, newChild.swigObj);
    }
    
    
    /**
     * @param name
     */
    public void setName(String name) {
        this.swigObj.setName(name);
    }
    
    
    /**
     * @param name
     * @return true if is group node
     */
    public boolean isAGroupNode(String name) {
        return this.swigObj.isAGroupNode(name);
    }
    
    
    /**
     * @param name
     * @return node set of children
     */
    public Node[] findChildrenByName(String name) {
        
        // The native result set is released in finally on every exit. The Node wrappers are all
        // built before that, and none match gives a zero-length array.
        NodeReferenceSet resultSet = NodeReferenceSet.makeNewNodeReferenceSet();
        try {
            this.swigObj.findChildrenByName(name, resultSet);
            
            int size = resultSet.getSize();
            Node[] result = new Node[size];
            for (int i=0; i < size; ++i)
                result[i] = new Node(resultSet.opArrayIndex(i));
            return result;
        } finally {
            resultSet.release();
        }
    }
        
    public void relinquish() {
        // Clearing the flag makes a second call a no-op, so a node is never relinquished twice
        // through this wrapper.
        if(this.isManaged) {
            ContextHelper.getIcontext().relinquish(this.swigObj);
            this.isManaged = false;
        }
    }        
    
    @Override
    public  String toString() {

        String tmp = "";

        int numchildren = getNumberOfChildren();
        tmp += "Name:\t\t" + getName() + "\n";
        tmp += "Number of children: " + numchildren + "\n";
        for (int i=0; i < numchildren; i++)
        {
            tmp += "\tChild " + i + ": " +  getChildAt(i).getName() + "\n";
        }


        // Properties are counted and read from the native node itself, and each value is printed
        // through getString.
        long numprops = this.swigObj.getSize();
        tmp += "Number of properties:\t" + numprops + "\n";
        for (int i=0; i < numprops; i++)
        {
            String propName = this.swigObj.getName(i);
            tmp += "\t" + propName + ": " + this.swigObj.getString(propName) + "\n";
        }

        return tmp;
    }

    public void clear() {
        this.swigObj.clear();
    }  
}
