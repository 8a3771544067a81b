package com.evlalia.pilot;

import java.util.LinkedList;

/**
 * Java implementation of Node.
 *
 */
class JavaNodeImpl extends Node implements Cloneable{
	private static String NullNodeMsg = "Error: attempting to add a null node.";
	private static String OwnAncestorNodeMsg = "Error: attempting to set a data node to be its own parent.";
	private static String NodeNotChildNodeFormat = "The specified node (%s) is not a child of this node (%s)";
	private static String InvalidIndexNodeFormat = "Invalid index for locating node (%d) allowed range (0 - %d)";
    public static String GroupName = "GroupName";
    private String m_name;
	private PropertyCollection m_properties = null;
	private PropertyCollection m_metadata = null;
	private int m_metadataFlags = 0;
	private LinkedList<Node> m_children = null;
	private Node m_parent = null;
	private boolean m_nameCaseSensitive = false;
	private boolean m_findIsRecursive =  false;

	/**
	 * Constructor for the JavaNodeImpl.
	 * 
	 * @param name - name to give the node. 
	 * @param properties - properties to give the node.
	 */
	JavaNodeImpl(final String name, final PropertyCollection properties) {
		setName(name);
		setProperties(properties);
	}
	/**
	 * Constructor for the JavaNodeImpl.
	 * 
	 * @param properties
	 */
	JavaNodeImpl(final PropertyCollection properties) {
		this(null,properties);
	}
	/**
	 * Constructor for the JavaNodeImpl.
	 * 
	 * @param name - name to give the node. 
	 */
	JavaNodeImpl(final String name) {
		this(name,null);
	}
	@Override
	public void appendChild(final Node child) {
		if (child == null)
			throw new PilotException(NullNodeMsg);

		// Rejects this node itself, and a child that has children and is one of its ancestors,
		// since appending it would form a cycle.
		if ((child.hasChildren() && IsAncestorNode(child)) || (child == this))
			throw new PilotException(OwnAncestorNodeMsg);
		
		if (!(child instanceof JavaNodeImpl))
			throw new PilotException("Invalid node type is specified.");
			
		// addChild sets the parent first, which detaches the child from any previous parent.
		addChild((JavaNodeImpl) child);
	}

	@Override
	public Node cloneNode(boolean deep) {
		// The deep flag is not consulted. The copy always includes cloned descendants.
		return clone();
	}
	@Override
	public Node clone()  {
		Node clone;
		// The copy gets the name, cloned properties and cloned children. It has no parent, and
		// metadata and flags are not copied. If properties cannot be cloned, the copy shares the
		// same collection.
		try {
			// clone the property, if it exists
			clone = new JavaNodeImpl(m_name,
				m_properties==null?null:m_properties.clone());
		} catch (CloneNotSupportedException e) {
			// we can reuse the underlying properties for now in any case.
			clone = new JavaNodeImpl(m_name,
					m_properties);
		} 
		// clone the children
		if (m_children != null)
			for (Node child:m_children)
				clone.appendChild(child.clone());
		return clone;
	}
	@Override
	public Node findParent() {
		return m_parent;
	}
	@Override
	public Node getChildAt(final int index) {
		LinkedList<Node> children = myChildren();
		// Valid indexes run from 0 to size - 1; the message shows size as the upper bound.
		if ((index < 0) || (index >= children.size()))
			throw new PilotException(String.format(InvalidIndexNodeFormat, index, children.size()));
		return children.get(index);
	}
	@Override
	public int getChildIndex(final Node child) {
		int toReturn = findChildIndex(child);
		if (toReturn < 0)
			throw new PilotException(String.format(NodeNotChildNodeFormat, (child != null ? child.getName() : "null"), getName()));
		return toReturn;
	}

