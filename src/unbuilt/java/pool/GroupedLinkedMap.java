/*
 * Maps a key to a group of values and keeps the groups in a circular doubly linked list behind a
 * sentinel head, so the least recently used group is drained first. get moves the key's group next
 * to head and pops its newest value. put appends to a group, and a new group goes just before
 * head. removeLast walks backward from head.prev and returns the first value it finds. On the way
 * it drops emptied groups from both the list and the map and offers their keys back to their pool.
 */
package pool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class GroupedLinkedMap {
    /**
     * Sentinel with a null key; head.next is the most recently used group and head.prev the least
     * recently used.
     */
    private final LinkedEntry head;
    private final Map map;

    GroupedLinkedMap() {
        this.map = new HashMap();
        this.head = new LinkedEntry();
    }

    /**
     * Places the entry right after head. Unlinking a freshly created entry is harmless, because
     * its prev and next still point to itself.
     */
    private void moveToFront(GroupedLinkedMap.LinkedEntry entry) {
        unlink(entry);
        entry.prev = this.head;
        entry.next = this.head.next;
        link(entry);
    }

    /**
     * Despite its name, this places the entry just before head, at the tail, so a newly created
     * group is the first one removeLast drains.
     */
    private void insertAtFront(GroupedLinkedMap.LinkedEntry entry) {
        unlink(entry);
        entry.prev = this.head.prev;
        entry.next = this.head;
        link(entry);
    }

    private static void unlink(GroupedLinkedMap.LinkedEntry entry) {
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;
    }

    private static void link(GroupedLinkedMap.LinkedEntry entry) {
        entry.next.prev = entry;
        entry.prev.next = entry;
    }

    public Object get(PoolKey key) {
        GroupedLinkedMap.LinkedEntry existing = (GroupedLinkedMap.LinkedEntry) this.map.get(key);
        GroupedLinkedMap.LinkedEntry entry = existing;
        // A miss still creates and links an empty group, so get returns null but leaves the key
        // registered.
        if (existing == null) {
            entry = new GroupedLinkedMap.LinkedEntry(key);
            this.map.put(key, entry);
        } else {
            // A group already exists, so the caller's key duplicates the stored one and goes back
            // to its pool.
            key.offer();
        }

        this.moveToFront(entry);
        return entry.removeLast();
    }

    public void put(PoolKey key, Object value) {
        GroupedLinkedMap.LinkedEntry existing = (GroupedLinkedMap.LinkedEntry) this.map.get(key);
        GroupedLinkedMap.LinkedEntry entry = existing;
        if (existing == null) {
            entry = new GroupedLinkedMap.LinkedEntry(key);
            this.insertAtFront(entry);
            this.map.put(key, entry);
        } else {
            key.offer();
        }

        entry.add(value);
    }

    public Object removeLast() {
        GroupedLinkedMap.LinkedEntry last;
        Object removeLast;
        // The loop stops when it wraps round to head. After unlink, last.prev is still valid,
        // because unlink leaves the removed entry's own links untouched.
        for (last = this.head.prev; !last.equals(this.head); last = last.prev) {
            removeLast = last.removeLast();
            if (removeLast != null) {
                return removeLast;
            }

            unlink(last);
            this.map.remove(last.key);
            ((PoolKey) last.key).offer();
        }

        return null;
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("GroupedLinkedMap( ");
        boolean hasValue = false;
        GroupedLinkedMap.LinkedEntry current = this.head.next;

        while (!current.equals(this.head)) {
            hasValue = true;
            builder.append('{').append(current.key).append(':').append(current.size()).append("}, ");
            current = current.next;
        }

        if (hasValue) {
            // Cuts the trailing ", " after the last group, giving for example "GroupedLinkedMap(
            // {k:2} )".
            builder.delete(builder.length() - 2, builder.length());
        }

        builder.append(" )");
        return builder.toString();
    }

    private static class LinkedEntry {
        final Object key;
        private List values;
        GroupedLinkedMap.LinkedEntry prev;
        GroupedLinkedMap.LinkedEntry next;

        LinkedEntry() {
            this((Object) null);
        }

        LinkedEntry(Object key) {
            this.prev = this;
            this.next = this;
            this.key = key;
        }

        public void add(Object value) {
            if (this.values == null) {
                this.values = new ArrayList();
            }

            this.values.add(value);
        }

        public Object removeLast() {
            int size = this.size();
            // Takes from the end, so values leave a group last-in first-out.
            return size > 0 ? this.values.remove(size - 1) : null;
        }

        public int size() {
            List values = this.values;
            return values != null ? values.size() : 0;
        }
    }
}
