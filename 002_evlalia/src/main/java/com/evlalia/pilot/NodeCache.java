package com.evlalia.pilot;

import com.evlalia.swigjava.SwigCache;
import com.evlalia.swigjava.iContext;

import java.io.Closeable;

/**
 * An in-memory storage area for Pilot Node objects.
 * Implements Closeable so it can be used in try-with-resources. After close() every other method
 * throws.
 */
public class NodeCache implements Closeable {
	
	private SwigCache swigObj;
	private iContext swigContext;
	
	/**
	 * The native cache is created in the given context. The context is kept so close can hand the
	 * cache back to it.
	 */
	NodeCache(Context context) {
		swigContext = context.getSwigObj();
		// The cache is tied to this context, which is also the one that relinquishes it in
		// close().
		swigObj = SwigCache.makeCache(swigContext);
	}
	
	/**
	 * Closes the Cache.
	 */
	@Override
	public void close() {
		// closing an already closed cache is a no-op
		if(swigObj != null) {
			// Setting swigObj to null makes a second close do nothing and makes later calls fail
			// in checkOpen.
			// Setting swigObj to null marks the cache closed; checkOpen relies on this.
			swigContext.relinquishManagedObject(swigObj);
			swigObj = null;
		}
	}
	
	private void checkOpen() {
		if(swigObj == null) {
			throw new RuntimeException("The Cache has been closed");
		}
	}
	
	/**
	 * Writes a Node to the cache.
	 * @param node the Node to write out to memory
	 */
	public void write(Node node) {
		// Only a NodeImpl has the native node that the cache stores.
		if(node == null || !(node instanceof NodeImpl)) {
			throw new IllegalArgumentException("Must have a NodeImpl object in this method call");
		}
		checkOpen();
		swigObj.write(((NodeImpl)node).getSwigObj());
	}
	
	/**
	 * Reads a Node from the cache at the specified index
	 * 
	 * @param index the index of the stored Node 
	 * @return the Node object
	 */
	public Node read(int index){
		checkOpen();
		com.evlalia.swigjava.iNode swignode = swigObj.readNode(index, swigContext);
		// The node is marked managed, so the caller's relinquish releases it from the context.
		// The node is managed, so the caller must relinquish it.
		return new NodeImpl(swignode,true);
	}
	
	/**
	 * Returns the number of objects cached.
	 * @return the number of Nodes stored in the cache
	 */
	public int getSize() {
		checkOpen();
		return swigObj.getSize();
	}	
}
