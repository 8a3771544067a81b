package com.evlalia.pilot;

import com.evlalia.swigjava.SwigCache;
import com.evlalia.swigjava.iContext;

import java.io.Closeable;

/**
 * Implements Closeable so it can be used in try-with-resources. After close() every other method
 * throws.
 */
public class NodeCache  implements Closeable {

    private SwigCache swigObj;

    private iContext swigContext;

    NodeCache(Context context) {
        this.swigContext = context.getSwigObj();
        // The cache is tied to this context, which is also the one that relinquishes it in
        // close().
        this.swigObj = SwigCache.makeCache(this.swigContext); 
    }

    @Override
    public void close() {
        // closing an already closed cache is a no-op
        if(this.swigObj != null) {
            this.swigContext.relinquishManagedObject(this.swigObj);
            // Setting swigObj to null marks the cache closed; checkOpen relies on this.
            this.swigObj = null;
        }
    }

    private void checkOpen() {
        if(this.swigObj == null) 
            throw new RuntimeException("The Cache has been closed");
    }
    
    public void write(Node node) {
        this.checkOpen();
        
        this.swigObj.write(node.getSwigObj());
    }

    public Node read(int index) {
        this.checkOpen();
        
        // The node is managed, so the caller must relinquish it.
        return new Node(this.swigObj.readNode(index, this.swigContext), true);
    }


    public int getSize() {
        this.checkOpen();
        
        return this.swigObj.getSize();
    }
}
