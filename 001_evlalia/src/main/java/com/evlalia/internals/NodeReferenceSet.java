/*
 * Copies a native reference set into a Java list of nodes at construction; later changes act on
 * that list only, since the native set is not kept.
 */
package com.evlalia.internals;

import com.evlalia.pilot.Node;
import com.evlalia.pilot.NodeHelper;
import com.evlalia.swigjava.iNode;

import java.util.ArrayList;

public class NodeReferenceSet {
	private ArrayList <Node> m_nodes = new ArrayList <Node>();
	
	public NodeReferenceSet(com.evlalia.swigjava.NodeReferenceSet nrf)
	{
		int size= nrf.getSize();
		for (int i=0; i<size; i++)
		{
			iNode swignode = nrf.opArrayIndex(i);
			Node node = NodeHelper.newNode(swignode);
			m_nodes.add(node);
		}
	}
	
	public void add(Node value)
	{
		m_nodes.add(value);
	}

	public void clear()
	{
		m_nodes.clear();
	}

	public int getSize()
	{
		return m_nodes.size();
	}

	public Node get(int index)
	{
		return m_nodes.get(index);
	}
	
	public void remove(int index)
	{
		m_nodes.remove(index);
	}

	/**
	 * Only shrinks, removing from the end: size 5 with s 2 leaves the first 2 nodes.
	 */
	public void resize(int s)
	{
		for (int i=m_nodes.size() - 1; i>=s; --i)
		{
			m_nodes.remove(i);
		}
	}
}