	public String getName() {
		return m_name;
	}
	@Override
	public int getNumberOfChildren() {
		return myChildren().size();
	}
	@Override
	public PropertyCollection getProperties() {
		// Created on first use, so this never returns null. As a result, hasProperties allocates
		// an empty collection.
		if (m_properties == null)
			m_properties = new JavaPropertyCollectionImpl();
		
		return m_properties;
	}
	@Override
	public Node getRoot() {
		if (m_parent != null)
			return m_parent.getRoot();
		else
			return this;
	}
	@Override
	public boolean hasChildren() {
		return (getNumberOfChildren() > 0);
	}
	@Override
	public boolean hasProperties() {
		PropertyCollection propCollection = getProperties();
		return (propCollection == null) ? false : (propCollection.getSize() > 0);
	}

	@Override
	public void insertChildBefore(final Node newChild, final Node refChild) {
		if (newChild == null)
			throw new PilotException(NullNodeMsg);

		// Also refuses to insert a node before one of its own children.
		if ((newChild.hasChildren() && IsAncestorNode(newChild)) || (newChild == this))
			throw new PilotException(OwnAncestorNodeMsg);

		// Throws when refChild is null or not a child of this node, so nothing moves in that case.
		int index = getChildIndex(refChild);

		// Inserting a node before itself changes nothing.
		if (newChild != refChild)
		{
			Node oldParent = newChild.findParent();

			if (oldParent != null)
			{
				// The old parent may be this node, so the index is taken again after this removal.
				oldParent.removeChild(newChild);
				index = getChildIndex(refChild);
			}

			if (index >= 0) {
				addChild((JavaNodeImpl) newChild, index); // Insert the node before refChild as child.

			} else {
				addChild((JavaNodeImpl) newChild); // Append the node to the current list of children.
			}
		}
	}
	@Override
	public void removeAllChildren() {
		// removeChildAt detaches the child and shrinks the list, so index 0 always holds the next
		// child.
		while (getNumberOfChildren() > 0)  {
			removeChildAt(0);
		}
	}
	
	@Override
	public boolean removeChild(final Node child) {
		int index = findChildIndex(child);
		if (index >= 0)
		{
			// we must set parent to null in order to remove from the parent children list.
			if (child instanceof JavaNodeImpl)
				((JavaNodeImpl)child).setParent(null);
			else
				myChildren().remove(index);
			return true;
		}
		return false;
	}


	@Override
	public void removeChildAt(final int index) {
		Node child = getChildAt(index);
		if (child != null)
		{
			if (child instanceof JavaNodeImpl)
				((JavaNodeImpl)child).setParent(null);
			else
				myChildren().remove(index);
		}
	}
	@Override
	public void replaceChild(final Node oldChild, final Node newChild) {
		if (newChild == null)
			throw new PilotException(NullNodeMsg);
		
		if ((newChild.hasChildren() && IsAncestorNode(newChild)) || (newChild == this))
			throw new PilotException(OwnAncestorNodeMsg);

		// Replacing a child with itself leaves the tree as it is.
		if (oldChild != null && newChild != null && oldChild != newChild)
		{
			int index = getChildIndex(oldChild);
			if (index >= 0)
			{
				// newChild goes in at oldChild's index, pushing oldChild one place right. oldChild
				// is then removed, so newChild takes its position.
				addChild((JavaNodeImpl)newChild, index);
				removeChild(oldChild);
			}
		}
	}
	@Override
	public void setName(final String name) {
		m_name = name;

	}
	@Override
	public boolean isAGroupNode(final String name) {
		boolean toReturn = false;
		// A null or empty name never matches. The GroupName comparison ignores case.
		if ((name != null) && (name.length() > 0) &&
				hasProperties()) {
			PropertyCollection properties = getProperties();
			Property groupNameProperty = properties.findByName(GroupName );
			if (groupNameProperty != null) {
				Value groupNameValue = groupNameProperty.getValue();
				if (groupNameValue != null)
				{
					String groupName = groupNameValue.getString();
					if ((groupName != null) && (groupName.length() > 0)) {
						if (groupName.equalsIgnoreCase(name))
							toReturn = true;
					}
				}
			}
		}
		return toReturn;
	}
	@Override
	public Node[] findChildrenByName(final String name) {
		// Uses the node's defaults: non-recursive, and case-insensitive unless m_nameCaseSensitive
		// is set.
		return findChildrenByName(name, m_findIsRecursive);
	}
	
