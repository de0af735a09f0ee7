/*
 * Recycles key objects. get reuses a queued key or creates a new one, and offer keeps at most 20
 * spare keys, dropping any extras.
 */
package pool;

import java.util.Queue;

import util.Queues;

abstract class KeyPool {
    private final Queue keys = Queues.createQueue(20);

    abstract PoolKey create();

    PoolKey get() {
        PoolKey key = (PoolKey) this.keys.poll();
        return key == null ? this.create() : key;
    }

    public void offer(PoolKey key) {
        if (this.keys.size() < 20) {
            this.keys.offer(key);
        }
    }
}
