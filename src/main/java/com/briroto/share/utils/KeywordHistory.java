/*
 * Keeps up to capacity distinct keywords in a circular array, oldest at head and newest at tail.
 * add appends an unseen keyword, overwriting the oldest once the array is full, or moves a keyword
 * already present to the tail. toList reads head to tail and toReversedList reads newest first.
 * Nothing removes entries, so size grows until it equals capacity and then stays there; until then
 * head stays 0 and nothing wraps.
 */
package com.briroto.share.utils;

import java.util.ArrayList;
import java.util.List;

public class KeywordHistory {

    private String[] buffer;
    private int head;
    private int tail;
    private int size;
    private int capacity;

    /**
     * Items are added in list order, so the last one becomes the newest. Example with capacity 2
     * and the list a, b, a, c: the result from head is a, c.
     */
    public KeywordHistory(int capacity, List<String> keywordList) {
        this.capacity = capacity;
        buffer = new String[this.capacity];
        head = 0;
        // -1 lets the first add pre-increment into slot 0.
        tail = -1;
        size = 0;
        if (null != keywordList && keywordList.size() > 0) {
            for (String item : keywordList) {
                add(item);
            }
        }
    }

    /**
     * Returns the physical slot in buffer, not the logical position from head. keyword must not be null,
     * because keyword.equals is called on it.
     */
    private int indexOf(String keyword) {
        int index = -1;
        for (int i = 0; i < size; i++) {
            int pos = head + i;
            if (pos > capacity - 1) {
                pos = pos - capacity;
            }
            if (keyword.equals(buffer[pos])) {
                index = pos;
                break;
            }
        }
        return index;
    }

    /**
     * 头 -> 尾
     */
    public List<String> toList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            int pos = head + i;
            if (pos > capacity - 1) {
                pos = pos - capacity;
            }
            list.add(buffer[pos]);
        }
        return list;
    }

    /**
     * Example with capacity 3 holding a, b, c: adding b shifts c into slot 1 and writes b at the
     * tail, giving a, c, b. Adding d then overwrites a in slot 0 and moves head to 1, giving c, b,
     * d.
     */
    public void add(String keyword) {
        int index = indexOf(keyword);
        if (-1 == index) {
            // 1. 不包含
            if (isFull()) {
                if (tail == capacity - 1) {
                    tail = -1;
                }
                if (head < capacity - 1) {
                    head = head + 1;
                } else {
                    head = 0;
                }
            } else {
                size = size + 1;
                if (tail == capacity - 1) {
                    tail = -1;
                }
            }
            buffer[++tail] = keyword;
        } else {
            // 2. 已包含
            int len = (index > tail) ? (size - (index - tail)) : (tail - index);
            // len counts the entries after index up to tail. In the wrapped case the array is
            // already full, so size equals capacity; with capacity 5, head 2, tail 1 and index 3,
            // len is 5 - (3 - 1) = 3.
            for (int i = 0; i < len; i++) {
                int pos = index + i;
                if (pos > capacity - 1) {
                    pos = pos - capacity;
                }
                // The last slot takes its successor from slot 0, following the wrap.
                if (pos == capacity - 1) {
                    buffer[pos] = buffer[0];
                } else {
                    buffer[pos] = buffer[pos + 1];
                }
            }
            buffer[tail] = keyword;
        }
    }

    /**
     * 尾 -> 头
     */
    public List<String> toReversedList() {
        List<String> list = new ArrayList<>();
        for (int i = size - 1; i > -1; i--) {
            int pos = head + i;
            if (pos > capacity - 1) {
                pos = pos - capacity;
            }
            list.add(buffer[pos]);
        }
        return list;
    }

    // check capacity
    public boolean isFull() {
        return size == capacity;
    }
}