	public Node[] findChildrenByName(final String name, boolean recursive) {
		LinkedList<Node> toReturn = new LinkedList<Node>();
		if ( name != null) {
			for (Node node : myChildren()) {
				String nodeName = node.getName();
				if (nodeName != null) {
					// trivial case
					boolean valid = (m_nameCaseSensitive) ? nodeName.equals(name) : nodeName.equalsIgnoreCase(name);
					// A matching node is returned without searching below it. Recursion descends
					// only into children whose names do not match.
					if (valid)
						toReturn.add(node);
					else {
						if (recursive && (node instanceof JavaNodeImpl)) {
							Node[] subChildren = ((JavaNodeImpl)node).findChildrenByName(name, recursive);
							if ((subChildren != null) && (subChildren.length > 0)) {
								for (Node subNode : subChildren) {
									toReturn.add(subNode);
								}
							}
						}
					}
				}
			}
			
		}
		// Returns an empty array, never null, when name is null or nothing matches.
		return toReturn.toArray(new Node[]{});
	}

	@Override
	public void relinquish() {
		for (Node node : new LinkedList<Node>(myChildren())) 
			node.relinquish();
		
		if (m_properties != null)
			m_properties.relinquish();
		
		// extra, make sure no children or parents or properties
		clear();
	}
	@Override
	public void clear() {
		// Each child's clear ends with setParent(null), which removes it from this list and lets
		// the loop end.
		while (myChildren().size() > 0){
			Node child = myChildren().get(0);
			// must call clear recursively.
			child.clear();
		}
		// set parent to null 
		setParent(null);
		// Name, metadata and metadata flags are kept.
		m_properties = null;
	}
	@Override
	public PropertyCollection findMetaData() {
		return m_metadata;
	}
	@Override
	public PropertyCollection getMetaData() {
		if (m_metadata == null)
			m_metadata = new JavaPropertyCollectionImpl();
		
		return m_metadata;
	}
	
	/******************************************************
	 *******************************************************
	 *        JAVA IMPLEMENTATION SPECIFIC METHODS 
	 ********************************************************
	 */
	/**
	 * This is set the properties to a new propertyCollection object.
	 */
	public
	void setProperties( final PropertyCollection properties) {
		m_properties = properties;
	}
	
	/**
	 * This set's the parent node.  This will also check if the parent is already assigned/
	 * If so, it will check if parent is the same or different.
	 * 
	 * @param node
	 */
	private void setParent(final Node node)
	{
		Node parent = m_parent;
		// The field is updated before the old parent's list is touched. When the new parent is the
		// old one, the list is left alone.
		m_parent = node;
		// free up previous parent if different.
		if ((parent != null) && (parent != node)) {
			((JavaNodeImpl) parent).removeChildInternal(this);
		}
	}
	/**
	 * Returns the list of children, creating it on first use.
	 */
	private LinkedList<Node> myChildren() {
		if (m_children == null)
			m_children = new LinkedList<Node>();
		return m_children;
	}
	/**
	 * Checks whether checkNode is this node or one of its ancestors.
	 */
	private boolean IsAncestorNode(final Node checkNode) {
		
		// The walk starts at this node, so checkNode == this also counts.
		for (Node ancestor = this; ancestor != null; ancestor = ancestor.findParent())
		{
			if (checkNode == ancestor) 
				return true;
		}
		return false;
	}
	/**
	 * Returns the index of a child on success, or -1 if the node is invalid, or is not a child of
	 * this node. Children are matched by identity, since equal siblings are distinct nodes.
	 */
	private int findChildIndex(final Node child)
	{
		if (child != null)
		{
			int index = 0;
			for (Node node : myChildren()) {
				if (node == child)
					return index;
				index++;
			}
		}
		return -1;	
	}
	private void addChild(final JavaNodeImpl theChild,
			final int index) {
		if (theChild != null ) {
			// Detaches from any previous parent first. The index check keeps a node from being
			// listed twice when re-added to the same parent, and its position is kept.
			theChild.setParent(this);
			LinkedList<Node> children = myChildren();
			if (findChildIndex(theChild) < 0)
				children.add(index, theChild);
		}
	}
	private void addChild(final JavaNodeImpl theChild) {
		addChild(theChild, myChildren().size());
	}
	private void removeChildInternal(final Node node) {
		// Reached only through setParent on a previous parent, whose list was created when the
		// child was added.
		int index = findChildIndex(node);
		if (index >= 0) {
			m_children.remove(index);
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Children are summed, so their order does not change the hash, as in equals.
		int childrenHash = 0;
		if (m_children != null)
			for (Node child : m_children)
				childrenHash += child.hashCode();
		result = prime * result + childrenHash;
		// The name is hashed in lower case to match the case-insensitive comparison in equals.
		result = prime * result + ((m_name == null) ? 0 : m_name.toLowerCase().hashCode());
		result = prime * result
				+ ((m_properties == null) ? 0 : m_properties.hashCode());
		return result;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		JavaNodeImpl other = (JavaNodeImpl) obj;
		// Nodes are equal when their names match ignoring case, their properties are equal, and
		// their children match in any order. Parent, metadata and flags are ignored.
		if (m_name == null) {
			if (other.m_name != null)
				return false;
		} else if (!m_name.equalsIgnoreCase(other.m_name))
			return false;
		// name's equal.
		// check property collection for equality.
		if (m_properties == null) {
			if (other.m_properties != null)
				return false;
		} else if (!m_properties.equals(other.m_properties))
			return false;
		
		// A node whose child list was never created equals one with an empty list. Any child
		// query creates the list.
		if (m_children == null) {
			if (other.hasChildren())
				return false;
		} else {
			// check if children set contains the elements of the
			// children set in other
			// must use equals since copied nodes or cloned nodes
			// might not point to the same instance.
			if (m_children.size() != other.getNumberOfChildren())
			{
				System.out.println(m_name + " has dif number of children than "+ other.m_name + ": " + m_children.size() + "!=" + other.m_children.size());
				System.out.println((m_properties == null ? null : m_properties.findString("label")) + " has dif number of children than "
						+ (other.m_properties == null ? null : other.m_properties.findString("label")) + ": " + m_children.size() + "!=" + other.m_children.size());
				return false;
			}
			// Each child must equal some child of other; order is not significant.
			for (Node child : m_children)
			{
				boolean matchFound = false;
				for(Node otherChild: other.m_children)
				{
					if (child.equals(otherChild)) {
						matchFound = true;
						break;
					}
				}
				if (!matchFound)
				{
					System.out.println("Didn't find match for child " + child.getName() + ":" + child.getProperties().findString("label") );
					return false;
				}
			}
		}
		return true;
	}
	
	public String toString() {
		StringBuilder tmp = new StringBuilder();
		int numchildren = getNumberOfChildren();

		tmp.append("Name:\t\t").append(getName()).append("\n");
		tmp.append("Number of children: ").append(numchildren).append("\n");
		for (int i=0; i<numchildren; i++) {
			// Each child is written out through its own toString, so the whole subtree is printed.
			tmp.append("\tChild ").append(i).append(": ").append(getChildAt(i)).append("\n");
		}

		// Creates an empty collection when none exists, so props is never null.
		PropertyCollection props =  getProperties();
		long numprops = props.getSize();
		tmp.append("Number of properties:\t").append(numprops).append("\n");
		for (Property prop : props) {
			String propName = prop.getName();
			tmp.append("\t")
			   .append(propName)
			   .append(": ")
			   .append(prop.getValue().toString())
			   .append("\n");
		}

		return tmp.toString();
	}
	@Override
	public int getAllMetaDataFlags() {
		return m_metadataFlags;
	}
	@Override
	void setMetaData(int metaDataFlags, PropertyCollection props) {
		// Flags and collection are replaced together.
		m_metadataFlags = metaDataFlags;
		m_metadata = props;
	}
	@Override
	public PilotFactory getFactory() {
		return JavaDataFactory.getInstance();
	}
}
